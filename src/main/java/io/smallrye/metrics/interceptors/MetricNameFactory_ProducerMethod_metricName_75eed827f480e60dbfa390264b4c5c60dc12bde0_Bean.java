/*
 * Describes to the ArC container the application-scoped MetricName bean that
 * MetricNameFactory.metricName produces. create reaches the real factory instance by unwrapping
 * the declaring bean's proxy, obtains a BeanManager from a fixed provider, calls the producer with
 * it, and rejects a null result. get returns one lazily built client proxy instead of the product,
 * and that proxy looks up the real MetricName in the application context on each call. Like the
 * class-based descriptors, identity depends only on the identifier string.
 */
package io.smallrye.metrics.interceptors;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;
import javax.enterprise.inject.spi.BeanManager;

public class MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Yields the declaring MetricNameFactory bean; create uses it to reach the factory instance,
     * and getDeclaringBean returns it.
     */
    private final Supplier declaringProviderSupplier;
    /**
     * Wraps one BeanManagerProvider made here, so every create draws from the same provider.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Volatile lazily made proxy; concurrent first calls may each build one, and the last one
     * written is kept.
     */
    private volatile MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_ClientProxy proxy;

    public MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.injectProviderSupplier1 = new FixedValueSupplier(new BeanManagerProvider());
            Set types = new HashSet();
            types.add(Class.forName("java.lang.Object", true, tccl));
            // The bean types are Object and the MetricName interface, because the product is typed
            // by that interface and not by a class.
            types.add(Class.forName("io.smallrye.metrics.interceptors.MetricName", true, tccl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_ClientProxy proxy() {
        MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "5d7a0ca98f2c6c82ee679397e0f5068453bbe3d4";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public MetricName create(CreationalContext creationalContext) {
        // The declaring factory is looked up under a new context owned by this bean, not under
        // creationalContext.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        // The declaring provider returns a client proxy; arc_contextualInstance unwraps it so the
        // producer runs on the real factory and not through forwarding.
        Object declaringInstance = ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(ctx))
                .arc_contextualInstance();
        InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
        // The BeanManager is obtained under a child of creationalContext, which ties anything the
        // provider creates to this product.
        Object manager = provider.get(CreationalContextImpl.child(provider, creationalContext));
        MetricName metricName = ((MetricNameFactory) declaringInstance).metricName((BeanManager) manager);
        // A normal-scoped product has to exist for its proxy to delegate to, so null is refused
        // here rather than surfacing later as a failure inside the proxy.
        if (metricName == null) {
            throw new IllegalProductException("Normal scoped producer method may not return null: io.smallrye.metrics.interceptors.MetricNameFactory.metricName()");
        }
        return metricName;
    }

    @Override
    public MetricName get(CreationalContext creationalContext) {
        // Callers get the proxy, which implements MetricName, and never the product itself.
        return (MetricName) proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // Read from the supplier on each call rather than stored.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return MetricNameFactory.class;
    }

    @Override
    public Kind getKind() {
        // Marks this bean as coming from a producer method, which is why getDeclaringBean is
        // meaningful here.
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Two descriptors are equal exactly when their identifiers match.
        return (other instanceof InjectableBean) && "5d7a0ca98f2c6c82ee679397e0f5068453bbe3d4".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -701294277;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged.
        throw (T) thrown;
    }
}
