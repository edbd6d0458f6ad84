/*
 * Describes the request-scoped OidcTokenCredentialProducer to the container. create() makes a new
 * producer and sets its identity field to the SecurityIdentity obtained from the provider returned
 * by the constructor's supplier. get(CreationalContext) returns a single lazily created client
 * proxy rather than an instance. Because the scope is RequestScoped, code holding that proxy
 * reaches the producer of whichever request is active. Beans are equal when their identifiers
 * match.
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

public class OidcTokenCredentialProducer_Bean implements InjectableBean, Supplier {
    /**
     * Unmodifiable type set: the producer class and Object.
     */
    private final Set types;
    /**
     * Created on first use by proxy(); volatile so that other threads see the written reference.
     */
    private volatile OidcTokenCredentialProducer_ClientProxy proxy;
    /**
     * Supplies the reference provider for the injected SecurityIdentity. It is called once per
     * create().
     */
    private final Supplier injectProviderSupplier1;

    private OidcTokenCredentialProducer_ClientProxy proxy() {
        OidcTokenCredentialProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new OidcTokenCredentialProducer_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public OidcTokenCredentialProducer_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types$builder = new HashSet();
            types$builder.add(Class.forName("io.quarkus.oidc.runtime.OidcTokenCredentialProducer", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "d42d5f37bef735f530628deb122228cb97778712";
    }

    public Object get() {
        return this;
    }

    public OidcTokenCredentialProducer create(CreationalContext creationalContext) {
        try {
            OidcTokenCredentialProducer instance = new OidcTokenCredentialProducer();
            try {
                Object injectProvider = this.injectProviderSupplier1.get();
                // The identity is resolved through a child of the caller's creational context.
                CreationalContextImpl injectContext = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider, creationalContext);
                // identity is the only injected field; no initializer runs after it is set.
                instance.identity = (SecurityIdentity) ((InjectableReferenceProvider) injectProvider).get(injectContext);
            } catch (RuntimeException e) {
                // Runtime failures are wrapped with a message naming the identity field, keeping
                // the original as the cause.
                throw new RuntimeException("Error injecting io.quarkus.security.identity.SecurityIdentity io.quarkus.oidc.runtime.OidcTokenCredentialProducer.identity", e);
            }
            return instance;
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public OidcTokenCredentialProducer get(CreationalContext creationalContext) {
        // The creational context is unused; each call returns the same proxy.
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        // A request scope means create() runs for each request in which the producer is used.
        return RequestScoped.class;
    }

    public Class getBeanClass() {
        return OidcTokenCredentialProducer.class;
    }

    /**
     * Equality rests only on the other bean's identifier.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "d42d5f37bef735f530628deb122228cb97778712".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return 1154671106;
    }

    /**
     * Rethrows any Throwable as it is; the generic cast lets checked exceptions escape unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
