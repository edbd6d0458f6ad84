/*
 * Describes the application-scoped RecordConverter to the container. The bean is resolvable as
 * itself, as MessageConverter, as Prioritized or as Object. create makes the plain converter with
 * nothing injected. get(CreationalContext) returns a single RecordConverter_ClientProxy, made on
 * first use, that reaches the contextual converter.
 */
package io.smallrye.reactive.messaging.kafka.converters;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class RecordConverter_Bean implements InjectableBean, Supplier {

    /**
     * Unmodifiable, and the order of adds has no effect, since only membership counts for a
     * HashSet.
     */
    private final Set types;
    private volatile RecordConverter_ClientProxy proxy;

    public RecordConverter_Bean() {
        try {
            // Classes load and initialize through the current thread's context class loader. A
            // missing class leaves the constructor unwrapped.
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("javax.enterprise.inject.spi.Prioritized", true, tccl));
            types.add(Class.forName("io.smallrye.reactive.messaging.kafka.converters.RecordConverter", true, tccl));
            types.add(Class.forName("io.smallrye.reactive.messaging.MessageConverter", true, tccl));
            types.add(Class.forName("java.lang.Object", true, tccl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private RecordConverter_ClientProxy proxy() {
        RecordConverter_ClientProxy proxy = this.proxy;
        // Built on first request because the proxy constructor captures the active application
        // context. Racing first calls may build more than one; the last volatile write wins.
        if (proxy == null) {
            proxy = new RecordConverter_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "610ced57ddafeb1c60cb46c1e6651cc9e5c6cf7a";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public RecordConverter create(CreationalContext creationalContext) {
        // The creational context goes unused because the converter has no injection points.
        return new RecordConverter();
    }

    @Override
    public RecordConverter get(CreationalContext creationalContext) {
        // Every caller receives the same proxy, which forwards to the contextual converter.
        return (RecordConverter) proxy();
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
        return RecordConverter.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Equality follows the identifier alone, so any InjectableBean that reports it matches.
        return (other instanceof InjectableBean) && "610ced57ddafeb1c60cb46c1e6651cc9e5c6cf7a".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -632480876;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
