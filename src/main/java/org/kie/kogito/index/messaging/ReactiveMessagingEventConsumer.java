/*
 * Receives process-instance, user-task and job events on three incoming channels, indexes each
 * event's data with IndexingService and then re-fires the event as a CDI event. All three handlers
 * share index, which skips a null event or null data, moves the work onto a worker thread, and
 * logs and absorbs any failure so the returned Uni completes without an error.
 */
package org.kie.kogito.index.messaging;

import java.util.function.Consumer;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Event;
import javax.inject.Inject;

import org.eclipse.microprofile.reactive.messaging.Incoming;
import org.kie.kogito.index.event.KogitoCloudEvent;
import org.kie.kogito.index.event.KogitoJobCloudEvent;
import org.kie.kogito.index.event.KogitoProcessCloudEvent;
import org.kie.kogito.index.event.KogitoUserTaskCloudEvent;
import org.kie.kogito.index.service.IndexingService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import io.smallrye.mutiny.Uni;
import io.smallrye.mutiny.infrastructure.Infrastructure;

@ApplicationScoped
public class ReactiveMessagingEventConsumer {

    private static final Logger LOGGER = LoggerFactory.getLogger(ReactiveMessagingEventConsumer.class);

    /**
     * These names tie each handler to the messaging channel configured with the same name.
     */
    public static final String KOGITO_PROCESSINSTANCES_EVENTS = "kogito-processinstances-events";
    public static final String KOGITO_USERTASKINSTANCES_EVENTS = "kogito-usertaskinstances-events";
    public static final String KOGITO_JOBS_EVENTS = "kogito-jobs-events";

    @Inject
    IndexingService indexingService;

    @Inject
    Event<KogitoCloudEvent> eventPublisher;

    @Incoming(KOGITO_PROCESSINSTANCES_EVENTS)
    public Uni<Void> onProcessInstanceEvent(KogitoProcessCloudEvent event) {
        return index(event, e -> indexingService.indexProcessInstance(e.getData()));
    }

    @Incoming(KOGITO_USERTASKINSTANCES_EVENTS)
    public Uni<Void> onUserTaskInstanceEvent(KogitoUserTaskCloudEvent event) {
        return index(event, e -> indexingService.indexUserTaskInstance(e.getData()));
    }

    @Incoming(KOGITO_JOBS_EVENTS)
    public Uni<Void> onJobEvent(KogitoJobCloudEvent event) {
        return index(event, e -> indexingService.indexJob(e.getData()));
    }

    private <E extends KogitoCloudEvent<?>> Uni<Void> index(E event, Consumer<E> indexer) {
        if (event == null || event.getData() == null) {
            // An already completed Uni: nothing is indexed and no CDI event is fired.
            return Uni.createFrom().voidItem();
        }
        return Uni.createFrom().item(event)
                .emitOn(Infrastructure.getDefaultWorkerPool())
                .onItem().invoke(e -> {
                    LOGGER.debug("Indexing {}", e);
                    indexer.accept(e);
                    // Fired only after accept returns, so an event whose indexing throws is never
                    // published.
                    eventPublisher.fire(e);
                })
                .onFailure().invoke(t -> LOGGER.error("Error indexing {}: {}", event, t.getMessage(), t))
                .onFailure().recoverWithNull()
                .replaceWithVoid();
    }
}
