/*
 * Describes LaunchModeProducer as an injectable bean with types Object and LaunchModeProducer.
 * create builds a new instance with the no-argument constructor each time, and get attaches that
 * instance to the caller's creational context only when dependents are already tracked there. The
 * constructor loads both types through the thread context class loader.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class LaunchModeProducer_Bean implements InjectableBean, Supplier {

    private final Set types;

    public LaunchModeProducer_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            // Listing Object means an Object injection point could match this bean as well as
            // LaunchModeProducer.
            types.add(Class.forName("java.lang.Object", true, classLoader));
            types.add(Class.forName("io.quarkus.arc.runtime.LaunchModeProducer", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // sneakyThrow rethrows a class load failure as it is.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "fd521c951f69340fe14c9191f2ddfd8b9d3465f2";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public LaunchModeProducer create(CreationalContext creationalContext) {
        // A fresh instance on every call; no state is shared between calls.
        return new LaunchModeProducer();
    }

    @Override
    public LaunchModeProducer get(CreationalContext creationalContext) {
        LaunchModeProducer instance = create(creationalContext);
        // Casting requires a CreationalContextImpl; the dependency is recorded only if the parent
        // already has dependents.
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
        return LaunchModeProducer.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            // Equality is decided by identifier alone.
            return "fd521c951f69340fe14c9191f2ddfd8b9d3465f2".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -1569670098;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
