/*
 * Describes SmallRyeCurrentThreadContextInterceptor to the container as an interceptor with one
 * CurrentThreadContext binding, active only for around-invoke. get creates a new interceptor with
 * no injected state and links it to the parent context when that context has dependents. The
 * container then passes that instance back into intercept with each invocation context. intercept
 * forwards around-invoke calls to manageCurrentContext and returns its result.
 */
package io.smallrye.context.impl.cdi;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.impl.AnnotationLiterals;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.smallrye.context.api.CurrentThreadContext_Shared_AnnotationLiteral;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

public class SmallRyeCurrentThreadContextInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set types;

    private final Set bindings;

    public SmallRyeCurrentThreadContextInterceptor_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            // Only the interceptor class itself is listed as a bean type; Object is not added
            // here.
            types.add(Class.forName("io.smallrye.context.impl.cdi.SmallRyeCurrentThreadContextInterceptor", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            Set bindings = new HashSet();
            // The binding has empty cleared and unchanged arrays, the single propagated entry
            // "Remaining", and remove set to false. It is the binding value this interceptor is
            // registered with.
            bindings.add(new CurrentThreadContext_Shared_AnnotationLiteral(AnnotationLiterals.EMPTY_STRING_ARRAY,
                    new String[] { "Remaining" }, false, AnnotationLiterals.EMPTY_STRING_ARRAY));
            this.bindings = bindings;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "867583f5d9cd0caa502cc14d54a418974863a0e3";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public SmallRyeCurrentThreadContextInterceptor create(CreationalContext creationalContext) {
        // A plain constructor call that sets no fields and leaves the creational context unused.
        return new SmallRyeCurrentThreadContextInterceptor();
    }

    @Override
    public SmallRyeCurrentThreadContextInterceptor get(CreationalContext creationalContext) {
        SmallRyeCurrentThreadContextInterceptor instance = create(creationalContext);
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
        return SmallRyeCurrentThreadContextInterceptor.class;
    }

    @Override
    public Set getInterceptorBindings() {
        return bindings;
    }

    @Override
    public boolean intercepts(InterceptionType interceptionType) {
        // Any interception type other than AROUND_INVOKE yields false.
        return InterceptionType.AROUND_INVOKE.equals(interceptionType);
    }

    @Override
    public Object intercept(InterceptionType interceptionType, Object instance, InvocationContext ctx) throws Exception {
        // The cast assumes instance came from get. For any other interception type the interceptor
        // is not called and null is returned.
        return InterceptionType.AROUND_INVOKE.equals(interceptionType) ? ((SmallRyeCurrentThreadContextInterceptor) instance).manageCurrentContext(ctx) : null;
    }

    @Override
    public int getPriority() {
        // Priority 0 orders this interceptor against others; lower values run earlier.
        return 0;
    }

    /**
     * Equal to any InjectableBean with the same identifier; hashCode is constant to match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "867583f5d9cd0caa502cc14d54a418974863a0e3".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 188604046;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
