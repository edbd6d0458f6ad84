/*
 * Describes to the CDI container an application-scoped bean of class
 * LegacyConfiguredChannelFactory, and builds its instances. The constructor sets up one provider
 * per dependency: four Instance lookups tied to constructor parameters, the BeanManager, and an
 * Instance of PublisherDecorator tied to a field of ConfiguredChannelFactory. create asks each
 * provider for a value under a child of the caller's creational context, calls the five-argument
 * constructor, and then writes the decorator field by reflection. get hands out one lazily built
 * client proxy rather than the instance, and failures are rethrown unchecked through rethrow.
 */
package io.smallrye.reactive.messaging.impl;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Constructor;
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
import javax.enterprise.inject.spi.BeanManager;

/**
 * Acts both as the bean description and, through Supplier, as a supplier of itself, since get()
 * returns this.
 */
public class LegacyConfiguredChannelFactory_Bean implements InjectableBean, Supplier {
    /**
     * types is set once in the constructor. proxy starts null and is filled on first use by
     * proxy(), and volatile makes a stored proxy visible to other threads.
     */
    private final Set types;private volatile LegacyConfiguredChannelFactory_ClientProxy proxy;
    /**
     * Each supplier wraps one provider built in the constructor and is read only in create;
     * publisherDecoratorSupplier comes last because it fills a field after construction. proxy()
     * returns the cached client proxy, creating it on the first call.
     */
    private final Supplier incomingConnectorFactorySupplier;private final Supplier outgoingConnectorFactorySupplier;private final Supplier configSupplier;private final Supplier channelRegistrySupplier;private final Supplier beanManagerSupplier;private final Supplier publisherDecoratorSupplier;private LegacyConfiguredChannelFactory_ClientProxy proxy() {
        // Reads the volatile field once into a local so the null check and the return see the same
        // value.
        LegacyConfiguredChannelFactory_ClientProxy proxy = this.proxy;
        if(proxy == null) {
            proxy = new LegacyConfiguredChannelFactory_ClientProxy(this);
            // Cached so later calls reuse this proxy instead of building a new one.
            this.proxy = proxy;
        }
        return proxy;
    }public LegacyConfiguredChannelFactory_Bean() {try {
        // Each dependency is described by its required type Instance<X>, the qualifiers it asks
        // for, the annotations on its injection point and its position: a constructor parameter
        // index, or -1 for a field. Classes are loaded by name through the thread's context class
        // loader.
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        HashSet incomingQualifiers = new HashSet();
        // @Any lets the lookup match connector factories whatever qualifiers they carry.
        incomingQualifiers.add(Any.Literal.INSTANCE);
        Class incomingType = Class.forName("org.eclipse.microprofile.reactive.messaging.spi.IncomingConnectorFactory", true, Thread.currentThread().getContextClassLoader());
        Type[] incomingTypeArguments;
        // The single type argument makes the required type Instance<IncomingConnectorFactory>.
        // ParameterizedTypeImpl is used because a generic type has no class literal.
        incomingTypeArguments = new Type[1];incomingTypeArguments[0] = incomingType;
        Class incomingInstanceClass = Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader());
        ParameterizedTypeImpl incomingInstanceType = new ParameterizedTypeImpl(incomingInstanceClass, incomingTypeArguments);
        HashSet incomingAnnotations = new HashSet();
        incomingAnnotations.add(new Any_Shared_AnnotationLiteral());
        Class[] incomingConstructorParams;
        // All four providers point at the same constructor,
        // LegacyConfiguredChannelFactory(Instance, Instance, Instance, Instance, BeanManager), and
        // differ only in the parameter index they pass.
        incomingConstructorParams = new Class[5];incomingConstructorParams[0] = Instance.class;incomingConstructorParams[1] = Instance.class;incomingConstructorParams[2] = Instance.class;incomingConstructorParams[3] = Instance.class;incomingConstructorParams[4] = BeanManager.class;
        Constructor incomingConstructor = Reflections.findConstructor(LegacyConfiguredChannelFactory.class, incomingConstructorParams);
        // Index 0 marks the first constructor parameter. The outgoing, config and registry
        // providers use 1, 2 and 3, which matches the argument order in create.
        InstanceProvider incomingProvider = new InstanceProvider(incomingInstanceType, incomingQualifiers, this, incomingAnnotations, incomingConstructor, 0);
        // FixedValueSupplier returns this same provider on every get, so create does no further
        // lookup.
        this.incomingConnectorFactorySupplier = new FixedValueSupplier(incomingProvider);
        HashSet outgoingQualifiers = new HashSet();
        outgoingQualifiers.add(Any.Literal.INSTANCE);
        Class outgoingType = Class.forName("org.eclipse.microprofile.reactive.messaging.spi.OutgoingConnectorFactory", true, Thread.currentThread().getContextClassLoader());
        Type[] outgoingTypeArguments;
        outgoingTypeArguments = new Type[1];outgoingTypeArguments[0] = outgoingType;
        Class outgoingInstanceClass = Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader());
        ParameterizedTypeImpl outgoingInstanceType = new ParameterizedTypeImpl(outgoingInstanceClass, outgoingTypeArguments);
        HashSet outgoingAnnotations = new HashSet();
        outgoingAnnotations.add(new Any_Shared_AnnotationLiteral());
        Class[] outgoingConstructorParams;
        outgoingConstructorParams = new Class[5];outgoingConstructorParams[0] = Instance.class;outgoingConstructorParams[1] = Instance.class;outgoingConstructorParams[2] = Instance.class;outgoingConstructorParams[3] = Instance.class;outgoingConstructorParams[4] = BeanManager.class;
        Constructor outgoingConstructor = Reflections.findConstructor(LegacyConfiguredChannelFactory.class, outgoingConstructorParams);
        InstanceProvider outgoingProvider = new InstanceProvider(outgoingInstanceType, outgoingQualifiers, this, outgoingAnnotations, outgoingConstructor, 1);
        this.outgoingConnectorFactorySupplier = new FixedValueSupplier(outgoingProvider);
        // Unlike the other lookups, the Config lookup uses the default qualifiers and an empty
        // annotation set, so this injection point carries no @Any.
        Set configQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
        Class configType = Class.forName("org.eclipse.microprofile.config.Config", true, Thread.currentThread().getContextClassLoader());
        Type[] configTypeArguments;
        configTypeArguments = new Type[1];configTypeArguments[0] = configType;
        Class configInstanceClass = Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader());
        ParameterizedTypeImpl configInstanceType = new ParameterizedTypeImpl(configInstanceClass, configTypeArguments);
        HashSet configAnnotations = new HashSet();
        Class[] configConstructorParams;
        configConstructorParams = new Class[5];configConstructorParams[0] = Instance.class;configConstructorParams[1] = Instance.class;configConstructorParams[2] = Instance.class;configConstructorParams[3] = Instance.class;configConstructorParams[4] = BeanManager.class;
        Constructor configConstructor = Reflections.findConstructor(LegacyConfiguredChannelFactory.class, configConstructorParams);
        InstanceProvider configProvider = new InstanceProvider(configInstanceType, configQualifiers, this, configAnnotations, configConstructor, 2);
        this.configSupplier = new FixedValueSupplier(configProvider);
        HashSet registryQualifiers = new HashSet();
        registryQualifiers.add(Any.Literal.INSTANCE);
        Class registryType = Class.forName("io.smallrye.reactive.messaging.ChannelRegistry", true, Thread.currentThread().getContextClassLoader());
        Type[] registryTypeArguments;
        registryTypeArguments = new Type[1];registryTypeArguments[0] = registryType;
        Class registryInstanceClass = Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader());
        ParameterizedTypeImpl registryInstanceType = new ParameterizedTypeImpl(registryInstanceClass, registryTypeArguments);
        HashSet registryAnnotations = new HashSet();
        registryAnnotations.add(new Any_Shared_AnnotationLiteral());
        Class[] registryConstructorParams;
        registryConstructorParams = new Class[5];registryConstructorParams[0] = Instance.class;registryConstructorParams[1] = Instance.class;registryConstructorParams[2] = Instance.class;registryConstructorParams[3] = Instance.class;registryConstructorParams[4] = BeanManager.class;
        Constructor registryConstructor = Reflections.findConstructor(LegacyConfiguredChannelFactory.class, registryConstructorParams);
        InstanceProvider registryProvider = new InstanceProvider(registryInstanceType, registryQualifiers, this, registryAnnotations, registryConstructor, 3);
        this.channelRegistrySupplier = new FixedValueSupplier(registryProvider);
        // The BeanManager needs no Instance wrapper or injection point details. It fills the fifth
        // constructor argument.
        BeanManagerProvider beanManagerProvider = new BeanManagerProvider();
        this.beanManagerSupplier = new FixedValueSupplier(beanManagerProvider);
        Set decoratorQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
        Class decoratorType = Class.forName("io.smallrye.reactive.messaging.PublisherDecorator", true, Thread.currentThread().getContextClassLoader());
        Type[] decoratorTypeArguments;
        decoratorTypeArguments = new Type[1];decoratorTypeArguments[0] = decoratorType;
        Class decoratorInstanceClass = Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader());
        ParameterizedTypeImpl decoratorInstanceType = new ParameterizedTypeImpl(decoratorInstanceClass, decoratorTypeArguments);
        HashSet decoratorAnnotations = new HashSet();
        // The marker here is @Inject rather than @Any, because this dependency is an injected
        // field, not a constructor parameter.
        decoratorAnnotations.add(InjectLiteral.INSTANCE);
        // The field is declared on ConfiguredChannelFactory, so it is looked up there rather than
        // on the bean class. The -1 passed below marks a field injection point.
        Field decoratorField = Reflections.findField(ConfiguredChannelFactory.class, "publisherDecoratorInstance");
        InstanceProvider decoratorProvider = new InstanceProvider(decoratorInstanceType, decoratorQualifiers, this, decoratorAnnotations, decoratorField, -1);
        this.publisherDecoratorSupplier = new FixedValueSupplier(decoratorProvider);
        // The bean's types are its own class, ChannelRegistar, Object and
        // ConfiguredChannelFactory. The unmodifiable wrapper stops callers of getTypes from
        // changing them.
        HashSet beanTypes = new HashSet();
        beanTypes.add(Class.forName("io.smallrye.reactive.messaging.impl.LegacyConfiguredChannelFactory", true, contextClassLoader));
        beanTypes.add(Class.forName("io.smallrye.reactive.messaging.ChannelRegistar", true, contextClassLoader));
        beanTypes.add(Class.forName("java.lang.Object", true, contextClassLoader));
        beanTypes.add(Class.forName("io.smallrye.reactive.messaging.impl.ConfiguredChannelFactory", true, contextClassLoader));
        // Any failure, such as a class name that does not load, aborts the constructor and is
        // rethrown unchanged as an unchecked throwable. getIdentifier returns the constant that
        // equals compares.
        this.types = Collections.unmodifiableSet(beanTypes);} catch(Throwable thrown) {throw rethrow(thrown);} }public String getIdentifier() { return "51cd441efb5f4dfe04ccd2c639bfdb02cd1a43bc"; }
    
    public Object get() { return this; }
    
    /**
     * Builds one new instance each time it is called. By contrast, get only returns the proxy.
     */
    public LegacyConfiguredChannelFactory create(CreationalContext context) {try {
        Object incomingProvider = this.incomingConnectorFactorySupplier.get();
        // Each dependency is fetched under its own child of the given context, so objects created
        // for it are tied to this bean's creational context.
        CreationalContextImpl incomingContext = CreationalContextImpl.child((InjectableReferenceProvider)incomingProvider, context);
        Object incomingFactories = ((InjectableReferenceProvider)incomingProvider).get(incomingContext);
        Object outgoingProvider = this.outgoingConnectorFactorySupplier.get();
        CreationalContextImpl outgoingContext = CreationalContextImpl.child((InjectableReferenceProvider)outgoingProvider, context);
        Object outgoingFactories = ((InjectableReferenceProvider)outgoingProvider).get(outgoingContext);
        Object configProvider = this.configSupplier.get();
        CreationalContextImpl configContext = CreationalContextImpl.child((InjectableReferenceProvider)configProvider, context);
        Object config = ((InjectableReferenceProvider)configProvider).get(configContext);
        Object registryProvider = this.channelRegistrySupplier.get();
        CreationalContextImpl registryContext = CreationalContextImpl.child((InjectableReferenceProvider)registryProvider, context);
        Object registry = ((InjectableReferenceProvider)registryProvider).get(registryContext);
        Object beanManagerProvider = this.beanManagerSupplier.get();
        CreationalContextImpl beanManagerContext = CreationalContextImpl.child((InjectableReferenceProvider)beanManagerProvider, context);
        Object beanManager = ((InjectableReferenceProvider)beanManagerProvider).get(beanManagerContext);
        // Arguments are passed in provider index order 0 to 4, each cast to the declared parameter
        // type.
        LegacyConfiguredChannelFactory factory = new LegacyConfiguredChannelFactory((Instance)incomingFactories, (Instance)outgoingFactories, (Instance)config, (Instance)registry, (BeanManager)beanManager);
        // A RuntimeException while fetching or writing the decorator is wrapped in a message that
        // names the injection point. Anything else, including that wrapper, goes on to the outer
        // rethrow.
        try {
            // The decorator field is written only after the constructor returns, so the
            // constructor body sees it unset.
            Object decoratorProvider = this.publisherDecoratorSupplier.get();
            CreationalContextImpl decoratorContext = CreationalContextImpl.child((InjectableReferenceProvider)decoratorProvider, context);
            Object decorators = ((InjectableReferenceProvider)decoratorProvider).get(decoratorContext);
            Reflections.writeField(ConfiguredChannelFactory.class, "publisherDecoratorInstance", factory, decorators);
            return factory;
        } catch(RuntimeException e) {throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<io.smallrye.reactive.messaging.PublisherDecorator> io.smallrye.reactive.messaging.impl.ConfiguredChannelFactory.publisherDecoratorInstance", e);} } catch(Throwable thrown) {throw rethrow(thrown);} }
    
    /**
     * Ignores the context and returns the shared client proxy. The real instance is made by
     * create.
     */
    public LegacyConfiguredChannelFactory get(CreationalContext context) { return this.proxy(); }
    
    public Set getTypes() { return this.types; }
    
    /**
     * Application scope gives one instance per application, which is why get hands out a proxy
     * instead of a fresh object.
     */
    public Class getScope() { return ApplicationScoped.class; }
    
    public Class getBeanClass() { return LegacyConfiguredChannelFactory.class; }
    
    /**
     * Another bean counts as equal when it is any InjectableBean that reports the same identifier,
     * whatever its class.
     */
    public boolean equals(Object other) { if(this == other) return true;else if(other != null) return other instanceof InjectableBean? "51cd441efb5f4dfe04ccd2c639bfdb02cd1a43bc".equals(((InjectableBean)other).getIdentifier()): false;else return false; }
    
    /**
     * A constant hash stays consistent with equals, because beans that are equal share the
     * identifier.
     */
    public int hashCode() { return 113751117; }
    
    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T)thrown; } }
