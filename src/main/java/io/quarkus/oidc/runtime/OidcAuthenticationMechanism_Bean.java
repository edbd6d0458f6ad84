/*
 * Describes the application-scoped OidcAuthenticationMechanism to the container: its bean types,
 * scope, identifier and how to build an instance. create() builds a new mechanism, fills its
 * resolver field from the provider returned by the constructor's supplier, and only then calls
 * init(). get(CreationalContext) does not return that instance but a single lazily made client
 * proxy, which looks up the real instance on each call. Equality rests on the identifier string
 * alone.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class OidcAuthenticationMechanism_Bean implements InjectableBean, Supplier {
    /**
     * Unmodifiable set of the types this bean can be injected as, fixed in the constructor.
     */
    private final Set types;
    /**
     * Created on first use by proxy(); volatile so that other threads see the written reference.
     */
    private volatile OidcAuthenticationMechanism_ClientProxy proxy;
    /**
     * Supplies the provider for the DefaultTenantConfigResolver. It is called inside create(), not
     * in the constructor.
     */
    private final Supplier injectProviderSupplier1;

    private OidcAuthenticationMechanism_ClientProxy proxy() {
        OidcAuthenticationMechanism_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new OidcAuthenticationMechanism_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public OidcAuthenticationMechanism_Bean(Supplier injectProviderSupplier1) {
        try {
            // Types are loaded through the thread's context class loader, so that loader must see
            // the OIDC and HTTP security classes. A ClassNotFoundException is rethrown unchanged.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types$builder = new HashSet();
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            types$builder.add(Class.forName("io.quarkus.oidc.runtime.OidcAuthenticationMechanism", true, classLoader));
            types$builder.add(Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism", true, classLoader));
            this.types = Collections.unmodifiableSet(types$builder);
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "f8992592a95b9655a9e9ffaf405c704a8f0593cb";
    }

    /**
     * Lets this bean serve as its own Supplier.
     */
    public Object get() {
        return this;
    }

    public OidcAuthenticationMechanism create(CreationalContext creationalContext) {
        try {
            OidcAuthenticationMechanism instance = new OidcAuthenticationMechanism();
            try {
                Object injectProvider = this.injectProviderSupplier1.get();
                // A child creational context is built from the provider and the parent context,
                // and the resolver is obtained through it.
                CreationalContextImpl injectContext = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider, creationalContext);
                instance.resolver = (DefaultTenantConfigResolver) ((InjectableReferenceProvider) injectProvider).get(injectContext);
            } catch (RuntimeException e) {
                // A runtime failure while obtaining the resolver is wrapped with a message naming
                // the target field. The outer catch then rethrows that wrapper as it is.
                throw new RuntimeException("Error injecting io.quarkus.oidc.runtime.DefaultTenantConfigResolver io.quarkus.oidc.runtime.OidcAuthenticationMechanism.resolver", e);
            }
            // init() runs only after the resolver field is set, so it can rely on it.
            instance.init();
            return instance;
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    /**
     * The creational context argument is unused; every caller gets the same shared proxy.
     */
    public OidcAuthenticationMechanism get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return OidcAuthenticationMechanism.class;
    }

    /**
     * Equal to any InjectableBean that reports the same identifier, whatever its class.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "f8992592a95b9655a9e9ffaf405c704a8f0593cb".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return 2119973533;
    }

    /**
     * Throws the given Throwable as it is. The unchecked cast to T lets a checked exception escape
     * without being declared or wrapped, and the return type only allows callers to write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
