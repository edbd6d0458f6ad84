/*
 * Exposes the QuteConfig object held in the static Config holder as a synthetic bean of the
 * container. The constructor records the single bean type. create reads the instance from the
 * holder, and get hands it out after recording it as a dependency of the caller's creational
 * context. The holder must be filled before the first lookup, otherwise create fails with a
 * CreationException. Equality and hashing rest only on the fixed identifier string.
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

public class QuteConfig_f4ff26de7527981d51c06f1c490683a0e6c6a6a7_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Bean types the container matches injection points against: here just QuteConfig, wrapped
     * unmodifiable so callers cannot change the set.
     */
    private final Set types;

    private final Map params;

    /**
     * Class.forName with initialize set to true uses the thread context class loader; a missing
     * class or a failing static initializer is rethrown unchecked through sneakyThrow.
     */
    public QuteConfig_f4ff26de7527981d51c06f1c490683a0e6c6a6a7_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.qute.runtime.QuteConfig", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "f4ff26de7527981d51c06f1c490683a0e6c6a6a7";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public QuteConfig create(CreationalContext creationalContext) {
        QuteConfig bean = Config.QuteConfig;
        // Null means the config root has not been populated yet, so creation fails here instead of
        // injecting null.
        if (bean == null) {
            throw new CreationException(
                    "Config root [io.quarkus.qute.runtime.QuteConfig] with config phase [BUILD_AND_RUN_TIME_FIXED] not initialized yet.");
        }
        return bean;
    }

    @Override
    public QuteConfig get(CreationalContext creationalContext) {
        QuteConfig instance = create(creationalContext);
        // Ties the instance to the parent creational context so it is tracked along with it.
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return QuteConfig.class;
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
            return "f4ff26de7527981d51c06f1c490683a0e6c6a6a7".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    /**
     * A constant hash agrees with equals, which compares only the fixed identifier.
     */
    public int hashCode() {
        return 886036471;
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause. The
     * RuntimeException return type lets callers write throw sneakyThrow(e), so every path of the
     * constructor ends in either assignment or a throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
