/*
 * Registers DenyAllInterceptor with the ArC container as an interceptor bound to the DenyAll
 * annotation, with priority 1000. create builds the interceptor and fills its handler field with a
 * SecurityHandler obtained from the provider supplied at construction. get creates a new instance
 * on every call and attaches it to the caller's context when it has dependents. intercept passes
 * around-invoke calls to the interceptor's own method and returns null otherwise.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.security.DenyAll_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

public class DenyAllInterceptor_Bean implements InjectableInterceptor, Supplier {
    private final Set types;
    /**
     * Contains one DenyAll literal; a method or class carrying that annotation is matched to this
     * interceptor.
     */
    private final Set bindings;
    private final Supplier injectProviderSupplier1;

    public DenyAllInterceptor_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types$builder = new HashSet();
            // The interceptor class is the only advertised type.
            types$builder.add(Class.forName("io.quarkus.security.runtime.interceptor.DenyAllInterceptor", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
            Set bindings$builder = new HashSet();
            bindings$builder.add(new DenyAll_Shared_AnnotationLiteral());
            this.bindings = bindings$builder;
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "dc1f9d562c46e25f52b400256442636df8fc3d50";
    }

    public Object get() {
        return this;
    }

    public DenyAllInterceptor create(CreationalContext creationalContext) {
        try {
            DenyAllInterceptor instance = new DenyAllInterceptor();
            try {
                // The supplier is evaluated at creation time, so the handler bean is resolved each
                // time an interceptor is built.
                Object injectProvider = this.injectProviderSupplier1.get();
                CreationalContextImpl injectContext = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider, creationalContext);
                instance.handler = (SecurityHandler) ((InjectableReferenceProvider) injectProvider).get(injectContext);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting io.quarkus.security.runtime.interceptor.SecurityHandler io.quarkus.security.runtime.interceptor.DenyAllInterceptor.handler", e);
            }
            return instance;
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public DenyAllInterceptor get(CreationalContext creationalContext) {
        // Every call yields a new interceptor; nothing is cached on this bean.
        DenyAllInterceptor instance = create(creationalContext);
        // When the new instance holds no dependents there is nothing to clean up, so it is not
        // registered with the parent.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        }
        return instance;
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getBeanClass() {
        return DenyAllInterceptor.class;
    }

    public Set getInterceptorBindings() {
        return this.bindings;
    }

    /**
     * Limited to around-invoke; the container does not consult this bean for other interception
     * kinds.
     */
    public boolean intercepts(InterceptionType interceptionType) {
        return InterceptionType.AROUND_INVOKE.equals(interceptionType);
    }

    /**
     * The cast relies on the instance having come from this bean; for any interception type other
     * than around-invoke the call is skipped and null returned.
     */
    public Object intercept(InterceptionType interceptionType, Object instance, InvocationContext ctx) throws Exception {
        if (InterceptionType.AROUND_INVOKE.equals(interceptionType))
            return ((DenyAllInterceptor) instance).intercept(ctx);
        return null;
    }

    /**
     * The same fixed priority as the Authenticated interceptor, so ordering between them is
     * decided by the container, not by this value.
     */
    public int getPriority() {
        return 1000;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "dc1f9d562c46e25f52b400256442636df8fc3d50".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -996053499;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
