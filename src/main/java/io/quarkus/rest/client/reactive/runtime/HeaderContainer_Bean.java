/*
 * Registers HeaderContainer as a request-scoped bean. get never returns a real instance; it hands
 * out a client proxy, built lazily and cached in a volatile field, and the proxy fetches the
 * instance for the current request on each call. create makes the real HeaderContainer when the
 * request context needs one. Equality and hashing rest on the fixed identifier only.
 */
package io.quarkus.rest.client.reactive.runtime;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class HeaderContainer_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * volatile, so a proxy written by one thread is seen fully constructed by others.
     */
    private volatile HeaderContainer_ClientProxy proxy;

    /**
     * Checks and then sets without locking, so two threads can each build a proxy. The later write
     * replaces the earlier one, but both forward to the same bean, so callers may hold different
     * proxies that behave alike.
     */
    private HeaderContainer_ClientProxy proxy() {
        HeaderContainer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new HeaderContainer_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public HeaderContainer_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.rest.client.reactive.runtime.HeaderContainer", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "551c987e47def3d6d05587f8c63ef849021e39a6";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public HeaderContainer create(CreationalContext creationalContext) {
        // Used by the request context, not by get.
        return new HeaderContainer();
    }

    @Override
    public HeaderContainer get(CreationalContext creationalContext) {
        // Returning the proxy lets this bean be injected into longer-lived beans, since the proxy
        // resolves the current instance per call.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return RequestScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return HeaderContainer.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "551c987e47def3d6d05587f8c63ef849021e39a6".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 325176012;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
