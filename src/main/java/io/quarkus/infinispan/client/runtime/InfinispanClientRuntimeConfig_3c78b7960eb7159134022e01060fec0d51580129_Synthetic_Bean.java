/*
 * Defines a synthetic bean that hands out the runtime InfinispanClientRuntimeConfig object kept in
 * the static field Config.InfinispanClientRuntimeConfig_2. create returns that shared object, or
 * fails with a CreationException while the field is still null. So any lookup must come after the
 * runtime configuration phase has set the field. get always records the returned object with the
 * caller's parent context. The only type registered is the config class itself.
 */
package io.quarkus.infinispan.client.runtime;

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

public class InfinispanClientRuntimeConfig_3c78b7960eb7159134022e01060fec0d51580129_Synthetic_Bean implements InjectableBean,
        Supplier {

    private final Set types;

    /**
     * Always an empty immutable map; nothing in this file reads it.
     */
    private final Map params;

    public InfinispanClientRuntimeConfig_3c78b7960eb7159134022e01060fec0d51580129_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            // Only the config class is registered, so the bean matches injection points of that
            // exact type and not Object.
            types.add(Class.forName("io.quarkus.infinispan.client.runtime.InfinispanClientRuntimeConfig", true, classLoader));

            this.types = Collections.unmodifiableSet(types);

            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "3c78b7960eb7159134022e01060fec0d51580129";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public InfinispanClientRuntimeConfig create(CreationalContext creationalContext) {
        try {
            // No new object is built: every call returns the same instance held in the static
            // field.
            InfinispanClientRuntimeConfig bean = Config.InfinispanClientRuntimeConfig_2;
            if (bean != null) {
                return bean;

            } else {
                // A null field means the runtime configuration phase has not yet filled it in,
                // which the exception message reports.
                throw new CreationException(
                        "Config root [io.quarkus.infinispan.client.runtime.InfinispanClientRuntimeConfig] with config phase [RUN_TIME] not initialized yet.");
            }
        } catch (Throwable e) {
            // The CreationException thrown above is also caught here and rethrown unchanged, like
            // any other Throwable.
            throw sneakyThrow(e);
        }
    }

    @Override
    public InfinispanClientRuntimeConfig get(CreationalContext creationalContext) {
        InfinispanClientRuntimeConfig beanInstance = create(creationalContext);
        // Unlike the remoteCacheManager bean, registration with the parent happens on every call,
        // with no check for dependent instances.
        CreationalContextImpl.addDependencyToParent(this, beanInstance, creationalContext);
        return beanInstance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return InfinispanClientRuntimeConfig.class;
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
            // Identity is the identifier string, matching the fixed hashCode below.
            return "3c78b7960eb7159134022e01060fec0d51580129".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return 1031924309;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
