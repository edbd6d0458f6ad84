/*
 * Forwards each VertxProducer method to the current application-scoped instance, found through the
 * context captured when the proxy was made. That covers the event bus and Mutiny producer methods
 * and the verticle undeploy method. arc_contextualInstance exposes that instance, so the
 * producer-method beans can call the real object rather than the proxy.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.core.Vertx;
import io.vertx.core.eventbus.EventBus;

import javax.enterprise.inject.spi.BeanManager;

public class VertxProducer_ClientProxy extends VertxProducer implements ClientProxy {

    private final VertxProducer_Bean bean;

    private final InjectableContext context;

    public VertxProducer_ClientProxy(VertxProducer_Bean bean) {
        this.bean = bean;
        // The scope comes from the bean, so the context stored here is the one the bean reports as
        // its scope.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private VertxProducer arc$delegate() {
        // Looked up on each forwarded call; the proxy never caches the instance.
        return (VertxProducer) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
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
    public io.vertx.mutiny.core.eventbus.EventBus mutinyEventBus(io.vertx.mutiny.core.Vertx mutiny) {
        // bean is null only while the superclass constructor runs, before this constructor assigns
        // it, so calls made then use VertxProducer's own code.
        if (bean != null)
            return arc$delegate().mutinyEventBus(mutiny);
        return super.mutinyEventBus(mutiny);
    }

    @Override
    public EventBus eventbus(Vertx vertx) {
        if (bean != null)
            return arc$delegate().eventbus(vertx);
        return super.eventbus(vertx);
    }

    @Override
    public io.vertx.mutiny.core.Vertx mutiny(Vertx vertx) {
        if (bean != null)
            return arc$delegate().mutiny(vertx);
        return super.mutiny(vertx);
    }

    @Override
    public void undeployVerticles(Object event, BeanManager beanManager) {
        // A void method, so an if/else takes the place of the early return used in the other
        // forwards.
        if (bean != null)
            arc$delegate().undeployVerticles(event, beanManager);
        else
            super.undeployVerticles(event, beanManager);
    }

    @Override
    public String toString() {
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }
}
