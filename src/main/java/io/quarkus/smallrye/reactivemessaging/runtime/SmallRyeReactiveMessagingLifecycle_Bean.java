/*
 * Describes and builds the lifecycle object for the CDI container: the constructor records its
 * bean types, create makes a new instance and fills its mediatorManager field from a reference
 * provider, and get(ctx) runs create and then decides on dependency tracking. The provider is
 * fetched from the stored supplier on each create call, not when the bean is constructed.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.smallrye.reactive.messaging.extension.MediatorManager;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

/**
 * Generated bean for {@link SmallRyeReactiveMessagingLifecycle}.
 */
public class SmallRyeReactiveMessagingLifecycle_Bean
        implements InjectableBean, Supplier {

    /**
     * Holds the lifecycle class and Object, loaded through the thread context class loader, as an
     * unmodifiable set.
     */
    private final Set types;

    public SmallRyeReactiveMessagingLifecycle_Bean(Supplier injectProviderSupplier1) {
        try {
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set<Type> typesSet = new HashSet<>();
            // Passing true makes Class.forName run static initializers; any failure, including a
            // checked ClassNotFoundException, is rethrown as is.
            typesSet.add(Class.forName("io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle", true,
                    Thread.currentThread().getContextClassLoader()));
            typesSet.add(Class.forName("java.lang.Object", true, Thread.currentThread().getContextClassLoader()));
            this.types = Collections.unmodifiableSet(typesSet);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    private final Supplier injectProviderSupplier1;

    @Override
    public String getIdentifier() {
        // Fixed string that equals compares on, so two bean objects returning it count as the same
        // bean.
        return "dcdb6ed10ad1f8a1ac8aaa961afaf54418d08cc9";
    }

    @Override
    public Object get() {
        // As a Supplier, this hands out the bean object itself, not a lifecycle instance.
        return this;
    }

    @Override
    public SmallRyeReactiveMessagingLifecycle get(CreationalContext ctx) {
        SmallRyeReactiveMessagingLifecycle instance = create(ctx);
        // The instance is tracked by the parent only when it holds dependent instances of its own
        if (!((CreationalContextImpl) ctx).hasDependentInstances()) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, ctx);
        return instance;
    }

    @Override
    public SmallRyeReactiveMessagingLifecycle create(CreationalContext ctx) {
        SmallRyeReactiveMessagingLifecycle instance = new SmallRyeReactiveMessagingLifecycle();
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            // The provider gets its own child context of ctx, so whatever it creates while
            // resolving MediatorManager is attached to this creation.
            CreationalContext childCtx = CreationalContextImpl.child(provider, ctx);
            instance.mediatorManager = (MediatorManager) provider
                    .get(childCtx);
        } catch (RuntimeException e) {
            // Only runtime exceptions are wrapped here, with a message naming the injection point;
            // errors pass through unchanged.
            throw new RuntimeException(
                    "Error injecting io.smallrye.reactive.messaging.extension.MediatorManager io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingLifecycle.mediatorManager",
                    e);
        }
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return SmallRyeReactiveMessagingLifecycle.class;
    }

    @Override
    public boolean equals(Object other) {
        return (this == other) || ((other instanceof InjectableBean) && "dcdb6ed10ad1f8a1ac8aaa961afaf54418d08cc9"
                .equals(((InjectableBean) other).getIdentifier()));
    }

    @Override
    public int hashCode() {
        // A constant hash always agrees with equals, since any two equal beans get the same value.
        return -1329028945;
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
