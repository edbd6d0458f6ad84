/*
 * Registers the Vert.x instance as a synthetic singleton bean whose value comes from a supplier
 * recorded at runtime initialisation, not from a constructor. get routes through the singleton
 * context, which calls create only when it holds no instance yet. create looks up the supplier by
 * a fixed key in the recorder's shared map. Vertx is the only exposed bean type, and equality
 * rests on the fixed identifier.
 */
package io.vertx.core;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;
import javax.inject.Singleton;

public class Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;

    private final Map params;

    public Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.vertx.core.Vertx", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            // This bean takes no parameters, so the map is empty.
            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "7c31d5064e6d5db248fafa10f188ca6323f3f983";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Vertx create(CreationalContext creationalContext) {
        Supplier supplier = (Supplier) ArcRecorder.supplierMap.get("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c");
        // A missing supplier means the runtime-init step that records it has not run yet; failing
        // here with CreationException keeps a null Vertx from reaching injection points.
        if (supplier == null) {
            throw new CreationException(
                    "Synthetic bean instance for io.vertx.core.Vertx not initialized yet: io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        return (Vertx) supplier.get();
    }

    @Override
    public Vertx get(CreationalContext creationalContext) {
        ArcContainer container = Arc.container();
        // A fresh creational context is made on each call; the singleton context keeps the first
        // created instance and returns it on later calls.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        return (Vertx) container.getActiveContext(Singleton.class).get(this, ctx);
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
        return Vertx.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "7c31d5064e6d5db248fafa10f188ca6323f3f983".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -1440378214;
    }

    /**
     * The unchecked cast lets a checked exception from class loading escape the constructor
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
