/*
 * Describes ProtostreamProducer to the ArC container as an application-scoped bean, giving its
 * bean types, scope, bean class and a fixed identifier. create builds a plain ProtostreamProducer
 * with nothing injected. get(context) never calls create; it returns one lazily built client
 * proxy, so callers reach the instance through that proxy. Equality rests on the identifier string
 * alone.
 */
package org.kie.kogito.index.protobuf;

import io.quarkus.arc.InjectableBean;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class ProtostreamProducer_Bean implements InjectableBean, Supplier {
  private final Set types;

  private volatile ProtostreamProducer_ClientProxy proxy;

  /**
   * Reads the volatile field once into a local. If two threads both see null, each builds a proxy
   * and the later write is kept, but every proxy wraps this same bean.
   */
  private ProtostreamProducer_ClientProxy proxy() {
    ProtostreamProducer_ClientProxy localProxy;
    if ((localProxy = this.proxy) == null) {
      proxy = localProxy = new ProtostreamProducer_ClientProxy(this);
    }
    return localProxy;
  }

  /**
   * Loads both bean types through the thread's context class loader. A failure such as
   * ClassNotFoundException leaves the constructor unchecked through sneakyThrow.
   */
  public ProtostreamProducer_Bean() {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      HashSet beanTypes = new HashSet();
      Class type = Class.forName("org.kie.kogito.index.protobuf.ProtostreamProducer", true, classLoader);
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
    return "1060613843488ecc2453e322484e756e6c05862b";
  }

  public Object get() {
    return this;
  }

  public ProtostreamProducer create(CreationalContext context) {
    return new ProtostreamProducer();
  }

  /**
   * Returns the shared proxy, not a new instance, so repeated calls with different contexts yield
   * the same object.
   */
  public ProtostreamProducer get(CreationalContext context) {
    return this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return ProtostreamProducer.class;
  }

  /**
   * Any InjectableBean that reports the same identifier counts as equal, even if it is a different
   * object.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (other != null) {
        return other instanceof InjectableBean ? "1060613843488ecc2453e322484e756e6c05862b".equals(((InjectableBean) other).getIdentifier()) : false;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  public int hashCode() {
    return 1864638265;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
