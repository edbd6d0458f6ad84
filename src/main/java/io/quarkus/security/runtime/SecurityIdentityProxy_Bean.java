/*
 * Registers SecurityIdentityProxy with the ArC container as a request-scoped bean exposed as
 * SecurityIdentity, SecurityIdentityProxy and Object. get hands out one lazily built client proxy
 * per bean object, while create builds the real instance. create constructs the object with its
 * no-argument constructor and then fills its association field from the provider supplied at
 * construction. Injection failures are wrapped with a message naming the field. Equality is by
 * identifier string.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class SecurityIdentityProxy_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Created on the first get; volatile so other threads see the finished proxy. A concurrent
     * first call may build a second one, and the later write is kept.
     */
    private volatile SecurityIdentityProxy_ClientProxy proxy;
    private final Supplier injectProviderSupplier1;

    private SecurityIdentityProxy_ClientProxy proxy() {
        SecurityIdentityProxy_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new SecurityIdentityProxy_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public SecurityIdentityProxy_Bean(Supplier injectProviderSupplier1) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            // Supplies the provider for the association field; it is only called inside create,
            // not here.
            this.injectProviderSupplier1 = injectProviderSupplier1;
            Set types$builder = new HashSet();
            types$builder.add(Class.forName("io.quarkus.security.identity.SecurityIdentity", true, classLoader));
            types$builder.add(Class.forName("io.quarkus.security.runtime.SecurityIdentityProxy", true, classLoader));
            types$builder.add(Class.forName("java.lang.Object", true, classLoader));
            // Wrapped read-only so callers of getTypes cannot alter the bean's advertised types.
            this.types = Collections.unmodifiableSet(types$builder);
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    public String getIdentifier() {
        return "3fe7767cea7608ae785d5ac61e84fcc0f58d1622";
    }

    public Object get() {
        return this;
    }

    public SecurityIdentityProxy create(CreationalContext creationalContext) {
        try {
            SecurityIdentityProxy instance = new SecurityIdentityProxy();
            try {
                Object injectProvider = this.injectProviderSupplier1.get();
                CreationalContextImpl injectContext = CreationalContextImpl
                        .child((InjectableReferenceProvider) injectProvider, creationalContext);
                instance.association = (SecurityIdentityAssociation) ((InjectableReferenceProvider) injectProvider).get(injectContext);
            } catch (RuntimeException e) {
                throw new RuntimeException("Error injecting io.quarkus.security.runtime.SecurityIdentityAssociation io.quarkus.security.runtime.SecurityIdentityProxy.association", e);
            }
            return instance;
        } catch (Throwable localThrowable) {
            throw rethrow(localThrowable);
        }
    }

    /**
     * Hands out the proxy rather than a new instance; the creationalContext argument is ignored.
     */
    public SecurityIdentityProxy get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public Class getBeanClass() {
        return SecurityIdentityProxy.class;
    }

    /**
     * Beans compare equal when their identifiers match, consistent with the fixed hashCode.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other != null) {
            if (other instanceof InjectableBean)
                return "3fe7767cea7608ae785d5ac61e84fcc0f58d1622".equals(((InjectableBean) other).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        return -946022112;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw ((T) t);
    }
}
