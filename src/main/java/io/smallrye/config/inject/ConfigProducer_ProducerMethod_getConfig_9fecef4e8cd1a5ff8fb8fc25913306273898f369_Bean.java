/*
 * Registers ConfigProducer's getConfig producer method as an injectable bean whose instances are
 * SmallRyeConfig. Each create call gets the declaring ConfigProducer through the supplier given to
 * the constructor, unwraps its client proxy, and returns whatever getConfig returns. get calls
 * create and, when the caller's context already tracks dependents, links the new object to that
 * parent context. Identity rests on a fixed identifier string, used by equals, together with a
 * constant hashCode.
 */
package io.smallrye.config.inject;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.smallrye.config.SmallRyeConfig;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class ConfigProducer_ProducerMethod_getConfig_9fecef4e8cd1a5ff8fb8fc25913306273898f369_Bean
        implements InjectableBean, Supplier {

    /**
     * Bean types are resolved once with the thread context class loader and wrapped read-only, so
     * callers of getTypes cannot change them.
     */
    private final Set types;

    /**
     * Called on each use in create and getDeclaringBean rather than at construction, so the
     * constructor never touches the declaring bean.
     */
    private final Supplier declaringProviderSupplier;

    public ConfigProducer_ProducerMethod_getConfig_9fecef4e8cd1a5ff8fb8fc25913306273898f369_Bean(
            Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types = new HashSet();
            types.add(Class.forName("java.io.Serializable", true, classLoader));
            types.add(Class.forName("org.eclipse.microprofile.config.Config", true, classLoader));
            types.add(Class.forName("io.smallrye.config.SmallRyeConfig", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // A failed Class.forName, such as ClassNotFoundException, is rethrown unchanged, so a
            // checked exception leaves the constructor without a throws clause.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "002b4005ce13ded6ce24478bf8071d6bd749af1f";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public SmallRyeConfig create(CreationalContext creationalContext) {
        // This fresh context belongs to this bean and is used only to obtain the declaring
        // instance; it is separate from the caller's creationalContext.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // the declaring bean is reached through its client proxy, so unwrap it before calling the producer
        ConfigProducer producer = (ConfigProducer) ((ClientProxy) declaringProvider.get(ctx)).arc_contextualInstance();
        return producer.getConfig();
    }

    @Override
    public SmallRyeConfig get(CreationalContext creationalContext) {
        SmallRyeConfig instance = create(creationalContext);
        // The cast assumes the caller passes a CreationalContextImpl; with no dependents recorded,
        // the instance is returned without being linked to a parent.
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
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return ConfigProducer.class;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    /**
     * Any InjectableBean reporting the same identifier is equal, even one of another class; the
     * constant hashCode keeps that consistent.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "002b4005ce13ded6ce24478bf8071d6bd749af1f".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -1919531517;
    }

    /**
     * Erasure makes the cast to T a no-op, so the original throwable is thrown as it is; the
     * return type only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
