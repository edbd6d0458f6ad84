/*
 * Registers a singleton-scoped, default, synthetic bean for BasicAuthenticationMechanism. The bean
 * does not construct its instance itself; it fetches it from a Supplier that
 * ArcRecorder.supplierMap holds under a fixed key. The constructor loads the bean types through
 * the thread's context class loader. get(CreationalContext) hands this bean to the active
 * Singleton context, which per CDI returns its held instance or calls create to obtain one.
 * Equality rests solely on the identifier string.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;
import javax.inject.Singleton;

public class BasicAuthenticationMechanism_b9ed177dea2ceafb4ebc8978391c11c2e1710172_Synthetic_Bean implements InjectableBean, Supplier {
  private final Set types;

  private final Map params;

  public BasicAuthenticationMechanism_b9ed177dea2ceafb4ebc8978391c11c2e1710172_Synthetic_Bean() {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      Set set = new HashSet();
      // forName with initialize set to true runs the class's static initializers, so a missing
      // class or a failing initializer lands in the catch below and is rethrown unchecked.
      Class class_ = Class.forName("io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism", true, classLoader);
      set.add(class_);
      Class class_2 = Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism", true, classLoader);
      set.add(class_2);
      // Wrapped read-only because getTypes hands this very set to callers.
      this.types = Collections.unmodifiableSet(set);
      this.params = Collections.emptyMap();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public String getIdentifier() {
    return "b9ed177dea2ceafb4ebc8978391c11c2e1710172";
  }

  /**
   * As a Supplier the bean yields itself, not a mechanism instance.
   */
  public Object get() {
    return this;
  }

  public BasicAuthenticationMechanism create(CreationalContext creationalContext) {
    try {
      // The map is looked up on every call, and a null result means nothing is stored under this
      // key yet, which leads to the CreationException below.
      Supplier supplier = (Supplier)ArcRecorder.supplierMap.get("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c");
      if (supplier != null)
        return (BasicAuthenticationMechanism)supplier.get();
      throw new CreationException("Synthetic bean instance for io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism not initialized yet: io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
    } catch (Throwable throwable) {
      // This catch also catches the CreationException thrown above and passes it on unchanged.
      throw rethrow(throwable);
    }
  }

  public BasicAuthenticationMechanism get(CreationalContext creationalContext) {
    Context context = Arc.container().getActiveContext(Singleton.class);
    // The caller's creationalContext is not used here; a fresh one bound to this bean goes to the
    // context instead.
    CreationalContextImpl creationalContextImpl = new CreationalContextImpl((Contextual)this);
    return context.<BasicAuthenticationMechanism>get(this, (CreationalContext)creationalContextImpl);
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return BasicAuthenticationMechanism.class;
  }

  public boolean isDefaultBean() {
    return true;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.SYNTHETIC;
  }

  public boolean equals(Object object) {
    if (this == object)
      return true;
    if (object == null)
      return false;
    if (object instanceof InjectableBean)
      return "b9ed177dea2ceafb4ebc8978391c11c2e1710172".equals(((InjectableBean)object).getIdentifier());
    return false;
  }

  public int hashCode() {
    return 485007435;
  }

  /**
   * Throws any Throwable, checked or not, without declaring it. The RuntimeException return type
   * only lets callers write throw rethrow(e), so that branch counts as ending.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T)throwable;
  }
}
