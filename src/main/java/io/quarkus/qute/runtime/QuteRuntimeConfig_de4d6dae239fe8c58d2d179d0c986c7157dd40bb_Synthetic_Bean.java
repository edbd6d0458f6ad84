/*
 * Exposes the QuteRuntimeConfig object from the static Config holder as a synthetic bean. This is
 * the runtime-phase config root, so the holder is filled only once runtime configuration is read.
 * create returns the held instance or throws a CreationException if it is still null. get calls
 * create and registers the result with the caller's creational context. Equality and hashing
 * depend only on the fixed identifier.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.generated.Config;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

public class QuteRuntimeConfig_de4d6dae239fe8c58d2d179d0c986c7157dd40bb_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Holds the one bean type, QuteRuntimeConfig, as an unmodifiable set.
     */
    private final Set types;

    private final Map params;

    /**
     * Loads and initializes the type through the thread context class loader; any failure is
     * rethrown unchecked.
     */
    public QuteRuntimeConfig_de4d6dae239fe8c58d2d179d0c986c7157dd40bb_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.qute.runtime.QuteRuntimeConfig", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "de4d6dae239fe8c58d2d179d0c986c7157dd40bb";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public QuteRuntimeConfig create(CreationalContext creationalContext) {
        QuteRuntimeConfig bean = Config.QuteRuntimeConfig;
        // A lookup made before runtime config is populated lands here and fails instead of
        // yielding null.
        if (bean == null) {
            throw new CreationException(
                    "Config root [io.quarkus.qute.runtime.QuteRuntimeConfig] with config phase [RUN_TIME] not initialized yet.");
        }
        return bean;
    }

    @Override
    public QuteRuntimeConfig get(CreationalContext creationalContext) {
        QuteRuntimeConfig instance = create(creationalContext);
        // Records the instance as a dependency of the parent context.
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return QuteRuntimeConfig.class;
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
            return "de4d6dae239fe8c58d2d179d0c986c7157dd40bb".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    /**
     * A constant is enough because equals compares only the identifier string.
     */
    public int hashCode() {
        return -2042561732;
    }

    /**
     * Lets a checked Throwable be thrown without declaring it; the return type exists only so
     * callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
