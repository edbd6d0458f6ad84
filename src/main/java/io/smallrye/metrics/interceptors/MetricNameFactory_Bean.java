/*
 * Registers MetricNameFactory with the ArC container as an application-scoped bean, giving its
 * types, scope and bean class. create builds a new factory directly, whereas get returns a single
 * lazily made client proxy that stands in for the instance held by the application context.
 * Equality and hashing both depend only on the fixed identifier string, so any descriptor that
 * reports that identifier is treated as this bean.
 */
package io.smallrye.metrics.interceptors;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class MetricNameFactory_Bean implements InjectableBean, Supplier {

    /**
     * Filled once in the constructor and exposed read-only; it holds Object and MetricNameFactory.
     */
    private final Set types;
    /**
     * Volatile so the proxy made by one thread is seen by the rest; concurrent first calls may
     * each build one, and whichever is written last stays.
     */
    private volatile MetricNameFactory_ClientProxy proxy;

    public MetricNameFactory_Bean() {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("java.lang.Object", true, tccl));
            types.add(Class.forName("io.smallrye.metrics.interceptors.MetricNameFactory", true, tccl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // Checked exceptions from Class.forName pass through without being wrapped.
            throw rethrow(e);
        }
    }

    private MetricNameFactory_ClientProxy proxy() {
        // A single read of the field keeps the check and the returned value consistent.
        MetricNameFactory_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new MetricNameFactory_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "36c67140503b88e2efa7d2c0479c920be75d91bb";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public MetricNameFactory create(CreationalContext creationalContext) {
        return new MetricNameFactory();
    }

    @Override
    public MetricNameFactory get(CreationalContext creationalContext) {
        // Hands out the proxy instead of a new instance, so every injection point shares the one
        // application-scoped factory.
        return (MetricNameFactory) proxy();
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
        return MetricNameFactory.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Equality is decided by the identifier alone.
        return (other instanceof InjectableBean) && "36c67140503b88e2efa7d2c0479c920be75d91bb".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 969306246;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure turns this cast into a no-op, so any throwable escapes unchanged while
        // callers can still write throw.
        throw (T) thrown;
    }
}
