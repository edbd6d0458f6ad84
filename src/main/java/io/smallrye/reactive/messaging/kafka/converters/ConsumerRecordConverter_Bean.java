/*
 * Describes the application-scoped ConsumerRecordConverter to the container. The bean can be
 * resolved as itself, as MessageConverter, as Prioritized or as Object. create builds it with no
 * injection. get(CreationalContext) returns one ConsumerRecordConverter_ClientProxy, created on
 * first use, instead of the real object.
 */
package io.smallrye.reactive.messaging.kafka.converters;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class ConsumerRecordConverter_Bean implements InjectableBean, Supplier {

    /**
     * Includes MessageConverter and Prioritized, so lookups by either interface match this bean.
     */
    private final Set types;
    private volatile ConsumerRecordConverter_ClientProxy proxy;

    public ConsumerRecordConverter_Bean() {
        try {
            // Each class is loaded and initialized through the thread context class loader.
            // Failure surfaces as the original exception through rethrow.
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.smallrye.reactive.messaging.kafka.converters.ConsumerRecordConverter", true, tccl));
            types.add(Class.forName("javax.enterprise.inject.spi.Prioritized", true, tccl));
            types.add(Class.forName("io.smallrye.reactive.messaging.MessageConverter", true, tccl));
            types.add(Class.forName("java.lang.Object", true, tccl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private ConsumerRecordConverter_ClientProxy proxy() {
        ConsumerRecordConverter_ClientProxy proxy = this.proxy;
        // Lazily built, since the proxy captures the active context when constructed. There is no
        // lock, so racing first calls may each build one and the last volatile write stays.
        if (proxy == null) {
            proxy = new ConsumerRecordConverter_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "9ba5dc69b94bc805862edc7b57f3fe6938d28ae4";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public ConsumerRecordConverter create(CreationalContext creationalContext) {
        // Only constructs the converter; the creational context is not used because nothing is
        // injected.
        return new ConsumerRecordConverter();
    }

    @Override
    public ConsumerRecordConverter get(CreationalContext creationalContext) {
        // Gives out the shared proxy rather than a fresh converter.
        return (ConsumerRecordConverter) proxy();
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
        return ConsumerRecordConverter.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Any InjectableBean with this identifier counts as equal, so distinct objects of this
        // class compare equal.
        return (other instanceof InjectableBean) && "9ba5dc69b94bc805862edc7b57f3fe6938d28ae4".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 1990239989;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
