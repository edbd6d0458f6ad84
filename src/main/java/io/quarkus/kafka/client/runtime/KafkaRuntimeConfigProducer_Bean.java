/*
 * Singleton bean descriptor for KafkaRuntimeConfigProducer. The constructor loads
 * KafkaRuntimeConfigProducer and Object through the thread context class loader for the type set.
 * create makes a plain instance without injection. get asks the active Singleton context, which
 * creates through create on first lookup and returns the stored instance afterwards.
 */
package io.quarkus.kafka.client.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class KafkaRuntimeConfigProducer_Bean implements InjectableBean, Supplier {

    private final Set types;

    public KafkaRuntimeConfigProducer_Bean() {
        // A failure to load a class is rethrown as is through rethrow, so the constructor can
        // raise checked exceptions it does not declare.
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("java.lang.Object", true, tccl));
            types.add(Class.forName("io.quarkus.kafka.client.runtime.KafkaRuntimeConfigProducer", true, tccl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "dd788bcb4692a49be2ad46b327666c79b58296cb";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public KafkaRuntimeConfigProducer create(CreationalContext creationalContext) {
        return new KafkaRuntimeConfigProducer();
    }

    @Override
    public KafkaRuntimeConfigProducer get(CreationalContext creationalContext) {
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        return (KafkaRuntimeConfigProducer) Arc.container().getActiveContext(Singleton.class).get(this, ctx);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return KafkaRuntimeConfigProducer.class;
    }

    /**
     * Equal to any InjectableBean with the same identifier; the fixed hash code keeps hashing
     * consistent with that.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        return (other instanceof InjectableBean) && "dd788bcb4692a49be2ad46b327666c79b58296cb".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 1043432001;
    }

    /**
     * The unchecked cast has no runtime effect, so the throwable leaves unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
