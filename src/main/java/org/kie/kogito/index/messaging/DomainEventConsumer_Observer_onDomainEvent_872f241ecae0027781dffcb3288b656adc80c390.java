/*
 * Delivers each KogitoCloudEvent to DomainEventConsumer.onDomainEvent. notify takes the declaring
 * bean from declaringProviderSupplier and looks up the active ApplicationScoped context. It reuses
 * the instance already stored there or creates one with a new creational context, then makes the
 * call. With no active context it throws ContextNotActiveException. Every throwable is passed on
 * unchanged through rethrow.
 */
package org.kie.kogito.index.messaging;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.inject.spi.EventContext;

import org.kie.kogito.index.event.KogitoCloudEvent;

public class DomainEventConsumer_Observer_onDomainEvent_872f241ecae0027781dffcb3288b656adc80c390 implements InjectableObserverMethod {

    private final Type observedType;
    private final Supplier declaringProviderSupplier;



    public DomainEventConsumer_Observer_onDomainEvent_872f241ecae0027781dffcb3288b656adc80c390(Supplier declaringProviderSupplier) {
        try {
        this.declaringProviderSupplier = declaringProviderSupplier;
        // The observed type is loaded once, through the thread's context class loader.
        this.observedType = Class.forName("org.kie.kogito.index.event.KogitoCloudEvent", true, Thread.currentThread().getContextClassLoader());
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public Type getObservedType() {
        return observedType;
    }

    @Override
    public Class getBeanClass() {
        return DomainEventConsumer.class;
    }

    @Override
    public void notify(EventContext eventContext) {
        try {
        Object bean = this.declaringProviderSupplier.get();
        InjectableContext activeContext = Arc.container().getActiveContext(ApplicationScoped.class);
        // getActiveContext returns null when no application context is active, which leads to the
        // else branch.
        if (activeContext != null) {
            // Called without a creational context, get returns only an existing instance, or null.
            Object instance = activeContext.get((Contextual)bean);
            if (instance == null) {
                CreationalContextImpl creationalContext = new CreationalContextImpl((Contextual)bean);
                // With no stored instance yet, the context builds and stores one through the
                // bean's create method.
                instance = activeContext.get((Contextual)bean, creationalContext);
            }

            // The event is cast to KogitoCloudEvent, so an event of any other type fails with
            // ClassCastException.
            Object event = eventContext.getEvent();
            ((DomainEventConsumer)instance).onDomainEvent((KogitoCloudEvent)event);
        } else {
            throw new ContextNotActiveException("Context not active: javax.enterprise.context.ApplicationScoped");
        }
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }


    @Override
    public String getDeclaringBeanIdentifier() {
        // Matches the identifier returned by DomainEventConsumer_Bean.getIdentifier, linking this
        // observer to that bean.
        return "19e4f3188b962f75353638d5683c2f0e5b3a710a";
    }




    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
