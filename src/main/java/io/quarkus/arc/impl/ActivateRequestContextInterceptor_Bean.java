/*
 * Registers ActivateRequestContextInterceptor with the container as an interceptor for the
 * ActivateRequestContext binding, at priority 100 and for around-invoke only. The constructor
 * fixes the type set and binding set. A new interceptor instance is made on each create. The
 * intercept method casts the instance it receives and forwards the invocation context to
 * aroundInvoke, returning its result.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.control.ActivateRequestContext_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

public class ActivateRequestContextInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set types;

    private final Set bindings;

    public ActivateRequestContextInterceptor_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            // Class.forName with initialization on; a load failure is rethrown below without
            // wrapping.
            types.add(Class.forName("io.quarkus.arc.impl.ActivateRequestContextInterceptor", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            Set bindings = new HashSet();
            // Methods or classes carrying ActivateRequestContext are the ones this interceptor is
            // bound to.
            bindings.add(new ActivateRequestContext_Shared_AnnotationLiteral());
            this.bindings = bindings;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "dbf1993ec212e2fe67e79bbe5aaa6fa38a029def";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public ActivateRequestContextInterceptor create(CreationalContext creationalContext) {
        // No injection happens; the interceptor is built with its no-argument constructor.
        return new ActivateRequestContextInterceptor();
    }

    @Override
    public ActivateRequestContextInterceptor get(CreationalContext creationalContext) {
        ActivateRequestContextInterceptor instance = create(creationalContext);
        // The cast requires an Arc CreationalContextImpl; another implementation would fail with
        // ClassCastException. The instance is attached to the parent only when the context already
        // tracks dependents.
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
        return ActivateRequestContextInterceptor.class;
    }

    @Override
    public Set getInterceptorBindings() {
        return bindings;
    }

    @Override
    public boolean intercepts(InterceptionType interceptionType) {
        // Only AROUND_INVOKE is accepted; for example AROUND_CONSTRUCT returns false.
        return InterceptionType.AROUND_INVOKE.equals(interceptionType);
    }

    @Override
    public Object intercept(InterceptionType interceptionType, Object instance, InvocationContext ctx) throws Exception {
        // For any other interception type this returns null without calling the interceptor,
        // matching what intercepts reports.
        return InterceptionType.AROUND_INVOKE.equals(interceptionType) ? ((ActivateRequestContextInterceptor) instance).aroundInvoke(ctx) : null;
    }

    @Override
    public int getPriority() {
        // Interceptors with lower priority run first, so where LockInterceptor (priority 0) is
        // also bound, it wraps the call before this one at 100.
        return 100;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            // Equality uses the identifier only.
            return "dbf1993ec212e2fe67e79bbe5aaa6fa38a029def".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 1168956763;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
