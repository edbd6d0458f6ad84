/*
 * Describes a singleton bean of type GraphQLClientConfigurationMergerBean to the ArC container.
 * The constructor wraps the first provider so that injecting the quarkusConfiguration field knows
 * its injection point. create builds a new instance, fills its quarkusConfiguration and support
 * fields from the two providers, then calls enhanceGraphQLConfiguration on it. get goes through
 * the active Singleton context, which calls create only when it holds no instance yet. Bean
 * identity rests on the identifier string alone, and equals and hashCode both follow it.
 */
package io.quarkus.smallrye.graphql.client.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.inject.Singleton;

public class GraphQLClientConfigurationMergerBean_Bean implements InjectableBean, Supplier {
  private final Set types;

  private final Supplier injectProviderSupplier1;

  private final Supplier injectProviderSupplier2;

  public GraphQLClientConfigurationMergerBean_Bean(Supplier injectProviderSupplier1,
      Supplier injectProviderSupplier2) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      Set qualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set annotations = new HashSet();
      annotations.add(InjectLiteral.INSTANCE);
      Field field = Reflections.findField(GraphQLClientConfigurationMergerBean.class, "quarkusConfiguration");
      CurrentInjectionPointProvider currentInjectionPointProvider = new CurrentInjectionPointProvider(this, injectProviderSupplier1, Class.forName("io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig", true, classLoader), qualifiers, annotations, field, -1);
      this.injectProviderSupplier1 = new FixedValueSupplier(currentInjectionPointProvider);
      this.injectProviderSupplier2 = injectProviderSupplier2;
      Set types = new HashSet();
      types.add(Class.forName("java.lang.Object", true, classLoader));
      types.add(Class.forName("io.quarkus.smallrye.graphql.client.runtime.GraphQLClientConfigurationMergerBean", true, classLoader));
      // The advertised types are Object and the bean class, held in an unmodifiable set so callers
      // of getTypes cannot alter them.
      this.types = Collections.unmodifiableSet(types);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public String getIdentifier() {
    return "1c9e2ea122d8593d7db91516d7a079861e25f7ae";
  }

  public Object get() {
    return this;
  }

  /**
   * Both fields are injected before enhanceGraphQLConfiguration runs, so that method always sees a
   * fully injected instance. Each dependency gets a child of the caller's creational context,
   * which ties it to this instance.
   */
  public GraphQLClientConfigurationMergerBean create(CreationalContext creationalContext) {
    try {
      GraphQLClientConfigurationMergerBean graphQLClientConfigurationMergerBean = new GraphQLClientConfigurationMergerBean();
      try {
        Object injectProvider = this.injectProviderSupplier1.get();
        CreationalContextImpl creationalContextImpl = CreationalContextImpl.child((InjectableReferenceProvider)injectProvider, creationalContext);
        graphQLClientConfigurationMergerBean.quarkusConfiguration = (GraphQLClientsConfig)((InjectableReferenceProvider)injectProvider).get(creationalContextImpl);
      } catch (RuntimeException runtimeException) {
        throw new RuntimeException("Error injecting io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig io.quarkus.smallrye.graphql.client.runtime.GraphQLClientConfigurationMergerBean.quarkusConfiguration", runtimeException);
      }
      try {
        Object injectProvider = this.injectProviderSupplier2.get();
        CreationalContextImpl creationalContextImpl = CreationalContextImpl.child((InjectableReferenceProvider)injectProvider, creationalContext);
        graphQLClientConfigurationMergerBean.support = (GraphQLClientSupport)((InjectableReferenceProvider)injectProvider).get(creationalContextImpl);
      } catch (RuntimeException runtimeException) {
        throw new RuntimeException("Error injecting io.quarkus.smallrye.graphql.client.runtime.GraphQLClientSupport io.quarkus.smallrye.graphql.client.runtime.GraphQLClientConfigurationMergerBean.support", runtimeException);
      }
      graphQLClientConfigurationMergerBean.enhanceGraphQLConfiguration();
      return graphQLClientConfigurationMergerBean;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  /**
   * Lookups share one instance because they go through the Singleton context instead of calling
   * create. The context receives a new CreationalContextImpl owned by this bean, and the caller's
   * creationalContext is not used.
   */
  public GraphQLClientConfigurationMergerBean get(CreationalContext creationalContext) {
    Context context = Arc.container().getActiveContext(Singleton.class);
    CreationalContextImpl creationalContextImpl = new CreationalContextImpl(this);
    return context.<GraphQLClientConfigurationMergerBean>get(this, creationalContextImpl);
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return Singleton.class;
  }

  public Class getBeanClass() {
    return GraphQLClientConfigurationMergerBean.class;
  }

  /**
   * Only the identifier is compared, so another InjectableBean object with the same identifier
   * counts as equal. Null and objects that are not beans do not.
   */
  public boolean equals(Object object) {
    if (this == object)
      return true; 
    if (object == null)
      return false; 
    if (object instanceof InjectableBean)
      return "1c9e2ea122d8593d7db91516d7a079861e25f7ae".equals(((InjectableBean)object).getIdentifier()); 
    return false;
  }

  /**
   * A constant hash keeps every bean that is equal by identifier in the same hash bucket.
   */
  public int hashCode() {
    return 1222017829;
  }

  /**
   * The generic cast lets a checked Throwable be thrown without declaring it. The method never
   * returns, and its return type only lets callers write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T)throwable;
  }
}
