/*
 * Observes Quarkus's StartupEvent and forwards it to
 * SmallRyeReactiveMessagingLifecycle.onApplicationStart. The container reads the observed type and
 * the priority from this object and calls notify() for each fired event. notify() fetches the
 * declaring bean through the supplier given at construction, creates an instance, calls the method
 * with the event payload and destroys the instance.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.StartupEvent;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.EventContext;

public class SmallRyeReactiveMessagingLifecycle_Observer_onApplicationStart_4e8937813d9e8faff65c3c07f88fa96615b70e70
        implements InjectableObserverMethod {

    private final Type observedType;
    private final Supplier declaringProviderSupplier;

    public SmallRyeReactiveMessagingLifecycle_Observer_onApplicationStart_4e8937813d9e8faff65c3c07f88fa96615b70e70(
            Supplier declaringProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            // StartupEvent is loaded through the thread context class loader; if loading fails,
            // rethrow() passes the error on unchanged.
            this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", true, Thread.currentThread().getContextClassLoader());
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public Type getObservedType() {
        return observedType;
    }

    @Override
    public Class getBeanClass() {
        return SmallRyeReactiveMessagingLifecycle.class;
    }

    @Override
    public void notify(EventContext eventContext) {
        // The declaring bean is dependent: a new instance per notification, destroyed afterwards
        Object declaringProvider = declaringProviderSupplier.get();
        // Binding the creational context to the declaring bean lets destroy() below release the
        // instance together with its dependents.
        CreationalContext creationalContext = new CreationalContextImpl((Contextual) declaringProvider);
        Object declaringInstance = ((InjectableReferenceProvider) declaringProvider).get(creationalContext);
        ((SmallRyeReactiveMessagingLifecycle) declaringInstance).onApplicationStart((StartupEvent) eventContext.getEvent());
        ((InjectableBean) declaringProvider).destroy(declaringInstance, creationalContext);
    }

    @Override
    public int getPriority() {
        // Ordering value for observers of the same event; under CDI ordering, observers with
        // smaller values are notified earlier.
        return 1000;
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        // Links this observer to its declaring bean through that bean's identifier.
        return "dcdb6ed10ad1f8a1ac8aaa961afaf54418d08cc9";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
