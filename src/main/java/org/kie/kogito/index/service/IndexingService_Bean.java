/*
 * Builds and hands out the application-scoped IndexingService. create constructs a new
 * IndexingService, then fills its manager field with a DataIndexStorageService from the injected
 * provider, using a child creational context so the dependency is tracked under the caller's
 * context. get never calls create; it always returns one lazily made client proxy bound to this
 * bean. The constructor fixes the advertised types, IndexingService and Object, through the thread
 * context class loader.
 */
package org.kie.kogito.index.service;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.kie.kogito.index.DataIndexStorageService;

public class IndexingService_Bean implements InjectableBean, Supplier {
  private final Set types;

  /**
   * Volatile so a proxy published by one thread is seen fully built by others.
   */
  private volatile IndexingService_ClientProxy proxy;

  private IndexingService_ClientProxy proxy() {
    IndexingService_ClientProxy localProxy;
    // The field is read once into a local, so the null check and the returned value refer to the
    // same proxy even if another thread writes the field in between.
    if ((localProxy = this.proxy) == null) {
      proxy = localProxy = new IndexingService_ClientProxy(this);
    }
    return localProxy;
  }

  private final Supplier injectProviderSupplier1;

  /**
   * The supplier must yield an InjectableReferenceProvider for DataIndexStorageService; create
   * casts its result without checking.
   */
  public IndexingService_Bean(Supplier injectProviderSupplier1) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      this.injectProviderSupplier1 = injectProviderSupplier1;
      HashSet beanTypes = new HashSet();
      Class type = Class.forName("org.kie.kogito.index.service.IndexingService", true, classLoader);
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
    return "c9fb723af697dc39caa03fa7063ad7a14c238de3";
  }

  public Object get() {
    return this;
  }

  public IndexingService create(CreationalContext context) {
    try {
      IndexingService service = new IndexingService();
      try {
        Object provider = this.injectProviderSupplier1.get();
        // A child context ties the injected storage service's dependents to the context passed
        // into create, so they are released together.
        CreationalContext childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);
        service.manager = (DataIndexStorageService) ((InjectableReferenceProvider) provider).get(childContext);
      }
      catch (RuntimeException e) {
        // A RuntimeException from the lookup is wrapped with a message naming the target field;
        // errors and checked throwables pass the inner catch and reach the outer one unchanged.
        throw new RuntimeException("Error injecting org.kie.kogito.index.DataIndexStorageService org.kie.kogito.index.service.IndexingService.manager",
            e);
      }
      return service;
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public IndexingService get(CreationalContext context) {
    // The context argument is ignored: every call returns the same cached proxy, never a freshly
    // created service.
    return (IndexingService) this.proxy();
  }

  public Set getTypes() {
    return this.types;
  }

  public Class getScope() {
    return ApplicationScoped.class;
  }

  public Class getBeanClass() {
    return IndexingService.class;
  }

  public boolean equals(Object other) {
    if (this != other) {
      if (other != null) {
        // Equality depends only on the identifier string, so another InjectableBean with this
        // identifier counts as equal.
        return other instanceof InjectableBean ? "c9fb723af697dc39caa03fa7063ad7a14c238de3".equals(((InjectableBean) other).getIdentifier()) : false;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  public int hashCode() {
    return -1451206811;
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
