/*
 * Exposes the CounterManager returned by InfinispanClientProducer.counterManager() as an
 * injectable bean. The constructor keeps a supplier of the declaring producer bean and fixes the
 * bean types. get(ctx) calls create, which resolves the producer through that supplier, unwraps
 * its client proxy to the contextual instance and calls counterManager(). Equality depends only on
 * the identifier string, and the bean hands itself out as its own Supplier.
 */
package io.quarkus.infinispan.client.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;

import org.infinispan.counter.api.CounterManager;

public class InfinispanClientProducer_ProducerMethod_counterManager_31a27680e5b6871f69b3c550ef48c7b1e043d62a_Bean
        implements InjectableBean<CounterManager>, Supplier {

    private final Set<Type> types;

    private final Supplier declaringProviderSupplier;

    public InfinispanClientProducer_ProducerMethod_counterManager_31a27680e5b6871f69b3c550ef48c7b1e043d62a_Bean(
            Supplier declaringProviderSupplier) {
        try {
            // Types are loaded through the thread context class loader so they resolve against the
            // application's classes, and any loading failure is rethrown unchecked.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set<Type> types = new HashSet<>();
            types.add(Class.forName("org.infinispan.counter.api.CounterManager", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (

        Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "81270fdde8ed668840875518e83b930bb4ae444d";
    }

    public Object get() {
        return this;
    }

    public CounterManager create(CreationalContext ctx) {
        // The supplier yields the producer's bean, whose get returns a client proxy, and
        // arc_contextualInstance unwraps it so counterManager runs on the real producer instance.
        CounterManager instance = ((InfinispanClientProducer) ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier
                .get()).get(
                        new CreationalContextImpl<>((Contextual) this)))
                .arc_contextualInstance())
                .counterManager();
        return instance;
    }

    public CounterManager get(CreationalContext ctx) {
        CounterManager instance = this.create(ctx);
        CreationalContextImpl<?> child = (CreationalContextImpl<?>) ctx;
        // With no dependent instances in the context, the manager is returned unrecorded;
        // otherwise it is added as a dependency of the parent context.
        Boolean skipRemoval = !child.hasDependentInstances();
        if (skipRemoval) {
            return instance;
        }
        CreationalContextImpl.addDependencyToParent(this, instance, ctx);
        return instance;
    }

    public Set<Type> getTypes() {
        return types;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Class<?> getBeanClass() {
        return InfinispanClientProducer.class;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public boolean equals(Object other) {
        // Any bean carrying this identifier counts as equal, which keeps equality consistent with
        // the constant hashCode.
        return this == other || other != null && other instanceof InjectableBean
                && "81270fdde8ed668840875518e83b930bb4ae444d".equals(((InjectableBean<?>) other).getIdentifier());
    }

    public int hashCode() {
        return -1742896644;
    }

    /**
     * Casting to the inferred type parameter lets a checked Throwable escape unwrapped, and the
     * return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
