/*
 * Delivers Router events to VertxRouterSetup.setupRouter on the application-scoped
 * VertxRouterSetup instance. The constructor records the observed type by loading Router through
 * the thread context class loader. On notify it fetches the declaring bean from the supplier,
 * looks up the active ApplicationScoped context, and reuses the instance already stored there or
 * has the context create one. It then casts the event payload to Router and passes it on. Without
 * an active application context the event is rejected with ContextNotActiveException.
 */
package org.kie.kogito.index.vertx;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.ext.web.Router;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.inject.spi.EventContext;

public class VertxRouterSetup_Observer_setupRouter_a04aa4cee34cc6a553eb86f8b0ddaf1a4d6cb9e4 implements InjectableObserverMethod {
  private final Type observedType;

  /**
   * Must yield the declaring VertxRouterSetup bean as a Contextual; notify casts it without
   * checking.
   */
  private final Supplier declaringProviderSupplier;

  public VertxRouterSetup_Observer_setupRouter_a04aa4cee34cc6a553eb86f8b0ddaf1a4d6cb9e4(
      Supplier declaringProviderSupplier) {
    try {
      this.declaringProviderSupplier = declaringProviderSupplier;
      // A missing Router class makes Class.forName fail, and construction aborts with that
      // exception rethrown unchecked.
      this.observedType = (Type) Class.forName("io.vertx.ext.web.Router", true, Thread.currentThread().getContextClassLoader());
    }
    catch (Throwable e) {
      throw sneakyThrow(e);
    }
  }

  public Type getObservedType() {
    return this.observedType;
  }

  public Class getBeanClass() {
    return VertxRouterSetup.class;
  }

  public void notify(EventContext eventContext) {
    try {
      Object bean = this.declaringProviderSupplier.get();
      InjectableContext activeContext = Arc.container().getActiveContext(ApplicationScoped.class);
      if (activeContext != null) {
        Context context = activeContext;
        // The one-argument get only returns an existing instance; null means none has been created
        // in this context yet.
        Object instance = context.get((Contextual) bean);
        if (instance == null) {
          CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual) bean);
          // Creation goes through the context, with a new creational context owned by the bean, so
          // the new instance is stored there and reused by later events.
          instance = context.get((Contextual) bean, creationalContext);
        }

        VertxRouterSetup setup = (VertxRouterSetup) instance;
        // The event payload is cast to Router; a payload of any other type fails here with
        // ClassCastException before setupRouter is called.
        Router router = (Router) eventContext.getEvent();
        setup.setupRouter(router);
      } else {
        throw new ContextNotActiveException("Context not active: " + "javax.enterprise.context.ApplicationScoped");
      }
    }
    catch (Throwable e) {
      // Every failure, including ContextNotActiveException and exceptions from setupRouter, leaves
      // notify through sneakyThrow without wrapping.
      throw sneakyThrow(e);
    }
  }

  public String getDeclaringBeanIdentifier() {
    return "c22e7f7f125d608ab9c6c737ba9fe019f1f6fdac";
  }

  // Rethrows any throwable without having to declare it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
