/*
 * Registers AuthenticatedInterceptor with the ArC container as an interceptor bound to the
 * Authenticated annotation, with priority 1000. create builds the interceptor and injects its
 * controller and handler fields, in that order, from the two provider suppliers. get builds a new
 * instance on every call and links it to the caller's context when needed. At invocation time the
 * container calls intercept, which forwards around-invoke calls to the interceptor's own intercept
 * method.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.Authenticated_Shared_AnnotationLiteral;
import io.quarkus.security.spi.runtime.AuthorizationController;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

public class AuthenticatedInterceptor_Bean implements InjectableInterceptor, Supplier {
    private final Set types;
    /**
     * Holds the single Authenticated literal the container compares against the bindings on
     * intercepted methods and classes.
     */
    private final Set bindings;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;

    /**
     * The first supplier provides the AuthorizationController for controller, and the second
     * provides the SecurityHandler for handler.
     */
    public AuthenticatedInterceptor_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            Set types$builder = new HashSet();
            // Only the interceptor class itself is advertised; Object is not added here.
            types$builder.add(Class.forName("io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
            Set bindings$builder = new HashSet();
            bindings$builder.add(new Authenticated_Shared_AnnotationLiteral());
            this.bindings = bindings$builder;
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "ed7e602de88faf73d24caad56857c960e3bdedb5";
    }

    public Object get() {
        return this;
    }

    public AuthenticatedInterceptor create(CreationalContext creationalContext) {
        try {
            AuthenticatedInterceptor instance = new AuthenticatedInterceptor();
            try {
                // controller is filled first. If it throws, the wrapped exception leaves create
                // before handler is attempted.
                Object injectProvider = this.injectProviderSupplier1.get();
                CreationalContextImpl injectContext = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider, creationalContext);
                instance.controller = (AuthorizationController) ((InjectableReferenceProvider) injectProvider).get(injectContext);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting io.quarkus.security.spi.runtime.AuthorizationController io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor.controller", e);
            }
            try {
                // Same pattern as the controller step, using the second supplier and a separate
                // child context.
                Object injectProvider2 = this.injectProviderSupplier2.get();
                CreationalContextImpl injectContext2 = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider2, creationalContext);
                instance.handler = (SecurityHandler) ((InjectableReferenceProvider) injectProvider2).get(injectContext2);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting io.quarkus.security.runtime.interceptor.SecurityHandler io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor.handler", e);
            }
            return instance;
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public AuthenticatedInterceptor get(CreationalContext creationalContext) {
        // No scope is declared here, so each call builds a fresh interceptor via create.
        AuthenticatedInterceptor instance = create(creationalContext);
        // Only when injection left dependent instances in the context is the interceptor
        // registered with its parent, so those dependents are destroyed along with it.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return AuthenticatedInterceptor.class;
    }

    public Set getInterceptorBindings() {
        return this.bindings;
    }

    /**
     * Only around-invoke is claimed, so the container does not call this interceptor for
     * constructors, lifecycle callbacks or timeouts.
     */
    public boolean intercepts(InterceptionType interceptionType) {
        return InterceptionType.AROUND_INVOKE.equals(interceptionType);
    }

    /**
     * The instance comes from get or create of this bean, which is why the cast holds. Any other
     * interception type returns null without calling the interceptor.
     */
    public Object intercept(InterceptionType interceptionType, Object instance, InvocationContext ctx) throws Exception {
        if (InterceptionType.AROUND_INVOKE.equals(interceptionType))
            return ((AuthenticatedInterceptor) instance).intercept(ctx);
        return null;
    }

    /**
     * Fixed priority used by the container to order this interceptor among others bound to the
     * same target.
     */
    public int getPriority() {
        return 1000;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "ed7e602de88faf73d24caad56857c960e3bdedb5".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return 1644583455;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
