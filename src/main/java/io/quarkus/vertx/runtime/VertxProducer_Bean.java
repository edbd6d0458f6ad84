/*
 * Describes the application-scoped VertxProducer bean to the container. Unlike the singleton beans
 * here, get never returns the real instance: it returns a client proxy made lazily by proxy(), and
 * that proxy looks up the current instance for each call. create makes a new VertxProducer when
 * the application context needs one.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class VertxProducer_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * Volatile, so a proxy stored by one thread is visible to others; it stays null until the
     * first call to get.
     */
    private volatile VertxProducer_ClientProxy proxy;

    /**
     * Returns the stored proxy, or builds and stores one on first use; the proxy's constructor
     * captures the active context for this bean's scope at that moment.
     */
    private VertxProducer_ClientProxy proxy() {
        VertxProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new VertxProducer_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public VertxProducer_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.vertx.runtime.VertxProducer", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // Class-loading failures are thrown unchanged through sneakyThrow, not wrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "26151128ac38f9bc3bae39c3d74d2b62ff51e516";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public VertxProducer create(CreationalContext creationalContext) {
        // Called when the application context needs a real instance; VertxProducer takes no
        // dependencies here, so the creational context is unused.
        return new VertxProducer();
    }

    @Override
    public VertxProducer get(CreationalContext creationalContext) {
        // The argument is ignored: every caller gets the proxy, never the contextual instance
        // itself.
        return proxy();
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
        return VertxProducer.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            // Equality rests on the identifier alone, so any InjectableBean that reports this
            // identifier counts as equal.
            return "26151128ac38f9bc3bae39c3d74d2b62ff51e516".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -973823790;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
