/*
 * Registers SecurityHandler with the ArC container as a singleton bean exposed as SecurityHandler
 * and Object. get asks the active singleton context for the shared instance, and that context
 * calls create once to build it. create constructs the handler and fills its constrainer field
 * with a SecurityConstrainer from the provider given to the constructor. Injection failures are
 * wrapped with a message naming the field, and equality is by identifier.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class SecurityHandler_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Provides the SecurityConstrainer reference used by create; it is not called until an
     * instance is built.
     */
    private final Supplier injectProviderSupplier1;

    public SecurityHandler_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types$builder = new HashSet();
            types$builder.add(Class.forName("io.quarkus.security.runtime.interceptor.SecurityHandler", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "c0a4a0bcb4fe9fab090277d77752bad39d5502f6";
    }

    public Object get() {
        return this;
    }

    public SecurityHandler create(CreationalContext creationalContext) {
        try {
            // Constructed with its no-argument constructor before its field is set, so the
            // constrainer is null until the injection step below finishes.
            SecurityHandler instance = new SecurityHandler();
            try {
                Object injectProvider = this.injectProviderSupplier1.get();
                CreationalContextImpl injectContext = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider, creationalContext);
                instance.constrainer = (SecurityConstrainer) ((InjectableReferenceProvider) injectProvider).get(injectContext);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting io.quarkus.security.runtime.interceptor.SecurityConstrainer io.quarkus.security.runtime.interceptor.SecurityHandler.constrainer", e);
            }
            return instance;
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public SecurityHandler get(CreationalContext creationalContext) {
        // The singleton context stores the instance and builds it through create on the first
        // request; the creationalContext argument is ignored.
        return (SecurityHandler) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return SecurityHandler.class;
    }

    /**
     * Equal to any InjectableBean with the same identifier, consistent with the constant hashCode.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "c0a4a0bcb4fe9fab090277d77752bad39d5502f6".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return 2008422485;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
