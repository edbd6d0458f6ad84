/*
 * Singleton bean for CurrentRequestProducer, with CurrentRequestProducer and Object as its types
 * and with no qualifiers or injection points. get(CreationalContext) asks the active Singleton
 * context for the instance. That context calls create() only when no instance exists yet, and
 * create() uses the no-argument constructor. Equality follows the bean identifier.
 */
package io.quarkus.vertx.http.runtime;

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

public class CurrentRequestProducer_Bean implements InjectableBean, Supplier {

    private final Set types;

    public CurrentRequestProducer_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            // Types are loaded through the thread context class loader, so the bean must be built
            // on a thread whose loader can see these classes.
            types.add(Class.forName("io.quarkus.vertx.http.runtime.CurrentRequestProducer", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "644cfbcdf9c6f343806516ad6195202eaf01fa5a";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public CurrentRequestProducer create(CreationalContext creationalContext) {
        // Nothing is injected, so the creational context is not needed here.
        return new CurrentRequestProducer();
    }

    @Override
    public CurrentRequestProducer get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // Every caller gets the same instance from the Singleton context.
        return (CurrentRequestProducer) container.getActiveContext(Singleton.class).get(this, ctx);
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
        return CurrentRequestProducer.class;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            // Equality depends only on the identifier, so any InjectableBean that reports the same
            // identifier counts as equal.
            return "644cfbcdf9c6f343806516ad6195202eaf01fa5a".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -1679376624;
    }

    /**
     * Passes any throwable through unchanged, checked ones included, as the constructor's catch
     * block needs.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
