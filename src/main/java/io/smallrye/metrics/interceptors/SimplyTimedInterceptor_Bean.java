/*
 * Declares SimplyTimedInterceptor to the ArC container as an interceptor bean bound to
 * SimplyTimed, with a nanoseconds unit in the binding literal. The container checks intercepts(),
 * creates a new interceptor through get(CreationalContext), and hands each method or constructor
 * interception to intercept(). intercept() forwards it to simplyTimedMethod or
 * simplyTimedConstructor. The type and binding sets are built once in the constructor, and the
 * class holds no other state.
 */
package io.smallrye.metrics.interceptors;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.impl.AnnotationLiterals;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

import org.eclipse.microprofile.metrics.annotation.SimplyTimed_Shared_AnnotationLiteral;

public class SimplyTimedInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set types;
    private final Set bindings;

    /**
     * Class loading goes through the thread context class loader with initialization on. Failures
     * escape as the original throwable.
     */
    public SimplyTimedInterceptor_Bean() {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.smallrye.metrics.interceptors.SimplyTimedInterceptor", true, tccl));
            this.types = Collections.unmodifiableSet(types);

            Set bindings = new HashSet();
            // One binding: a SimplyTimed literal whose last argument is the nanoseconds unit.
            bindings.add(new SimplyTimed_Shared_AnnotationLiteral(false, "", "", "", AnnotationLiterals.EMPTY_STRING_ARRAY, "nanoseconds"));
            this.bindings = bindings;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "e661a10d88bf10c1f5944e16d57f1fb1d7f7d74d";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public SimplyTimedInterceptor create(CreationalContext creationalContext) {
        // Each call builds a new SimplyTimedInterceptor with no injected dependencies.
        return new SimplyTimedInterceptor();
    }

    @Override
    public SimplyTimedInterceptor get(CreationalContext creationalContext) {
        // When the creational context tracks dependent instances, the new instance is added to the
        // parent. Otherwise it is returned as created.
        SimplyTimedInterceptor instance = create(creationalContext);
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
        return SimplyTimedInterceptor.class;
    }

    @Override
    public Set getInterceptorBindings() {
        return bindings;
    }

    @Override
    public boolean intercepts(InterceptionType type) {
        // Both interception kinds are handled here. A kind outside these two never reaches
        // intercept().
        return InterceptionType.AROUND_INVOKE.equals(type) || InterceptionType.AROUND_CONSTRUCT.equals(type);
    }

    @Override
    public Object intercept(InterceptionType type, Object instance, InvocationContext ctx) throws Exception {
        // The method path returns the handler's result to the intercepted caller. The constructor
        // path calls the handler and returns null.
        if (InterceptionType.AROUND_INVOKE.equals(type)) {
            return ((SimplyTimedInterceptor) instance).simplyTimedMethod(ctx);
        }
        if (InterceptionType.AROUND_CONSTRUCT.equals(type)) {
            ((SimplyTimedInterceptor) instance).simplyTimedConstructor(ctx);
        }
        return null;
    }

    @Override
    public int getPriority() {
        // At 1010 this interceptor comes after the gauge-registration interceptor, which has
        // priority 1000.
        return 1010;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Compares identifiers only, so the concrete class of the other bean does not matter.
        return (other instanceof InjectableBean) && "e661a10d88bf10c1f5944e16d57f1fb1d7f7d74d".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // Does not depend on any field, so it stays constant over the bean's lifetime.
        return 285352972;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Needed for the constructor's catch block: it rethrows without wrapping and never
        // returns.
        throw (T) thrown;
    }
}
