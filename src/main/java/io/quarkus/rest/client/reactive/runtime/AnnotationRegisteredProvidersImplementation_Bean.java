/*
 * Registers AnnotationRegisteredProvidersImplementation as a singleton bean. getTypes reports the
 * class, its parent and Object. create simply calls the no-argument constructor. get does not call
 * create itself but asks the container's active Singleton context for the instance, passing this
 * bean and a fresh creational context, so the context decides when create runs. Equality and
 * hashing depend only on the fixed identifier.
 */
package io.quarkus.rest.client.reactive.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class AnnotationRegisteredProvidersImplementation_Bean implements InjectableBean, Supplier {

    /**
     * Includes the supertype and Object, so injection points declared with either type match this
     * bean.
     */
    private final Set types;

    public AnnotationRegisteredProvidersImplementation_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.rest.client.reactive.runtime.AnnotationRegisteredProvidersImplementation", true, classLoader));
            types.add(Class.forName("io.quarkus.rest.client.reactive.runtime.AnnotationRegisteredProviders", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "2b7467a291b8fa16b2cb9bb692abeeabb594ec8f";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public AnnotationRegisteredProvidersImplementation create(CreationalContext creationalContext) {
        return new AnnotationRegisteredProvidersImplementation();
    }

    @Override
    public AnnotationRegisteredProvidersImplementation get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        // A new creational context bound to this bean is built on every call and passed along for
        // the context to use if it has to create the instance.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        return (AnnotationRegisteredProvidersImplementation) container.getActiveContext(Singleton.class).get(this, ctx);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return AnnotationRegisteredProvidersImplementation.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "2b7467a291b8fa16b2cb9bb692abeeabb594ec8f".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -28021490;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
