/*
 * Observes CDI KogitoCloudEvent events and, when domain indexing is enabled, passes process or
 * user task event data to IndexingService for domain-model indexing. The Arc @Lock annotation
 * makes the container serialize calls, so events are handled one at a time.
 */
package org.kie.kogito.index.messaging;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.inject.Inject;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.kie.kogito.index.event.KogitoCloudEvent;
import org.kie.kogito.index.event.KogitoProcessCloudEvent;
import org.kie.kogito.index.event.KogitoUserTaskCloudEvent;
import org.kie.kogito.index.service.IndexingService;

import io.quarkus.arc.Lock;

@ApplicationScoped
@Lock
public class DomainEventConsumer {

    /**
     * Defaults to true. A false or null value turns indexing off, because only Boolean.TRUE passes
     * the check below.
     */
    @Inject
    @ConfigProperty(name = "kogito.data-index.domain-indexing", defaultValue = "true")
    Boolean indexDomain;

    @Inject
    IndexingService indexingService;

    public void onDomainEvent(@Observes KogitoCloudEvent event) {
        if (!Boolean.TRUE.equals(indexDomain)) {
            return;
        }
        // Event subtypes other than process and user task events are ignored silently.
        if (event instanceof KogitoProcessCloudEvent) {
            indexingService.indexProcessInstanceModel(((KogitoProcessCloudEvent) event).getData());
        } else if (event instanceof KogitoUserTaskCloudEvent) {
            indexingService.indexUserTaskInstanceModel(((KogitoUserTaskCloudEvent) event).getData());
        }
    }
}
