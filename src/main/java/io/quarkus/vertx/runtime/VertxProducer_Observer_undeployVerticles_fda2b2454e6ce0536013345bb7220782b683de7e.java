/*
 * Observer that calls VertxProducer.undeployVerticles when an event of any type is fired with the
 * qualifier @BeforeDestroyed(ApplicationScoped.class), which in CDI happens before the application
 * context is destroyed. notify finds or creates the declaring producer directly in the application
 * context and obtains a BeanManager from a fixed provider. It passes both, with the event payload,
 * to undeployVerticles, and then releases the creational context it opened for the BeanManager
 * lookup.
 */
package io.quarkus.vertx.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.BeforeDestroyed_Shared_AnnotationLiteral;
import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.context.spi.Context;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.BeanManager;
import javax.enterprise.inject.spi.EventContext;

public class VertxProducer_Observer_undeployVerticles_fda2b2454e6ce0536013345bb7220782b683de7e implements InjectableObserverMethod {

    private final Type observedType;

    private final Set qualifiers;

    private final Supplier declaringProviderSupplier;

    private final Supplier observerProviderSupplier1;

    public VertxProducer_Observer_undeployVerticles_fda2b2454e6ce0536013345bb7220782b683de7e(Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.observerProviderSupplier1 = new FixedValueSupplier(new BeanManagerProvider());
            // Observing Object means the payload type never narrows matching; only the qualifier
            // below selects events.
            this.observedType = Class.forName("java.lang.Object", true, classLoader);
            Set qualifiers = new HashSet();
            // The literal carries ApplicationScoped.class as its value, tying the observer to the
            // destruction of that one context.
            qualifiers.add(new BeforeDestroyed_Shared_AnnotationLiteral(ApplicationScoped.class));
            this.qualifiers = Collections.unmodifiableSet(qualifiers);
        } catch (Throwable e) {
            throw sneakyThrow(e);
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
        return VertxProducer.class;
    }

    @Override
    public void notify(EventContext eventContext) {
        // A parent creational context with no bean; the BeanManager lookup gets a child of it, so
        // the release at the end covers what that lookup created.
        CreationalContext ctx = new CreationalContextImpl(null);
        Contextual declaringBean = (Contextual) declaringProviderSupplier.get();
        Context context = Arc.container().getActiveContext(ApplicationScoped.class);
        // Throwing here makes the event delivery fail instead of skipping the undeploy when the
        // application context is not active.
        if (context == null) {
            throw new ContextNotActiveException("Context not active: javax.enterprise.context.ApplicationScoped");
        }
        // Works with the real instance from the context, not a client proxy; under the CDI context
        // contract the one-argument get returns null when no instance exists yet, and the
        // two-argument form then creates one.
        Object declaringInstance = context.get(declaringBean);
        if (declaringInstance == null) {
            declaringInstance = context.get(declaringBean, new CreationalContextImpl(declaringBean));
        }
        Object event = eventContext.getEvent();
        CreationalContextImpl childCtx = CreationalContextImpl.child(ctx);
        Object beanManager = ((InjectableReferenceProvider) observerProviderSupplier1.get()).get(childCtx);
        ((VertxProducer) declaringInstance).undeployVerticles(event, (BeanManager) beanManager);
        // Released only after undeployVerticles returns, so the BeanManager reference stays valid
        // for the whole call.
        ctx.release();
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        // The same identifier that VertxProducer_Bean reports, which links this observer to that
        // bean.
        return "26151128ac38f9bc3bae39c3d74d2b62ff51e516";
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
