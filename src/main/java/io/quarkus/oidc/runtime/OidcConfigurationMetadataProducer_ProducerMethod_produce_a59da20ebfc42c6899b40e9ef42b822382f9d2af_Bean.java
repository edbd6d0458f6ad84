/*
 * Registers the request-scoped OidcConfigurationMetadata produced by
 * OidcConfigurationMetadataProducer.produce(). create() obtains the declaring producer through the
 * constructor's supplier, unwraps its client proxy to the real instance, calls produce() and
 * rejects a null result. get() returns a lazily created client proxy rather than the product, so
 * that code can hold a reference that outlives any single request. Identity and equality come from
 * a fixed identifier.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.oidc.OidcConfigurationMetadata;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

public class OidcConfigurationMetadataProducer_ProducerMethod_produce_a59da20ebfc42c6899b40e9ef42b822382f9d2af_Bean implements InjectableBean, Supplier {
    /**
     * The product types: OidcConfigurationMetadata and Object.
     */
    private final Set types;
    /**
     * Made once by proxy() on first use; volatile so that other threads see the written reference.
     */
    private volatile OidcConfigurationMetadataProducer_ProducerMethod_produce_a59da20ebfc42c6899b40e9ef42b822382f9d2af_ClientProxy proxy;
    /**
     * Supplies the declaring producer bean. It is cast to a reference provider in create() and to
     * an InjectableBean in getDeclaringBean().
     */
    private final Supplier declaringProviderSupplier;

    private OidcConfigurationMetadataProducer_ProducerMethod_produce_a59da20ebfc42c6899b40e9ef42b822382f9d2af_ClientProxy proxy() {
        OidcConfigurationMetadataProducer_ProducerMethod_produce_a59da20ebfc42c6899b40e9ef42b822382f9d2af_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new OidcConfigurationMetadataProducer_ProducerMethod_produce_a59da20ebfc42c6899b40e9ef42b822382f9d2af_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public OidcConfigurationMetadataProducer_ProducerMethod_produce_a59da20ebfc42c6899b40e9ef42b822382f9d2af_Bean(Supplier declaringProviderSupplier) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types$builder = new HashSet();
            types$builder.add(Class.forName("io.quarkus.oidc.OidcConfigurationMetadata", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "b6752e4aa9abb93af1de352bc7a5e68261ab926a";
    }

    public Object get() {
        return this;
    }

    public OidcConfigurationMetadata create(CreationalContext creationalContext) {
        // The declaring instance is looked up through a fresh context owned by this bean, not
        // through the creational context passed in.
        CreationalContextImpl declaringContext = new CreationalContextImpl(this);
        InjectableReferenceProvider declaringProvider = (InjectableReferenceProvider) this.declaringProviderSupplier.get();
        // The declaring bean hands back a client proxy, and arc_contextualInstance unwraps it so
        // that produce() runs on the real instance.
        OidcConfigurationMetadataProducer declaringInstance = (OidcConfigurationMetadataProducer) ((ClientProxy) declaringProvider.get(declaringContext))
                .arc_contextualInstance();
        OidcConfigurationMetadata product = declaringInstance.produce();
        // A normal-scoped product is reached through a proxy, so a null result is rejected with
        // IllegalProductException rather than stored.
        if (product == null) {
            throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.oidc.runtime.OidcConfigurationMetadataProducer.produce()");
        }
        return product;
    }

    /**
     * Returns the shared proxy; the creational context argument is unused.
     */
    public OidcConfigurationMetadata get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    /**
     * Fetches the declaring bean from the supplier on each call.
     */
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return OidcConfigurationMetadataProducer.class;
    }

    /**
     * Marks this bean as coming from a producer method, not a class.
     */
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    /**
     * Equality depends only on the other bean's identifier.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "b6752e4aa9abb93af1de352bc7a5e68261ab926a".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return 30181281;
    }

    /**
     * Rethrows any Throwable unchanged. The generic cast hides checked exceptions from the
     * compiler's checks.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
