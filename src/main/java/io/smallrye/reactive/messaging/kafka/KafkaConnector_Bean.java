/*
 * Describes the application-scoped KafkaConnector bean to the container, qualified as the
 * smallrye-kafka connector. The constructor builds three Instance providers, for the rebalance
 * listeners, the default configuration and the failure handlers, and takes the providers for the
 * execution holder and KafkaCDIEvents from its caller. create() injects all five fields in a fixed
 * order and calls init() only after the last one is set. get() returns a lazily made
 * KafkaConnector_ClientProxy, which reaches the real instance through the application context.
 * Equality and hashing rest on a fixed identifier.
 */
package io.smallrye.reactive.messaging.kafka;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.smallrye.reactive.messaging.connectors.ExecutionHolder;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Any_Shared_AnnotationLiteral;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.reactive.messaging.spi.Connector_Shared_AnnotationLiteral;

public class KafkaConnector_Bean
    implements InjectableBean<KafkaConnector>,
    Supplier<KafkaConnector_Bean> {
    /**
     * There is one supplier per injected field: 1 for listeners, 2 for the default configuration,
     * 3 for failure handlers, 4 for the execution holder and 5 for KafkaCDIEvents. Suppliers 1 to
     * 3 are built in the constructor; 4 and 5 come from its arguments.
     */
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier5;
    private final Supplier injectProviderSupplier4;
    private final Supplier injectProviderSupplier1;
    /**
     * Unmodifiable set of the six bean types registered in the constructor.
     */
    private final Set types;
    /**
     * Unmodifiable set of Connector("smallrye-kafka") and Any, returned by getQualifiers().
     */
    private final Set qualifiers;

    /**
     * Injection runs through suppliers 1 to 5 in that order, and init() runs last, so init() sees
     * every field set. A failure on any field ends creation before init() with a RuntimeException
     * that names the field.
     */
    @Override
    public KafkaConnector create(CreationalContext context) {
        try {
            KafkaConnector kafkaConnector = new KafkaConnector();
            try {
                final Object provider = injectProviderSupplier1.get();
                CreationalContextImpl<?> childContext = CreationalContextImpl
                    .child((InjectableReferenceProvider<?>) provider, context);

                kafkaConnector.consumerRebalanceListeners =
                    (Instance) ((InjectableReferenceProvider) provider)
                        .get(childContext);
            }
            catch (RuntimeException e) {
                throw new RuntimeException(
                    "Error injecting javax.enterprise.inject.Instance<io.smallrye.reactive.messaging.kafka.KafkaConsumerRebalanceListener> io.smallrye.reactive.messaging.kafka.KafkaConnector.consumerRebalanceListeners",
                    e);
            }
            try {
                final Object provider = injectProviderSupplier2.get();
                CreationalContextImpl<?> childContext = CreationalContextImpl
                    .child((InjectableReferenceProvider<?>) provider, context);

                kafkaConnector.defaultKafkaConfiguration =
                    (Instance) ((InjectableReferenceProvider) provider)
                        .get(childContext);
            }
            catch (RuntimeException e) {
                throw new RuntimeException(
                    "Error injecting javax.enterprise.inject.Instance<java.util.Map<java.lang.String, java.lang.Object>> io.smallrye.reactive.messaging.kafka.KafkaConnector.defaultKafkaConfiguration",
                    e);
            }
            try {
                final Object provider = injectProviderSupplier3.get();
                CreationalContextImpl<?> childContext = CreationalContextImpl
                    .child((InjectableReferenceProvider<?>) provider, context);

                kafkaConnector.deserializationFailureHandlers =
                    (Instance) ((InjectableReferenceProvider) provider)
                        .get(childContext);
            }
            catch (RuntimeException e) {
                throw new RuntimeException(
                    "Error injecting javax.enterprise.inject.Instance<io.smallrye.reactive.messaging.kafka.DeserializationFailureHandler<?>> io.smallrye.reactive.messaging.kafka.KafkaConnector.deserializationFailureHandlers",
                    e);
            }
            try {
                final Object provider = injectProviderSupplier4.get();
                CreationalContextImpl<?> childContext = CreationalContextImpl
                    .child((InjectableReferenceProvider<?>) provider, context);

                // Unlike the three Instance fields, the execution holder and KafkaCDIEvents are
                // single references, taken from the providers handed to the constructor.
                kafkaConnector.executionHolder = (ExecutionHolder) ((InjectableReferenceProvider) provider).get(childContext);
            }
            catch (RuntimeException e) {
                throw new RuntimeException(
                    "Error injecting io.smallrye.reactive.messaging.connectors.ExecutionHolder io.smallrye.reactive.messaging.kafka.KafkaConnector.executionHolder",
                    e);
            }
            try {
                final Object provider = injectProviderSupplier5.get();
                CreationalContextImpl<?> childContext = CreationalContextImpl
                    .child((InjectableReferenceProvider<?>) provider, context);

                kafkaConnector.kafkaCDIEvents = (KafkaCDIEvents) ((InjectableReferenceProvider) provider).get(childContext);
            }
            catch (RuntimeException e) {
                throw new RuntimeException(
                    "Error injecting io.smallrye.reactive.messaging.kafka.KafkaCDIEvents io.smallrye.reactive.messaging.kafka.KafkaConnector.kafkaCDIEvents",
                    e);
            }
            // Runs only once all five fields are assigned. If it throws, the outer catch passes
            // the exception through unchanged and no instance is returned.
            kafkaConnector.init();
            return kafkaConnector;
        } catch (Throwable t) {
            throw rethrow(t);
        }

    }

    /**
     * Lets the bean serve as its own Supplier, returning this same object.
     */
    @Override
    public KafkaConnector_Bean get() {
        return this;
    }

    // Lazily creates the client proxy shared by all callers
    private KafkaConnector_ClientProxy proxy() {
        // The volatile field is read once into a local, so the null check and the return see the
        // same value.
        KafkaConnector_ClientProxy proxy;
        if ((proxy = this.proxy) == null) {
            proxy = new KafkaConnector_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    //Obtain the client proxy of the application-scoped bean
    @Override
    public KafkaConnector get(CreationalContext creationalContext) {
        // Always answers with the proxy; the creational context is ignored and create() is not
        // called here.
        return this.proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    /**
     * Includes Connector("smallrye-kafka"), so a lookup qualified with that connector name can
     * select this bean.
     */
    @Override
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class<?> getBeanClass() {
        return KafkaConnector.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Equality rests on the identifier alone: any InjectableBean reporting this same string is
        // equal, whatever its class.
        if (other instanceof InjectableBean) {
            return "74497f51b2a30be0f52beb67aa06298d11892e43".equals(((InjectableBean<?>) other).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Constant hash, consistent with equals() for any two instances of this class.
        return 248321973;
    }

    @Override
    public String getIdentifier() {
        return "74497f51b2a30be0f52beb67aa06298d11892e43";
    }

    /**
     * Throws t without wrapping it. The unchecked, erased cast lets even a checked Throwable
     * escape. The RuntimeException return type only allows callers to write throw rethrow(t);
     * nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Null until proxy() first runs; it is volatile so that other threads see an assigned proxy.
     */
    private volatile KafkaConnector_ClientProxy proxy;

    /**
     * The two supplier arguments provide the executionHolder and kafkaCDIEvents references. They
     * are stored as given and are first read in create().
     */
    public KafkaConnector_Bean(Supplier injectProviderSupplier4,
        Supplier injectProviderSupplier5) {
        try {
            final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            HashSet<Object> listenerRequiredQualifiers = new HashSet<>();

            // Any as the required qualifier lets the Instance cover every
            // KafkaConsumerRebalanceListener bean, whatever other qualifiers it carries.
            listenerRequiredQualifiers.add(Any.Literal.INSTANCE);
            Type[] listenerTypeArgs = new Type[1];

            Type listenerType =
                Class.forName("io.smallrye.reactive.messaging.kafka.KafkaConsumerRebalanceListener", true, Thread.currentThread().getContextClassLoader());

            listenerTypeArgs[0] = listenerType;
            Type listenerInstanceType =
                new ParameterizedTypeImpl(
                    Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader()),
                    listenerTypeArgs);
            // These annotations, @Any and @Inject, describe the injection point as declared on
            // KafkaConnector, next to the required qualifiers above.
            HashSet<Object> listenerAnnotations = new HashSet<>();
            listenerAnnotations.add(new Any_Shared_AnnotationLiteral());
            listenerAnnotations.add(InjectLiteral.INSTANCE);
            // The field is found by its name string, so renaming consumerRebalanceListeners in
            // KafkaConnector also means changing this literal.
            Field listenerField =
                Reflections.findField(KafkaConnector.class, "consumerRebalanceListeners");
            InstanceProvider<?> listenerProvider;
            // The provider gets the required type and qualifiers, this bean as the owner of the
            // injection point, and the annotations and field built above.
            listenerProvider = new InstanceProvider(listenerInstanceType, listenerRequiredQualifiers, this, listenerAnnotations, listenerField, -1);

            injectProviderSupplier1 = new FixedValueSupplier(listenerProvider);

            HashSet<Object> configRequiredQualifiers = new HashSet<>();

            configRequiredQualifiers.add(Any.Literal.INSTANCE);
            Type[] configInstanceTypeArgs = new Type[1];

            Type[] mapTypeArgs = new Type[2];

            Type stringType =
                Class.forName("java.lang.String", true, Thread.currentThread().getContextClassLoader());

            // These type arguments are the exact classes String and Object, giving
            // Instance<Map<String, Object>>, unlike the wildcard used for the handler type below.
            mapTypeArgs[0] = stringType;
            Type objectType =
                Class.forName("java.lang.Object", true, Thread.currentThread().getContextClassLoader());

            mapTypeArgs[1] = objectType;
            Type mapType =
                new ParameterizedTypeImpl(
                    Class.forName("java.util.Map", true, Thread.currentThread().getContextClassLoader()),
                    mapTypeArgs);

            configInstanceTypeArgs[0] = mapType;
            Type configInstanceType =
                new ParameterizedTypeImpl(
                    Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader()),
                    configInstanceTypeArgs);
            HashSet<Object> configAnnotations = new HashSet<>();
            configAnnotations.add(new Any_Shared_AnnotationLiteral());
            configAnnotations.add(InjectLiteral.INSTANCE);
            // Looked up by name like the listener field; the string must match the field
            // defaultKafkaConfiguration in KafkaConnector.
            Field configField =
                Reflections.findField(KafkaConnector.class, "defaultKafkaConfiguration");
            InstanceProvider<?> configProvider;
            configProvider =
                new InstanceProvider(configInstanceType, configRequiredQualifiers, this, configAnnotations, configField, -1);

            injectProviderSupplier2 = new FixedValueSupplier(configProvider);

            HashSet<Object> handlerRequiredQualifiers = new HashSet<>();

            handlerRequiredQualifiers.add(Any.Literal.INSTANCE);
            Type[] handlerInstanceTypeArgs = new Type[1];

            Type[] handlerTypeArgs = new Type[1];

            // The single wildcard bounded by Object makes the required type
            // Instance<DeserializationFailureHandler<?>>, so handlers of any type argument are
            // covered.
            handlerTypeArgs[0] =
                WildcardTypeImpl.withUpperBound(
                    Class.forName("java.lang.Object", true, Thread.currentThread().getContextClassLoader()));
            Type handlerType =
                new ParameterizedTypeImpl(
                    Class.forName("io.smallrye.reactive.messaging.kafka.DeserializationFailureHandler", true, Thread.currentThread().getContextClassLoader()),
                    handlerTypeArgs);

            handlerInstanceTypeArgs[0] = handlerType;
            Type handlerInstanceType =
                new ParameterizedTypeImpl(
                    Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader()),
                    handlerInstanceTypeArgs);
            HashSet<Object> handlerAnnotations = new HashSet<>();
            handlerAnnotations.add(new Any_Shared_AnnotationLiteral());
            handlerAnnotations.add(InjectLiteral.INSTANCE);
            // Looked up by name; the string must track the field deserializationFailureHandlers in
            // KafkaConnector.
            Field handlerField =
                Reflections.findField(KafkaConnector.class, "deserializationFailureHandlers");
            InstanceProvider<?> handlerProvider;
            handlerProvider =
                new InstanceProvider(handlerInstanceType, handlerRequiredQualifiers, this, handlerAnnotations, handlerField, -1);

            injectProviderSupplier3 = new FixedValueSupplier(handlerProvider);
            // These two providers are kept exactly as received; the constructor builds nothing for
            // the executionHolder and kafkaCDIEvents fields.
            this.injectProviderSupplier4 = injectProviderSupplier4;
            this.injectProviderSupplier5 = injectProviderSupplier5;

            // The six bean types let the connector be injected as any of the three connector
            // factory interfaces, as HealthReporter, as Object or as KafkaConnector.
            HashSet<Class<?>> beanTypes = new HashSet<>();
            beanTypes.add(Class.forName("org.eclipse.microprofile.reactive.messaging.spi.ConnectorFactory", true, contextClassLoader));
            beanTypes.add(Class.forName("org.eclipse.microprofile.reactive.messaging.spi.OutgoingConnectorFactory", true, contextClassLoader));
            beanTypes.add(Class.forName("org.eclipse.microprofile.reactive.messaging.spi.IncomingConnectorFactory", true, contextClassLoader));
            beanTypes.add(Class.forName("java.lang.Object", true, contextClassLoader));
            beanTypes.add(Class.forName("io.smallrye.reactive.messaging.kafka.KafkaConnector", true, contextClassLoader));
            beanTypes.add(Class.forName("io.smallrye.reactive.messaging.health.HealthReporter", true, contextClassLoader));

            types = Collections.unmodifiableSet(beanTypes);

            HashSet<Annotation> beanQualifiers = new HashSet<>();
            // A lookup qualified with Connector("smallrye-kafka") or with Any can reach this bean.
            beanQualifiers.add(new Connector_Shared_AnnotationLiteral("smallrye-kafka"));
            beanQualifiers.add(Any.Literal.INSTANCE);

            qualifiers = Collections.unmodifiableSet(beanQualifiers);
        } catch (Throwable t) {
            throw rethrow(t);
        }

    }

    /**
     * Application scope: one shared instance sits in the application context, and callers reach it
     * through the client proxy.
     */
    @Override
    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

}
