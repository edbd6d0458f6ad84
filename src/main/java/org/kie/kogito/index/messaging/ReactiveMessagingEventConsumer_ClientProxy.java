/*
 * Forwards each incoming-event handler of ReactiveMessagingEventConsumer to the application-scoped
 * instance held by the container. The constructor captures the scope's active context once; each
 * handler looks up the delegate through arc$delegate and returns the Uni that the delegate builds,
 * so indexing runs on that instance's injected IndexingService and Event. The superclass code runs
 * on the proxy itself only when bean is null.
 */
package org.kie.kogito.index.messaging;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.mutiny.Uni;

import org.kie.kogito.index.event.KogitoJobCloudEvent;
import org.kie.kogito.index.event.KogitoProcessCloudEvent;
import org.kie.kogito.index.event.KogitoUserTaskCloudEvent;

public class ReactiveMessagingEventConsumer_ClientProxy extends ReactiveMessagingEventConsumer implements ClientProxy {
    private final ReactiveMessagingEventConsumer_Bean bean;
    private final InjectableContext context;

    public ReactiveMessagingEventConsumer_ClientProxy(ReactiveMessagingEventConsumer_Bean bean) {
        this.bean = bean;
        // Looked up once from the bean's scope; each handler call reuses it to find the instance.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private ReactiveMessagingEventConsumer arc$delegate() {
        // Each handler call performs this lookup instead of keeping a reference to the instance.
        return (ReactiveMessagingEventConsumer) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public Uni<Void> onProcessInstanceEvent(KogitoProcessCloudEvent event) {
        // With a null bean, index runs on the proxy object rather than the container's instance,
        // using the proxy's own fields.
        return this.bean != null ? this.arc$delegate().onProcessInstanceEvent(event) : super.onProcessInstanceEvent(event);
    }

    @Override
    public Uni<Void> onUserTaskInstanceEvent(KogitoUserTaskCloudEvent event) {
        // Same forwarding rule as the process-instance handler, for user-task events.
        return this.bean != null ? this.arc$delegate().onUserTaskInstanceEvent(event) : super.onUserTaskInstanceEvent(event);
    }

    @Override
    public Uni<Void> onJobEvent(KogitoJobCloudEvent event) {
        // Same forwarding rule again, for job events.
        return this.bean != null ? this.arc$delegate().onJobEvent(event) : super.onJobEvent(event);
    }

    @Override
    public String toString() {
        // With a bean present the text comes from the delegate, not from the proxy.
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }
}
