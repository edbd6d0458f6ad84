/*
 * Describes the application-scoped GraphQLProducer bean to the Quarkus ArC container. The
 * constructor stores two suppliers, one for the GraphQLInstrumentation provider and one for the
 * GraphQLSchemaManager provider, and loads the bean types. When the container calls create, it
 * builds a GraphQLProducer and injects both fields in that order. Callers of get receive a single
 * cached client proxy. Equality and hash code rest on a fixed identifier string.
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

public class GraphQLProducer_Bean
    implements InjectableBean,
               Supplier {
  private final Set types;

  private volatile GraphQLProducer_ClientProxy proxy;

  /**
   * Yields the provider whose reference is injected into the producer's instrumentation field; for
   * an application-scoped target that reference is a client proxy.
   */
  private final Supplier instrumentationProviderSupplier;

  private final Supplier managerProviderSupplier;

  /**
   * Creates the client proxy on first use and keeps it in the volatile field for later calls.
   */
  private GraphQLProducer_ClientProxy proxy() {
    GraphQLProducer_ClientProxy result = proxy;
    if(result == null) {
      result = new GraphQLProducer_ClientProxy(this);
      proxy = result;
    }
    return result;
  }

  public GraphQLProducer_Bean(Supplier instrumentationProviderSupplier,
      Supplier managerProviderSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.instrumentationProviderSupplier = instrumentationProviderSupplier;
      this.managerProviderSupplier = managerProviderSupplier;
      Set<Type> types = new HashSet<>();
      // Only the producer class and Object are registered as bean types, so injection points
      // asking for other supertypes will not match this bean.
      types.add(Class.forName("org.kie.kogito.index.graphql.GraphQLProducer", true, contextClassLoader));
      types.add(Class.forName("java.lang.Object", true, contextClassLoader));
      this.types = Collections.unmodifiableSet(types);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public String getIdentifier() {
    return "521df50a32d99beded4b023437a2103dadf67d13";
  }

  public Object get() {
    return this;
  }

  /**
   * Fields are injected one after another; if instrumentation fails, the manager lookup is never
   * attempted and the partly built instance is dropped.
   */
  public GraphQLProducer create(CreationalContext creationalContext) {
    try {
      GraphQLProducer result = new GraphQLProducer();
      try {
        InjectableReferenceProvider provider = (InjectableReferenceProvider)instrumentationProviderSupplier.get();
        // Each dependency gets its own child context under the caller's creational context, so
        // dependent objects created for it are tracked with this instance.
        CreationalContext childContext = CreationalContextImpl.child(provider, creationalContext);
        result.instrumentation = (GraphQLInstrumentation) provider.get((childContext));
      } catch( RuntimeException e ) {
        // The message names the exact field, which tells the two injection failures apart.
        throw new RuntimeException("Error injecting org.kie.kogito.index.graphql.GraphQLInstrumentation org.kie.kogito.index.graphql.GraphQLProducer.instrumentation", e);
      }
      try {
        InjectableReferenceProvider provider = (InjectableReferenceProvider)managerProviderSupplier.get();
        CreationalContext childContext = CreationalContextImpl.child(provider, creationalContext);
        result.manager = (GraphQLSchemaManager) provider.get((childContext));
      } catch( RuntimeException e ) {
        throw new RuntimeException("Error injecting org.kie.kogito.index.graphql.GraphQLSchemaManager org.kie.kogito.index.graphql.GraphQLProducer.manager", e);
      }
      return result;
    } catch (Throwable t) {
      // A checked exception from the outer block is rethrown as-is, not wrapped.
      throw rethrow(t);
    }
  }

  /**
   * Returns the shared proxy; the creational context argument is ignored.
   */
  public GraphQLProducer get(CreationalContext creationalContext) {
    return proxy();
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return GraphQLProducer.class;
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
    // Equality compares identifiers only, so two descriptors with this identifier are treated as
    // the same bean.
    return "521df50a32d99beded4b023437a2103dadf67d13".equals(((InjectableBean)other).getIdentifier());
  }

  public int hashCode() {
    return -1050684573;
  }

  /**
   * Throws t through an erased generic cast so checked exceptions pass without wrapping; the
   * return type exists only for the throw expression at call sites.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T)t;
  }
}
