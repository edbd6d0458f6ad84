/*
 * Request-scoped bean for CurrentVertxRequest, with CurrentVertxRequest and Object as its types.
 * get(CreationalContext) returns one lazily built client proxy, never a real instance, and that
 * proxy looks up the request-scoped instance on each call. create() builds a new
 * CurrentVertxRequest with its no-argument constructor each time the context asks for one.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class CurrentVertxRequest_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * volatile, so a proxy assigned on one thread is seen fully constructed on other threads.
     */
    private volatile CurrentVertxRequest_ClientProxy proxy;

    private CurrentVertxRequest_ClientProxy proxy() {
        CurrentVertxRequest_ClientProxy proxy = this.proxy;
        // Concurrent first calls may each build a proxy. Each one wraps only this bean, so it does
        // not matter which one is kept.
        if (proxy == null) {
            proxy = new CurrentVertxRequest_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public CurrentVertxRequest_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.vertx.http.runtime.CurrentVertxRequest", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "9260aa608251c44230eeb9b234f605844a7622bf";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public CurrentVertxRequest create(CreationalContext creationalContext) {
        // A new instance on each call from the context; it has no dependencies to inject.
        return new CurrentVertxRequest();
    }

    @Override
    public CurrentVertxRequest get(CreationalContext creationalContext) {
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Request scope gives each request its own instance, which is why injection goes through
        // the proxy.
        return RequestScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return CurrentVertxRequest.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            // Only the identifier is compared, so the class of the other bean plays no part.
            return "9260aa608251c44230eeb9b234f605844a7622bf".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -1162635560;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
