/*
 * Producer-method bean that turns VertxProducer.mutiny into an injectable singleton Mutiny Vertx.
 * create obtains the declaring VertxProducer proxy from its bean, unwraps it to the contextual
 * instance, fetches the core Vertx from the injected provider and passes it to mutiny. get relies
 * on the singleton context, which calls create only when it does not yet hold the Mutiny Vertx.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.Vertx;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class VertxProducer_ProducerMethod_mutiny_d5befbd244a8a884fd08fff108d174c7e738c2d3_Bean
        implements InjectableBean, Supplier {

    /**
     * The Mutiny Vertx, its Measured interface and Object; the core Vertx types are absent, so
     * this bean never answers lookups for io.vertx.core.Vertx.
     */
    private final Set types;

    /**
     * Yields the VertxProducer bean; its get returns a client proxy, which is why create casts the
     * lookup result to ClientProxy.
     */
    private final Supplier declaringProviderSupplier;

    /**
     * Yields the provider for the core Vertx instance that mutiny wraps.
     */
    private final Supplier injectProviderSupplier1;

    public VertxProducer_ProducerMethod_mutiny_d5befbd244a8a884fd08fff108d174c7e738c2d3_Bean(
            Supplier declaringProviderSupplier, Supplier injectProviderSupplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types = new HashSet();
            types.add(Class.forName("io.vertx.mutiny.core.Vertx", true, classLoader));
            types.add(Class.forName("io.vertx.mutiny.core.metrics.Measured", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "34fb3aad379eaf11b2702022450ef49495a58440";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public io.vertx.mutiny.core.Vertx create(CreationalContext creationalContext) {
        // A separate creational context for finding the declaring producer; the core Vertx below
        // is obtained under a child of the caller's context instead.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // the declaring bean is reached through its client proxy, so unwrap it before calling the producer
        VertxProducer producer = (VertxProducer) ((ClientProxy) declaringProvider.get(ctx)).arc_contextualInstance();
        InjectableReferenceProvider provider1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
        // The core Vertx is resolved on each create, so a second creation would wrap whatever
        // instance the provider returns then.
        Object vertx = provider1.get(CreationalContextImpl.child(provider1, creationalContext));
        return producer.mutiny((Vertx) vertx);
    }

    @Override
    public io.vertx.mutiny.core.Vertx get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // The passed context is not used; the singleton context receives a fresh creational
        // context tied to this bean.
        return (io.vertx.mutiny.core.Vertx) container.getActiveContext(Singleton.class).get(this, ctx);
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
        // Cast from the supplier's result each time; no copy is kept.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return VertxProducer.class;
    }

    @Override
    public Kind getKind() {
        // Marks this as a producer method, which is why getBeanClass reports VertxProducer rather
        // than the produced type.
        return Kind.PRODUCER_METHOD;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            // Compares reported identifiers only, so class identity plays no part.
            return "34fb3aad379eaf11b2702022450ef49495a58440".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 1499446481;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // Class-loading failures escape unchecked and unwrapped; the declared return exists only
        // to sit after throw in the constructor.
        throw (T) t;
    }
}
