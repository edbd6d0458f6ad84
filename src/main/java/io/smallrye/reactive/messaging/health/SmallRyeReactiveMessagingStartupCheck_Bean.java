/*
 * Describes and builds the application-scoped startup health check as an injectable bean. The type
 * set and qualifiers are computed once in the constructor. create produces a new check and sets
 * its health field using the provider supplied through the constructor. get(CreationalContext)
 * returns a lazily built shared client proxy, never a fresh instance. equals and hashCode are
 * keyed to the fixed identifier string, not to the object.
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

import org.eclipse.microprofile.health.Startup_Shared_AnnotationLiteral;

public class SmallRyeReactiveMessagingStartupCheck_Bean implements InjectableBean, Supplier {
  private final Set types;
  private final Set qualifiers;
  /**
   * Remains null until the first proxy() call; volatile makes a published proxy visible across
   * threads.
   */
  private volatile SmallRyeReactiveMessagingStartupCheck_ClientProxy proxy;
  private final Supplier injectProviderSupplier;

  private SmallRyeReactiveMessagingStartupCheck_ClientProxy proxy() {
    // The local copy keeps the check and the returned reference in step. If two threads race on
    // the first call, both may build a proxy and the later assignment stays.
    SmallRyeReactiveMessagingStartupCheck_ClientProxy proxy = this.proxy;
    if (proxy == null) {
        proxy = new SmallRyeReactiveMessagingStartupCheck_ClientProxy(this);
        this.proxy = proxy;
    }
    return proxy;
  }

  public SmallRyeReactiveMessagingStartupCheck_Bean(Supplier injectProviderSupplier) {
    try {
    // Loads and initializes each type with the thread's context class loader. Failure surfaces as
    // ClassNotFoundException, passed on by rethrow.
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    this.injectProviderSupplier = injectProviderSupplier;


    HashSet typeSet = new HashSet();
    typeSet.add(Class.forName("io.smallrye.reactive.messaging.health.SmallRyeReactiveMessagingStartupCheck", true, cl));
    typeSet.add(Class.forName("org.eclipse.microprofile.health.HealthCheck", true, cl));
    typeSet.add(Class.forName("java.lang.Object", true, cl));
    // Made read-only so getTypes callers cannot modify it.
    this.types = Collections.unmodifiableSet(typeSet);

    HashSet qualifierSet = new HashSet();
    qualifierSet.add(Any.Literal.INSTANCE);
    // Qualified with Any and the Startup literal; insertion order does not matter in a HashSet.
    qualifierSet.add(new Startup_Shared_AnnotationLiteral());
    this.qualifiers = Collections.unmodifiableSet(qualifierSet);

    } catch (Throwable throwable) {
        // Rethrows the same throwable object, letting checked exceptions leave undeclared.
        throw rethrow(throwable);
    }
  }

  public String getIdentifier() {
    return "371d53642ca856d74057d0f8a84b8f1c8c08a724";
  }

  /**
   * As a Supplier, it returns this bean.
   */
  public Object get() {
    return this;
  }

  public SmallRyeReactiveMessagingStartupCheck create(CreationalContext creationalContext) {
    try {
    SmallRyeReactiveMessagingStartupCheck bean = new SmallRyeReactiveMessagingStartupCheck();

    try {
        // The provider is looked up at each create, not when the bean is constructed.
        Object injectProvider = injectProviderSupplier.get();
        // The child context links objects created for the injected reference to the creational
        // context passed in.
        CreationalContextImpl ctx = CreationalContextImpl.child((InjectableReferenceProvider) injectProvider, creationalContext);
        bean.health = (HealthCenter) ((InjectableReferenceProvider)injectProvider).get(ctx);
    } catch (RuntimeException e) {
        // A RuntimeException during injection is wrapped with the field's name. Anything else goes
        // straight to the outer catch and is rethrown as is.
        throw new RuntimeException("Error injecting io.smallrye.reactive.messaging.extension.HealthCenter io.smallrye.reactive.messaging.health.SmallRyeReactiveMessagingStartupCheck.health", e);
    }
    return bean;

    } catch (Throwable throwable) {
        throw rethrow(throwable);
    }
  }

  /**
   * Returns the single shared proxy; the context is unused and create is not invoked.
   */
  public SmallRyeReactiveMessagingStartupCheck get(CreationalContext creationalContext) {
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
    return SmallRyeReactiveMessagingStartupCheck.class;
  }

  public boolean equals(Object obj) {
    // Equal to any InjectableBean with the same identifier, not just to itself.
    return (this == obj) ? true : ((obj != null) ? ((obj instanceof InjectableBean) ? "371d53642ca856d74057d0f8a84b8f1c8c08a724".equals(((InjectableBean)obj).getIdentifier()) : false) : false);
  }

  public int hashCode() {
    // Constant, so all beans equal by identifier share one hash.
    return 2137007355;
  }
  // Rethrows any throwable without declaring it
  private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
    throw (E) thrown;
  }
}
