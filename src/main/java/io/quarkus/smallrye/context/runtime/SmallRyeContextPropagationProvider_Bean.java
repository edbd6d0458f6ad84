/*
 * Registers SmallRyeContextPropagationProvider with the ArC container as a bean exposed as its own
 * class and Object, with no scope declared. Each get builds a new provider through create, which
 * only calls the no-argument constructor, and links it to the caller's context when that context
 * holds dependents. Equality compares identifier strings, and the hash code is fixed.
 */
package io.quarkus.smallrye.context.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class SmallRyeContextPropagationProvider_Bean implements InjectableBean, Supplier {

    private final Set types;

    public SmallRyeContextPropagationProvider_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // The local shadows the field of the same name; the field is assigned only once the
            // set is complete.
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // A class lookup failure leaves the constructor as its original exception type via
            // sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "ebd8d2e234fe30ef91ad56fbe22532708a21ec71";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public SmallRyeContextPropagationProvider create(CreationalContext creationalContext) {
        // Nothing is injected; construction alone yields a usable instance.
        return new SmallRyeContextPropagationProvider();
    }

    @Override
    public SmallRyeContextPropagationProvider get(CreationalContext creationalContext) {
        // No scope and no cached instance, so every call produces a distinct provider.
        SmallRyeContextPropagationProvider instance = create(creationalContext);
        // The parent link is made only when dependents exist, so that they are destroyed together
        // with this instance.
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
        return SmallRyeContextPropagationProvider.class;
    }

    /**
     * Any InjectableBean with the same identifier is equal, in line with the constant hashCode.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "ebd8d2e234fe30ef91ad56fbe22532708a21ec71".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -1376124438;
    }

    /**
     * The erased cast lets any Throwable escape undeclared; the return type only allows the throw
     * sneakyThrow(e) form at call sites.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
