/*
 * Registers VertxRouterSetup as an application-scoped bean and fills its three fields when an
 * instance is made. The constructor wraps the suppliers for authEnabled and graphUIPath in
 * CurrentInjectionPointProvider objects that carry the @Inject and @ConfigProperty metadata,
 * namely the property name and its default. The Vertx supplier is kept exactly as passed. create
 * builds the object, then resolves authEnabled, graphUIPath and vertx in that order, each under a
 * child creational context. A failed step stops the chain and names the field in the error.
 * get(context) hands out a shared, lazily built client proxy instead.
 */
package org.kie.kogito.index.vertx;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.vertx.core.Vertx;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

import org.eclipse.microprofile.config.inject.ConfigProperty_Shared_AnnotationLiteral;

public class VertxRouterSetup_Bean implements InjectableBean, Supplier {
  private final Set types;

  private volatile VertxRouterSetup_ClientProxy proxy;

  /**
   * A race between two threads can build two proxies, and only the later one is kept. Both wrap
   * this bean.
   */
  private VertxRouterSetup_ClientProxy proxy() {
    VertxRouterSetup_ClientProxy localProxy;
    if ((localProxy = this.proxy) == null) {
      proxy = localProxy = new VertxRouterSetup_ClientProxy(this);
    }
    return localProxy;
  }

  /**
   * Yields the provider for authEnabled. Holders 1 and 2 are set in the constructor and read on
   * every create.
   */
  private final Supplier injectProviderSupplier1;

  private final Supplier injectProviderSupplier2;

  /**
   * Yields the provider for the vertx field. Unlike the other two, it is stored without any
   * injection-point wrapper.
   */
  private final Supplier injectProviderSupplier3;

  public VertxRouterSetup_Bean(Supplier authEnabledSupplier, Supplier graphUIPathSupplier, Supplier injectProviderSupplier3) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      HashSet qualifiers = new HashSet();
      // Points at property quarkus.oidc.enabled with default "false". The qualifiers set holds
      // only this literal, while the annotations set also adds @Inject. Both sets go to the
      // provider so it can describe the field being filled.
      ConfigProperty_Shared_AnnotationLiteral configLiteral = new ConfigProperty_Shared_AnnotationLiteral("false", "quarkus.oidc.enabled");
      qualifiers.add(configLiteral);
      HashSet annotations = new HashSet();
      annotations.add(InjectLiteral.INSTANCE);
      configLiteral = new ConfigProperty_Shared_AnnotationLiteral("false", "quarkus.oidc.enabled");
      annotations.add(configLiteral);
      Field field = Reflections.findField(VertxRouterSetup.class, "authEnabled");
      Class fieldType = Class.forName("java.lang.Boolean", true, classLoader);
      CurrentInjectionPointProvider provider = new CurrentInjectionPointProvider(this, authEnabledSupplier, fieldType,
          qualifiers, annotations, field, -1);
      // FixedValueSupplier returns the same provider on every create, so the reflection and lookup
      // work happens only once, in the constructor.
      this.injectProviderSupplier1 = new FixedValueSupplier(provider);
      qualifiers = new HashSet();
      // Points at property kogito.data-index.vertx-graphql.ui.path with default "/graphiql".
      configLiteral = new ConfigProperty_Shared_AnnotationLiteral("/graphiql", "kogito.data-index.vertx-graphql.ui.path");
      qualifiers.add(configLiteral);
      annotations = new HashSet();
      annotations.add(InjectLiteral.INSTANCE);
      configLiteral = new ConfigProperty_Shared_AnnotationLiteral("/graphiql", "kogito.data-index.vertx-graphql.ui.path");
      annotations.add(configLiteral);
      field = Reflections.findField(VertxRouterSetup.class, "graphUIPath");
      fieldType = Class.forName("java.lang.String", true, classLoader);
      provider = new CurrentInjectionPointProvider(this, graphUIPathSupplier, fieldType, qualifiers,
          annotations, field, -1);
      this.injectProviderSupplier2 = new FixedValueSupplier(provider);
      this.injectProviderSupplier3 = injectProviderSupplier3;
      HashSet beanTypes = new HashSet();
      Class type = Class.forName("org.kie.kogito.index.vertx.VertxRouterSetup", true, classLoader);
      beanTypes.add(type);
      type = Class.forName("java.lang.Object", true, classLoader);
      beanTypes.add(type);
      // Any failure above, including a field not found or a class not loadable, is rethrown
      // unchecked.
      this.types = Collections.unmodifiableSet(beanTypes);
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public String getIdentifier() {
    return "c22e7f7f125d608ab9c6c737ba9fe019f1f6fdac";
  }

  public Object get() {
    return this;
  }

  public VertxRouterSetup create(CreationalContext context) {
    try {
      VertxRouterSetup setup = new VertxRouterSetup();
      try {
        Object provider = this.injectProviderSupplier1.get();
        // The child context lets any dependent objects made while resolving the value be tracked
        // under the caller's context.
        CreationalContext childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);
        // If the provider returns something other than a Boolean, the cast throws
        // ClassCastException. That exception is caught below and wrapped with the field's name.
        setup.authEnabled = (Boolean) ((InjectableReferenceProvider) provider).get(childContext);
      }
      catch (RuntimeException e) {
        throw new RuntimeException("Error injecting java.lang.Boolean org.kie.kogito.index.vertx.VertxRouterSetup.authEnabled", e);
      }
      try {
        Object provider = this.injectProviderSupplier2.get();
        CreationalContext childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);
        setup.graphUIPath = (String) ((InjectableReferenceProvider) provider).get(childContext);
      }
      catch (RuntimeException e) {
        throw new RuntimeException("Error injecting java.lang.String org.kie.kogito.index.vertx.VertxRouterSetup.graphUIPath", e);
      }
      try {
        Object provider = this.injectProviderSupplier3.get();
        CreationalContext childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);
        // Runs last, so a missing Vertx is reported only after both config fields were resolved.
        setup.vertx = (Vertx) ((InjectableReferenceProvider) provider).get(childContext);
      }
      catch (RuntimeException e) {
        throw new RuntimeException("Error injecting io.vertx.core.Vertx org.kie.kogito.index.vertx.VertxRouterSetup.vertx",
            e);
      }
      return setup;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public VertxRouterSetup get(CreationalContext context) {
    // Does not call create; the proxy is the same object on every call.
    return (VertxRouterSetup) this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return VertxRouterSetup.class;
  }

  /**
   * Equality rests only on the identifier string, matching any InjectableBean that reports it.
   */
  public boolean equals(Object other) {
    if (this != other) {
      if (other != null) {
        return other instanceof InjectableBean ? "c22e7f7f125d608ab9c6c737ba9fe019f1f6fdac".equals(((InjectableBean) other).getIdentifier()) : false;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  public int hashCode() {
    return -103559345;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
