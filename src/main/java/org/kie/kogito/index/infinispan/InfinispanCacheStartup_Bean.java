/*
 * Describes the InfinispanCacheStartup bean to the Quarkus container: its bean types, application
 * scope, bean class and identity. The constructor resolves the types once and keeps a supplier for
 * the storage-service dependency. create builds a fresh instance, injects a
 * DataIndexStorageService from that supplier's provider, then calls init. get never calls create;
 * it hands out one lazily built client proxy. Identity rests on the identifier string, which
 * equals compares against any other InjectableBean.
 */
package org.kie.kogito.index.infinispan;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;

import org.kie.kogito.index.DataIndexStorageService;

public class InfinispanCacheStartup_Bean implements InjectableBean, Supplier {
    /**
     * Unmodifiable set holding the InfinispanCacheStartup class and Object, filled once in the
     * constructor and returned as is by getTypes.
     */
    private final Set types;

    /**
     * Written at most once per race in proxy(); volatile so a proxy published by one thread is
     * seen fully built by others.
     */
    private volatile org.kie.kogito.index.infinispan.InfinispanCacheStartup_ClientProxy proxy;

    /**
     * Reads the field once into a local so the null check and the return use the same value; two
     * racing threads may each build a proxy, and the last write wins, but both wrap this bean.
     */
    private InfinispanCacheStartup_ClientProxy proxy() {
        InfinispanCacheStartup_ClientProxy clientProxy = proxy;
        if (clientProxy == null) {
            clientProxy = new InfinispanCacheStartup_ClientProxy(this);
            proxy = clientProxy;
        }
        return clientProxy;
    }

    /**
     * Kept as a supplier and unwrapped on each create call, so the dependency's provider is not
     * looked up while this bean is being constructed.
     */
    private final Supplier injectProviderSupplier;

    public InfinispanCacheStartup_Bean(Supplier provider) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            injectProviderSupplier = provider;
            Set _types = new HashSet();
            // Classes are loaded and initialised through the thread's context class loader; a
            // ClassNotFoundException lands in the catch below and is rethrown unchanged.
            _types.add(Class.forName("org.kie.kogito.index.infinispan.InfinispanCacheStartup", true, classLoader));
            _types.add(Class.forName("java.lang.Object", true, classLoader));
            types = Collections.unmodifiableSet(_types);
            return;
        } catch (java.lang.Throwable ctorThrowable) {
            throw sneakyThrow(ctorThrowable);
        }
    }

    public java.lang.String getIdentifier() {
        return "3e0845e56c0c0473c40427cb224d156c5587a355";
    }

    public java.lang.Object get() {
        return this;
    }

    public org.kie.kogito.index.infinispan.InfinispanCacheStartup create(javax.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            // Order matters: the field is injected before init runs, so init can already use
            // storageService.
            InfinispanCacheStartup instance = new InfinispanCacheStartup();
            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier.get();
                instance.storageService = (DataIndexStorageService) provider.get(CreationalContextImpl.child(provider, creationalContext));
            } catch (java.lang.RuntimeException e) {
                // Only runtime failures are wrapped with the field name; anything else reaches the
                // outer catch and is rethrown as is.
                throw new RuntimeException("Error injecting org.kie.kogito.index.DataIndexStorageService org.kie.kogito.index.infinispan.InfinispanCacheStartup.storageService", e);
            }
            instance.init();
            return instance;
        } catch (java.lang.Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    public org.kie.kogito.index.infinispan.InfinispanCacheStartup get(javax.enterprise.context.spi.CreationalContext ctx) {
        // The context argument is unused; every caller gets the same shared proxy rather than a
        // new instance.
        return proxy();
    }

    public java.util.Set getTypes() {
        return types;
    }

    @SuppressWarnings("unchecked")
    public java.lang.Class getScope() {
        return ApplicationScoped.class;
    }

    /**
     * Any InjectableBean with the same identifier counts as equal, whatever its class.
     */
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj != null) {
                if (obj instanceof InjectableBean) {
                    InjectableBean other = (InjectableBean) obj;
                    return getIdentifier().equals(other.getIdentifier());
                }
                return false;
            }
            return false;
        }
    }

    public int hashCode() {
        return 72318614;
    }

    @SuppressWarnings("unchecked")
    public java.lang.Class getBeanClass() {
        return InfinispanCacheStartup.class;
    }

    /**
     * The unchecked cast to T is erased, so the original throwable, checked or not, is thrown
     * unchanged; the RuntimeException return type only lets callers write throw sneakyThrow(t).
     */
    private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(java.lang.Throwable t) throws T {
        throw (T) t;
    }
}
