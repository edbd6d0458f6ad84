/*
 * Tells the container how to build the application-scoped HealthCenter and gives out a shared
 * proxy in its place. The constructor works out the bean types and prepares a provider for the
 * Instance of HealthReporter that fills the reporters field. create uses that provider to build
 * the real object. get(CreationalContext) returns a HealthCenter_ClientProxy, built on first use,
 * that looks up the real object on each call. Equality rests on the identifier string, so separate
 * objects of this class compare equal.
 */
package io.smallrye.reactive.messaging.extension;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.Any_Shared_AnnotationLiteral;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;

public class HealthCenter_Bean implements InjectableBean, Supplier {

    /**
     * Unmodifiable set of types this bean can be resolved by: HealthCenter and Object only, so a
     * lookup by any other interface will not find it.
     */
    private final Set types;
    /**
     * Holds one InstanceProvider, so every call to create draws from the provider built in the
     * constructor rather than making a new one.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Volatile so that a proxy published by one thread is seen by others. No lock is taken, so
     * first calls that race may each build a proxy, and the last write stays.
     */
    private volatile HealthCenter_ClientProxy proxy;

    public HealthCenter_Bean() {
        try {
            // Classes are loaded and initialized through the context class loader of the thread
            // that constructs the bean. A missing class leaves the constructor as its original
            // ClassNotFoundException, passed on by rethrow.
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set reportersQualifiers = new HashSet();
            // @Any lets the Instance reach every HealthReporter bean, whatever its other
            // qualifiers.
            reportersQualifiers.add(Any.Literal.INSTANCE);
            Set reportersAnnotations = new HashSet();
            reportersAnnotations.add(new Any_Shared_AnnotationLiteral());
            reportersAnnotations.add(InjectLiteral.INSTANCE);
            // The provider records the HealthCenter.reporters field as its injection point, found
            // by reflection.
            this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, tccl), Class.forName("io.smallrye.reactive.messaging.health.HealthReporter", true, tccl)),
                    reportersQualifiers, this, reportersAnnotations, Reflections.findField(HealthCenter.class, "reporters"), -1));

            Set types = new HashSet();
            types.add(Class.forName("io.smallrye.reactive.messaging.extension.HealthCenter", true, tccl));
            types.add(Class.forName("java.lang.Object", true, tccl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // Writing throw in front of rethrow tells the compiler this path ends, so the final
            // fields need no assignment here.
            throw rethrow(e);
        }
    }

    private HealthCenter_ClientProxy proxy() {
        HealthCenter_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new HealthCenter_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "bcd8482aff758267c396b260ac0902d8b2f5b81c";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public HealthCenter create(CreationalContext creationalContext) {
        HealthCenter instance = new HealthCenter();
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            // A child creational context ties the injected Instance to this HealthCenter's
            // context. Only a RuntimeException is wrapped with the injection point named; an Error
            // passes through unchanged.
            instance.reporters = (Instance) provider.get(CreationalContextImpl.child(provider, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.inject.Instance<io.smallrye.reactive.messaging.health.HealthReporter> io.smallrye.reactive.messaging.extension.HealthCenter.reporters", e);
        }
        return instance;
    }

    @Override
    public HealthCenter get(CreationalContext creationalContext) {
        // Returns the proxy, not a new object, so all injection points share one proxy that defers
        // to the contextual instance.
        return (HealthCenter) proxy();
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
    public Class getBeanClass() {
        return HealthCenter.class;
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
        // object.
        return (other instanceof InjectableBean) && "bcd8482aff758267c396b260ac0902d8b2f5b81c".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 882790208;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
