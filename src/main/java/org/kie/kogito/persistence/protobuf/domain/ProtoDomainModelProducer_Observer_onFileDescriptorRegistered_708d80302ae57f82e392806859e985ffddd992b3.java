/*
 * Connects FileDescriptorRegisteredEvent to ProtoDomainModelProducer.onFileDescriptorRegistered
 * for the Arc container. It reports the observed event type and the declaring bean. On notify it
 * obtains the producer from the singleton context, creating it if absent, and passes the event to
 * it.
 */
package org.kie.kogito.persistence.protobuf.domain;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.inject.spi.EventContext;
import javax.inject.Singleton;

import org.kie.kogito.persistence.protobuf.FileDescriptorRegisteredEvent;

public class ProtoDomainModelProducer_Observer_onFileDescriptorRegistered_708d80302ae57f82e392806859e985ffddd992b3 implements InjectableObserverMethod {

    /**
     * Loaded once in the constructor through the thread context class loader.
     */
    private final Type observedType;
    /**
     * Supplies the producer's bean, which notify uses as the key into the singleton context.
     */
    private final Supplier declaringProviderSupplier;

    @SuppressWarnings("unchecked")
    public ProtoDomainModelProducer_Observer_onFileDescriptorRegistered_708d80302ae57f82e392806859e985ffddd992b3(Supplier declaringProviderSupplier) {
        // class loading failures are rethrown unchecked
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.observedType = Class.forName("org.kie.kogito.persistence.protobuf.FileDescriptorRegisteredEvent", true, tccl);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public Type getObservedType() {
        return this.observedType;
    }

    @Override
    public Class getBeanClass() {
        return ProtoDomainModelProducer.class;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void notify(EventContext eventContext) {
        // Declaring bean instance
        Contextual declaringBean = (Contextual) declaringProviderSupplier.get();
        InjectableContext context = Arc.container().getActiveContext(Singleton.class);
        // Without an active singleton context no instance can be found or made, so the event is
        // refused with an exception.
        if (context == null) {
            throw new ContextNotActiveException("Context not active: javax.inject.Singleton");
        }
        // Looks up an existing instance first so the producer is not rebuilt for each event.
        Object declaringBeanInstance = context.get(declaringBean);
        if (declaringBeanInstance == null) {
            // If there is no active instance we need to create a new one
            CreationalContextImpl<Object> creationalContext = new CreationalContextImpl<>(declaringBean);
            declaringBeanInstance = context.get(declaringBean, creationalContext);
        }

        // Event argument
        Object event = eventContext.getEvent();

        ((ProtoDomainModelProducer) declaringBeanInstance).onFileDescriptorRegistered((FileDescriptorRegisteredEvent) event);

    }

    @Override
    public String getDeclaringBeanIdentifier() {
        // Matches ProtoDomainModelProducer_Bean.getIdentifier, linking this observer to that bean.
        return "097f795af48fd845d6ca4422cebae655e8990d87";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
