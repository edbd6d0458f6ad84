/*
 * Describes RolesAllowedInterceptor to the ArC container as an interceptor bean and builds its
 * instances. The constructor stores two suppliers, one for the AuthorizationController and one for
 * the SecurityHandler, and records the bean types and a RolesAllowed binding literal. create()
 * builds a new interceptor and injects controller and then handler. get() calls create() every
 * time and attaches the result to the parent context when that context has dependents. The
 * container uses intercepts() and intercept() to route only AROUND_INVOKE calls to the
 * interceptor, at priority 1000.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.spi.runtime.AuthorizationController;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.security.RolesAllowed_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

public class RolesAllowedInterceptor_Bean implements InjectableInterceptor, Supplier {
    private final Set types;
    private final Set bindings;
    private final Supplier provider1;
    private final Supplier provider;

    /**
     * The argument order matters: the first supplier feeds the controller field and the second
     * feeds the handler field.
     */
    public RolesAllowedInterceptor_Bean(Supplier supplier, Supplier supplier1) {
        try {
            Thread thread = Thread.currentThread();
            ClassLoader classLoader = thread.getContextClassLoader();
            this.provider = supplier;
            this.provider1 = supplier1;

            // Only the interceptor class is registered as a type; Object is not added here.
            HashSet typeSet = new HashSet<>();
            Class clazz = Class.forName("io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", true,
                    classLoader);
            typeSet.add(clazz);
            this.types = Collections.unmodifiableSet(typeSet);

            HashSet bindingSet = new HashSet<>();
            // The binding is a RolesAllowed literal built from a one-element roles array.
            String[] roles = new String[1];
            roles[0] = "";
            RolesAllowed_Shared_AnnotationLiteral rolesAllowedLiteral = new RolesAllowed_Shared_AnnotationLiteral(roles);
            bindingSet.add(rolesAllowedLiteral);
            this.bindings = bindingSet;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public String getIdentifier() {
        return "a0028189bbfee9a777e7b9f502ef7043a7f66703";
    }

    public Object get() {
        return this;
    }

    public RolesAllowedInterceptor create(CreationalContext context) {
        try {
            RolesAllowedInterceptor rolesAllowedInterceptor = new RolesAllowedInterceptor();
            try {
                Object instanceProvider = this.provider.get();
                CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) instanceProvider, context);
                Object controller = ((InjectableReferenceProvider) instanceProvider).get(childContext);
                rolesAllowedInterceptor.controller = (AuthorizationController) controller;
            } catch (RuntimeException runtimeException) {
                throw rethrow(new RuntimeException("Error injecting io.quarkus.security.spi.runtime.AuthorizationController io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor.controller", runtimeException));
            }
            try {
                Object instanceProvider1 = this.provider1.get();
                CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) instanceProvider1, context);
                Object handler = ((InjectableReferenceProvider) instanceProvider1).get(childContext);
                rolesAllowedInterceptor.handler = (SecurityHandler) handler;
            } catch (RuntimeException runtimeException) {
                throw rethrow(new RuntimeException("Error injecting io.quarkus.security.runtime.interceptor.SecurityHandler io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor.handler", runtimeException));
            }
            return rolesAllowedInterceptor;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Creates a new interceptor on each call, with no caching.
     */
    public RolesAllowedInterceptor get(CreationalContext context) {
        RolesAllowedInterceptor instance = create(context);
        // The cast requires the caller to pass a CreationalContextImpl; any other
        // CreationalContext fails with ClassCastException. The instance is tied to the parent only
        // when dependents exist.
        if (((CreationalContextImpl) context).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, context);
        }

        return instance;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return RolesAllowedInterceptor.class;
    }

    public Set getInterceptorBindings() {
        return this.bindings;
    }

    /**
     * Returns true only for AROUND_INVOKE. For example, AROUND_CONSTRUCT gives false.
     */
    public boolean intercepts(InterceptionType interceptionType) {
        return (InterceptionType.AROUND_INVOKE.equals(interceptionType)) ? true : false;
    }

    public Object intercept(InterceptionType interceptionType, Object instance, InvocationContext ctx) throws Exception {
        // Delegates to the interceptor's intercept(ctx) for AROUND_INVOKE. Any other type returns
        // null without calling the interceptor.
        return (InterceptionType.AROUND_INVOKE.equals(interceptionType)) ? ((RolesAllowedInterceptor) instance).intercept(ctx) : null;
    }

    /**
     * Fixed priority that the container uses to order this interceptor among others.
     */
    public int getPriority() {
        return 1000;
    }

    public boolean equals(Object object) {
        if (this != object) {
        } else {
            return true;
        }
        if (object != null) {
        } else {
            return false;
        }
        // Equality rests only on the identifier string, as in the other bean classes.
        return (object instanceof InjectableBean) ? "a0028189bbfee9a777e7b9f502ef7043a7f66703".equals(((InjectableBean) object).getIdentifier()) : false;
    }

    public int hashCode() {
        return 1500794321;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
