/*
 * Exposes the GraphQLClientsConfig root held in the static field Config.GraphQLClientsConfig as a
 * synthetic bean, which is the type that the merger bean's quarkusConfiguration field is injected
 * as. The bean declares no scope. Its get calls create directly and then records the result as a
 * dependency of the caller's creational context, so each lookup returns whatever object the field
 * holds at that moment.
 */
package io.quarkus.smallrye.graphql.client.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.generated.Config;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

public class GraphQLClientsConfig_c7ce545603da550dbbee2d573d4530df52bdc615_Synthetic_Bean implements InjectableBean, Supplier {
  private final Set types;

  private final Map params;

  public GraphQLClientsConfig_c7ce545603da550dbbee2d573d4530df52bdc615_Synthetic_Bean() {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      Set set = new HashSet();
      set.add(Class.forName("io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig", true, classLoader));
      this.types = Collections.unmodifiableSet(set);
      this.params = Collections.emptyMap();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }

  public String getIdentifier() {
    return "c7ce545603da550dbbee2d573d4530df52bdc615";
  }

  public Object get() {
    return this;
  }

  /**
   * A null field means the RUN_TIME config root has not been set yet. That case fails with a
   * CreationException instead of handing null to the injection point.
   */
  public GraphQLClientsConfig create(CreationalContext creationalContext) {
    try {
      GraphQLClientsConfig graphQLClientsConfig = Config.GraphQLClientsConfig;
      if (graphQLClientsConfig != null)
        return graphQLClientsConfig; 
      throw new CreationException("Config root [io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig] with config phase [RUN_TIME] not initialized yet.");
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    } 
  }

  /**
   * No context caches the result here, so every injection repeats the field read. The object is
   * registered with the caller's creational context so that it is handled with the caller's other
   * dependents.
   */
  public GraphQLClientsConfig get(CreationalContext creationalContext) {
    GraphQLClientsConfig graphQLClientsConfig = create(creationalContext);
    CreationalContextImpl.addDependencyToParent(this, graphQLClientsConfig, creationalContext);
    return graphQLClientsConfig;
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getBeanClass() {
    return GraphQLClientsConfig.class;
  }

  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.SYNTHETIC;
  }

  /**
   * Equality depends only on the identifier, matching the constant hashCode below.
   */
  public boolean equals(Object object) {
    if (this == object)
      return true; 
    if (object == null)
      return false; 
    if (object instanceof InjectableBean)
      return "c7ce545603da550dbbee2d573d4530df52bdc615".equals(((InjectableBean)object).getIdentifier()); 
    return false;
  }

  public int hashCode() {
    return 120546885;
  }

  /**
   * Rethrows the throwable unchanged without needing a throws clause on the caller.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T)throwable;
  }
}
