/*
 * Registers LockInterceptor with the container as an interceptor for the Lock binding, at priority
 * 0 and for around-invoke only. The constructor fixes the type set and a single binding literal
 * with its member values. On each create a new interceptor instance comes from its no-argument
 * constructor. The intercept method casts the instance it receives and hands the invocation
 * context to its lock method.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.Lock;
import io.quarkus.arc.Lock_Shared_AnnotationLiteral;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

public class LockInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set types;

    private final Set bindings;

    public LockInterceptor_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            // Initialising load of the interceptor class; failures are rethrown unchanged by
            // sneakyThrow.
            types.add(Class.forName("io.quarkus.arc.impl.LockInterceptor", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            Set bindings = new HashSet();
            // The binding literal is built with fixed member values -1L, MILLISECONDS and WRITE,
            // matching the Lock annotation's members.
            bindings.add(new Lock_Shared_AnnotationLiteral(-1L, TimeUnit.MILLISECONDS, Lock.Type.WRITE));
            this.bindings = bindings;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "265f70500b5c319107189b4d187fe5f30f2cb0f4";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public LockInterceptor create(CreationalContext creationalContext) {
        return new LockInterceptor();
    }

    @Override
    public LockInterceptor get(CreationalContext creationalContext) {
        LockInterceptor instance = create(creationalContext);
        // Requires the context to be a CreationalContextImpl; the instance joins the parent's
        // dependents only when that context already holds some.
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
        return LockInterceptor.class;
    }

    @Override
    public Set getInterceptorBindings() {
        return bindings;
    }

    @Override
    public boolean intercepts(InterceptionType interceptionType) {
        // Only around-invoke calls are intercepted; other interception types return false.
        return InterceptionType.AROUND_INVOKE.equals(interceptionType);
    }

    @Override
    public Object intercept(InterceptionType interceptionType, Object instance, InvocationContext ctx) throws Exception {
        // Non-AROUND_INVOKE types return null and never reach lock.
        return InterceptionType.AROUND_INVOKE.equals(interceptionType) ? ((LockInterceptor) instance).lock(ctx) : null;
    }

    @Override
    public int getPriority() {
        // Priority 0 is lower than ActivateRequestContextInterceptor's 100, so this interceptor
        // runs outside it when both apply to a method.
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            // Any InjectableBean with this identifier compares equal.
            return "265f70500b5c319107189b4d187fe5f30f2cb0f4".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -1340146276;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
