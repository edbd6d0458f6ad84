/*
 * Describes the application-scoped KafkaCDIEvents bean to the container. The constructor resolves
 * two event providers and the bean's type set. create() builds a new KafkaCDIEvents and fills its
 * consumerEvent and producerEvent fields from those providers. get() hands out a client proxy
 * instead of the instance. The constructor must finish before create() can run, because both
 * providers and the type set are final fields that it assigns. Errors in either phase are rethrown
 * unchanged through rethrow.
 */
package io.smallrye.reactive.messaging.kafka;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.WildcardTypeImpl;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Default;

public class KafkaCDIEvents_Bean
    implements InjectableBean<KafkaCDIEvents>,
    Supplier<KafkaCDIEvents_Bean> {
    /**
     * Wraps the EventProvider for Event<Consumer<?, ?>> with the Default qualifier, built in the
     * constructor; create() reads it to fill consumerEvent.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Wraps the EventProvider for Event<Producer<?, ?>> with the Default qualifier; create() reads
     * it to fill producerEvent.
     */
    private final Supplier injectProviderSupplier2;
    /**
     * Unmodifiable set holding Object and KafkaCDIEvents, built once in the constructor and
     * returned as is by getTypes().
     */
    private final Set types;

    /**
     * Each field is injected in its own try block, so a failure comes out as a RuntimeException
     * whose message names that field. The outer catch passes that exception, or any other
     * Throwable, through rethrow unchanged. Each provider gets its own child of the caller's
     * creational context before it is asked for a reference.
     */
    @Override
    public KafkaCDIEvents create(CreationalContext context) {
        try {
            KafkaCDIEvents kafkaCDIEvents = new KafkaCDIEvents();
            try {
                final Object provider = injectProviderSupplier1.get();
                CreationalContextImpl<?> childContext = CreationalContextImpl
                    .child((InjectableReferenceProvider<?>) provider, context);

                kafkaCDIEvents.consumerEvent = (Event) ((InjectableReferenceProvider) provider).get(childContext);
            }
            catch (RuntimeException e) {
                throw new RuntimeException(
                    "Error injecting javax.enterprise.event.Event<org.apache.kafka.clients.consumer.Consumer<?, ?>> io.smallrye.reactive.messaging.kafka.KafkaCDIEvents.consumerEvent",
                    e);
            }
            try {
                final Object provider = injectProviderSupplier2.get();
                CreationalContextImpl<?> childContext = CreationalContextImpl
                    .child((InjectableReferenceProvider<?>) provider, context);

                kafkaCDIEvents.producerEvent = (Event) ((InjectableReferenceProvider) provider).get(childContext);
            }
            catch (RuntimeException e) {
                throw new RuntimeException(
                    "Error injecting javax.enterprise.event.Event<org.apache.kafka.clients.producer.Producer<?, ?>> io.smallrye.reactive.messaging.kafka.KafkaCDIEvents.producerEvent",
                    e);
            }
            return kafkaCDIEvents;
        } catch (Throwable t) {
            throw rethrow(t);
        }

    }

    /**
     * Lets the bean serve as its own Supplier, so any holder of a Supplier<KafkaCDIEvents_Bean>
     * gets this same object back.
     */
    @Override
    public KafkaCDIEvents_Bean get() {
        return this;
    }

    // Lazily creates the client proxy shared by all callers
    private KafkaCDIEvents_ClientProxy proxy() {
        // The volatile field is read once into a local, so the null check and the return use the
        // same value even if another thread assigns the field in between.
        KafkaCDIEvents_ClientProxy proxy;
        if ((proxy = this.proxy) == null) {
            proxy = new KafkaCDIEvents_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    //Obtain the client proxy of the application-scoped bean
    @Override
    public KafkaCDIEvents get(CreationalContext creationalContext) {
        // No instance is created here: the creational context is not used and create() is not
        // called, only the proxy is returned.
        return this.proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return KafkaCDIEvents.class;
    }

    /**
     * Fixed identifier that equals() compares against; it does not depend on any run-time state.
     */
    @Override
    public String getIdentifier() {
        return "64b7e05462cc2e59baedc4ba6ba14a02c0accb4c";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Equality rests on the identifier alone: any InjectableBean whose getIdentifier() returns
        // this same string counts as equal, whatever its class.
        if (other instanceof InjectableBean) {
            return "64b7e05462cc2e59baedc4ba6ba14a02c0accb4c".equals(((InjectableBean<?>) other).getIdentifier());
        }
        return false;
    }

    /**
     * Constant hash, so any two instances of this class hash alike, which matches equals()
     * treating them as equal.
     */
    @Override
    public int hashCode() {
        return 75582214;
    }

    /**
     * Throws t without wrapping it. The cast to T is unchecked and erased, so even a checked
     * Throwable leaves methods that do not declare it. The RuntimeException return type only lets
     * callers write throw rethrow(t); the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Null until proxy() first runs; it is volatile so that a proxy assigned by one thread is
     * visible to reads from other threads.
     */
    private volatile KafkaCDIEvents_ClientProxy proxy;

    /**
     * Every class is loaded through the thread's context class loader with initialization on, so a
     * missing class stops construction; the ClassNotFoundException is passed on by rethrow, not
     * wrapped.
     */
    public KafkaCDIEvents_Bean() {
        try {
            final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            HashSet<Object> consumerQualifiers = new HashSet<>();

            consumerQualifiers.add(Default.Literal.INSTANCE);
            Type[] consumerEventTypeArgs = new Type[1];

            Type[] consumerTypeArgs = new Type[2];

            // Both type arguments are wildcards with upper bound Object, so the required type
            // reads Event<Consumer<?, ?>>.
            consumerTypeArgs[0] =
                WildcardTypeImpl.withUpperBound(
                    Class.forName("java.lang.Object", true, Thread.currentThread().getContextClassLoader()));
            consumerTypeArgs[1] =
                WildcardTypeImpl.withUpperBound(
                    Class.forName("java.lang.Object", true, Thread.currentThread().getContextClassLoader()));
            Type consumerType =
                new ParameterizedTypeImpl(
                    Class.forName("org.apache.kafka.clients.consumer.Consumer", true, Thread.currentThread().getContextClassLoader()),
                    consumerTypeArgs);

            consumerEventTypeArgs[0] = consumerType;
            Type consumerEventType =
                new ParameterizedTypeImpl(
                    Class.forName("javax.enterprise.event.Event", true, Thread.currentThread().getContextClassLoader()),
                    consumerEventTypeArgs);
            EventProvider<?> consumerEventProvider;
            // The provider is keyed on the full parameterized Event type plus the Default
            // qualifier collected above.
            consumerEventProvider = new EventProvider(consumerEventType, consumerQualifiers);

            injectProviderSupplier1 = new FixedValueSupplier(consumerEventProvider);

            HashSet<Object> producerQualifiers = new HashSet<>();

            producerQualifiers.add(Default.Literal.INSTANCE);
            Type[] producerEventTypeArgs = new Type[1];

            Type[] producerTypeArgs = new Type[2];

            // Same wildcard construction as for the consumer, giving Event<Producer<?, ?>>.
            producerTypeArgs[0] =
                WildcardTypeImpl.withUpperBound(
                    Class.forName("java.lang.Object", true, Thread.currentThread().getContextClassLoader()));
            producerTypeArgs[1] =
                WildcardTypeImpl.withUpperBound(
                    Class.forName("java.lang.Object", true, Thread.currentThread().getContextClassLoader()));
            Type producerType =
                new ParameterizedTypeImpl(
                    Class.forName("org.apache.kafka.clients.producer.Producer", true, Thread.currentThread().getContextClassLoader()),
                    producerTypeArgs);

            producerEventTypeArgs[0] = producerType;
            Type producerEventType =
                new ParameterizedTypeImpl(
                    Class.forName("javax.enterprise.event.Event", true, Thread.currentThread().getContextClassLoader()),
                    producerEventTypeArgs);
            EventProvider<?> producerEventProvider;
            producerEventProvider = new EventProvider(producerEventType, producerQualifiers);

            injectProviderSupplier2 = new FixedValueSupplier(producerEventProvider);

            // Object and KafkaCDIEvents are the only two bean types, so this bean answers
            // injection points of just those types.
            HashSet<Class<?>> beanTypes = new HashSet<>();
            beanTypes.add(Class.forName("java.lang.Object", true, contextClassLoader));
            beanTypes.add(Class.forName("io.smallrye.reactive.messaging.kafka.KafkaCDIEvents", true, contextClassLoader));

            types = Collections.unmodifiableSet(beanTypes);
        } catch (Throwable t) {
            throw rethrow(t);
        }

    }

    /**
     * Application scope; get() answers with a client proxy rather than with an instance made by
     * create().
     */
    @Override
    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

}
