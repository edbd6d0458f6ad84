/*
 * Tells the ArC container how to build the application-scoped MultiTenantResolver, which is also
 * typed as an OIDC TenantResolver. For each of the two String fields, graphUIPath and
 * graphUITenant, the constructor prepares an injection point that carries its config-property
 * qualifier and wraps it in a fixed supplier. create later pulls each field's value through those
 * suppliers into a new resolver. get hands out one lazily built proxy rather than the resolver
 * itself.
 */
package org.kie.kogito.index.auth;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class MultiTenantResolver_Bean implements InjectableBean, Supplier {
  private final Set types;

  /**
   * Created lazily by proxy() and then shared. It is volatile, so a proxy written by one thread is
   * seen by the others.
   */
  private volatile MultiTenantResolver_ClientProxy proxy;

  private MultiTenantResolver_ClientProxy proxy() {
    MultiTenantResolver_ClientProxy localProxy;
    if ((localProxy = this.proxy) == null) {
      proxy = localProxy = new MultiTenantResolver_ClientProxy(this);
    }
    return localProxy;
  }

  /**
   * Suppliers for the graphUIPath and graphUITenant injection points, in that order. The
   * constructor sets both before create can run.
   */
  private final Supplier injectProviderSupplier1;

  private final Supplier injectProviderSupplier2;

  /**
   * The two Supplier arguments provide the values for graphUIPath and graphUITenant; everything
   * else is built here from fixed literals.
   */
  public MultiTenantResolver_Bean(Supplier graphUIPathSupplier, Supplier graphUITenantSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      // The qualifier set identifies which value is injected. The separate annotation set below
      // lists the field's annotations: @Inject plus the same ConfigProperty literal.
      HashSet qualifiers = new HashSet();
      ConfigProperty_Shared_AnnotationLiteral configLiteral = new ConfigProperty_Shared_AnnotationLiteral("/graphiql", "kogito.data-index.vertx-graphql.ui.path");
      qualifiers.add(configLiteral);
      HashSet annotations = new HashSet();
      InjectLiteral injectLiteral = InjectLiteral.INSTANCE;
      annotations.add(injectLiteral);
      // A fresh but equal literal is created for the annotation set instead of reusing the
      // qualifier one.
      configLiteral = new ConfigProperty_Shared_AnnotationLiteral("/graphiql", "kogito.data-index.vertx-graphql.ui.path");
      annotations.add(configLiteral);
      // The field is looked up reflectively so the injection point can report which member it
      // belongs to.
      Field field = Reflections.findField(MultiTenantResolver.class, "graphUIPath");
      // Both injected fields are String, so this type is reused for the second injection point.
      Class fieldType = Class.forName("java.lang.String", true, classLoader);
      CurrentInjectionPointProvider provider = new CurrentInjectionPointProvider(this, graphUIPathSupplier, (Type) fieldType,
          qualifiers, annotations, (Member) field, -1);
      // FixedValueSupplier returns the same provider on every get, so create reuses one injection
      // point per field.
      this.injectProviderSupplier1 = new FixedValueSupplier(provider);
      // New sets are built for the second field so its qualifiers do not mix with those of
      // graphUIPath.
      qualifiers = new HashSet();
      configLiteral = new ConfigProperty_Shared_AnnotationLiteral("web-app", "kogito.data-index.vertx-graphql.ui.tenant");
      qualifiers.add(configLiteral);
      annotations = new HashSet();
      injectLiteral = InjectLiteral.INSTANCE;
      annotations.add(injectLiteral);
      configLiteral = new ConfigProperty_Shared_AnnotationLiteral("web-app", "kogito.data-index.vertx-graphql.ui.tenant");
      annotations.add(configLiteral);
      field = Reflections.findField(MultiTenantResolver.class, "graphUITenant");
      provider = new CurrentInjectionPointProvider(this, graphUITenantSupplier, (Type) fieldType, qualifiers,
          annotations, (Member) field, -1);
      this.injectProviderSupplier2 = new FixedValueSupplier(provider);
      HashSet beanTypes = new HashSet();
      // The bean is injectable as a TenantResolver, as a MultiTenantResolver or as Object.
      Class type = Class.forName("io.quarkus.oidc.TenantResolver", true, classLoader);
      beanTypes.add(type);
      type = Class.forName("org.kie.kogito.index.auth.MultiTenantResolver", true, classLoader);
      beanTypes.add(type);
      type = Class.forName("java.lang.Object", true, classLoader);
      beanTypes.add(type);
      this.types = Collections.unmodifiableSet(beanTypes);
    }
    catch (Throwable e) {
      // Any failure, such as a class that cannot be loaded, escapes unchanged without being
      // declared.
      throw sneakyThrow(e);
    }
  }

  public String getIdentifier() {
    return "543e838a000e8bb3e70ed15e9e24843845719703";
  }

  public Object get() {
    return this;
  }

  /**
   * Fields are filled in order, path first and then tenant. A RuntimeException in either lookup is
   * wrapped with a message that names that field, so the tenant lookup is not attempted if the
   * path lookup fails.
   */
  public MultiTenantResolver create(CreationalContext context) {
    try {
      MultiTenantResolver resolver = new MultiTenantResolver();
      try {
        Object provider = this.injectProviderSupplier1.get();
        CreationalContext childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);
        resolver.graphUIPath = (String) ((InjectableReferenceProvider) provider).get(childContext);
      }
      catch (RuntimeException e) {
        throw new RuntimeException("Error injecting java.lang.String org.kie.kogito.index.auth.MultiTenantResolver.graphUIPath", e);
      }
      try {
        Object provider = this.injectProviderSupplier2.get();
        CreationalContext childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);
        resolver.graphUITenant = (String) ((InjectableReferenceProvider) provider).get(childContext);
      }
      catch (RuntimeException e) {
        throw new RuntimeException("Error injecting java.lang.String org.kie.kogito.index.auth.MultiTenantResolver.graphUITenant", e);
      }
      return resolver;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  /**
   * Returns the shared proxy whatever context is passed in.
   */
  public MultiTenantResolver get(CreationalContext context) {
    return (MultiTenantResolver) this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return MultiTenantResolver.class;
  }

  /**
   * Equality rests only on the identifier string, which matches the fixed hashCode below.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (other != null) {
        return other instanceof InjectableBean ? "543e838a000e8bb3e70ed15e9e24843845719703".equals(((InjectableBean) other).getIdentifier()) : false;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  public int hashCode() {
    return 614460788;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
