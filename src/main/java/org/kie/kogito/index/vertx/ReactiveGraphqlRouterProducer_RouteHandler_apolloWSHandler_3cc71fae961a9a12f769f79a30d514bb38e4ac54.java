/*
 * Route entry point for the apolloWSHandler method. The constructor looks up the producer bean by
 * its container identifier, together with the active context for its scope. On each request,
 * invoke fetches the existing instance from that context, creating it if none exists yet, and then
 * passes the routing context to apolloWSHandler.
 */
package org.kie.kogito.index.vertx;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.vertx.web.runtime.RouteHandler;
import io.quarkus.vertx.web.runtime.RouteHandlers;
import io.vertx.ext.web.RoutingContext;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;

public class ReactiveGraphqlRouterProducer_RouteHandler_apolloWSHandler_3cc71fae961a9a12f769f79a30d514bb38e4ac54 extends RouteHandler {
    private final InjectableBean bean;
    private final InjectableContext context;

    public ReactiveGraphqlRouterProducer_RouteHandler_apolloWSHandler_3cc71fae961a9a12f769f79a30d514bb38e4ac54() {
        ArcContainer container = Arc.container();
        // The lookup result is used without a null check: getScope is called on it on the next
        // line.
        InjectableBean bean = container.bean("b944702ac4d7e0ee133bf034a9cc5050df743eaf");
        this.bean = bean;
        this.context = container.getActiveContext(bean.getScope());
    }

    @Override
    public void invoke(RoutingContext routingContext) {
        InjectableBean bean = this.bean;
        Context context = this.context;
        // A get without a creational context returns only an existing instance, or null. The
        // second get, with a fresh CreationalContextImpl, creates the instance when needed.
        Object instance = context.get((Contextual) bean);
        if (instance == null) {
            CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual) bean);
            instance = context.get((Contextual) bean, creationalContext);
        }
        // The content type is set before the handler method runs, so it is in place whatever the
        // handler writes.
        RouteHandlers.setContentType(routingContext, null);
        ((ReactiveGraphqlRouterProducer) instance).apolloWSHandler(routingContext);
    }
}
