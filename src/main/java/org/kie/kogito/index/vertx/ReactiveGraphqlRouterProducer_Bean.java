/*
 * Builds and hands out the application-scoped ReactiveGraphqlRouterProducer. create constructs the
 * producer, injects its graphQL field from the supplied provider through a child creational
 * context, and only then calls init. get returns one lazily built client proxy bound to this bean
 * instead of calling create. The constructor fixes the advertised types,
 * ReactiveGraphqlRouterProducer and Object, by loading them through the thread context class
 * loader.
 */
package org.kie.kogito.index.vertx;

import graphql.GraphQL;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class ReactiveGraphqlRouterProducer_Bean implements InjectableBean, Supplier {
  private final Set types;

  /**
   * Volatile so that other threads see a fully built proxy once it is published.
   */
  private volatile ReactiveGraphqlRouterProducer_ClientProxy proxy;

  private ReactiveGraphqlRouterProducer_ClientProxy proxy() {
    ReactiveGraphqlRouterProducer_ClientProxy localProxy;
    // Reading the field once into a local keeps the check and the return consistent under
    // concurrent calls.
    if ((localProxy = this.proxy) == null) {
      proxy = localProxy = new ReactiveGraphqlRouterProducer_ClientProxy(this);
    }
    return localProxy;
  }

  private final Supplier injectProviderSupplier1;

  /**
   * The supplier must yield an InjectableReferenceProvider whose instances are GraphQL objects;
   * create casts its result without checking.
   */
  public ReactiveGraphqlRouterProducer_Bean(Supplier injectProviderSupplier1) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = injectProviderSupplier1;
      HashSet beanTypes = new HashSet();
      Class type = Class.forName("org.kie.kogito.index.vertx.ReactiveGraphqlRouterProducer", true, classLoader);
      beanTypes.add(type);
      type = Class.forName("java.lang.Object", true, classLoader);
      beanTypes.add(type);
      this.types = Collections.unmodifiableSet(beanTypes);
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public String getIdentifier() {
    return "b944702ac4d7e0ee133bf034a9cc5050df743eaf";
  }

  public Object get() {
    return this;
  }

  public ReactiveGraphqlRouterProducer create(CreationalContext context) {
    try {
      ReactiveGraphqlRouterProducer producer = new ReactiveGraphqlRouterProducer();
      try {
        Object provider = this.injectProviderSupplier1.get();
        CreationalContext childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);
        producer.graphQL = (GraphQL) ((InjectableReferenceProvider) provider).get(childContext);
      }
      catch (RuntimeException e) {
        // Only RuntimeExceptions from the lookup are wrapped, with a message naming the graphQL
        // field; other throwables reach the outer catch as they are.
        throw new RuntimeException("Error injecting graphql.GraphQL org.kie.kogito.index.vertx.ReactiveGraphqlRouterProducer.graphQL",
            e);
      }
      // init runs after injection, so it can rely on graphQL being set; any exception it throws
      // lies outside the inner try and is rethrown unwrapped by sneakyThrow.
      producer.init();
      return producer;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public ReactiveGraphqlRouterProducer get(CreationalContext context) {
    // Every call, whatever the context, returns the same cached proxy rather than a new producer.
    return (ReactiveGraphqlRouterProducer) this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return ReactiveGraphqlRouterProducer.class;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other != null) {
        // Any InjectableBean with the same identifier string is treated as equal, regardless of
        // its class.
        return other instanceof InjectableBean ? "b944702ac4d7e0ee133bf034a9cc5050df743eaf".equals(((InjectableBean) other).getIdentifier()) : false;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  public int hashCode() {
    return 1944037486;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
