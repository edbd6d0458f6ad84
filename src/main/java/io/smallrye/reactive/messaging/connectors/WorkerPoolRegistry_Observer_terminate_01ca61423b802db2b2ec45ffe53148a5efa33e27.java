/*
 * Registers WorkerPoolRegistry.terminate with the ArC container as an observer of the event fired
 * before the application context is destroyed, accepting any payload type at priority 100. notify
 * resolves the declaring bean and the active application context, and it calls terminate with the
 * event payload only when that context already holds a registry instance. If the context is
 * inactive or no registry was ever created, the event is dropped, so shutdown does not build a
 * registry just to terminate it.
 */
package io.smallrye.reactive.messaging.connectors;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableObserverMethod;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.BeforeDestroyed_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.inject.spi.EventContext;

public class WorkerPoolRegistry_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27 implements InjectableObserverMethod {

    /**
     * Set to Object, so events of any type that carry the qualifier match.
     */
    private final Type observedType;
    private final Set qualifiers;
    /**
     * Yields the WorkerPoolRegistry bean; it is read on each notification instead of being
     * resolved at construction.
     */
    private final Supplier declaringProviderSupplier;

    public WorkerPoolRegistry_Observer_terminate_01ca61423b802db2b2ec45ffe53148a5efa33e27(Supplier declaringProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.observedType = Class.forName("java.lang.Object", true, Thread.currentThread().getContextClassLoader());
            Set qualifiers = new HashSet();
            // The qualifier is bound to ApplicationScoped, so only the before-destroyed event of
            // the application context is observed.
            qualifiers.add(new BeforeDestroyed_Shared_AnnotationLiteral(ApplicationScoped.class));
            this.qualifiers = Collections.unmodifiableSet(qualifiers);
        } catch (Throwable e) {
            // A failure while loading a class is rethrown without being wrapped.
            throw rethrow(e);
        }
    }

    @Override
    public Type getObservedType() {
        return observedType;
    }

    @Override
    public Set getObservedQualifiers() {
        return qualifiers;
    }

    @Override
    public Class getBeanClass() {
        return WorkerPoolRegistry.class;
    }

    @Override
    public void notify(EventContext eventContext) {
        Contextual declaringBean = (Contextual) declaringProviderSupplier.get();
        InjectableContext context = Arc.container().getActiveContext(ApplicationScoped.class);
        // Without an active application context there is no registry instance to terminate.
        if (context == null) {
            return;
        }
        // Notified only if the declaring bean instance already exists
        Object declaringBeanInstance = context.get(declaringBean);
        if (declaringBeanInstance == null) {
            return;
        }
        ((WorkerPoolRegistry) declaringBeanInstance).terminate(eventContext.getEvent());
    }

    @Override
    public int getPriority() {
        // Priority 100 places this observer among the other observers of the same event; under
        // CDI, lower values are notified earlier.
        return 100;
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        // Names the declaring registry bean by its identifier.
        return "553819a81c2730b27bddeb9aa61c841e75cdccd1";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
