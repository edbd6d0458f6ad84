/*
 * Supplies a synthetic singleton bean for GraphQLClientSupport whose instance is not built here
 * but taken from a supplier that ArcRecorder.supplierMap holds under a fixed key. create looks
 * that supplier up each time it is called. get defers to the active Singleton context, which calls
 * create only when it has no instance yet. If no supplier has been stored under the key, creation
 * fails with a CreationException that explains the required order of init phases.
 */
package io.quarkus.smallrye.graphql.client.runtime;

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
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;
import javax.inject.Singleton;

public class GraphQLClientSupport_9dc2067d60500a1471ed0a7cb6f2b92470a89aa5_Synthetic_Bean implements InjectableBean, Supplier {
  private final Set types;

  private final Map params;

  public GraphQLClientSupport_9dc2067d60500a1471ed0a7cb6f2b92470a89aa5_Synthetic_Bean() {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      Set set = new HashSet();
      set.add(Class.forName("io.quarkus.smallrye.graphql.client.runtime.GraphQLClientSupport", true, classLoader));
      // Only GraphQLClientSupport is advertised, in an unmodifiable set.
      this.types = Collections.unmodifiableSet(set);
      this.params = Collections.emptyMap();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public String getIdentifier() {
    return "9dc2067d60500a1471ed0a7cb6f2b92470a89aa5";
  }

  public Object get() {
    return this;
  }

  /**
   * The bean's result comes from the map lookup alone, and creationalContext is ignored. If the
   * lookup runs before the supplier has been stored, get on the map returns null and the
   * CreationException is thrown. Once the supplier is stored, its get() result is cast and
   * returned.
   */
  public GraphQLClientSupport create(CreationalContext creationalContext) {
    try {
      Supplier supplier = ArcRecorder.supplierMap.get("io_quarkus_smallrye_graphql_client_runtime_GraphQLClientSupport_97d170e1550eee4afc0af065b78cda302a97674c");
      if (supplier != null)
        return (GraphQLClientSupport)supplier.get(); 
      throw new CreationException("Synthetic bean instance for io.quarkus.smallrye.graphql.client.runtime.GraphQLClientSupport not initialized yet: io_quarkus_smallrye_graphql_client_runtime_GraphQLClientSupport_97d170e1550eee4afc0af065b78cda302a97674c\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }

  /**
   * The Singleton context caches the first created instance, so later lookups return it without
   * reading supplierMap again.
   */
  public GraphQLClientSupport get(CreationalContext creationalContext) {
    Context context = Arc.container().getActiveContext(Singleton.class);
    CreationalContextImpl creationalContextImpl = new CreationalContextImpl(this);
    return context.<GraphQLClientSupport>get(this, creationalContextImpl);
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return GraphQLClientSupport.class;
  }

  /**
   * Marks the bean as synthetic, meaning its instance is produced by the recorded supplier instead
   * of a constructor.
   */
  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.SYNTHETIC;
  }

  /**
   * Equality depends only on the identifier, so two bean objects with the same identifier are
   * equal.
   */
  public boolean equals(Object object) {
    if (this == object)
      return true; 
    if (object == null)
      return false; 
    if (object instanceof InjectableBean)
      return "9dc2067d60500a1471ed0a7cb6f2b92470a89aa5".equals(((InjectableBean)object).getIdentifier()); 
    return false;
  }

  public int hashCode() {
    return -1692884175;
  }

  /**
   * Throws any Throwable unchecked, and never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T)throwable;
  }
}
