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

    private final Set types;
    private volatile MediatorManager_ClientProxy proxy;
    private final Supplier healthSupplier;
    private final Supplier beanManagerSupplier;
    private final Supplier mediatorFactorySupplier;
    private final Supplier wiringSupplier;
    private final Supplier workerPoolRegistrySupplier;
    private final Supplier convertersSupplier;
    private final Supplier strictModeSupplier;
    private final Supplier registrySupplier;
    private final Supplier decoratorsSupplier;
    private final Supplier registarsSupplier;

    private MediatorManager_ClientProxy proxy() {
        MediatorManager_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new MediatorManager_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public MediatorManager_Bean(Supplier healthSupplier,
            Supplier mediatorFactorySupplier,
            Supplier registrySupplier,
            Supplier strictModeSupplier,
            Supplier wiringSupplier,
            Supplier workerPoolRegistrySupplier) {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            InjectableReferenceProvider beanManagerProvider1 = new BeanManagerProvider();
            this.beanManagerSupplier = new FixedValueSupplier<InjectableReferenceProvider>(beanManagerProvider1);
            Set<Annotation> annotations2 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Class cls2 = Class.forName("io.smallrye.reactive.messaging.MessageConverter", true,
                    Thread.currentThread().getContextClassLoader());
            Class instanceClass2 = Class.forName("javax.enterprise.inject.Instance", true,
                    Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl instanceParameterizedType2 = new ParameterizedTypeImpl(instanceClass2,
                    new Type[] { cls2 });
            Set<Annotation> annotation3 = new HashSet<Annotation>();
            annotation3.add(InjectLiteral.INSTANCE);
            Field field4 = Reflections.findField(MediatorManager.class,
                    "converters");
            InstanceProvider instanceProvider5 = new InstanceProvider<>(instanceParameterizedType2, annotations2,
                    this, annotation3, field4, -1);
            this.convertersSupplier = new FixedValueSupplier<InstanceProvider>(instanceProvider5);
            Set<Annotation> annotations6 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Class cls6 = Class.forName("io.smallrye.reactive.messaging.PublisherDecorator", true,
                    Thread.currentThread().getContextClassLoader());
            Class instanceClass6 = Class.forName("javax.enterprise.inject.Instance", true,
                    Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl instanceParameterizedType6 = new ParameterizedTypeImpl(instanceClass6,
                    new Type[] { cls6 });
            Set<Annotation> annotation7 = new HashSet<Annotation>();
            annotation7.add(InjectLiteral.INSTANCE);
            Field field8 = Reflections.findField(MediatorManager.class,
                    "decorators");
            InstanceProvider instanceProvider9 = new InstanceProvider<>(instanceParameterizedType6, annotations6,
                    this, annotation7, field8, -1);
            this.decoratorsSupplier = new FixedValueSupplier<InstanceProvider>(instanceProvider9);
            this.healthSupplier = healthSupplier;
            this.mediatorFactorySupplier = mediatorFactorySupplier;
            Set<Annotation> annotations10 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Class cls10 = Class.forName("io.smallrye.reactive.messaging.ChannelRegistar", true,
                    Thread.currentThread().getContextClassLoader());
            Class instanceClass10 = Class.forName("javax.enterprise.inject.Instance", true,
                    Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl instanceParameterizedType10 = new ParameterizedTypeImpl(instanceClass10,
                    new Type[] { cls10 });
            Set<Annotation> annotation11 = new HashSet<Annotation>();
            annotation11.add(InjectLiteral.INSTANCE);
            Field field12 = Reflections.findField(MediatorManager.class,
                    "registars");
            InstanceProvider instanceProvider13 = new InstanceProvider<>(instanceParameterizedType10, annotations10,
                    this, annotation11, field12, -1);
            this.registarsSupplier = new FixedValueSupplier<InstanceProvider>(instanceProvider13);
            this.registrySupplier = registrySupplier;
            Set<Annotation> annotations14 = new HashSet<Annotation>();
            ConfigProperty_Shared_AnnotationLiteral annotation15 = new ConfigProperty_Shared_AnnotationLiteral(
                    "false",
                    "smallrye-messaging-strict-binding");
            annotations14.add(annotation15);
            Set<Annotation> annotation16 = new HashSet<Annotation>();
            annotation16.add(InjectLiteral.INSTANCE);
            annotation16
                    .add(new ConfigProperty_Shared_AnnotationLiteral(
                            "false",
                            "smallrye-messaging-strict-binding"));
            Field field17 = Reflections.findField(MediatorManager.class,
                    "strictMode");
            Class clazz18 = boolean.class;
            CurrentInjectionPointProvider injectionPointProvider19 = new CurrentInjectionPointProvider<>(this,
                    strictModeSupplier, clazz18, annotations14, annotation16, field17, -1);
            this.strictModeSupplier = new FixedValueSupplier<CurrentInjectionPointProvider>(injectionPointProvider19);
            this.wiringSupplier = wiringSupplier;
            this.workerPoolRegistrySupplier = workerPoolRegistrySupplier;
            Set types = new HashSet();
            Class cls20 = Class.forName("java.lang.Object", true, tccl);
            types.add(cls20);
            Class cls21 = Class.forName("io.smallrye.reactive.messaging.extension.MediatorManager", true,
                    tccl);
            types.add(cls21);
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "3abace86d335bb8eea8c05697f522a66419111dc";
    }

    public Object get() {
        return this;
    }

    public MediatorManager create(CreationalContext creationalContext) {
        try {
            MediatorManager mediatorManagerResult = new MediatorManager();
            try {
                InjectableReferenceProvider beanManagerProvider = (InjectableReferenceProvider) this.beanManagerSupplier
                        .get();
                CreationalContextImpl beanManagerCreationalContext = CreationalContextImpl
                        .child(beanManagerProvider, creationalContext);
                Object beanManager = beanManagerProvider.get((CreationalContext) beanManagerCreationalContext);
                mediatorManagerResult.beanManager = ((BeanManager) beanManager);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.inject.spi.BeanManager io.smallrye.reactive.messaging.extension.MediatorManager.beanManager",
                        (Throwable) e));
            }
            try {
                InjectableReferenceProvider convertersProvider = (InjectableReferenceProvider) this.convertersSupplier
                        .get();
                CreationalContextImpl convertersCreationalContext = CreationalContextImpl
                        .child(convertersProvider, creationalContext);
                Object converters = convertersProvider.get((CreationalContext) convertersCreationalContext);
                mediatorManagerResult.converters = ((Instance) converters);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.smallrye.reactive.messaging.MessageConverter> io.smallrye.reactive.messaging.extension.MediatorManager.converters",
                        (Throwable) e));
            }
            try {
                InjectableReferenceProvider decoratorsProvider = (InjectableReferenceProvider) this.decoratorsSupplier
                        .get();
                CreationalContextImpl decoratorsCreationalContext = CreationalContextImpl
                        .child(decoratorsProvider, creationalContext);
                Object decorators = decoratorsProvider.get((CreationalContext) decoratorsCreationalContext);
                mediatorManagerResult.decorators = ((Instance) decorators);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.smallrye.reactive.messaging.PublisherDecorator> io.smallrye.reactive.messaging.extension.MediatorManager.decorators",
                        (Throwable) e));
            }
            try {
                InjectableReferenceProvider healthProvider = (InjectableReferenceProvider) this.healthSupplier.get();
                CreationalContextImpl healthCreationalContext = CreationalContextImpl
                        .child(healthProvider, creationalContext);
                Object health = healthProvider.get((CreationalContext) healthCreationalContext);
                mediatorManagerResult.health = ((HealthCenter) health);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting io.smallrye.reactive.messaging.extension.HealthCenter io.smallrye.reactive.messaging.extension.MediatorManager.health",
                        (Throwable) e));
            }
            try {
                InjectableReferenceProvider mediatorFactoryProvider = (InjectableReferenceProvider) this.mediatorFactorySupplier
                        .get();
                CreationalContextImpl mediatorFactoryCreationalContext = CreationalContextImpl
                        .child(mediatorFactoryProvider, creationalContext);
                Object mediatorFactory = mediatorFactoryProvider.get((CreationalContext) mediatorFactoryCreationalContext);
                mediatorManagerResult.mediatorFactory = ((MediatorFactory) mediatorFactory);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting io.smallrye.reactive.messaging.MediatorFactory io.smallrye.reactive.messaging.extension.MediatorManager.mediatorFactory",
                        (Throwable) e));
            }
            try {
                InjectableReferenceProvider registarsProvider = (InjectableReferenceProvider) this.registarsSupplier
                        .get();
                CreationalContextImpl registarsCreationalContext = CreationalContextImpl
                        .child(registarsProvider, creationalContext);
                Object registars = registarsProvider.get((CreationalContext) registarsCreationalContext);
                mediatorManagerResult.registars = ((Instance) registars);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.smallrye.reactive.messaging.ChannelRegistar> io.smallrye.reactive.messaging.extension.MediatorManager.registars",
                        (Throwable) e));
            }
            try {
                InjectableReferenceProvider registryProvider = (InjectableReferenceProvider) this.registrySupplier
                        .get();
                CreationalContextImpl registryCreationalContext = CreationalContextImpl
                        .child(registryProvider, creationalContext);
                Object registry = registryProvider.get((CreationalContext) registryCreationalContext);
                mediatorManagerResult.registry = ((ChannelRegistry) registry);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting io.smallrye.reactive.messaging.ChannelRegistry io.smallrye.reactive.messaging.extension.MediatorManager.registry",
                        (Throwable) e));
            }
            try {
                InjectableReferenceProvider strictModeProvider = (InjectableReferenceProvider) this.strictModeSupplier
                        .get();
                CreationalContextImpl strictModeCreationalContext = CreationalContextImpl
                        .child(strictModeProvider, creationalContext);
                Object strictMode = strictModeProvider.get((CreationalContext) strictModeCreationalContext);
                mediatorManagerResult.strictMode = ((boolean) ((java.lang.Boolean) strictMode));
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting boolean io.smallrye.reactive.messaging.extension.MediatorManager.strictMode",
                        (Throwable) e));
            }
            try {
                InjectableReferenceProvider wiringProvider = (InjectableReferenceProvider) this.wiringSupplier.get();
                CreationalContextImpl wiringCreationalContext = CreationalContextImpl
                        .child(wiringProvider, creationalContext);
                Object wiring = wiringProvider.get((CreationalContext) wiringCreationalContext);
                mediatorManagerResult.wiring = ((Wiring) wiring);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting io.smallrye.reactive.messaging.wiring.Wiring io.smallrye.reactive.messaging.extension.MediatorManager.wiring",
                        (Throwable) e));
            }
            try {
                InjectableReferenceProvider workerPoolRegistryProvider = (InjectableReferenceProvider) this.workerPoolRegistrySupplier
                        .get();
                CreationalContextImpl workerPoolRegistryCreationalContext = CreationalContextImpl
                        .child(workerPoolRegistryProvider, creationalContext);
                Object workerPoolRegistry = workerPoolRegistryProvider.get((CreationalContext) workerPoolRegistryCreationalContext);
                mediatorManagerResult.workerPoolRegistry = ((WorkerPoolRegistry) workerPoolRegistry);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry io.smallrye.reactive.messaging.extension.MediatorManager.workerPoolRegistry",
                        (Throwable) e));
            }
            return mediatorManagerResult;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public MediatorManager get(CreationalContext creationalContext) {
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return MediatorManager.class;
    }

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
        return -1607124183;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
