/*
 * Forwards the wiring operations (prepare from the channel registry and the emitter, channel and
 * mediator configurations, resolve, and reading the graph) to the application-scoped Wiring. That
 * Wiring is looked up on each call from the context captured at construction. Because each call
 * reaches that contextual instance, a graph prepared or resolved through one call is what a later
 * getGraph call reads.
 */
package io.smallrye.reactive.messaging.wiring;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.ChannelRegistry;
import io.smallrye.reactive.messaging.MediatorConfiguration;
import io.smallrye.reactive.messaging.extension.ChannelConfiguration;
import io.smallrye.reactive.messaging.extension.EmitterConfiguration;

import java.util.List;

public class Wiring_ClientProxy extends Wiring implements ClientProxy {

    private final Wiring_Bean bean;
    private final InjectableContext context;

    public Wiring_ClientProxy(Wiring_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private Wiring arc$delegate() {
        // No delegate is cached in the proxy; each forwarded call repeats this lookup.
        return (Wiring) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Graph resolve() {
        // bean is null only during the superclass constructor, before this constructor assigns it,
        // so such early calls run Wiring's own code.
        if (bean != null) {
            return arc$delegate().resolve();
        }
        return super.resolve();
    }

    @Override
    public void prepare(boolean flag, ChannelRegistry channelRegistry, List<EmitterConfiguration> list, List<ChannelConfiguration> list2, List<MediatorConfiguration> list3) {
        if (bean != null) {
            arc$delegate().prepare(flag, channelRegistry, list, list2, list3);
            return;
        }
        super.prepare(flag, channelRegistry, list, list2, list3);
    }

    @Override
    public Graph getGraph() {
        if (bean != null) {
            return arc$delegate().getGraph();
        }
        return super.getGraph();
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
