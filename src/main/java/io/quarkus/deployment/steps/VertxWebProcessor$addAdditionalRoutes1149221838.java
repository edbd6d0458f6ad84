/*
 * Registers two routes on "/graphql". For each route it creates a handler from a named class and
 * stores it, then builds a route function from a matcher and the body handler under "proxykey59",
 * and stores that too. The results go under "proxykey112" and "proxykey114" for the first route,
 * and under "proxykey115" and "proxykey116" for the second. The body-handler task must have run
 * first, or both route functions get a missing handler.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.web.runtime.RouteMatcher;
import io.quarkus.vertx.web.runtime.VertxWebRecorder;
import io.vertx.core.Handler;

public class VertxWebProcessor$addAdditionalRoutes1149221838 implements StartupTask {
    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxWebProcessor.addAdditionalRoutes");
        deploy_0(context, new Object[11]);
    }

    public void deploy_0(StartupContext context, Object[] slots) {
        slots[0] = new VertxWebRecorder();
        Object recorder = slots[0];
        context.putValue("proxykey112", ((VertxWebRecorder) recorder).createHandler("org.kie.kogito.index.vertx.ReactiveGraphqlRouterProducer_RouteHandler_apolloWSHandler_3cc71fae961a9a12f769f79a30d514bb38e4ac54"));
        // All three arrays are empty. Slot 1 is passed as the methods, slot 2 as produces and slot
        // 3 as consumes.
        slots[1] = new String[0];
        slots[2] = new String[0];
        slots[3] = new String[0];
        Object produces = slots[2];
        Object consumes = slots[3];
        Object methods = slots[1];
        // The first route has order 1 and the second has order 2, so the two matchers on the same
        // path differ only in their handler name and order.
        Integer order = 1;
        slots[4] = new RouteMatcher("/graphql", null, (String[]) produces, (String[]) consumes, (String[]) methods, order);
        slots[5] = slots[4];
        Object matcher = slots[5];
        Object bodyHandler = context.getValue("proxykey59");
        // The handler stored just above is not passed here. The route function gets only the
        // matcher and the shared body handler.
        context.putValue("proxykey114", ((VertxWebRecorder) recorder).createRouteFunction((RouteMatcher) matcher, (Handler) bodyHandler));
        context.putValue("proxykey115", ((VertxWebRecorder) recorder).createHandler("org.kie.kogito.index.vertx.ReactiveGraphqlRouterProducer_RouteHandler_graphQLHandler_034cb31bd975343875f35d49853f5fa273e4711e"));
        slots[6] = new String[0];
        slots[7] = new String[0];
        slots[8] = new String[0];
        Object produces1 = slots[7];
        Object consumes1 = slots[8];
        Object methods1 = slots[6];
        // Order 2 places this matcher after the first one on "/graphql"; apart from the order, its
        // arrays and arguments match the first.
        Integer order1 = 2;
        slots[9] = new RouteMatcher("/graphql", null, (String[]) produces1, (String[]) consumes1, (String[]) methods1, order1);
        slots[10] = slots[9];
        Object matcher1 = slots[10];
        Object bodyHandler1 = context.getValue("proxykey59");
        context.putValue("proxykey116", ((VertxWebRecorder) recorder).createRouteFunction((RouteMatcher) matcher1, (Handler) bodyHandler1));
    }
}
