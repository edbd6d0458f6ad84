/*
 * Registers GaugeRegistrationInterceptor with the ArC container as an interceptor bean. Unlike the
 * metric interceptors beside it, it needs a MetricRegistry, which it obtains through a supplier of
 * a reference provider each time an instance is created. It intercepts only constructor calls and
 * hands them to the instance's metrics handler. Its priority of 1000 places it ahead of the
 * priority-1010 interceptors. The type and binding sets are built once in the constructor and
 * shared by every call.
 */
package io.smallrye.metrics.interceptors;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

import org.eclipse.microprofile.metrics.MetricRegistry;

public class GaugeRegistrationInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set types;
    private final Set bindings;
    /**
     * Yields the reference provider for the MetricRegistry. It is resolved through get() at
     * creation time, not once in the constructor.
     */
    private final Supplier injectProviderSupplier1;

    /**
     * The supplier is stored before the class lookup so it is assigned even on that path. Any
     * throwable from the lookup is rethrown unchanged.
     */
    public GaugeRegistrationInterceptor_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types = new HashSet();
            types.add(Class.forName("io.smallrye.metrics.interceptors.GaugeRegistrationInterceptor", true, tccl));
            this.types = Collections.unmodifiableSet(types);

            Set bindings = new HashSet();
            // The only binding is a MetricsBinding literal built with no member values.
            bindings.add(new MetricsBinding_Shared_AnnotationLiteral());
            this.bindings = bindings;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "0bb57d974f37e694e12fc02916a9c9e2588aa234";
    }

    @Override
    public Object get() {
        return this;
    }

    /**
     * Each call asks the supplier for the provider and takes a registry reference under a child of
     * the given creational context, so the registry's dependents are tracked beneath this
     * interceptor. It then passes the registry to the constructor. If the provider returns
     * anything that is not a MetricRegistry, the cast throws ClassCastException.
     */
    @Override
    public GaugeRegistrationInterceptor create(CreationalContext creationalContext) {
        InjectableReferenceProvider provider1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
        Object registry = provider1.get(CreationalContextImpl.child(provider1, creationalContext));
        return new GaugeRegistrationInterceptor((MetricRegistry) registry);
    }

    @Override
    public GaugeRegistrationInterceptor get(CreationalContext creationalContext) {
        // The MetricRegistry is fetched inside create(), so each instance can get its own registry
        // reference.
        GaugeRegistrationInterceptor instance = create(creationalContext);
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return GaugeRegistrationInterceptor.class;
    }

    @Override
    public Set getInterceptorBindings() {
        return bindings;
    }

    @Override
    public boolean intercepts(InterceptionType type) {
        // Only AROUND_CONSTRUCT is claimed, so method invocations never reach this interceptor.
        return InterceptionType.AROUND_CONSTRUCT.equals(type);
    }

    @Override
    public Object intercept(InterceptionType type, Object instance, InvocationContext ctx) throws Exception {
        // Runs the metrics handler for its effect on constructor interception. Every path returns
        // null, and any kind other than AROUND_CONSTRUCT does nothing.
        if (InterceptionType.AROUND_CONSTRUCT.equals(type)) {
            ((GaugeRegistrationInterceptor) instance).metrics(ctx);
        }
        return null;
    }

    @Override
    public int getPriority() {
        // Being lower than 1010, this priority makes this interceptor run before the Counted,
        // Metered, Timed and similar interceptors on the same constructor.
        return 1000;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Identity is the identifier string, so equality holds against any InjectableBean that
        // reports it.
        return (other instanceof InjectableBean) && "0bb57d974f37e694e12fc02916a9c9e2588aa234".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -279232828;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Lets the constructor's catch block rethrow any throwable, checked ones included, without
        // wrapping or declaring it.
        throw (T) thrown;
    }
}
