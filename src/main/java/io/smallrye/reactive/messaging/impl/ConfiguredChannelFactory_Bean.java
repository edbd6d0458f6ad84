/*
 * Describes ConfiguredChannelFactory to the Arc container as an application-scoped bean and builds
 * its instances. The constructor loads the types of five Instance injection points through the
 * thread context class loader. It wraps a provider for each in a fixed supplier, and adds one more
 * supplier for the BeanManager. When the container calls create, the providers are asked in
 * constructor-parameter order for four Instance handles and the BeanManager, the factory is
 * constructed, and then the publisherDecoratorInstance field is written by reflection. Callers of
 * get(CreationalContext) receive a lazily made client proxy rather than a new instance, and bean
 * equality rests on the identifier string alone.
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

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Arrays;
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
 * Also serves as a Supplier whose get() yields this bean object itself.
 */
public class ConfiguredChannelFactory_Bean implements InjectableBean, Supplier {
  /**
   * Bean types that injection points are matched against; built once in the constructor and
   * unmodifiable afterwards.
   */
  private final Set types;
  
  /**
   * Cached client proxy, volatile so that a proxy stored by one thread is visible to other threads
   * reading it in proxy().
   */
  private volatile ConfiguredChannelFactory_ClientProxy proxy;
  
  /**
   * Provider for the publisherDecoratorInstance field, used in create only after the constructor
   * has run.
   */
  private final Supplier publisherDecoratorProviderSupplier;
  
  /**
   * This and the next three suppliers feed constructor parameters 0 to 3 in create, in the order
   * the constructor declares them.
   */
  private final Supplier incomingConnectorFactorySupplier;
  
  private final Supplier outgoingConnectorFactorySupplier;
  
  private final Supplier configSupplier;
  
  private final Supplier channelRegistrySupplier;
  
  /**
   * Supplies a BeanManagerProvider for the fifth and last constructor parameter.
   */
  private final Supplier beanManagerSupplier;
  
  private ConfiguredChannelFactory_ClientProxy proxy() {
    // Reads the volatile field once into a local so the null check and the return see the same
    // value.
    ConfiguredChannelFactory_ClientProxy proxy = this.proxy;
    if (proxy == null)
    {
      // Built on first request rather than in the bean constructor.
      proxy = new ConfiguredChannelFactory_ClientProxy(this);
      this.proxy = proxy;
    } 
    return proxy;
  }
  
  public ConfiguredChannelFactory_Bean() {
    try {
      // Used for the bean types below; every injection-point type is loaded the same way, with
      // class initialisation switched on.
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      // The decorator field carries no qualifier, so it gets the default qualifier set.
      Set decoratorQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Type[] decoratorTypeArgs = new Type[1];
      Class<?> decoratorClass = Class.forName("io.smallrye.reactive.messaging.PublisherDecorator", true, Thread.currentThread().getContextClassLoader());
      decoratorTypeArgs[0] = decoratorClass;
      Class<?> decoratorInstanceClass = Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader());
      Type decoratorType = new ParameterizedTypeImpl(decoratorInstanceClass, decoratorTypeArgs);
      Set decoratorAnnotations = new HashSet<>();
      decoratorAnnotations.add(InjectLiteral.INSTANCE);
      // A field member paired with position -1 marks field injection; the constructor parameters
      // below use positions 0 to 3.
      Member decoratorField = Reflections.findField(ConfiguredChannelFactory.class, "publisherDecoratorInstance");
      InjectableReferenceProvider decoratorProvider = new InstanceProvider(decoratorType, decoratorQualifiers, this, decoratorAnnotations, decoratorField, -1);
      this.publisherDecoratorProviderSupplier = new FixedValueSupplier(decoratorProvider);
      Set incomingQualifiers = new HashSet<>();
      incomingQualifiers.add(Any.Literal.INSTANCE);
      Type[] incomingTypeArgs = new Type[1];
      Class<?> incomingClass = Class.forName("org.eclipse.microprofile.reactive.messaging.spi.IncomingConnectorFactory", true, Thread.currentThread().getContextClassLoader());
      incomingTypeArgs[0] = incomingClass;
      Class<?> incomingInstanceClass = Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader());
      Type incomingType = new ParameterizedTypeImpl(incomingInstanceClass, incomingTypeArgs);
      Set incomingAnnotations = new HashSet<>();
      incomingAnnotations.add(new Any_Shared_AnnotationLiteral());
      // Must match the five-argument constructor called in create; if that constructor changes,
      // each findConstructor lookup here and the call in create must change together.
      Class[] incomingParamTypes = new Class[5];
      incomingParamTypes[0] = Instance.class;
      incomingParamTypes[1] = Instance.class;
      incomingParamTypes[2] = Instance.class;
      incomingParamTypes[3] = Instance.class;
      incomingParamTypes[4] = BeanManager.class;
      Member incomingConstructor = Reflections.findConstructor(ConfiguredChannelFactory.class, incomingParamTypes);
      // Position 0 is the first constructor parameter, qualified with Any so
      // IncomingConnectorFactory beans carrying any qualifier are reachable through the Instance.
      InjectableReferenceProvider incomingProvider = new InstanceProvider(incomingType, incomingQualifiers, this, incomingAnnotations, incomingConstructor, 0);
      this.incomingConnectorFactorySupplier = new FixedValueSupplier(incomingProvider);
      Set outgoingQualifiers = new HashSet<>();
      outgoingQualifiers.add(Any.Literal.INSTANCE);
      Type[] outgoingTypeArgs = new Type[1];
      Class<?> outgoingClass = Class.forName("org.eclipse.microprofile.reactive.messaging.spi.OutgoingConnectorFactory", true, Thread.currentThread().getContextClassLoader());
      outgoingTypeArgs[0] = outgoingClass;
      Class<?> outgoingInstanceClass = Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader());
      Type outgoingType = new ParameterizedTypeImpl(outgoingInstanceClass, outgoingTypeArgs);
      Set outgoingAnnotations = new HashSet<>();
      outgoingAnnotations.add(new Any_Shared_AnnotationLiteral());
      Class[] outgoingParamTypes = new Class[5];
      outgoingParamTypes[0] = Instance.class;
      outgoingParamTypes[1] = Instance.class;
      outgoingParamTypes[2] = Instance.class;
      outgoingParamTypes[3] = Instance.class;
      outgoingParamTypes[4] = BeanManager.class;
      Member outgoingConstructor = Reflections.findConstructor(ConfiguredChannelFactory.class, outgoingParamTypes);
      InjectableReferenceProvider outgoingProvider = new InstanceProvider(outgoingType, outgoingQualifiers, this, outgoingAnnotations, outgoingConstructor, 1);
      this.outgoingConnectorFactorySupplier = new FixedValueSupplier(outgoingProvider);
      // Config is injected with the default qualifiers and, unlike the other constructor
      // parameters, with an empty annotation set.
      Set configQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Type[] configTypeArgs = new Type[1];
      Class<?> configClass = Class.forName("org.eclipse.microprofile.config.Config", true, Thread.currentThread().getContextClassLoader());
      configTypeArgs[0] = configClass;
      Class<?> configInstanceClass = Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader());
      Type configType = new ParameterizedTypeImpl(configInstanceClass, configTypeArgs);
      Set configAnnotations = new HashSet<>();
      Class[] configParamTypes = new Class[5];
      configParamTypes[0] = Instance.class;
      configParamTypes[1] = Instance.class;
      configParamTypes[2] = Instance.class;
      configParamTypes[3] = Instance.class;
      configParamTypes[4] = BeanManager.class;
      Member configConstructor = Reflections.findConstructor(ConfiguredChannelFactory.class, configParamTypes);
      InjectableReferenceProvider configProvider = new InstanceProvider(configType, configQualifiers, this, configAnnotations, configConstructor, 2);
      this.configSupplier = new FixedValueSupplier(configProvider);
      Set registryQualifiers = new HashSet<>();
      registryQualifiers.add(Any.Literal.INSTANCE);
      Type[] registryTypeArgs = new Type[1];
      Class<?> registryClass = Class.forName("io.smallrye.reactive.messaging.ChannelRegistry", true, Thread.currentThread().getContextClassLoader());
      registryTypeArgs[0] = registryClass;
      Class<?> registryInstanceClass = Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader());
      Type registryType = new ParameterizedTypeImpl(registryInstanceClass, registryTypeArgs);
      Set registryAnnotations = new HashSet<>();
      registryAnnotations.add(new Any_Shared_AnnotationLiteral());
      Class[] registryParamTypes = new Class[5];
      registryParamTypes[0] = Instance.class;
      registryParamTypes[1] = Instance.class;
      registryParamTypes[2] = Instance.class;
      registryParamTypes[3] = Instance.class;
      registryParamTypes[4] = BeanManager.class;
      Member registryConstructor = Reflections.findConstructor(ConfiguredChannelFactory.class, registryParamTypes);
      InjectableReferenceProvider registryProvider = new InstanceProvider(registryType, registryQualifiers, this, registryAnnotations, registryConstructor, 3);
      this.channelRegistrySupplier = new FixedValueSupplier(registryProvider);
      // The BeanManager needs no type description or member lookup; its provider is built
      // directly.
      this.beanManagerSupplier = new FixedValueSupplier(new BeanManagerProvider());
      // The bean types are exactly ChannelRegistar, Object and ConfiguredChannelFactory.
      this.types = Collections.unmodifiableSet(
          new HashSet<>(
            Arrays.asList(new Class[] { Class.forName("io.smallrye.reactive.messaging.ChannelRegistar", true, contextClassLoader), Class.forName("java.lang.Object", true, contextClassLoader), Class.forName("io.smallrye.reactive.messaging.impl.ConfiguredChannelFactory", true, contextClassLoader) })));
    } catch (Throwable throwable) {
      // Any failure, for example a ClassNotFoundException from Class.forName, escapes as the
      // original throwable without being wrapped.
      throw rethrowUnchecked(throwable);
    } 
  }
  
  @Override
  public String getIdentifier() {
    // Fixed identifier that equals compares against.
    return "46755e4d44a5b0843cd33f11fa154d3a612768c5";
  }
  
  @Override
  public Object get() {
    // The Supplier view returns the bean object itself, not a ConfiguredChannelFactory.
    return this;
  }
  
  @Override
  public ConfiguredChannelFactory create(CreationalContext context) {
    try {
      // Each dependency is fetched with its own child of the passed creational context, so
      // whatever its provider creates is tracked under that context.
      Object incomingProvider = this.incomingConnectorFactorySupplier.get();
      CreationalContextImpl incomingContext = CreationalContextImpl.child((InjectableReferenceProvider)incomingProvider, context);
      Object incoming = ((InjectableReferenceProvider)incomingProvider).get(incomingContext);
      Object outgoingProvider = this.outgoingConnectorFactorySupplier.get();
      CreationalContextImpl outgoingContext = CreationalContextImpl.child((InjectableReferenceProvider)outgoingProvider, context);
      Object outgoing = ((InjectableReferenceProvider)outgoingProvider).get(outgoingContext);
      Object configProvider = this.configSupplier.get();
      CreationalContextImpl configContext = CreationalContextImpl.child((InjectableReferenceProvider)configProvider, context);
      Object config = ((InjectableReferenceProvider)configProvider).get(configContext);
      Object registryProvider = this.channelRegistrySupplier.get();
      CreationalContextImpl registryContext = CreationalContextImpl.child((InjectableReferenceProvider)registryProvider, context);
      Object registry = ((InjectableReferenceProvider)registryProvider).get(registryContext);
      Object beanManagerProvider = this.beanManagerSupplier.get();
      CreationalContextImpl beanManagerContext = CreationalContextImpl.child((InjectableReferenceProvider)beanManagerProvider, context);
      Object beanManager = ((InjectableReferenceProvider)beanManagerProvider).get(beanManagerContext);
      // The argument order incoming, outgoing, config, registry, BeanManager mirrors positions 0
      // to 3 and the BeanManager slot set up in the bean constructor.
      ConfiguredChannelFactory configuredChannelFactory = new ConfiguredChannelFactory((Instance)incoming, (Instance)outgoing, (Instance)config, (Instance)registry, (BeanManager)beanManager);
      try {
        // Field injection can only run once the constructor has returned an object to write into.
        Object decoratorProvider = this.publisherDecoratorProviderSupplier.get();
        CreationalContextImpl decoratorContext = CreationalContextImpl.child((InjectableReferenceProvider)decoratorProvider, context);
        Object decorator = ((InjectableReferenceProvider)decoratorProvider).get(decoratorContext);
        // Written by field name through reflection, so renaming the field breaks this at run time
        // rather than at compile time.
        Reflections.writeField(ConfiguredChannelFactory.class, "publisherDecoratorInstance", configuredChannelFactory, decorator);
        return configuredChannelFactory;
      } catch (RuntimeException runtimeException) {
        // Wraps the failure with a message naming the injection point; the outer catch then
        // rethrows this wrapper unchanged.
        throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<io.smallrye.reactive.messaging.PublisherDecorator> io.smallrye.reactive.messaging.impl.ConfiguredChannelFactory.publisherDecoratorInstance", runtimeException);
      } 
    } catch (Throwable throwable) {
      // Checked exceptions from the providers or the constructor leave create without being
      // declared, by way of rethrowUnchecked.
      throw rethrowUnchecked(throwable);
    } 
  }
  
  @Override
  public ConfiguredChannelFactory get(CreationalContext context) {
    // Returns the cached proxy instead of a new instance; create is the method that builds one.
    return proxy();
  }
  
  @Override
  public Set getTypes() {
    return this.types;
  }
  
  @Override
  public Class getScope() {
    // Application scope: a single instance is shared within the application context.
    return ApplicationScoped.class;
  }
  
  @Override
  public Class getBeanClass() {
    return ConfiguredChannelFactory.class;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other)
      return true; 
    if (other == null)
      return false; 
    if (!(other instanceof InjectableBean))
      return false; 
    InjectableBean injectableBean = (InjectableBean)other;
    // Any InjectableBean reporting the same identifier counts as equal, even if it is of another
    // class.
    return "46755e4d44a5b0843cd33f11fa154d3a612768c5".equals(injectableBean.getIdentifier());
  }
  
  @Override
  public int hashCode() {
    // A constant hash stays consistent with equals, since every instance of this class reports the
    // same identifier and so equals every other.
    return -883815103;
  }
  
  // Rethrows any throwable without the compiler requiring it to be declared.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so no checked-exception rule applies. The
    // RuntimeException return type is never actually produced; it exists so callers can write
    // throw rethrowUnchecked(...) as a statement the compiler sees as ending the path.
    throw (T)thrown;
  }
}
