/*
 * Registers AuthorizationController with the ArC container as a singleton bean exposed as
 * AuthorizationController and Object. create only calls the no-argument constructor and injects
 * nothing. get obtains the instance from the active singleton context, which calls create when it
 * holds no instance yet. Equality compares identifier strings, and the hash code is fixed.
 */
package io.quarkus.security.spi.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class AuthorizationController_Bean implements InjectableBean, Supplier {
    private final Set types;

    public AuthorizationController_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types$builder = new HashSet();
            // Resolved through the thread's context class loader; a lookup failure leaves the
            // constructor through rethrow with its original type.
            types$builder.add(Class.forName("io.quarkus.security.spi.runtime.AuthorizationController", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "95c75cc35d8f7066185a00c5635e8717de3eed69";
    }

    public Object get() {
        return this;
    }

    public AuthorizationController create(CreationalContext creationalContext) {
        // No fields are set; the object is usable straight after construction.
        return new AuthorizationController();
    }

    public AuthorizationController get(CreationalContext creationalContext) {
        // A new bean-owned CreationalContextImpl is passed each time, and the caller's context is
        // not used.
        return (AuthorizationController) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return AuthorizationController.class;
    }

    /**
     * Identity depends only on the identifier string, matching the constant hashCode.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "95c75cc35d8f7066185a00c5635e8717de3eed69".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return 1657277168;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
