/*
 * Describes the PathMatchingHttpSecurityPolicy bean to the container: it lists three bean types,
 * reports singleton scope and builds instances with the no-argument constructor, injecting no
 * fields. get hands creation to the active singleton context, which decides whether create runs.
 * Equality uses only a fixed identifier, and hashing uses only a fixed number.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class PathMatchingHttpSecurityPolicy_Bean implements InjectableBean, Supplier {
    private final Set types;

    public PathMatchingHttpSecurityPolicy_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types$builder = new HashSet();
            // Listing HttpSecurityPolicy lets this bean satisfy lookups for that interface as well
            // as for its own class, such as the Instance over HttpSecurityPolicy that
            // HttpAuthorizer_Bean builds.
            types$builder.add(Class.forName("io.quarkus.vertx.http.runtime.security.HttpSecurityPolicy", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            types$builder.add(Class.forName("io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "ed62910cd7beb6adadbc1ba6ba25570d810e4176";
    }

    public Object get() {
        return this;
    }

    public PathMatchingHttpSecurityPolicy create(CreationalContext creationalContext) {
        // The creational context goes unused because the policy has no dependencies to record.
        return new PathMatchingHttpSecurityPolicy();
    }

    public PathMatchingHttpSecurityPolicy get(CreationalContext creationalContext) {
        // The singleton context either returns the instance it already holds or calls create
        // through this bean, using a fresh creational context rather than the argument.
        return (PathMatchingHttpSecurityPolicy) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return PathMatchingHttpSecurityPolicy.class;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "ed62910cd7beb6adadbc1ba6ba25570d810e4176".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -1719707073;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Throws checked throwables unchecked through the generic cast; the RuntimeException
        // return type only lets the constructor write throw rethrow(...).
        throw ((T) t);
    }
}
