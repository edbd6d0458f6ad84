/*
 * Describes the application-scoped OidcIdentityProvider to the container. It lists the bean's
 * types, including the generic IdentityProvider<TokenAuthenticationRequest>, and gives its scope
 * and identifier. create() builds a new provider and sets its tenantResolver from the provider
 * returned by the constructor's supplier. get(CreationalContext) hands out one lazily created
 * client proxy, which forwards to the real instance. Two beans are equal when their identifiers
 * match.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class OidcIdentityProvider_Bean implements InjectableBean, Supplier {
    /**
     * Unmodifiable type set built once in the constructor.
     */
    private final Set types;
    /**
     * Created by proxy() on first use; volatile so that other threads see the written reference.
     */
    private volatile OidcIdentityProvider_ClientProxy proxy;
    /**
     * Supplies the reference provider for the tenant resolver. It is called on each create(), not
     * at construction.
     */
    private final Supplier injectProviderSupplier1;

    private OidcIdentityProvider_ClientProxy proxy() {
        OidcIdentityProvider_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new OidcIdentityProvider_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public OidcIdentityProvider_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types$builder = new HashSet();
            // Registers the parameterized type IdentityProvider<TokenAuthenticationRequest>, which
            // a plain Class could not express. Injection points asking for that generic type can
            // then match this bean.
            types$builder.add(new ParameterizedTypeImpl(Class.forName("io.quarkus.security.identity.IdentityProvider", true, classLoader),
                    new Type[] { Class.forName("io.quarkus.security.identity.request.TokenAuthenticationRequest", true, classLoader) }));
            types$builder.add(Class.forName("io.quarkus.oidc.runtime.OidcIdentityProvider", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "3c8eb0db4bc925cb1702d4af5a15e45b948511e4";
    }

    public Object get() {
        return this;
    }

    public OidcIdentityProvider create(CreationalContext creationalContext) {
        try {
            OidcIdentityProvider instance = new OidcIdentityProvider();
            try {
                Object injectProvider = this.injectProviderSupplier1.get();
                // The resolver is obtained through a child of the caller's creational context.
                CreationalContextImpl injectContext = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider, creationalContext);
                // tenantResolver is the only field set here. Unlike the mechanism bean, no init
                // method is called after injection.
                instance.tenantResolver = (DefaultTenantConfigResolver) ((InjectableReferenceProvider) injectProvider).get(injectContext);
            } catch (RuntimeException e) {
                // The message names the field that failed to inject; the original exception stays
                // attached as the cause.
                throw new RuntimeException("Error injecting io.quarkus.oidc.runtime.DefaultTenantConfigResolver io.quarkus.oidc.runtime.OidcIdentityProvider.tenantResolver", e);
            }
            return instance;
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public OidcIdentityProvider get(CreationalContext creationalContext) {
        // Ignores the creational context and returns the single shared proxy.
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return OidcIdentityProvider.class;
    }

    /**
     * Equal to any InjectableBean that reports the same identifier.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "3c8eb0db4bc925cb1702d4af5a15e45b948511e4".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return 1209512447;
    }

    /**
     * Throws the Throwable unchanged. The cast to T lets checked exceptions pass without a throws
     * clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
