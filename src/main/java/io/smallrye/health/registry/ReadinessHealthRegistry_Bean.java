/*
 * Registers with ArC an application-scoped bean for ReadinessHealthRegistry, qualified with
 * Readiness and @Any. Its four bean types are loaded once in the constructor and exposed, together
 * with the qualifiers, as unmodifiable sets. Injection points are given one client proxy that is
 * built on first request and kept in a volatile field. create makes the actual registry and sets
 * its asyncHealthCheckFactory field from the provider that injectProviderSupplier1 returns. Two
 * beans are equal when their identifier strings match.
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

import org.eclipse.microprofile.health.Readiness_Shared_AnnotationLiteral;

public class ReadinessHealthRegistry_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Set qualifiers;
    /**
     * Supplies the provider for the AsyncHealthCheckFactory injection; create calls it each time
     * an instance is built.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Volatile so the proxy written in proxy() is visible to every thread that later reads the
     * field.
     */
    private volatile ReadinessHealthRegistry_ClientProxy proxy;

    public ReadinessHealthRegistry_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types = new HashSet();
            // Class.forName with true initialises the class through the context loader, so a class
            // that cannot be loaded aborts construction here.
            types.add(Class.forName("io.smallrye.health.registry.ReadinessHealthRegistry", true, tccl));
            types.add(Class.forName("io.smallrye.health.api.HealthRegistry", true, tccl));
            types.add(Class.forName("java.lang.Object", true, tccl));
            types.add(Class.forName("io.smallrye.health.registry.AbstractHealthRegistry", true, tccl));
            this.types = Collections.unmodifiableSet(types);
            Set qualifiers = new HashSet();
            qualifiers.add(new Readiness_Shared_AnnotationLiteral());
            qualifiers.add(Any.Literal.INSTANCE);
            this.qualifiers = Collections.unmodifiableSet(qualifiers);
        } catch (Throwable e) {
            // rethrow throws the caught Throwable unchanged, checked exceptions included; writing
            // throw in front tells the compiler this path ends.
            throw rethrow(e);
        }
    }

    private ReadinessHealthRegistry_ClientProxy proxy() {
        // Reading the field once keeps the check and the return consistent with each other.
        ReadinessHealthRegistry_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ReadinessHealthRegistry_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "12876ccbd77bc29bbf0f232613c8bb8ed37da02e";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public ReadinessHealthRegistry create(CreationalContext creationalContext) {
        ReadinessHealthRegistry instance = new ReadinessHealthRegistry();
        try {
            // A provider is obtained for each new registry, and the factory is resolved in a child
            // of the given creational context so it is tracked with this instance.
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            instance.asyncHealthCheckFactory = (AsyncHealthCheckFactory) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            // A RuntimeException from the provider is wrapped with the injection point's name and
            // kept as the cause; other throwables pass unwrapped.
            throw new RuntimeException("Error injecting io.smallrye.health.AsyncHealthCheckFactory io.smallrye.health.registry.AbstractHealthRegistry.asyncHealthCheckFactory", e);
        }
        return instance;
    }

    @Override
    public ReadinessHealthRegistry get(CreationalContext creationalContext) {
        // Callers always get the shared proxy, not a new registry from create.
        return (ReadinessHealthRegistry) proxy();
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
        return ReadinessHealthRegistry.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Equality is decided by the identifier string alone, so another bean object reporting the
        // same identifier compares equal.
        return (other instanceof InjectableBean) && "12876ccbd77bc29bbf0f232613c8bb8ed37da02e".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // Constant, so the hash stays the same for every instance of this class.
        return 1786017539;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast makes the method throw its argument unchanged; it never returns a value.
        throw (T) thrown;
    }
}
