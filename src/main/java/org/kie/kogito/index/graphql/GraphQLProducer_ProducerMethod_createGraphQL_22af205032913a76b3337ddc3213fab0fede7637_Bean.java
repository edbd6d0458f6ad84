/*
 * Describes the producer method createGraphQL on GraphQLProducer as a bean of type GraphQL to the
 * Quarkus ArC container. To build a value, it looks up the declaring GraphQLProducer bean through
 * the stored supplier, unwraps the client proxy to the real instance and calls createGraphQL on
 * it. Each call to get builds a new GraphQL. That object is recorded as a dependent of the
 * caller's context when that context already tracks dependents.
 */
package org.kie.kogito.index.graphql;

import graphql.GraphQL;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class GraphQLProducer_ProducerMethod_createGraphQL_22af205032913a76b3337ddc3213fab0fede7637_Bean
    implements InjectableBean,
               Supplier {
  private final Set types;

  /**
   * Supplies the GraphQLProducer bean descriptor; it serves both to reach the producer instance
   * and as the declaring bean.
   */
  private final Supplier declaringProviderSupplier;

  public GraphQLProducer_ProducerMethod_createGraphQL_22af205032913a76b3337ddc3213fab0fede7637_Bean(
      Supplier declaringProviderSupplier) {
    try {
      ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
      this.declaringProviderSupplier = declaringProviderSupplier;
      Set<Type> types = new HashSet<>();
      types.add(Class.forName("java.lang.Object", true, contextClassLoader));
      types.add(Class.forName("graphql.GraphQL", true, contextClassLoader));
      this.types = Collections.unmodifiableSet(types);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public String getIdentifier() {
    return "3135cbf851c23e78e59fdf69758df6b899bc6de6";
  }

  public Object get() {
    return this;
  }

  public GraphQL create(CreationalContext creationalContext) {
    // A fresh creational context owned by this producer bean is the parent for the lookup; the
    // context passed in is not used for it.
    CreationalContextImpl parent = new CreationalContextImpl(this);
    InjectableReferenceProvider provider = (InjectableReferenceProvider)declaringProviderSupplier.get();
    // The provider hands back a client proxy, so the cast to ClientProxy and
    // arc_contextualInstance yield the real GraphQLProducer instance, whose createGraphQL is then
    // called directly.
    GraphQLProducer instance = (GraphQLProducer)((ClientProxy)((provider.get(parent)))).arc_contextualInstance();
    return instance.createGraphQL();
  }

  public GraphQL get(CreationalContext creationalContext) {
    GraphQL instance = create(creationalContext);
    // The cast assumes the container passes a CreationalContextImpl; the result is registered with
    // the parent only when that context already holds dependent instances.
    if(((CreationalContextImpl)creationalContext).hasDependentInstances()) {
      CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
    }
    return instance;
  }

  public Set getTypes() {
    return types;
  }

  /**
   * Resolves the declaring bean lazily through the supplier instead of keeping a reference.
   */
  public InjectableBean getDeclaringBean() {
    return (InjectableBean)declaringProviderSupplier.get();
  }

  public Class getBeanClass() {
    return GraphQLProducer.class;
  }

  /**
   * Marks this bean as a producer method so the container treats getDeclaringBean as meaningful.
   */
  public InjectableBean.Kind getKind() {
    return InjectableBean.Kind.PRODUCER_METHOD;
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
    // Identity rests on this identifier, which differs from the one GraphQLProducer_Bean reports,
    // so the producer method bean and its declaring bean are never equal.
    return "3135cbf851c23e78e59fdf69758df6b899bc6de6".equals(((InjectableBean)other).getIdentifier());
  }

  public int hashCode() {
    return 763045025;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T)t;
  }
}
