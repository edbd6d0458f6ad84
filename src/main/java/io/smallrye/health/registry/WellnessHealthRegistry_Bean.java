/*
 * Provides ArC with an application-scoped bean for WellnessHealthRegistry, qualified with Wellness
 * and @Any. The constructor loads the bean types through the thread's context class loader and
 * freezes the types and qualifiers into unmodifiable sets. Injection points receive one client
 * proxy, created on first use and stored in a volatile field. create builds the real registry and
 * injects its AsyncHealthCheckFactory from the provider in injectProviderSupplier1. Bean equality
 * compares identifier strings.
 */
package io.smallrye.health.registry;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.smallrye.health.AsyncHealthCheckFactory;
import io.smallrye.health.api.Wellness_Shared_AnnotationLiteral;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

public class WellnessHealthRegistry_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Set qualifiers;
    /**
     * Returns the provider used to fill asyncHealthCheckFactory; create asks it once per new
     * registry.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Volatile so that, once a thread stores the proxy, other threads see the finished object.
     */
    private volatile WellnessHealthRegistry_ClientProxy proxy;

    public WellnessHealthRegistry_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types = new HashSet();
            // The true flag initialises each class as it loads, so a class that cannot be found
            // stops construction immediately.
            types.add(Class.forName("io.smallrye.health.registry.WellnessHealthRegistry", true, tccl));
            types.add(Class.forName("io.smallrye.health.api.HealthRegistry", true, tccl));
            types.add(Class.forName("java.lang.Object", true, tccl));
            types.add(Class.forName("io.smallrye.health.registry.AbstractHealthRegistry", true, tccl));
            this.types = Collections.unmodifiableSet(types);
            Set qualifiers = new HashSet();
            qualifiers.add(new Wellness_Shared_AnnotationLiteral());
            qualifiers.add(Any.Literal.INSTANCE);
            this.qualifiers = Collections.unmodifiableSet(qualifiers);
        } catch (Throwable e) {
            // The caught Throwable is rethrown as it is, without wrapping; the throw keyword marks
            // the path as ending for the compiler's final-field checks.
            throw rethrow(e);
        }
    }

    private WellnessHealthRegistry_ClientProxy proxy() {
        // A single read of the volatile field keeps the null test and the returned value in step.
        WellnessHealthRegistry_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new WellnessHealthRegistry_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "fa5f80a4c03dc4eb87903e7fc6f919efad394997";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public WellnessHealthRegistry create(CreationalContext creationalContext) {
        WellnessHealthRegistry instance = new WellnessHealthRegistry();
        try {
            // Each registry gets its factory resolved under a child of the supplied creational
            // context, which ties what the provider creates to that registry.
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            instance.asyncHealthCheckFactory = (AsyncHealthCheckFactory) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            // Runtime failures are wrapped with the field being injected named in the message; the
            // cause is preserved.
            throw new RuntimeException("Error injecting io.smallrye.health.AsyncHealthCheckFactory io.smallrye.health.registry.AbstractHealthRegistry.asyncHealthCheckFactory", e);
        }
        return instance;
    }

    @Override
    public WellnessHealthRegistry get(CreationalContext creationalContext) {
        // Returns the one shared proxy rather than building an instance.
        return (WellnessHealthRegistry) proxy();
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
        return WellnessHealthRegistry.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Two beans match when the other one is an InjectableBean with the same identifier,
        // whatever its object identity.
        return (other instanceof InjectableBean) && "fa5f80a4c03dc4eb87903e7fc6f919efad394997".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // A fixed number, so every instance of this class hashes alike.
        return 132433845;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast is erased, the argument is thrown unchanged; no value is ever returned.
        throw (T) thrown;
    }
}
