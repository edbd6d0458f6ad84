/*
 * Acts as the observer method that runs SmallRyeReactiveMessagingLifecycle.onStaticInit when an
 * event of any type arrives with the @Initialized(ApplicationScoped.class) qualifier. On each
 * notification it gets an instance of the declaring bean and resolves the messaging context and
 * the worker pool registry from two supplied providers. It passes the event and both values to
 * onStaticInit. After the call it releases the dependents created for those arguments and destroys
 * the declaring instance.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.Initialized_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.EventContext;

/**
 * Generated observer of the {@code @Initialized(ApplicationScoped.class)} event that calls
 * {@link SmallRyeReactiveMessagingLifecycle#onStaticInit}.
 */
public class SmallRyeReactiveMessagingLifecycle_Observer_onStaticInit_5b2d278b48165617a1087d67401daa99491b56ad
        implements InjectableObserverMethod {

    private final Set qualifiers;

    /**
     * Supplies the provider for the SmallRyeReactiveMessagingLifecycle bean that receives the
     * call.
     */
    private final Supplier declaringProviderSupplier;

    /**
     * Supplies the provider for onStaticInit's SmallRyeReactiveMessagingContext argument.
     */
    private final Supplier observerProviderSupplier1;

    /**
     * Supplies the provider for onStaticInit's QuarkusWorkerPoolRegistry argument.
     */
    private final Supplier observerProviderSupplier2;

    public SmallRyeReactiveMessagingLifecycle_Observer_onStaticInit_5b2d278b48165617a1087d67401daa99491b56ad(
            Supplier declaringProviderSupplier,
            Supplier observerProviderSupplier1,
            Supplier observerProviderSupplier2) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.observerProviderSupplier1 = observerProviderSupplier1;
        this.observerProviderSupplier2 = observerProviderSupplier2;
        this.qualifiers = Collections
                .unmodifiableSet(new HashSet<>(Arrays.asList(new Initialized_Shared_AnnotationLiteral(ApplicationScoped.class))));
    }

    @Override
    public Type getObservedType() {
        return Object.class;
    }

    @Override
    public Set getObservedQualifiers() {
        return qualifiers;
    }

    @Override
    public java.lang.Class getBeanClass() {
        return SmallRyeReactiveMessagingLifecycle.class;
    }

    @Override
    public void notify(EventContext eventContext) {
        // Parent context for the argument lookups. It has no owning bean, and releasing it
        // disposes of what the two child contexts created.
        CreationalContext localCtx = new CreationalContextImpl(
                (InjectableBean) null);
        {
            InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
            CreationalContext creationalContext = new CreationalContextImpl(
                    (Contextual) declaringProvider);
            Object declaringInstance = declaringProvider.get(creationalContext);
            SmallRyeReactiveMessagingLifecycle receiver = (SmallRyeReactiveMessagingLifecycle) declaringInstance;
            Object event = eventContext.getEvent();
            CreationalContext ctx1 = CreationalContextImpl.child(localCtx);
            Object messagingContext = ((InjectableReferenceProvider) observerProviderSupplier1.get()).get(ctx1);
            CreationalContext ctx2 = CreationalContextImpl.child(localCtx);
            Object workerPoolRegistry = ((InjectableReferenceProvider) observerProviderSupplier2.get()).get(ctx2);
            receiver.onStaticInit(event,
                    (SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext) messagingContext,
                    (QuarkusWorkerPoolRegistry) workerPoolRegistry);
            // Argument dependents are released first, then the declaring instance is destroyed
            // with its own creational context.
            localCtx.release();
            ((InjectableBean) declaringProvider).destroy(declaringInstance, creationalContext);
        }
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        return "dcdb6ed10ad1f8a1ac8aaa961afaf54418d08cc9";
    }

}
