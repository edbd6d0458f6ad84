/*
 * Describes to the ArC container one application-scoped bean whose instance is a
 * LivenessHealthRegistry carrying the Liveness and @Any qualifiers. The constructor resolves the
 * bean's type set once through the thread's context class loader, and getTypes and getQualifiers
 * then hand out the same unmodifiable sets. Callers of get(CreationalContext) receive a single
 * lazily built client proxy. create builds a real registry and injects its AsyncHealthCheckFactory
 * through the provider held in injectProviderSupplier1. Equality rests on the fixed identifier
 * string, not on object identity.
 */
package io.smallrye.health.registry;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.smallrye.health.AsyncHealthCheckFactory;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

import org.eclipse.microprofile.health.Liveness_Shared_AnnotationLiteral;

public class LivenessHealthRegistry_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Set qualifiers;
    /**
     * Yields the InjectableReferenceProvider for AsyncHealthCheckFactory; it is asked again on
     * every create rather than cached at construction.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Volatile so that a proxy stored by one thread is seen fully built by other threads reading
     * through proxy().
     */
    private volatile LivenessHealthRegistry_ClientProxy proxy;

    public LivenessHealthRegistry_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types = new HashSet();
            // Passing true loads and initialises each class, so a missing class fails this
            // constructor rather than a later lookup.
            types.add(Class.forName("io.smallrye.health.registry.LivenessHealthRegistry", true, tccl));
            types.add(Class.forName("io.smallrye.health.api.HealthRegistry", true, tccl));
            types.add(Class.forName("java.lang.Object", true, tccl));
            types.add(Class.forName("io.smallrye.health.registry.AbstractHealthRegistry", true, tccl));
            this.types = Collections.unmodifiableSet(types);
            Set qualifiers = new HashSet();
            qualifiers.add(new Liveness_Shared_AnnotationLiteral());
            qualifiers.add(Any.Literal.INSTANCE);
            this.qualifiers = Collections.unmodifiableSet(qualifiers);
        } catch (Throwable e) {
            // rethrow passes the original Throwable on unwrapped, whether checked or not; the
            // throw keyword lets the compiler see that the final fields are never left unassigned
            // on this path.
            throw rethrow(e);
        }
    }

    private LivenessHealthRegistry_ClientProxy proxy() {
        // The volatile field is read once into a local, so the null check and the return see the
        // same value.
        LivenessHealthRegistry_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new LivenessHealthRegistry_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "fe001ea39522cf1b4389c03c7793eaddff41b8e3";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public LivenessHealthRegistry create(CreationalContext creationalContext) {
        LivenessHealthRegistry instance = new LivenessHealthRegistry();
        try {
            // The provider is fetched per creation, and the factory is resolved under a child of
            // the caller's creational context, so whatever the provider creates is recorded with
            // this registry.
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            instance.asyncHealthCheckFactory = (AsyncHealthCheckFactory) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            // Only runtime failures are wrapped, with a message naming the injection point; the
            // original stays as the cause.
            throw new RuntimeException("Error injecting io.smallrye.health.AsyncHealthCheckFactory io.smallrye.health.registry.AbstractHealthRegistry.asyncHealthCheckFactory", e);
        }
        return instance;
    }

    @Override
    public LivenessHealthRegistry get(CreationalContext creationalContext) {
        // Hands out the shared proxy, never an instance made by create.
        return (LivenessHealthRegistry) proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class getBeanClass() {
        return LivenessHealthRegistry.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Any InjectableBean that reports the same identifier counts as equal, even a different
        // object or class.
        return (other instanceof InjectableBean) && "fe001ea39522cf1b4389c03c7793eaddff41b8e3".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A fixed value keeps the hash the same for every instance of this bean class.
        return -1436727511;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable is thrown as it is; the declared
        // RuntimeException return is never produced.
        throw (T) thrown;
    }
}
