/*
 * Forwards calls on DomainEventConsumer to the application-scoped instance held by the container.
 * The constructor stores the scope's active context, arc$delegate looks up the instance through
 * that context on each call, and onDomainEvent and toString fall back to the superclass body on
 * the proxy itself only when bean is null.
 */
package org.kie.kogito.index.messaging;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.kie.kogito.index.event.KogitoCloudEvent;

public class DomainEventConsumer_ClientProxy extends DomainEventConsumer implements ClientProxy {
    private final DomainEventConsumer_Bean bean;
    private final InjectableContext context;

    public DomainEventConsumer_ClientProxy(DomainEventConsumer_Bean bean) {
        this.bean = bean;
        // Resolved once from the bean's scope; every later onDomainEvent call reuses it.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private DomainEventConsumer arc$delegate() {
        // Each forwarded call looks up the instance again instead of caching it in a field.
        return (DomainEventConsumer) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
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
    public void onDomainEvent(KogitoCloudEvent event) {
        // onDomainEvent returns void, so the explicit return after forwarding is what stops the
        // superclass body from also running on the proxy.
        if (this.bean != null) {
            this.arc$delegate().onDomainEvent(event);
            return;
        }
        super.onDomainEvent(event);
    }

    @Override
    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }
}
