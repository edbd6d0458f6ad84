/*
 * Describes the MetricsRequestHandler component to the ArC container: its bean types, application
 * scope, bean class and how an instance is built. create makes a plain new MetricsRequestHandler,
 * while get returns one client proxy that is built on first use, so injected callers hold the
 * proxy and never the instance itself. Identity rests on the fixed identifier string: equals
 * accepts any InjectableBean that reports the same identifier, and hashCode is a constant, so the
 * two agree.
 */
package io.smallrye.metrics;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class MetricsRequestHandler_Bean implements InjectableBean, Supplier {

    /**
     * Bean types are resolved once, through the thread context class loader, and wrapped
     * read-only, so getTypes returns the same set on every call.
     */
    private final Set types;
    /**
     * Volatile so that a proxy built on one thread is visible to others; if two threads build one
     * at the same moment, the last write is kept and both proxies serve the same bean.
     */
    private volatile MetricsRequestHandler_ClientProxy proxy;

    public MetricsRequestHandler_Bean() {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("java.lang.Object", true, tccl));
            types.add(Class.forName("io.smallrye.metrics.MetricsRequestHandler", true, tccl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // rethrow lets a checked failure such as ClassNotFoundException leave the constructor
            // as it is, without wrapping.
            throw rethrow(e);
        }
    }

    private MetricsRequestHandler_ClientProxy proxy() {
        // Reads the field once into a local so the null check and the return work on the same
        // value.
        MetricsRequestHandler_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new MetricsRequestHandler_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "c4545b33a630ce40454cc84d695377d06116d6b1";
    }

    @Override
    public Object get() {
        // As a Supplier the descriptor hands back itself.
        return this;
    }

    @Override
    public MetricsRequestHandler create(CreationalContext creationalContext) {
        return new MetricsRequestHandler();
    }

    @Override
    public MetricsRequestHandler get(CreationalContext creationalContext) {
        // The creational context is ignored; every caller gets the shared proxy, which looks up
        // the real instance on each call.
        return (MetricsRequestHandler) proxy();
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
        return MetricsRequestHandler.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // A different object counts as equal when it reports the same identifier.
        return (other instanceof InjectableBean) && "c4545b33a630ce40454cc84d695377d06116d6b1".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -5694512;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrow(e) so the compiler sees
        // the constructor ends there.
        throw (T) thrown;
    }
}
