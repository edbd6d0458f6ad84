/*
 * Describes and builds the application-scoped readiness health check as an injectable bean.
 * Construction settles the type set and qualifiers for the bean's lifetime. create instantiates a
 * new check and assigns its health field from the provider that the constructor's supplier
 * returns. get(CreationalContext) returns a single lazily created client proxy instead of an
 * instance. Identity for equals and hashCode is the fixed identifier string alone.
 */
package io.smallrye.reactive.messaging.health;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.smallrye.reactive.messaging.extension.HealthCenter;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.health.Readiness_Shared_AnnotationLiteral;

public class SmallRyeReactiveMessagingReadinessCheck_Bean implements InjectableBean, Supplier {
  private final Set types;
  private final Set qualifiers;
  /**
   * Null until proxy() first runs; volatile so a proxy written by one thread is seen by other
   * threads.
   */
  private volatile SmallRyeReactiveMessagingReadinessCheck_ClientProxy proxy;
  private final Supplier injectProviderSupplier;

  private SmallRyeReactiveMessagingReadinessCheck_ClientProxy proxy() {
    // A single read into a local keeps the null test and the return consistent. Concurrent first
    // calls can each construct a proxy, and the last write wins.
    SmallRyeReactiveMessagingReadinessCheck_ClientProxy proxy = this.proxy;
    if (proxy == null) {
        proxy = new SmallRyeReactiveMessagingReadinessCheck_ClientProxy(this);
        this.proxy = proxy;
    }
    return proxy;
  }

  public SmallRyeReactiveMessagingReadinessCheck_Bean(Supplier injectProviderSupplier) {
    try {
    // Types are resolved and initialized through the thread's context class loader.
    // ClassNotFoundException from a missing class propagates unwrapped via rethrow.
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    this.injectProviderSupplier = injectProviderSupplier;


    HashSet typeSet = new HashSet();
    typeSet.add(Class.forName("io.smallrye.reactive.messaging.health.SmallRyeReactiveMessagingReadinessCheck", true, cl));
    typeSet.add(Class.forName("org.eclipse.microprofile.health.HealthCheck", true, cl));
    typeSet.add(Class.forName("java.lang.Object", true, cl));
    // Kept unmodifiable so the set returned by getTypes cannot be changed by callers.
    this.types = Collections.unmodifiableSet(typeSet);

    HashSet qualifierSet = new HashSet();
    // The qualifiers are the Readiness literal and Any.
    qualifierSet.add(new Readiness_Shared_AnnotationLiteral());
    qualifierSet.add(Any.Literal.INSTANCE);
    this.qualifiers = Collections.unmodifiableSet(qualifierSet);

    } catch (Throwable throwable) {
        // The caught throwable is thrown as is; the generic cast lets a checked exception pass
        // without being declared.
        throw rethrow(throwable);
    }
  }

  public String getIdentifier() {
    return "73f340e95691c56f71646cb78b5344386b570e5c";
  }

  /**
   * The Supplier view of the bean returns the bean itself.
   */
  public Object get() {
    return this;
  }

  public SmallRyeReactiveMessagingReadinessCheck create(CreationalContext creationalContext) {
    try {
    SmallRyeReactiveMessagingReadinessCheck bean = new SmallRyeReactiveMessagingReadinessCheck();

    try {
        // The provider is obtained per create call, so the supplier is first used when an instance
        // is built.
        Object injectProvider = injectProviderSupplier.get();
        // A child of the caller's context, so objects made while resolving the injected reference
        // belong to it.
        CreationalContextImpl ctx = CreationalContextImpl.child((InjectableReferenceProvider) injectProvider, creationalContext);
        bean.health = (HealthCenter) ((InjectableReferenceProvider)injectProvider).get(ctx);
    } catch (RuntimeException e) {
        // Wraps only RuntimeException, adding the target field. Other throwables, and this
        // wrapper, go to the outer catch and are rethrown untouched.
        throw new RuntimeException("Error injecting io.smallrye.reactive.messaging.extension.HealthCenter io.smallrye.reactive.messaging.health.SmallRyeReactiveMessagingReadinessCheck.health", e);
    }
    return bean;

    } catch (Throwable throwable) {
        throw rethrow(throwable);
    }
  }

  /**
   * Does not use the context or call create; each call returns the one shared proxy.
   */
  public SmallRyeReactiveMessagingReadinessCheck get(CreationalContext creationalContext) {
    return proxy();
  }

  public Set getTypes() {
    return types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Set getQualifiers() {
    return qualifiers;
  }

  public Class getBeanClass() {
    return SmallRyeReactiveMessagingReadinessCheck.class;
  }

  public boolean equals(Object obj) {
    // Two beans are equal when both are InjectableBeans reporting this identifier, whatever their
    // class.
    return (this == obj) ? true : ((obj != null) ? ((obj instanceof InjectableBean) ? "73f340e95691c56f71646cb78b5344386b570e5c".equals(((InjectableBean)obj).getIdentifier()) : false) : false);
  }

  public int hashCode() {
    // A fixed value, consistent with identifier-based equals.
    return -397802548;
  }
  // Rethrows any throwable without declaring it
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
