/*
 * Declares to ArC the application-scoped bean for MetricRegistries, with Object and
 * MetricRegistries as its types and no qualifier override. create makes a plain instance with
 * nothing injected, and get returns one shared client proxy. destroy calls cleanUp on the real
 * instance before it releases the instance's creational context.
 */
package io.smallrye.metrics;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class MetricRegistries_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Volatile so a proxy stored by one thread is seen fully built by others.
     */
    private volatile MetricRegistries_ClientProxy proxy;

    public MetricRegistries_Bean() {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            // Both classes are loaded and initialised here, so a loading failure surfaces at
            // construction.
            types.add(Class.forName("java.lang.Object", true, tccl));
            types.add(Class.forName("io.smallrye.metrics.MetricRegistries", true, tccl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private MetricRegistries_ClientProxy proxy() {
        MetricRegistries_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new MetricRegistries_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "4aacb8cab9d6c20d9246f5a766e838cd123d848b";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public MetricRegistries create(CreationalContext creationalContext) {
        // There is no injection step; the no-argument constructor is all the instance needs.
        return new MetricRegistries();
    }

    @Override
    public MetricRegistries get(CreationalContext creationalContext) {
        return (MetricRegistries) proxy();
    }

    @Override
    public void destroy(Object instance, CreationalContext creationalContext) {
        ((MetricRegistries) instance).cleanUp();
        // The release comes after cleanUp, so dependents recorded in this context are still alive
        // while the registries clean up; if cleanUp throws, the release does not run.
        creationalContext.release();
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
        return MetricRegistries.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Identity is the identifier string: any InjectableBean that reports it compares equal.
        return (other instanceof InjectableBean) && "4aacb8cab9d6c20d9246f5a766e838cd123d848b".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -509348032;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The argument is thrown unchanged because the cast to T is erased.
        throw (T) thrown;
    }
}
