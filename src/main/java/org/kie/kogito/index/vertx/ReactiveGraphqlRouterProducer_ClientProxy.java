/*
 * Stands in for the application-scoped ReactiveGraphqlRouterProducer. Each route method looks up
 * the current contextual instance through the Arc container and delegates to it, so the handlers
 * built in that instance's init are the ones used. Only when the bean is null does the proxy run
 * the inherited method on itself. In that case the handlers are the proxy's own fields, which its
 * init may not have set.
 */
package org.kie.kogito.index.vertx;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.ext.web.RoutingContext;

public class ReactiveGraphqlRouterProducer_ClientProxy extends ReactiveGraphqlRouterProducer implements ClientProxy {
    private final ReactiveGraphqlRouterProducer_Bean bean;
    private final InjectableContext context;

    public ReactiveGraphqlRouterProducer_ClientProxy(ReactiveGraphqlRouterProducer_Bean bean) {
        this.bean = bean;
        // The scope's context is captured once, at construction, and reused for every delegation.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private ReactiveGraphqlRouterProducer arc$delegate() {
        return (ReactiveGraphqlRouterProducer) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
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
    public void apolloWSHandler(RoutingContext context) {
        // Forwarding to the contextual instance matters because that instance's init has created
        // apolloWSHandler.
        if (this.bean != null) {
            this.arc$delegate().apolloWSHandler(context);
            return;
        }
        super.apolloWSHandler(context);
    }

    @Override
    public void graphQLHandler(RoutingContext context) {
        if (this.bean != null) {
            this.arc$delegate().graphQLHandler(context);
            return;
        }
        super.graphQLHandler(context);
    }

    @Override
    public String toString() {
        // With a bean, toString describes the underlying instance rather than the proxy.
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }
}
