/*
 * Describes MediatorManager to the ArC container as an application-scoped bean with ten injected
 * fields. Six of the field providers, including the health, registry and worker-pool ones, are
 * handed in through the constructor. The bean manager and the three Instance lookups for
 * converters, decorators and channel registars are built here. The strict-mode flag wraps its
 * handed-in supplier in a config-qualified injection point. create() makes a new MediatorManager
 * and assigns each field directly in a fixed order, each with its own error message. Callers use
 * get(CreationalContext), which returns a shared client proxy rather than the instance.
 */
package io.smallrye.reactive.messaging.extension;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.smallrye.reactive.messaging.ChannelRegistry;
import io.smallrye.reactive.messaging.MediatorFactory;
import io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry;
import io.smallrye.reactive.messaging.wiring.Wiring;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.enterprise.inject.spi.BeanManager;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class MediatorManager_Bean implements InjectableBean, Supplier {

    /**
     * Bean types, Object and MediatorManager, placed in an unmodifiable set by the constructor.
     */
    private final Set types;
    /**
     * Built on first use by proxy(); volatile so that a proxy written by one thread is seen by
     * others.
     */
    private volatile MediatorManager_ClientProxy proxy;
    /**
     * Comes from the constructor; create() takes a provider from it and casts the result to
     * HealthCenter.
     */
    private final Supplier healthSupplier;
    /**
     * Wraps a single BeanManagerProvider made in the constructor, so every call returns that
     * provider.
     */
    private final Supplier beanManagerSupplier;
    private final Supplier mediatorFactorySupplier;
    private final Supplier wiringSupplier;
    private final Supplier workerPoolRegistrySupplier;
    private final Supplier convertersSupplier;
    /**
     * Holds a CurrentInjectionPointProvider built around the supplier passed in, not the passed
     * supplier itself.
     */
    private final Supplier strictModeSupplier;
    private final Supplier registrySupplier;
    private final Supplier decoratorsSupplier;
    /**
     * Provider for the Instance<ChannelRegistar> field, named registars to match that field.
     */
    private final Supplier registarsSupplier;

    private MediatorManager_ClientProxy proxy() {
        // Reads the volatile field once, so the null check and the return use the same reference.
        MediatorManager_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new MediatorManager_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * The six parameters are stored or wrapped as they are; they are not checked for null here, so
     * a null one fails only when create() calls it.
     */
    public MediatorManager_Bean(Supplier healthSupplier,
            Supplier mediatorFactorySupplier,
            Supplier registrySupplier,
            Supplier strictModeSupplier,
            Supplier wiringSupplier,
            Supplier workerPoolRegistrySupplier) {
        // Any Throwable from loading classes or finding fields falls to the catch at the end and
        // is rethrown without wrapping.
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            // The bean manager needs no type lookup; a fixed BeanManagerProvider supplies it.
            this.beanManagerSupplier = new FixedValueSupplier<InjectableReferenceProvider>(new BeanManagerProvider());
            Set<Annotation> convertersQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            // Each class loads with initialization through the thread context class loader, so a
            // missing class stops construction.
            Class messageConverterClass = Class.forName("io.smallrye.reactive.messaging.MessageConverter", true,
                    Thread.currentThread().getContextClassLoader());
            Class convertersInstanceClass = Class.forName("javax.enterprise.inject.Instance", true,
                    Thread.currentThread().getContextClassLoader());
            // The generic type Instance<MessageConverter>, used by the provider to know what to
            // resolve.
            ParameterizedTypeImpl convertersInstanceType = new ParameterizedTypeImpl(convertersInstanceClass,
                    new Type[] { messageConverterClass });
            Set<Annotation> convertersAnnotations = new HashSet<Annotation>();
            convertersAnnotations.add(InjectLiteral.INSTANCE);
            // Reflections.findField looks the field up by name, so the string must match the
            // declared field.
            Field convertersField = Reflections.findField(MediatorManager.class,
                    "converters");
            // Built with default qualifiers, the @Inject literal, this bean and the field. The
            // same pattern repeats below for decorators and registars.
            InstanceProvider convertersInstanceProvider = new InstanceProvider<>(convertersInstanceType, convertersQualifiers,
                    this, convertersAnnotations, convertersField, -1);
            this.convertersSupplier = new FixedValueSupplier<InstanceProvider>(convertersInstanceProvider);
            Set<Annotation> decoratorsQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Class publisherDecoratorClass = Class.forName("io.smallrye.reactive.messaging.PublisherDecorator", true,
                    Thread.currentThread().getContextClassLoader());
            Class decoratorsInstanceClass = Class.forName("javax.enterprise.inject.Instance", true,
                    Thread.currentThread().getContextClassLoader());
            // The generic type Instance<PublisherDecorator> for the decorators field.
            ParameterizedTypeImpl decoratorsInstanceType = new ParameterizedTypeImpl(decoratorsInstanceClass,
                    new Type[] { publisherDecoratorClass });
            Set<Annotation> decoratorsAnnotations = new HashSet<Annotation>();
            decoratorsAnnotations.add(InjectLiteral.INSTANCE);
            Field decoratorsField = Reflections.findField(MediatorManager.class,
                    "decorators");
            InstanceProvider decoratorsInstanceProvider = new InstanceProvider<>(decoratorsInstanceType, decoratorsQualifiers,
                    this, decoratorsAnnotations, decoratorsField, -1);
            this.decoratorsSupplier = new FixedValueSupplier<InstanceProvider>(decoratorsInstanceProvider);
            // Health and mediator-factory suppliers are kept as handed in; create() calls each one
            // afresh.
            this.healthSupplier = healthSupplier;
            this.mediatorFactorySupplier = mediatorFactorySupplier;
            Set<Annotation> registarsQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Class channelRegistarClass = Class.forName("io.smallrye.reactive.messaging.ChannelRegistar", true,
                    Thread.currentThread().getContextClassLoader());
            Class registarsInstanceClass = Class.forName("javax.enterprise.inject.Instance", true,
                    Thread.currentThread().getContextClassLoader());
            // The generic type Instance<ChannelRegistar> for the registars field.
            ParameterizedTypeImpl registarsInstanceType = new ParameterizedTypeImpl(registarsInstanceClass,
                    new Type[] { channelRegistarClass });
            Set<Annotation> registarsAnnotations = new HashSet<Annotation>();
            registarsAnnotations.add(InjectLiteral.INSTANCE);
            Field registarsField = Reflections.findField(MediatorManager.class,
                    "registars");
            InstanceProvider registarsInstanceProvider = new InstanceProvider<>(registarsInstanceType, registarsQualifiers,
                    this, registarsAnnotations, registarsField, -1);
            this.registarsSupplier = new FixedValueSupplier<InstanceProvider>(registarsInstanceProvider);
            this.registrySupplier = registrySupplier;
            // Strict mode uses its own qualifier set, not the default one, holding a
            // ConfigProperty literal built from "false" and "smallrye-messaging-strict-binding".
            Set<Annotation> strictModeQualifiers = new HashSet<Annotation>();
            strictModeQualifiers.add(new ConfigProperty_Shared_AnnotationLiteral(
                    "false",
                    "smallrye-messaging-strict-binding"));
            Set<Annotation> strictModeAnnotations = new HashSet<Annotation>();
            strictModeAnnotations.add(InjectLiteral.INSTANCE);
            // The same literal is also added to the annotations, beside @Inject, so the injection
            // point reports both.
            strictModeAnnotations
                    .add(new ConfigProperty_Shared_AnnotationLiteral(
                            "false",
                            "smallrye-messaging-strict-binding"));
            Field strictModeField = Reflections.findField(MediatorManager.class,
                    "strictMode");
            // The field type is primitive boolean, and create() unboxes the provider's value into
            // it.
            Class strictModeType = boolean.class;
            // Wraps the supplier passed to the constructor. The provider describes the current
            // injection point as this field, with the config qualifier, before it delegates.
            CurrentInjectionPointProvider strictModeProvider = new CurrentInjectionPointProvider<>(this,
                    strictModeSupplier, strictModeType, strictModeQualifiers, strictModeAnnotations, strictModeField, -1);
            this.strictModeSupplier = new FixedValueSupplier<CurrentInjectionPointProvider>(strictModeProvider);
            this.wiringSupplier = wiringSupplier;
            this.workerPoolRegistrySupplier = workerPoolRegistrySupplier;
            // Built last, once every supplier field has been set.
            Set types = new HashSet();
            types.add(Class.forName("java.lang.Object", true, tccl));
            types.add(Class.forName("io.smallrye.reactive.messaging.extension.MediatorManager", true,
                    tccl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        // The identity equals() compares; any InjectableBean returning this string compares equal
        // to this bean.
        return "3abace86d335bb8eea8c05697f522a66419111dc";
    }

    public Object get() {
        // As a Supplier, this returns the bean descriptor itself, not a MediatorManager.
        return this;
    }

    public MediatorManager create(CreationalContext creationalContext) {
        try {
            // A new instance on each call; its fields are filled below in a fixed order:
            // beanManager, converters, decorators, health, mediatorFactory, registars, registry,
            // strictMode, wiring, workerPoolRegistry.
            MediatorManager mediatorManagerResult = new MediatorManager();
            try {
                InjectableReferenceProvider beanManagerProvider = (InjectableReferenceProvider) this.beanManagerSupplier
                        .get();
                // Each field gets a child of the caller's context, so anything its provider
                // creates is tracked under this instance.
                CreationalContextImpl beanManagerCreationalContext = CreationalContextImpl
                        .child(beanManagerProvider, creationalContext);
                Object beanManager = beanManagerProvider.get(beanManagerCreationalContext);
                // The fields are assigned directly, not by reflection. A wrong type fails here
                // with a ClassCastException, which the catch below wraps.
                mediatorManagerResult.beanManager = ((BeanManager) beanManager);
            } catch (RuntimeException e) {
                // The wrapper names the failing field. Because it is a RuntimeException, the outer
                // catch rethrows it unchanged.
                throw rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.inject.spi.BeanManager io.smallrye.reactive.messaging.extension.MediatorManager.beanManager",
                        e));
            }
            // If any earlier field failed, this step never runs and the partly filled instance is
            // dropped.
            try {
                InjectableReferenceProvider convertersProvider = (InjectableReferenceProvider) this.convertersSupplier
                        .get();
                CreationalContextImpl convertersCreationalContext = CreationalContextImpl
                        .child(convertersProvider, creationalContext);
                Object converters = convertersProvider.get(convertersCreationalContext);
                // The raw Instance is stored; converters are resolved from it when MediatorManager
                // uses it, not here.
                mediatorManagerResult.converters = ((Instance) converters);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.smallrye.reactive.messaging.MessageConverter> io.smallrye.reactive.messaging.extension.MediatorManager.converters",
                        e));
            }
            try {
                InjectableReferenceProvider decoratorsProvider = (InjectableReferenceProvider) this.decoratorsSupplier
                        .get();
                CreationalContextImpl decoratorsCreationalContext = CreationalContextImpl
                        .child(decoratorsProvider, creationalContext);
                Object decorators = decoratorsProvider.get(decoratorsCreationalContext);
                mediatorManagerResult.decorators = ((Instance) decorators);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.smallrye.reactive.messaging.PublisherDecorator> io.smallrye.reactive.messaging.extension.MediatorManager.decorators",
                        e));
            }
            try {
                // Asks the supplier for a provider on every create() call rather than caching it.
                InjectableReferenceProvider healthProvider = (InjectableReferenceProvider) this.healthSupplier.get();
                CreationalContextImpl healthCreationalContext = CreationalContextImpl
                        .child(healthProvider, creationalContext);
                Object health = healthProvider.get(healthCreationalContext);
                mediatorManagerResult.health = ((HealthCenter) health);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting io.smallrye.reactive.messaging.extension.HealthCenter io.smallrye.reactive.messaging.extension.MediatorManager.health",
                        e));
            }
            try {
                InjectableReferenceProvider mediatorFactoryProvider = (InjectableReferenceProvider) this.mediatorFactorySupplier
                        .get();
                CreationalContextImpl mediatorFactoryCreationalContext = CreationalContextImpl
                        .child(mediatorFactoryProvider, creationalContext);
                Object mediatorFactory = mediatorFactoryProvider.get(mediatorFactoryCreationalContext);
                // A failure here is reported under the mediatorFactory field name, even when the
                // fault lies in the provider that was passed in.
                mediatorManagerResult.mediatorFactory = ((MediatorFactory) mediatorFactory);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting io.smallrye.reactive.messaging.MediatorFactory io.smallrye.reactive.messaging.extension.MediatorManager.mediatorFactory",
                        e));
            }
            try {
                InjectableReferenceProvider registarsProvider = (InjectableReferenceProvider) this.registarsSupplier
                        .get();
                CreationalContextImpl registarsCreationalContext = CreationalContextImpl
                        .child(registarsProvider, creationalContext);
                Object registars = registarsProvider.get(registarsCreationalContext);
                // The raw Instance<ChannelRegistar> is stored; no registar is resolved at this
                // point.
                mediatorManagerResult.registars = ((Instance) registars);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.smallrye.reactive.messaging.ChannelRegistar> io.smallrye.reactive.messaging.extension.MediatorManager.registars",
                        e));
            }
            try {
                InjectableReferenceProvider registryProvider = (InjectableReferenceProvider) this.registrySupplier
                        .get();
                CreationalContextImpl registryCreationalContext = CreationalContextImpl
                        .child(registryProvider, creationalContext);
                Object registry = registryProvider.get(registryCreationalContext);
                // The registry provider came from the constructor; its result is cast to
                // ChannelRegistry.
                mediatorManagerResult.registry = ((ChannelRegistry) registry);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting io.smallrye.reactive.messaging.ChannelRegistry io.smallrye.reactive.messaging.extension.MediatorManager.registry",
                        e));
            }
            try {
                InjectableReferenceProvider strictModeProvider = (InjectableReferenceProvider) this.strictModeSupplier
                        .get();
                CreationalContextImpl strictModeCreationalContext = CreationalContextImpl
                        .child(strictModeProvider, creationalContext);
                // The value comes from the CurrentInjectionPointProvider built around the
                // config-qualified injection point.
                Object strictMode = strictModeProvider.get(strictModeCreationalContext);
                // Casts to Boolean and then unboxes. A null value raises a NullPointerException
                // and a non-Boolean value a ClassCastException; the catch wraps either.
                mediatorManagerResult.strictMode = ((boolean) ((java.lang.Boolean) strictMode));
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting boolean io.smallrye.reactive.messaging.extension.MediatorManager.strictMode",
                        e));
            }
            try {
                InjectableReferenceProvider wiringProvider = (InjectableReferenceProvider) this.wiringSupplier.get();
                CreationalContextImpl wiringCreationalContext = CreationalContextImpl
                        .child(wiringProvider, creationalContext);
                Object wiring = wiringProvider.get(wiringCreationalContext);
                // A value that is not a Wiring raises a ClassCastException, which the catch wraps
                // with this field's name.
                mediatorManagerResult.wiring = ((Wiring) wiring);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting io.smallrye.reactive.messaging.wiring.Wiring io.smallrye.reactive.messaging.extension.MediatorManager.wiring",
                        e));
            }
            try {
                InjectableReferenceProvider workerPoolRegistryProvider = (InjectableReferenceProvider) this.workerPoolRegistrySupplier
                        .get();
                CreationalContextImpl workerPoolRegistryCreationalContext = CreationalContextImpl
                        .child(workerPoolRegistryProvider, creationalContext);
                Object workerPoolRegistry = workerPoolRegistryProvider.get(workerPoolRegistryCreationalContext);
                // The injected value is the one the worker-pool provider returns, cast to
                // WorkerPoolRegistry.
                mediatorManagerResult.workerPoolRegistry = ((WorkerPoolRegistry) workerPoolRegistry);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry io.smallrye.reactive.messaging.extension.MediatorManager.workerPoolRegistry",
                        e));
            }
            // Returned as soon as the fields are set; no initialization method is called here.
            return mediatorManagerResult;
        } catch (Throwable e) {
            // Rethrows errors and the wrappers above as they are, with no further wrapping.
            throw rethrow(e);
        }
    }

    public MediatorManager get(CreationalContext creationalContext) {
        // Ignores the context and returns the client proxy, which defers to the container for the
        // real instance.
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        // With application scope, get() returns the shared proxy while the container holds the
        // instance create() built.
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return MediatorManager.class;
    }

    /**
     * Equality rests only on the identifier, so it holds for any InjectableBean that reports the
     * same identifier.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof InjectableBean) {
            return this.getIdentifier().equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        // A constant, so equal beans always share it.
        return -1607124183;
    }

    /**
     * Uses generic erasure to throw any Throwable, checked or not, without declaring it. The
     * RuntimeException return type lets callers write throw rethrow(e), though the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
