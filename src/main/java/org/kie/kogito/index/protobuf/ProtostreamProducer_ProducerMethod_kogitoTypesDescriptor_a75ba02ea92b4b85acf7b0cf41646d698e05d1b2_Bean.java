/*
 * Exposes the FileDescriptorSource returned by ProtostreamProducer.kogitoTypesDescriptor() as an
 * injectable producer-method bean. The constructor resolves the advertised bean types once. create
 * looks up the declaring ProtostreamProducer through the supplied provider, unwraps its client
 * proxy and invokes the producer method. get wraps create and attaches the result to the caller's
 * creational context when that context tracks dependents. Bean equality rests only on the fixed
 * identifier string.
 */
package org.kie.kogito.index.protobuf;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

import org.infinispan.protostream.FileDescriptorSource;

public class ProtostreamProducer_ProducerMethod_kogitoTypesDescriptor_a75ba02ea92b4b85acf7b0cf41646d698e05d1b2_Bean implements InjectableBean, Supplier {
  /**
   * Unmodifiable set of the classes this bean can be injected as, FileDescriptorSource and Object,
   * filled once in the constructor and shared by every getTypes call.
   */
  private final Set types;

  /**
   * Yields the provider of the declaring ProtostreamProducer bean; create and getDeclaringBean
   * both read it, so it must supply an object that is both an InjectableReferenceProvider and an
   * InjectableBean.
   */
  private final Supplier declaringProviderSupplier;

  public ProtostreamProducer_ProducerMethod_kogitoTypesDescriptor_a75ba02ea92b4b85acf7b0cf41646d698e05d1b2_Bean(
      Supplier declaringProviderSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      HashSet beanTypes = new HashSet();
      // Classes are loaded by name through the thread context class loader with initialization; a
      // ClassNotFoundException is rethrown unchecked by sneakyThrow and aborts construction.
      Class type = Class.forName("org.infinispan.protostream.FileDescriptorSource", true, classLoader);
      beanTypes.add(type);
      type = Class.forName("java.lang.Object", true, classLoader);
      beanTypes.add(type);
      this.types = Collections.unmodifiableSet(beanTypes);
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public String getIdentifier() {
    return "650b7bec7f6eaf1a6ee50894a1ecbfed1a8ef6b5";
  }

  /**
   * Returning itself lets this bean serve as its own Supplier wherever a provider supplier is
   * expected.
   */
  public Object get() {
    return this;
  }

  public FileDescriptorSource create(CreationalContext context) {
    try {
      // The lookup of the declaring instance gets a fresh creational context owned by this bean,
      // separate from the caller's context.
      CreationalContextImpl declaringContext = new CreationalContextImpl(this);
      ClientProxy declaringProxy = (ClientProxy) ((InjectableReferenceProvider) this.declaringProviderSupplier.get()).get(declaringContext);
      // The provider's result is cast to ClientProxy and unwrapped, so the producer method runs on
      // the actual ProtostreamProducer instance rather than on its proxy.
      return ((ProtostreamProducer) declaringProxy.arc_contextualInstance()).kogitoTypesDescriptor();
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public FileDescriptorSource get(CreationalContext context) {
    FileDescriptorSource source = this.create(context);
    // The context must be a CreationalContextImpl, or the cast throws ClassCastException; the
    // produced source is registered with the parent only when that context already holds dependent
    // instances.
    if (((CreationalContextImpl) context).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, source, context);
    }
    return source;
  }

  public Set getTypes() {
    return this.types;
  }

  public InjectableBean getDeclaringBean() {
    return (InjectableBean) this.declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return ProtostreamProducer.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other != null) {
        // Any InjectableBean reporting the same identifier counts as equal, whatever its class;
        // objects of other types are never equal.
        return other instanceof InjectableBean ? "650b7bec7f6eaf1a6ee50894a1ecbfed1a8ef6b5".equals(((InjectableBean) other).getIdentifier()) : false;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  public int hashCode() {
    return 152129632;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
