/*
 * Registers OidcConfigurationMetadataProducer as a request-scoped bean that callers reach through
 * a shared client proxy. Both injection providers come from the constructor's caller. create
 * builds the object and sets its identity and tenantConfig fields in that order, wrapping a
 * failure in a message naming the field. get never builds the object itself; it returns the lazily
 * created proxy.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.SecurityIdentity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class OidcConfigurationMetadataProducer_Bean implements InjectableBean, Supplier {
    /**
     * Provides the SecurityIdentity for the identity field.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Provides the TenantConfigBean for the tenantConfig field.
     */
    private final Supplier injectProviderSupplier2;
    private final Set types;
    /**
     * Volatile so a proxy written by one thread is seen fully built by others reading it without a
     * lock.
     */
    private volatile OidcConfigurationMetadataProducer_ClientProxy proxy;

    /**
     * Reads the field once into a local so the null check and the return use the same value; a new
     * proxy is made and stored only when none is stored yet.
     */
    private OidcConfigurationMetadataProducer_ClientProxy proxy() {
        OidcConfigurationMetadataProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new OidcConfigurationMetadataProducer_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Both suppliers are stored as given; only the type set is built here.
     */
    public OidcConfigurationMetadataProducer_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            this.injectProviderSupplier2 = injectProviderSupplier2;
            Set types$builder = new HashSet();
            types$builder.add(Class.forName("io.quarkus.oidc.runtime.OidcConfigurationMetadataProducer", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
            return;
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "e45c8e303edf247e1d082c9a6a35217c9610c7b7";
    }

    public Object get() {
        return this;
    }

    public OidcConfigurationMetadataProducer create(CreationalContext creationalContext) {
        try {
            // Each field below gets a child creational context of the one passed in, so what its
            // provider creates is tied to that context.
            OidcConfigurationMetadataProducer instance = new OidcConfigurationMetadataProducer();
            try {
                Object injectProvider = this.injectProviderSupplier1.get();
                CreationalContextImpl injectCreationalContext = CreationalContextImpl.child((InjectableReferenceProvider) injectProvider,
                        creationalContext);
                instance.identity = ((SecurityIdentity) ((InjectableReferenceProvider) injectProvider)
                        .get(injectCreationalContext));
            } catch (RuntimeException e) {
                // rethrow always throws, so a failed identity injection stops creation before
                // tenantConfig is touched.
                rethrow(new RuntimeException("Error injecting io.quarkus.security.identity.SecurityIdentity io.quarkus.oidc.runtime.OidcConfigurationMetadataProducer.identity", e));
            }
            try {
                Object injectProvider2 = this.injectProviderSupplier2.get();
                CreationalContextImpl injectCreationalContext2 = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider2, creationalContext);
                instance.tenantConfig = ((TenantConfigBean) ((InjectableReferenceProvider) injectProvider2)
                        .get(injectCreationalContext2));
            } catch (RuntimeException e) {
                rethrow(new RuntimeException("Error injecting io.quarkus.oidc.runtime.TenantConfigBean io.quarkus.oidc.runtime.OidcConfigurationMetadataProducer.tenantConfig", e));
            }
            // No check runs after injection; the object is returned as soon as both fields are
            // set.
            return instance;
        } catch (Throwable localThrowable) {
            // Wrapped field errors and any other Throwable pass through unchanged.
            throw rethrow(localThrowable);
        }
    }

    /**
     * Callers always get the proxy, never the instance that create builds; the
     * paramCreationalContext is not used.
     */
    public OidcConfigurationMetadataProducer get(CreationalContext paramCreationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    /**
     * Request scope means the container keeps a separate instance for each request, reached
     * through the same proxy.
     */
    public Class getScope() {
        return RequestScoped.class;
    }

    public Class getBeanClass() {
        return io.quarkus.oidc.runtime.OidcConfigurationMetadataProducer.class;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            // Equality rests only on the identifier string, so any InjectableBean with the same
            // identifier counts as equal.
            if ((other instanceof io.quarkus.arc.InjectableBean))
                return "e45c8e303edf247e1d082c9a6a35217c9610c7b7".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -796442340;
    }

    /**
     * Rethrows t unchanged: the unchecked cast to T lets checked exceptions pass without a throws
     * clause, and the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
