/*
 * Delivers DomainModelRegisteredEvent notifications to the onDomainModelRegisteredEvent method of
 * the application-scoped GraphQLProtoSchemaMapper. On each notification it looks up the mapper in
 * the active application context and creates it there if none exists yet. It then passes the event
 * on. If the application context is not active, delivery fails with ContextNotActiveException.
 */
package org.kie.kogito.index.graphql;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.EventContext;

import org.kie.kogito.persistence.api.proto.DomainModelRegisteredEvent;

public class GraphQLProtoSchemaMapper_Observer_onDomainModelRegisteredEvent_d507a8d7fb4d81650cbb28752dd419d54daff5de
    implements InjectableObserverMethod {
  private final Type observedType;

  private final Supplier declaringProviderSupplier;

  public GraphQLProtoSchemaMapper_Observer_onDomainModelRegisteredEvent_d507a8d7fb4d81650cbb28752dd419d54daff5de(
      Supplier declaringProviderSupplier) {
    try {
      this.declaringProviderSupplier = declaringProviderSupplier;
      // The observed event type is resolved once through the thread's context class loader; a
      // missing class ends construction with the original exception.
      observedType = Class.forName("org.kie.kogito.persistence.api.proto.DomainModelRegisteredEvent", true, Thread.currentThread().getContextClassLoader());
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public Type getObservedType() {
    return observedType;
  }

  public Class getBeanClass() {
    return GraphQLProtoSchemaMapper.class;
  }

  public void notify(EventContext eventContext) {
    try {
      // The supplier yields the mapper's bean descriptor, used below as the Contextual key into
      // the context.
      Object bean = declaringProviderSupplier.get();
      InjectableContext context = Arc.container().getActiveContext(ApplicationScoped.class);
      if(context != null) {
        Object instance = context.get((Contextual) bean);
        // Without an existing instance, a new creational context lets the application context
        // build and store the mapper, so later events reach the same instance.
        if (instance == null) {
          CreationalContextImpl<?> creationalContext = new CreationalContextImpl((Contextual) bean);
          instance = context.get((Contextual) bean, (CreationalContext) creationalContext);
        }
        // The event is cast to DomainModelRegisteredEvent without a check, so an event of another
        // type would fail with ClassCastException.
        Object event = eventContext.getEvent();
        ((GraphQLProtoSchemaMapper) instance).onDomainModelRegisteredEvent(((DomainModelRegisteredEvent)event));
      } else {
        throw new ContextNotActiveException("Context not active: javax.enterprise.context.ApplicationScoped");
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Must equal the identifier of GraphQLProtoSchemaMapper_Bean so the observer is linked to that
   * bean.
   */
  public String getDeclaringBeanIdentifier() {
    return "a701f2e1ff0cd5f70110d7c06629da009dabfb49";
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
      throw (T)t;
  }
}
