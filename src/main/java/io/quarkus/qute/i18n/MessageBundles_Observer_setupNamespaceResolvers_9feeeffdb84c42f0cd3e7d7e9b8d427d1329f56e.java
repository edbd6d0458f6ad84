/*
 * Relays each EngineBuilder event to the static MessageBundles.setupNamespaceResolvers, together
 * with a BundleContext looked up in the container. notify builds a root creational context for
 * each event and resolves the BundleContext through a child of that root. It then calls the method
 * and releases the root. The observed type is loaded once in the constructor. The declaring bean
 * is identified by the same string that MessageBundles_Bean reports.
 */
package io.quarkus.qute.i18n;

import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.qute.EngineBuilder;
import io.quarkus.qute.runtime.MessageBundleRecorder;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.EventContext;

public class MessageBundles_Observer_setupNamespaceResolvers_9feeeffdb84c42f0cd3e7d7e9b8d427d1329f56e implements InjectableObserverMethod {

    private final Type observedType;

    private final Supplier declaringProviderSupplier;

    /**
     * This supplies the provider for the method's BundleContext parameter.
     */
    private final Supplier observerProviderSupplier1;

    public MessageBundles_Observer_setupNamespaceResolvers_9feeeffdb84c42f0cd3e7d7e9b8d427d1329f56e(Supplier declaringProviderSupplier,
            Supplier observerProviderSupplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.observerProviderSupplier1 = observerProviderSupplier1;
            // Only events of type EngineBuilder reach notify, which is why the cast of the event
            // below holds.
            this.observedType = Class.forName("io.quarkus.qute.EngineBuilder", true, classLoader);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public Type getObservedType() {
        return observedType;
    }

    @Override
    public Class getBeanClass() {
        return MessageBundles.class;
    }

    @Override
    public void notify(EventContext eventContext) {
        // The bean is null because this context belongs to this one notification rather than to
        // any bean.
        CreationalContext ctx = new CreationalContextImpl(null);
        Object event = eventContext.getEvent();
        CreationalContextImpl childCtx = CreationalContextImpl.child(ctx);
        // Resolving through a child makes anything created for the BundleContext a dependent of
        // ctx.
        Object bundleContext = ((InjectableReferenceProvider) observerProviderSupplier1.get()).get(childCtx);
        // static observer method: no declaring bean instance is needed
        MessageBundles.setupNamespaceResolvers((EngineBuilder) event, (MessageBundleRecorder.BundleContext) bundleContext);
        // Releasing the root destroys the dependents collected for this notification once the
        // method has returned.
        ctx.release();
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        return "9756e18dce948e43b7fd922c8806e3ac0a2e0852";
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
