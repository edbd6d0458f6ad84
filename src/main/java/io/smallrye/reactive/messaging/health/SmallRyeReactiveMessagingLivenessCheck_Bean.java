/*
 * Describes and builds the application-scoped liveness health check as an injectable bean. The
 * constructor fixes the bean's type set and qualifiers once. create makes a fresh check instance
 * and fills its health field from the provider returned by the constructor's supplier.
 * get(CreationalContext) hands out one lazily made client proxy rather than an instance. Equality
 * and hashing depend only on the fixed identifier string, not on object identity.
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

import org.eclipse.microprofile.health.Liveness_Shared_AnnotationLiteral;

public class SmallRyeReactiveMessagingLivenessCheck_Bean implements InjectableBean, Supplier {
  private final Set types;
  private final Set qualifiers;
  /**
   * Stays null until the first proxy() call; volatile so a proxy written by one thread is visible
   * to others.
   */
  private volatile SmallRyeReactiveMessagingLivenessCheck_ClientProxy proxy;
  private final Supplier injectProviderSupplier;

  private SmallRyeReactiveMessagingLivenessCheck_ClientProxy proxy() {
    // The field is read once into a local so the null check and the returned value agree. Two
    // threads racing on the first call may each build a proxy, and the later write replaces the
    // earlier one.
    SmallRyeReactiveMessagingLivenessCheck_ClientProxy proxy = this.proxy;
    if (proxy == null) {
        proxy = new SmallRyeReactiveMessagingLivenessCheck_ClientProxy(this);
        this.proxy = proxy;
    }
    return proxy;
  }

  public SmallRyeReactiveMessagingLivenessCheck_Bean(Supplier injectProviderSupplier) {
    try {
    // Each type is loaded and initialized (the true flag) through the thread's context class
    // loader. A missing class raises ClassNotFoundException, which leaves the constructor through
    // rethrow.
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    this.injectProviderSupplier = injectProviderSupplier;


    HashSet typeSet = new HashSet();
    typeSet.add(Class.forName("io.smallrye.reactive.messaging.health.SmallRyeReactiveMessagingLivenessCheck", true, cl));
    typeSet.add(Class.forName("org.eclipse.microprofile.health.HealthCheck", true, cl));
    typeSet.add(Class.forName("java.lang.Object", true, cl));
    // Wrapped read-only so callers of getTypes cannot alter the stored set.
    this.types = Collections.unmodifiableSet(typeSet);

    HashSet qualifierSet = new HashSet();
    // The bean carries the Liveness qualifier plus Any, so a lookup qualified with either one can
    // match it.
    qualifierSet.add(new Liveness_Shared_AnnotationLiteral());
    qualifierSet.add(Any.Literal.INSTANCE);
    this.qualifiers = Collections.unmodifiableSet(qualifierSet);

    } catch (Throwable throwable) {
        // rethrow throws the original throwable itself, so checked exceptions escape without a
        // throws clause or wrapping.
        throw rethrow(throwable);
    }
  }

  public String getIdentifier() {
    return "39aa2d28a3930e1c4c027cb5253814afff979fad";
  }

  /**
   * As a Supplier, the bean yields itself.
   */
  public Object get() {
    return this;
  }

  public SmallRyeReactiveMessagingLivenessCheck create(CreationalContext creationalContext) {
    try {
    SmallRyeReactiveMessagingLivenessCheck bean = new SmallRyeReactiveMessagingLivenessCheck();

    try {
        // The provider is fetched on each create call, not at construction, so the supplier is
        // consulted only when an instance is built.
        Object injectProvider = injectProviderSupplier.get();
        // The child context ties whatever is created for the injected reference to the caller's
        // creational context.
        CreationalContextImpl ctx = CreationalContextImpl.child((InjectableReferenceProvider) injectProvider, creationalContext);
        bean.health = (HealthCenter) ((InjectableReferenceProvider)injectProvider).get(ctx);
    } catch (RuntimeException e) {
        // Only a RuntimeException is wrapped, naming the field. Errors and checked exceptions
        // reach the outer catch and are rethrown unchanged, as is this wrapper.
        throw new RuntimeException("Error injecting io.smallrye.reactive.messaging.extension.HealthCenter io.smallrye.reactive.messaging.health.SmallRyeReactiveMessagingLivenessCheck.health", e);
    }
    return bean;

    } catch (Throwable throwable) {
        throw rethrow(throwable);
    }
  }

  /**
   * Ignores the context and does not call create; every caller gets the same proxy built with this
   * bean.
   */
  public SmallRyeReactiveMessagingLivenessCheck get(CreationalContext creationalContext) {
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
    return SmallRyeReactiveMessagingLivenessCheck.class;
  }

  public boolean equals(Object obj) {
    // Any InjectableBean reporting the same identifier counts as equal, even a distinct object.
    return (this == obj) ? true : ((obj != null) ? ((obj instanceof InjectableBean) ? "39aa2d28a3930e1c4c027cb5253814afff979fad".equals(((InjectableBean)obj).getIdentifier()) : false) : false);
  }

  public int hashCode() {
    // A constant, so beans equal by identifier hash alike, as equals requires.
    return 104673311;
  }
  // Rethrows any throwable without declaring it
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
