/*
 * Lets the container deliver a ShutdownEvent to ProtobufMonitorService.onStop. The constructor
 * loads the observed event class through the thread context class loader. On notify, it gets the
 * declaring bean from the supplier and requires an active application context. It then takes the
 * existing instance, or creates one if the context holds none, and passes the event to onStop. The
 * declaring bean supplier is the only state kept between calls.
 */
package org.kie.kogito.persistence.protobuf;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.ShutdownEvent;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.inject.spi.EventContext;

public class ProtobufMonitorService_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8 implements InjectableObserverMethod {

    private final Type observedType;
    private final Supplier declaringProviderSupplier;

    @SuppressWarnings("unchecked")
public ProtobufMonitorService_Observer_onStop_a7d706cbdf99711cb5dda67189ced7f36529b6b8(Supplier declaringProviderSupplier) {
        // class loading failures are rethrown unchecked
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            // Passing true initializes ShutdownEvent as it loads; a ClassNotFoundException here
            // goes through rethrow, so the constructor needs no throws clause.
            this.observedType = Class.forName("io.quarkus.runtime.ShutdownEvent", true, tccl);
        } catch (Throwable e) {
            // rethrow never returns normally; its RuntimeException return type only lets the call
            // sit after throw so the final fields count as assigned.
            throw rethrow(e);
        }
    }

    @Override
    public Type getObservedType() {
        return this.observedType;
    }

    @Override
    public Class getBeanClass() {
        return ProtobufMonitorService.class;
    }

    @Override
    @SuppressWarnings("unchecked")
public void notify(EventContext eventContext) {
        // Declaring bean instance
        Contextual declaringBean = (Contextual) declaringProviderSupplier.get();
        // Without an active application scope there is no place to find or store the instance, so
        // the method fails with ContextNotActiveException before touching the bean.
        InjectableContext context = Arc.container().getActiveContext(ApplicationScoped.class);
        if (context == null) {
            throw new ContextNotActiveException("Context not active: javax.enterprise.context.ApplicationScoped");
        }
        // The one-argument get only looks up an existing instance and yields null when none has
        // been created yet.
        Object declaringBeanInstance = context.get(declaringBean);
        if (declaringBeanInstance == null) {
            // If there is no active instance we need to create a new one
            CreationalContextImpl<Object> creationalContext = new CreationalContextImpl<>(declaringBean);
            // The two-argument get may create the instance, store it in the context and return it,
            // so later events reuse that object.
            declaringBeanInstance =  context.get(declaringBean, creationalContext);
        }

        // Event argument
        Object event = eventContext.getEvent();

        ((ProtobufMonitorService) declaringBeanInstance).onStop((ShutdownEvent) event);

    }

    @Override
    public String getDeclaringBeanIdentifier() {
        // Fixed identifier of the declaring bean; the onStart observer below names
        // ProtobufService_Bean the same way, by repeating that bean's getIdentifier string.
        return "199e1ef672227e3191325cca858144fc2a0575c0";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // unchanged.
        throw (T) thrown;
    }

}
