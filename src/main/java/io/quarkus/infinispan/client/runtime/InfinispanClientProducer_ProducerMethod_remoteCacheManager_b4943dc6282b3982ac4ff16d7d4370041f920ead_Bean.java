/*
 * Defines the container bean whose instances are the RemoteCacheManager returned by
 * InfinispanClientProducer.remoteCacheManager(). The constructor loads the types the bean can be
 * matched by through the thread's context class loader. create gets the declaring producer from
 * declaringProviderSupplier, unwraps its client proxy and calls the producer method. get wraps
 * create and links the result to the caller's parent context only when that context already holds
 * dependents. Equality and hashing rest on fixed constants, so any bean reporting the same
 * identifier counts as the same bean.
 */
package io.quarkus.infinispan.client.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

import org.infinispan.client.hotrod.RemoteCacheManager;

public class InfinispanClientProducer_ProducerMethod_remoteCacheManager_b4943dc6282b3982ac4ff16d7d4370041f920ead_Bean implements InjectableBean,
        Supplier {

    /**
     * Made unmodifiable in the constructor, so getTypes can hand out this set directly without
     * callers changing it.
     */
    private final Set types;

    /**
     * Supplier of the declaring InfinispanClientProducer bean, read at call time in create and
     * getDeclaringBean rather than in the constructor.
     */
    private final Supplier declaringProviderSupplier;

    public InfinispanClientProducer_ProducerMethod_remoteCacheManager_b4943dc6282b3982ac4ff16d7d4370041f920ead_Bean(
            Supplier declaringProviderSupplier) {
        try {
            // Class.forName with initialize set to true loads and initializes each type through
            // this loader; a class it cannot find makes the constructor fail.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types = new HashSet();
            types.add(Class.forName("org.infinispan.client.hotrod.RemoteCacheManager", true, classLoader));
            types.add(Class.forName("java.lang.AutoCloseable", true, classLoader));
            types.add(Class.forName("org.infinispan.client.hotrod.jmx.RemoteCacheManagerMXBean", true, classLoader));
            types.add(Class.forName("org.infinispan.client.hotrod.RemoteCacheContainer", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            types.add(Class.forName("java.io.Closeable", true, classLoader));
            types.add(Class.forName("org.infinispan.commons.api.Lifecycle", true, classLoader));
            types.add(Class.forName("org.infinispan.commons.api.BasicCacheContainer", true, classLoader));

            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            // sneakyThrow passes checked exceptions such as ClassNotFoundException to the caller
            // unchanged and unwrapped.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // The same constant is compared in equals, so it defines this bean's identity.
        return "1950de3d8a205813fd6d90a09c0d6558d2fec062";
    }

    @Override
    public Object get() {
        // Returning the bean itself lets it be handed out wherever a Supplier of the bean is
        // expected.
        return this;
    }

    @Override
    public RemoteCacheManager create(CreationalContext creationalContext) {
        // A fresh context owned by this bean, used only to fetch the declaring instance; the
        // caller's creationalContext is not used here.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // the declaring bean is reached through its client proxy, so unwrap it before calling the producer
        return ((InfinispanClientProducer) ((ClientProxy) declaringProvider.get(ctx)).arc_contextualInstance())
                .remoteCacheManager();
    }

    @Override
    public RemoteCacheManager get(CreationalContext creationalContext) {
        RemoteCacheManager beanInstance = create(creationalContext);
        // The cast assumes the caller passes a CreationalContextImpl; the new instance is recorded
        // with the parent only when this context already holds dependent instances.
        if (((CreationalContextImpl) creationalContext).hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, beanInstance, creationalContext);
        }
        return beanInstance;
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
        return InfinispanClientProducer.class;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            // Any InjectableBean with the same identifier is equal, even if it is a different
            // class.
            return "1950de3d8a205813fd6d90a09c0d6558d2fec062".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        // A constant hash keeps hashCode consistent with the identifier-based equals.
        return 1071863689;
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without a throws clause; the
     * RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
