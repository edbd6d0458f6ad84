/*
 * Lets the container deliver a StartupEvent to ProtobufService.onStart. The observed type is the
 * StartupEvent class, loaded and initialized in the constructor through the thread context class
 * loader. Each notify resolves the declaring bean from the supplier and insists that the
 * application context is active. It takes the instance already in that context or has the context
 * create one, then casts the event and calls onStart. The declaring bean is named by the same
 * identifier string that ProtobufService_Bean returns.
 */
package org.kie.kogito.persistence.protobuf;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.StartupEvent;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.inject.spi.EventContext;

public class ProtobufService_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463 implements InjectableObserverMethod {

    private final Type observedType;
    private final Supplier declaringProviderSupplier;

    @SuppressWarnings("unchecked")
public ProtobufService_Observer_onStart_fd71b5e0b207b7d1ef838b94eaeff75e52b8f463(Supplier declaringProviderSupplier) {
        // class loading failures are rethrown unchecked
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // A loading failure leaves by way of rethrow, unchecked, so building the observer
            // fails at once.
            this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", true, tccl);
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
        return ProtobufService.class;
    }

    @Override
    @SuppressWarnings("unchecked")
public void notify(EventContext eventContext) {
        // Declaring bean instance
        Contextual declaringBean = (Contextual) declaringProviderSupplier.get();
        // When the application scope is inactive, the result is null and notify throws
        // ContextNotActiveException instead of calling onStart.
        InjectableContext context = Arc.container().getActiveContext(ApplicationScoped.class);
        if (context == null) {
            throw new ContextNotActiveException("Context not active: javax.enterprise.context.ApplicationScoped");
        }
        // Null here means no ProtobufService exists in the context yet; the first startup event
        // then triggers its creation.
        Object declaringBeanInstance = context.get(declaringBean);
        if (declaringBeanInstance == null) {
            // If there is no active instance we need to create a new one
            CreationalContextImpl<Object> creationalContext = new CreationalContextImpl<>(declaringBean);
            // Given a new creational context, the context may call the bean's create, which
            // injects all four fields before onStart runs.
            declaringBeanInstance =  context.get(declaringBean, creationalContext);
        }

        // Event argument
        Object event = eventContext.getEvent();

        ((ProtobufService) declaringBeanInstance).onStart((StartupEvent) event);

    }

    @Override
    public String getDeclaringBeanIdentifier() {
        // Must equal ProtobufService_Bean.getIdentifier, which returns this same string.
        return "f227d9e84f003025c367f105860f3514b52092bc";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
