/*
 * Describes SecurityIdentityAssociation as a request-scoped bean. get hands out one lazily built
 * client proxy rather than an instance. create builds a new SecurityIdentityAssociation and sets
 * its identityProviderManager field from the provider behind injectProviderSupplier1, using a
 * child of the caller's creational context. Failures leave create unchecked; only injection errors
 * are wrapped with a message.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.IdentityProviderManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class SecurityIdentityAssociation_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Created on the first get and then reused; volatile so other threads see it once it is
     * written.
     */
    private volatile SecurityIdentityAssociation_ClientProxy proxy;
    /**
     * Provider for the identityProviderManager injection point, dereferenced on every create.
     */
    private final Supplier injectProviderSupplier1;

    private SecurityIdentityAssociation_ClientProxy proxy() {
        SecurityIdentityAssociation_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new SecurityIdentityAssociation_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public SecurityIdentityAssociation_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types$builder = new HashSet();
            // Listed under its own class, the CurrentIdentityAssociation interface and Object, so
            // a lookup by the interface resolves to this bean.
            types$builder.add(Class.forName("io.quarkus.security.runtime.SecurityIdentityAssociation", true, classLoader));
            types$builder.add(Class.forName("io.quarkus.security.identity.CurrentIdentityAssociation", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "aba1c02763d7b5960e5b4bb68a012c84567f5f56";
    }

    public Object get() {
        return this;
    }

    public SecurityIdentityAssociation create(CreationalContext creationalContext) {
        try {
            // A new instance per create. The field is assigned after construction, so the
            // constructor cannot see identityProviderManager.
            SecurityIdentityAssociation instance = new SecurityIdentityAssociation();
            try {
                Object injectProvider = this.injectProviderSupplier1.get();
                // The child context ties the injected manager to this particular creation.
                CreationalContextImpl injectContext = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider, creationalContext);
                instance.identityProviderManager = (IdentityProviderManager) ((InjectableReferenceProvider) injectProvider).get(injectContext);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting io.quarkus.security.identity.IdentityProviderManager io.quarkus.security.runtime.SecurityIdentityAssociation.identityProviderManager", e);
            }
            return instance;
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public SecurityIdentityAssociation get(CreationalContext creationalContext) {
        // Returns the shared proxy; the creational context argument is not used here.
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class getBeanClass() {
        return SecurityIdentityAssociation.class;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "aba1c02763d7b5960e5b4bb68a012c84567f5f56".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -2084252288;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
