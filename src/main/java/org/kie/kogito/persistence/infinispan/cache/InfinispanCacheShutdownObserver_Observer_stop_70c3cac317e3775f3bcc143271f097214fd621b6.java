/*
 * Delivers the Quarkus ShutdownEvent to InfinispanCacheShutdownObserver.stop. notify looks up the
 * declaring bean's instance in the active application context and creates it there if none exists
 * yet. It then calls stop directly on that instance, not through the client proxy. The declaring
 * bean identifier matches the one InfinispanCacheShutdownObserver_Bean reports, and that is how
 * the container ties this observer to that bean.
 */
package org.kie.kogito.persistence.infinispan.cache;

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
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.EventContext;

public class InfinispanCacheShutdownObserver_Observer_stop_70c3cac317e3775f3bcc143271f097214fd621b6
        implements InjectableObserverMethod {

    private final Supplier declaringProviderSupplier;
    private final Type observedType;

    public InfinispanCacheShutdownObserver_Observer_stop_70c3cac317e3775f3bcc143271f097214fd621b6(Supplier declaringProviderSupplier) {
        try {
            this.declaringProviderSupplier = declaringProviderSupplier;
            // The observed type is loaded by name through the context class loader and
            // initialized, then kept for getObservedType.
            this.observedType = (Type) Class.forName("io.quarkus.runtime.ShutdownEvent", true, Thread.currentThread().getContextClassLoader());
        } catch (Throwable cause) {
            throw rethrow(cause);
        }
    }
    @Override
    public Type getObservedType() {
        return observedType;
    }
    @Override
    public Class getBeanClass() {
        return InfinispanCacheShutdownObserver.class;
    }
    @Override
    public void notify(EventContext eventContext) {
        try {
            // The supplied object is used as the Contextual key, so it must be the observer's bean
            // descriptor.
            Object declaringBean = declaringProviderSupplier.get();
            InjectableContext context = Arc.container().getActiveContext(ApplicationScoped.class);
            if (context != null) {

                Contextual contextual;

                contextual = (Contextual) declaringBean;
                // The single-argument get only returns an existing instance or null; it never
                // creates one.
                Object instance = context.get(contextual);

                if (instance == null) {
                    // If the observer was never used before shutdown, it is created now, with its
                    // fields injected, just to receive the event.
                    CreationalContext creationalContext = new CreationalContextImpl(contextual);
                    instance = context.get(contextual, creationalContext);
                }
                Object event = eventContext.getEvent();
                ((InfinispanCacheShutdownObserver) instance).stop((ShutdownEvent) event);
            } else {
                // With no active application context, the event is not delivered and this
                // exception leaves notify through rethrow.
                throw new ContextNotActiveException("Context not active: javax.enterprise.context.ApplicationScoped");
            }
        } catch (Throwable cause) {
            // Any failure, checked or not, propagates unchanged even though notify declares no
            // checked exceptions.
            throw rethrow(cause);
        }
    }
    @Override
    public String getDeclaringBeanIdentifier() {
        // This is the same string InfinispanCacheShutdownObserver_Bean returns from getIdentifier.
        return "9a772276b4405b5d01cefe93a79f2026f4c5dc00";
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
