/*
 * Describes the application-scoped GraphQLInstrumentation bean to the Quarkus ArC container: its
 * bean types, its scope, its identity and how to build an instance. The container calls create to
 * construct a GraphQLInstrumentation and fill its manager field from the GraphQLSchemaManager
 * provider. Callers of get receive one cached client proxy that stands in for that instance.
 * Equality and hash code rest on a fixed identifier string, not on object identity.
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

public class GraphQLInstrumentation_Bean
    implements InjectableBean,
               Supplier {
  /**
   * Bean types are loaded once in the constructor, wrapped unmodifiable, and handed out as-is by
   * getTypes.
   */
  private final Set types;

  private volatile GraphQLInstrumentation_ClientProxy proxy;

  private final Supplier managerProviderSupplier;

  /**
   * Builds the client proxy on first use and stores it in the volatile field, so later calls
   * return the cached proxy.
   */
  private GraphQLInstrumentation_ClientProxy proxy() {
    GraphQLInstrumentation_ClientProxy result = proxy;
    if(result == null) {
      result = new GraphQLInstrumentation_ClientProxy(this);
      proxy = result;
    }
    return result;
  }

  public GraphQLInstrumentation_Bean(Supplier managerProviderSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.managerProviderSupplier = managerProviderSupplier;
      Set<Type> types = new HashSet<>();
      // With initialize set to true, Class.forName runs static initializers; a missing class
      // raises ClassNotFoundException, which the catch below passes through unchanged.
      types.add(Class.forName("org.kie.kogito.index.graphql.GraphQLInstrumentation", true, contextClassLoader));
      types.add(Class.forName("graphql.execution.instrumentation.SimpleInstrumentation", true, contextClassLoader));
      types.add(Class.forName("java.lang.Object", true, contextClassLoader));
      types.add(Class.forName("graphql.execution.instrumentation.Instrumentation", true, contextClassLoader));
      this.types = Collections.unmodifiableSet(types);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public String getIdentifier() {
    return "a7e9042b40d02db6952572b45ca836c8cd36e30a";
  }

  /**
   * The Supplier contract returns this bean descriptor itself, not a GraphQLInstrumentation
   * instance.
   */
  public Object get() {
    return this;
  }

  public GraphQLInstrumentation create(CreationalContext creationalContext) {
    try {
      GraphQLInstrumentation result = new GraphQLInstrumentation();
      try {
        InjectableReferenceProvider provider = (InjectableReferenceProvider)managerProviderSupplier.get();
        // The child context ties the injected manager's dependent objects to the creational
        // context of the instance being built.
        CreationalContext childContext = CreationalContextImpl.child(provider, creationalContext);
        result.manager = (GraphQLSchemaManager) provider.get((childContext));
      } catch( RuntimeException e ) {
        // Wrapping names the target field in the message, so a failed lookup of the manager shows
        // where injection broke.
        throw new RuntimeException("Error injecting org.kie.kogito.index.graphql.GraphQLSchemaManager org.kie.kogito.index.graphql.GraphQLInstrumentation.manager", e);
      }
      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns the proxy rather than a new instance; the creational context passed in is not used
   * here.
   */
  public GraphQLInstrumentation get(CreationalContext creationalContext) {
    return proxy();
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return GraphQLInstrumentation.class;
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
    // Any InjectableBean reporting the same identifier counts as equal, which fits the constant
    // hash code below.
    return "a7e9042b40d02db6952572b45ca836c8cd36e30a".equals(((InjectableBean)other).getIdentifier());
  }

  public int hashCode() {
    return -2001799816;
  }

  /**
   * Throws t unchanged through an erased generic cast, so checked exceptions escape without
   * wrapping; the RuntimeException return type only lets callers write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T)t;
  }
}
