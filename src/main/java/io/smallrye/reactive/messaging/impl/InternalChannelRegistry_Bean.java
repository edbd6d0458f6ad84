/*
 * Describes to the container the application-scoped InternalChannelRegistry, which can be resolved
 * as itself, as ChannelRegistry or as Object. create builds the plain registry with nothing
 * injected. get(CreationalContext) gives out one InternalChannelRegistry_ClientProxy, built on
 * first use, through which callers reach the contextual instance.
 */
package io.smallrye.reactive.messaging.impl;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class InternalChannelRegistry_Bean implements InjectableBean, Supplier {

    /**
     * Unmodifiable, and it includes ChannelRegistry, so injection points typed by that interface
     * resolve to this bean.
     */
    private final Set types;
    private volatile InternalChannelRegistry_ClientProxy proxy;

    public InternalChannelRegistry_Bean() {
        try {
            // Loading uses the current thread's context class loader and initializes each class. A
            // ClassNotFoundException escapes unwrapped through rethrow.
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.smallrye.reactive.messaging.impl.InternalChannelRegistry", true, tccl));
            types.add(Class.forName("java.lang.Object", true, tccl));
            types.add(Class.forName("io.smallrye.reactive.messaging.ChannelRegistry", true, tccl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private InternalChannelRegistry_ClientProxy proxy() {
        InternalChannelRegistry_ClientProxy proxy = this.proxy;
        // Built lazily because the proxy constructor captures the active application context.
        // Without a lock, first calls that race may each build one, and the volatile write that
        // comes last is kept.
        if (proxy == null) {
            proxy = new InternalChannelRegistry_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "080bb5baab42603955814a9135712b6176d3f167";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public InternalChannelRegistry create(CreationalContext creationalContext) {
        // No injection points, so create only constructs the object; its creational context goes
        // unused.
        return new InternalChannelRegistry();
    }

    @Override
    public InternalChannelRegistry get(CreationalContext creationalContext) {
        // Returns the shared proxy, so every holder goes through the context instead of owning a
        // registry.
        return (InternalChannelRegistry) proxy();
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
        return InternalChannelRegistry.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Equal to any InjectableBean that reports this identifier, so two objects of this class
        // count as the same bean.
        return (other instanceof InjectableBean) && "080bb5baab42603955814a9135712b6176d3f167".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -215966006;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
