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
import javax.enterprise.context.spi.Contextual;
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
      Set set = Qualifiers.IP_DEFAULT_QUALIFIERS;
      Set set2 = new HashSet();
      InjectLiteral injectLiteral = InjectLiteral.INSTANCE;
      set2.add(injectLiteral);
      Field field = Reflections.findField(GraphQLClientConfigurationMergerBean.class, "quarkusConfiguration");
      CurrentInjectionPointProvider currentInjectionPointProvider = new CurrentInjectionPointProvider(this, injectProviderSupplier1, Class.forName("io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig", true, classLoader), set, set2, field, -1);
      this.injectProviderSupplier1 = new FixedValueSupplier(currentInjectionPointProvider);
      this.injectProviderSupplier2 = injectProviderSupplier2;
      Set set3 = new HashSet();
      Class class_ = Class.forName("java.lang.Object", true, classLoader);
      set3.add(class_);
      Class class_2 = Class.forName("io.quarkus.smallrye.graphql.client.runtime.GraphQLClientConfigurationMergerBean", true, classLoader);
      set3.add(class_2);
      this.types = Collections.unmodifiableSet(set3);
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

  public GraphQLClientConfigurationMergerBean create(CreationalContext creationalContext) {
    try {
      GraphQLClientConfigurationMergerBean graphQLClientConfigurationMergerBean = new GraphQLClientConfigurationMergerBean();
      try {
        Object object = this.injectProviderSupplier1.get();
        CreationalContextImpl creationalContextImpl = CreationalContextImpl.child((InjectableReferenceProvider)object, creationalContext);
        graphQLClientConfigurationMergerBean.quarkusConfiguration = (GraphQLClientsConfig)((InjectableReferenceProvider)object).get((CreationalContext)creationalContextImpl);
      } catch (RuntimeException runtimeException) {
        throw (Throwable)new RuntimeException("Error injecting io.quarkus.smallrye.graphql.client.runtime.GraphQLClientsConfig io.quarkus.smallrye.graphql.client.runtime.GraphQLClientConfigurationMergerBean.quarkusConfiguration", (Throwable)runtimeException);
      }
      try {
        Object object = this.injectProviderSupplier2.get();
        CreationalContextImpl creationalContextImpl = CreationalContextImpl.child((InjectableReferenceProvider)object, creationalContext);
        graphQLClientConfigurationMergerBean.support = (GraphQLClientSupport)((InjectableReferenceProvider)object).get((CreationalContext)creationalContextImpl);
      } catch (RuntimeException runtimeException) {
        throw (Throwable)new RuntimeException("Error injecting io.quarkus.smallrye.graphql.client.runtime.GraphQLClientSupport io.quarkus.smallrye.graphql.client.runtime.GraphQLClientConfigurationMergerBean.support", (Throwable)runtimeException);
      }
      graphQLClientConfigurationMergerBean.enhanceGraphQLConfiguration();
      return graphQLClientConfigurationMergerBean;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public GraphQLClientConfigurationMergerBean get(CreationalContext creationalContext) {
    Context context = Arc.container().getActiveContext(Singleton.class);
    CreationalContextImpl creationalContextImpl = new CreationalContextImpl((Contextual)this);
    return context.<GraphQLClientConfigurationMergerBean>get(this, (CreationalContext)creationalContextImpl);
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

  public boolean equals(Object object) {
    if (this == object)
      return true; 
    if (object == null)
      return false; 
    if (object instanceof InjectableBean)
      return "1c9e2ea122d8593d7db91516d7a079861e25f7ae".equals(((InjectableBean)object).getIdentifier()); 
    return false;
  }

  public int hashCode() {
    return 1222017829;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    throw (T)throwable;
  }
}
