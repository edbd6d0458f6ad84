/*
 * Describes the application-scoped ConfigProducer bean to the container. get always returns one
 * lazily made client proxy rather than the real object, and the proxy finds the current instance
 * for each call. create makes a plain ConfigProducer when the application context needs one, and
 * equality and hashing rest on a fixed identifier and a fixed number.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class ConfigProducer_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * Volatile, so a proxy written by one thread is seen by others; it is null until the first
     * get.
     */
    private volatile ConfigProducer_ClientProxy proxy;

    /**
     * Reuses the stored proxy or makes and stores a new one; making it captures the active context
     * for this bean's scope at that time.
     */
    private ConfigProducer_ClientProxy proxy() {
        ConfigProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ConfigProducer_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public ConfigProducer_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.smallrye.config.inject.ConfigProducer", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // Any class-loading failure is thrown as is through sneakyThrow, with no wrapping.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "6e980d12296da10b0091be87bd6d39b111ac5923";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public ConfigProducer create(CreationalContext creationalContext) {
        // Takes no dependencies, so the creational context is not used.
        return new ConfigProducer();
    }

    @Override
    public ConfigProducer get(CreationalContext creationalContext) {
        // Injection points always receive the proxy; the argument is ignored.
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
        return ConfigProducer.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            // Any InjectableBean reporting this identifier counts as equal, whatever its class.
            return "6e980d12296da10b0091be87bd6d39b111ac5923".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -907900896;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
