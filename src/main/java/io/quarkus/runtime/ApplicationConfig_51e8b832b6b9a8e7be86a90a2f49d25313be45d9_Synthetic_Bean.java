/*
 * Exposes the already-built ApplicationConfig object from the static Config holder as a synthetic
 * bean. create reads that field rather than constructing anything, and fails if configuration has
 * not populated it yet. get wraps create and records the result in the parent creational context.
 * The type set holds only ApplicationConfig and is fixed at construction.
 */
package io.quarkus.runtime;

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

public class ApplicationConfig_51e8b832b6b9a8e7be86a90a2f49d25313be45d9_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;

    private final Map params;

    public ApplicationConfig_51e8b832b6b9a8e7be86a90a2f49d25313be45d9_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            // Only ApplicationConfig is listed, not Object, so a lookup by Object does not match
            // this bean through its type set.
            types.add(Class.forName("io.quarkus.runtime.ApplicationConfig", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "51e8b832b6b9a8e7be86a90a2f49d25313be45d9";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public ApplicationConfig create(CreationalContext creationalContext) {
        // The instance comes from Config, not from here, so each call returns whatever object that
        // field holds at that moment.
        ApplicationConfig bean = Config.ApplicationConfig;
        // Null means the config root has not been populated yet. Asking for this bean before
        // configuration initialization reaches it therefore ends in CreationException instead of
        // injecting null.
        if (bean == null) {
            throw new CreationException(
                    "Config root [io.quarkus.runtime.ApplicationConfig] with config phase [BUILD_AND_RUN_TIME_FIXED] not initialized yet.");
        }
        return bean;
    }

    @Override
    public ApplicationConfig get(CreationalContext creationalContext) {
        ApplicationConfig instance = create(creationalContext);
        // Registered with the parent context on every call, with no check for dependent instances.
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return ApplicationConfig.class;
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
            return "51e8b832b6b9a8e7be86a90a2f49d25313be45d9".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -757853214;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
