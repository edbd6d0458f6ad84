/*
 * Describes to the ArC container how to build and hand out the application-scoped
 * KogitoRuntimeClientImpl. The constructor resolves the bean's type set once. create builds a new
 * client and fills its vertx field from the supplied reference provider. get returns a single,
 * lazily made client proxy instead of the client itself, and that proxy looks the real instance up
 * through this bean.
 */
package org.kie.kogito.index.api;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.Vertx;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class KogitoRuntimeClientImpl_Bean implements InjectableBean, Supplier {
  /**
   * The bean can be injected as the class itself, as the KogitoRuntimeClient interface or as
   * Object. The set is made unmodifiable so callers of getTypes cannot alter it.
   */
  private final Set types;

  private volatile KogitoRuntimeClientImpl_ClientProxy proxy;

  /**
   * Reads the volatile field once into a local, so the null check and the return see the same
   * reference; a proxy is made only when the field is still null.
   */
  private KogitoRuntimeClientImpl_ClientProxy proxy() {
    KogitoRuntimeClientImpl_ClientProxy localProxy;
    if ((localProxy = this.proxy) == null) {
      proxy = localProxy = new KogitoRuntimeClientImpl_ClientProxy(this);
    }
    return localProxy;
  }

  private final Supplier injectProviderSupplier1;

  public KogitoRuntimeClientImpl_Bean(Supplier injectProviderSupplier1) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = injectProviderSupplier1;
      HashSet beanTypes = new HashSet();
      // Loads through the thread's context class loader with initialization on. A missing class
      // throws ClassNotFoundException, which the catch below rethrows unchanged.
      Class type = Class.forName("org.kie.kogito.index.api.KogitoRuntimeClientImpl", true, classLoader);
      beanTypes.add(type);
      type = Class.forName("org.kie.kogito.index.api.KogitoRuntimeClient", true, classLoader);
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
    return "9a2c94fb8bde56442efdf9a6b05c59555e9e0d48";
  }

  /**
   * As a Supplier, this yields the bean itself, not a client instance.
   */
  public Object get() {
    return this;
  }

  /**
   * Each call builds a new client. The child context ties the looked-up Vertx reference to the
   * given context, and a RuntimeException from that lookup is wrapped in one that names the field.
   */
  public KogitoRuntimeClientImpl create(CreationalContext context) {
    try {
      KogitoRuntimeClientImpl client = new KogitoRuntimeClientImpl();
      try {
        Object provider = this.injectProviderSupplier1.get();
        CreationalContext childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);
        client.vertx = (Vertx) ((InjectableReferenceProvider) provider).get(childContext);
      }
      catch (RuntimeException e) {
        throw new RuntimeException("Error injecting io.vertx.core.Vertx org.kie.kogito.index.api.KogitoRuntimeClientImpl.vertx",
            e);
      }
      return client;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Ignores the context and always returns the shared proxy, so every injection point of this
   * application-scoped bean gets the same delegating object.
   */
  public KogitoRuntimeClientImpl get(CreationalContext context) {
    return (KogitoRuntimeClientImpl) this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return KogitoRuntimeClientImpl.class;
  }

  /**
   * Two beans are equal when both report the same identifier string, so equality does not need the
   * same Java object; the fixed hashCode below is consistent with that.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (other != null) {
        return other instanceof InjectableBean ? "9a2c94fb8bde56442efdf9a6b05c59555e9e0d48".equals(((InjectableBean) other).getIdentifier()) : false;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  public int hashCode() {
    return -1781394935;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
