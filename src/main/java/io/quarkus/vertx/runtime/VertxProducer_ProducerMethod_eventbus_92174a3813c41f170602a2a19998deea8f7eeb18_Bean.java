/*
 * Producer-method bean that turns VertxProducer.eventbus into an injectable singleton EventBus.
 * create resolves the declaring VertxProducer through its bean, unwraps the proxy to reach the
 * real instance, fetches the Vertx argument from the injected provider, and returns the result of
 * eventbus on it. get routes through the singleton context, which calls create only when it holds
 * no EventBus yet.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.Vertx;
import io.vertx.core.eventbus.EventBus;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class VertxProducer_ProducerMethod_eventbus_92174a3813c41f170602a2a19998deea8f7eeb18_Bean
        implements InjectableBean, Supplier {

    /**
     * Holds EventBus, Object and Measured, so the produced bus can be injected where any of those
     * types is requested.
     */
    private final Set types;

    /**
     * Supplies the declaring VertxProducer bean; its get returns a client proxy, which is why
     * create casts to ClientProxy.
     */
    private final Supplier declaringProviderSupplier;

    /**
     * Supplies the provider for the Vertx argument of eventbus.
     */
    private final Supplier injectProviderSupplier1;

    public VertxProducer_ProducerMethod_eventbus_92174a3813c41f170602a2a19998deea8f7eeb18_Bean(
            Supplier declaringProviderSupplier, Supplier injectProviderSupplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types = new HashSet();
            types.add(Class.forName("io.vertx.core.eventbus.EventBus", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            types.add(Class.forName("io.vertx.core.metrics.Measured", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "6edab999acfb68134b0573a83e11204e293dc7da";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public EventBus create(CreationalContext creationalContext) {
        // The declaring-bean lookup gets its own fresh context, separate from the caller's context
        // that is passed to the Vertx argument below.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // the declaring bean is reached through its client proxy, so unwrap it before calling the producer
        VertxProducer producer = (VertxProducer) ((ClientProxy) declaringProvider.get(ctx)).arc_contextualInstance();
        InjectableReferenceProvider provider1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
        // The Vertx argument is created under a child of the caller's creational context, so
        // anything it creates is recorded with the EventBus being produced.
        Object vertx = provider1.get(CreationalContextImpl.child(provider1, creationalContext));
        return producer.eventbus((Vertx) vertx);
    }

    @Override
    public EventBus get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // Ignores the passed context and asks the singleton context, with a fresh creational
        // context for this bean.
        return (EventBus) container.getActiveContext(Singleton.class).get(this, ctx);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // Read from the supplier on each call, not stored in this bean.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return VertxProducer.class;
    }

    @Override
    public Kind getKind() {
        // Reports a producer method rather than a class bean, so getBeanClass names the declaring
        // class VertxProducer, not EventBus.
        return Kind.PRODUCER_METHOD;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            // Equality depends only on the reported identifier, so a different class reporting the
            // same identifier also counts as equal.
            return "6edab999acfb68134b0573a83e11204e293dc7da".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 2124901589;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // Rethrows class-loading errors unchecked and unwrapped; the return type only serves the
        // throw expression in the constructor.
        throw (T) t;
    }
}
