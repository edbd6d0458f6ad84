/*
 * Registers MediatorFactory with the ArC container as an application-scoped bean whose types are
 * MediatorFactory and Object. create builds a new factory with its no-argument constructor. get
 * returns a single client proxy that is made on first use, so every injection point shares it.
 * equals and hashCode depend only on the fixed identifier, which keeps them consistent for any
 * descriptor that reports it.
 */
package io.smallrye.reactive.messaging;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class MediatorFactory_Bean implements InjectableBean, Supplier {

    /**
     * Held in a HashSet, so the order in which the types are added has no effect.
     */
    private final Set types;
    /**
     * Volatile so the lazily built proxy is visible across threads; a race can build two, and the
     * last one written is kept.
     */
    private volatile MediatorFactory_ClientProxy proxy;

    public MediatorFactory_Bean() {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.smallrye.reactive.messaging.MediatorFactory", true, tccl));
            types.add(Class.forName("java.lang.Object", true, tccl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // rethrow passes a ClassNotFoundException or other checked failure through as it is.
            throw rethrow(e);
        }
    }

    private MediatorFactory_ClientProxy proxy() {
        // Copied into a local so the test and the returned value agree.
        MediatorFactory_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new MediatorFactory_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "771dd850e3b041adfff74dbb60e0493a0cf8ffc1";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public MediatorFactory create(CreationalContext creationalContext) {
        return new MediatorFactory();
    }

    @Override
    public MediatorFactory get(CreationalContext creationalContext) {
        // Ignores the context and returns the shared proxy.
        return (MediatorFactory) proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return MediatorFactory.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Any InjectableBean that reports the same identifier is treated as equal.
        return (other instanceof InjectableBean) && "771dd850e3b041adfff74dbb60e0493a0cf8ffc1".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -1161315286;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast never fails, so the original throwable propagates.
        throw (T) thrown;
    }
}
