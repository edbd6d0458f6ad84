/*
 * Registers HeaderCapturingServerFilter as a bean with no scope override, typed as the filter
 * class, ContainerRequestFilter and Object. Each get call builds a new filter through create. It
 * links that filter to the parent creational context only when the context already holds dependent
 * instances. Equality and hashing rest on the fixed identifier only.
 */
package io.quarkus.rest.client.reactive.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class HeaderCapturingServerFilter_Bean implements InjectableBean, Supplier {

    /**
     * Listing ContainerRequestFilter lets a lookup by the JAX-RS filter interface find this bean.
     */
    private final Set types;

    public HeaderCapturingServerFilter_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.rest.client.reactive.runtime.HeaderCapturingServerFilter", true, classLoader));
            types.add(Class.forName("javax.ws.rs.container.ContainerRequestFilter", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "478d83675d572709d1f276940b73e04e016fcf8a";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public HeaderCapturingServerFilter create(CreationalContext creationalContext) {
        // Returns a new object every time; no injection happens here.
        return new HeaderCapturingServerFilter();
    }

    @Override
    public HeaderCapturingServerFilter get(CreationalContext creationalContext) {
        HeaderCapturingServerFilter instance = create(creationalContext);
        // The cast requires the container's own CreationalContextImpl, and another implementation
        // would throw ClassCastException. When the context has no dependents yet, the new filter
        // is not registered with it.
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
        return HeaderCapturingServerFilter.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "478d83675d572709d1f276940b73e04e016fcf8a".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -38181916;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
