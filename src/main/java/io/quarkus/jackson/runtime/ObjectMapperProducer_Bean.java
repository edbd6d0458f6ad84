/*
 * Application-scoped bean descriptor for ObjectMapperProducer. create builds the real instance,
 * but get never returns it. Instead, get hands out one lazily built client proxy that looks up the
 * contextual instance on every call, so all injection points share a single proxy object. The type
 * set is ObjectMapperProducer and Object.
 */
package io.quarkus.jackson.runtime;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class ObjectMapperProducer_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * volatile so that a proxy written by one thread is seen fully built by others.
     */
    private volatile ObjectMapperProducer_ClientProxy proxy;

    /**
     * Reads the field once into a local so the null check and the return use the same value; when
     * it is null, a proxy is built and cached for later calls.
     */
    private ObjectMapperProducer_ClientProxy proxy() {
        ObjectMapperProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ObjectMapperProducer_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public ObjectMapperProducer_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.jackson.runtime.ObjectMapperProducer", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "caf3f172e85075fd3a1f1cb884d3dc311da0636f";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public ObjectMapperProducer create(CreationalContext creationalContext) {
        return new ObjectMapperProducer();
    }

    /**
     * Returns the proxy, not an instance from create; the proxy obtains the instance from the
     * application-scoped context on demand.
     */
    @Override
    public ObjectMapperProducer get(CreationalContext creationalContext) {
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
        return ObjectMapperProducer.class;
    }

    /**
     * Same identifier-based equality and fixed hash code as the other descriptors.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "caf3f172e85075fd3a1f1cb884d3dc311da0636f".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 1935427229;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
