/*
 * Application-scoped bean descriptor for DefaultTokenStateManager, injectable as itself, as
 * TokenStateManager or as Object. create builds a plain instance with no injection or init call.
 * get returns a single lazily built client proxy, which obtains the real instance from the
 * application-scoped context when used.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class DefaultTokenStateManager_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * volatile so that, once written, the cached proxy is seen fully built by other threads.
     */
    private volatile DefaultTokenStateManager_ClientProxy proxy;

    /**
     * Reads the field once; when it is null, builds a proxy and stores it for later calls.
     */
    private DefaultTokenStateManager_ClientProxy proxy() {
        DefaultTokenStateManager_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new DefaultTokenStateManager_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public DefaultTokenStateManager_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types$builder = new HashSet();
            types$builder.add(Class.forName("io.quarkus.oidc.runtime.DefaultTokenStateManager", true, classLoader));
            types$builder.add(Class.forName("io.quarkus.oidc.TokenStateManager", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "d96b52b02f005c565c5f929aa8805b982e04d476";
    }

    public Object get() {
        return this;
    }

    public DefaultTokenStateManager create(CreationalContext creationalContext) {
        return new DefaultTokenStateManager();
    }

    public DefaultTokenStateManager get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return DefaultTokenStateManager.class;
    }

    /**
     * Equal to itself and to any InjectableBean reporting the same identifier, otherwise false;
     * hashCode is fixed to match.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "d96b52b02f005c565c5f929aa8805b982e04d476".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return 218200784;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
