/*
 * Describes the application-scoped GraphQLProtoSchemaMapper bean to the Quarkus ArC container. The
 * constructor stores the supplier for the GraphQLSchemaManager provider and loads the bean types.
 * When the container calls create, it builds the mapper and fills its schemaManager field through
 * a child creational context. Callers of get receive one cached client proxy. Equality and hash
 * code depend on a fixed identifier, and the observer for DomainModelRegisteredEvent refers back
 * to this bean by that identifier.
 */
package org.kie.kogito.index.graphql;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class GraphQLProtoSchemaMapper_Bean
    implements InjectableBean,
               Supplier {
  private final Set types;

  /**
   * Volatile so a proxy stored by one thread is visible to others reading it without locking.
   */
  private volatile GraphQLProtoSchemaMapper_ClientProxy proxy;

  private final Supplier managerProviderSupplier;

  /**
   * Builds the client proxy on the first request and caches it in the field for later ones.
   */
  private GraphQLProtoSchemaMapper_ClientProxy proxy() {
    GraphQLProtoSchemaMapper_ClientProxy result = proxy;
    if(result == null) {
      result = new GraphQLProtoSchemaMapper_ClientProxy(this);
      proxy = result;
    }
    return result;
  }

  public GraphQLProtoSchemaMapper_Bean(Supplier managerProviderSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.managerProviderSupplier = managerProviderSupplier;
      Set<Type> types = new HashSet<>();
      // Class loading uses the thread's context class loader and runs static initializers;
      // failures pass through the catch unchanged.
      types.add(Class.forName("org.kie.kogito.index.graphql.GraphQLProtoSchemaMapper", true, contextClassLoader));
      types.add(Class.forName("java.lang.Object", true, contextClassLoader));
      this.types = Collections.unmodifiableSet(types);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public String getIdentifier() {
    return "a701f2e1ff0cd5f70110d7c06629da009dabfb49";
  }

  public Object get() {
    return this;
  }

  /**
   * The target field here is schemaManager, which the error message below names.
   */
  public GraphQLProtoSchemaMapper create(CreationalContext creationalContext) {
    try {
      GraphQLProtoSchemaMapper result = new GraphQLProtoSchemaMapper();
      try {
        InjectableReferenceProvider provider = (InjectableReferenceProvider)managerProviderSupplier.get();
        // The child context keeps any dependent objects made for the manager tied to this mapper's
        // creational context.
        CreationalContext childContext = CreationalContextImpl.child(provider, creationalContext);
        result.schemaManager = (GraphQLSchemaManager) provider.get((childContext));
      } catch( RuntimeException e ) {
        throw new RuntimeException("Error injecting org.kie.kogito.index.graphql.GraphQLSchemaManager org.kie.kogito.index.graphql.GraphQLProtoSchemaMapper.schemaManager", e);
      }
      return result;
    } catch (Throwable t) {
      // Rethrows any throwable unwrapped, including checked ones, so the caller sees the original
      // type.
      throw rethrow(t);
    }
  }

  /**
   * Returns the shared proxy rather than a new mapper; the argument is not used.
   */
  public GraphQLProtoSchemaMapper get(CreationalContext creationalContext) {
    return proxy();
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return GraphQLProtoSchemaMapper.class;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof InjectableBean)) {
      return false;
    }
    // The identifier compared here matches the declaring bean identifier reported by the
    // DomainModelRegisteredEvent observer.
    return "a701f2e1ff0cd5f70110d7c06629da009dabfb49".equals(((InjectableBean)other).getIdentifier());
  }

  public int hashCode() {
    return 833514837;
  }

  /**
   * Throws t through an erased generic cast so checked exceptions leave without wrapping; the
   * declared return type only supports throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T)t;
  }
}
