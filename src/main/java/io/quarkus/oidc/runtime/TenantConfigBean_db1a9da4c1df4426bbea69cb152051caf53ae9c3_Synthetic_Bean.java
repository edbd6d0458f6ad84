/*
 * Registers TenantConfigBean with the Arc container as a singleton synthetic bean. The instance is
 * not built here; create takes it from a Supplier stored in ArcRecorder.supplierMap under a fixed
 * key. get asks the active Singleton context for the instance, and that context uses create when
 * it holds none yet. destroy passes an instance to a TenantConfigBean.Destroyer together with this
 * bean's parameter map. The identifier, type set and fixed hash code let the container match and
 * compare this bean.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.BeanDestroyer;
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

public class TenantConfigBean_db1a9da4c1df4426bbea69cb152051caf53ae9c3_Synthetic_Bean implements InjectableBean, Supplier {
  private final Set types;

  /**
   * Set to an immutable empty map in the constructor and used only as the destroyer's parameter
   * argument.
   */
  private final Map params;

  public TenantConfigBean_db1a9da4c1df4426bbea69cb152051caf53ae9c3_Synthetic_Bean() {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      Set set = new HashSet();
      // Only TenantConfigBean is registered, not its supertypes or Object, so only injection
      // points of that exact type match.
      Class class_ = Class.forName("io.quarkus.oidc.runtime.TenantConfigBean", true, classLoader);
      set.add(class_);
      this.types = Collections.unmodifiableSet(set);
      this.params = Collections.emptyMap();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public String getIdentifier() {
    return "db1a9da4c1df4426bbea69cb152051caf53ae9c3";
  }

  public Object get() {
    return this;
  }

  /**
   * Each call uses a new Destroyer, so no destroyer state carries over between instances.
   */
  public void destroy(TenantConfigBean tenantConfigBean, CreationalContext creationalContext) {
    BeanDestroyer destroyer = new TenantConfigBean.Destroyer();
    destroyer.destroy(tenantConfigBean, creationalContext, this.params);
  }

  /**
   * Untyped entry point; an instance that is not a TenantConfigBean fails the cast with
   * ClassCastException.
   */
  public void destroy(Object instance, CreationalContext creationalContext) {
    destroy((TenantConfigBean) instance, creationalContext);
  }

  public TenantConfigBean create(CreationalContext creationalContext) {
    try {
      // The map has no entry until the supplier has been recorded; a call before then falls
      // through to the CreationException, whose text explains the initialisation order required.
      Supplier supplier = (Supplier)ArcRecorder.supplierMap.get("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c");
      if (supplier != null)
        return (TenantConfigBean)supplier.get();
      throw new CreationException("Synthetic bean instance for io.quarkus.oidc.runtime.TenantConfigBean not initialized yet: io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
    } catch (Throwable throwable) {
      // Both the CreationException and any failure from supplier.get leave unchanged, not wrapped.
      throw rethrow(throwable);
    }
  }

  public TenantConfigBean get(CreationalContext creationalContext) {
    // A new creational context is made on each call, but the Singleton context returns the
    // instance it already holds, so the supplier is consulted only when that context has none.
    Context context = Arc.container().getActiveContext(Singleton.class);
    CreationalContextImpl creationalContextImpl = new CreationalContextImpl((Contextual)this);
    return context.<TenantConfigBean>get(this, (CreationalContext)creationalContextImpl);
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return TenantConfigBean.class;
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
      return "db1a9da4c1df4426bbea69cb152051caf53ae9c3".equals(((InjectableBean)object).getIdentifier());
    return false;
  }

  public int hashCode() {
    return 1526599387;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T)throwable;
  }
}
