/*
 * Stands in for InfinispanStorageService wherever the bean is injected. Each overridden method
 * fetches the one application-scoped instance from the context captured at construction and
 * forwards the call, so every holder of the proxy shares that instance. Calls fall back to the
 * superclass only while bean is still null.
 */
package org.kie.kogito.persistence.infinispan.cache;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.infinispan.client.hotrod.RemoteCache;
import org.kie.kogito.persistence.api.Storage;

public class InfinispanStorageService_ClientProxy
extends InfinispanStorageService
implements ClientProxy {
    private final InfinispanStorageService_Bean bean;
    private final InjectableContext context;

    public InfinispanStorageService_ClientProxy(InfinispanStorageService_Bean bean) {
        this.bean = bean;
        // The active application context is captured once here and reused by every later lookup.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Returns the context's existing instance for this bean, or has the container build one
     * through the bean's create on first use.
     */
    private InfinispanStorageService arc$delegate() {
        return (InfinispanStorageService)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }

    @Override
    public void init() {
        // bean is null only while the superclass constructor runs, before this constructor assigns
        // it, so calls made then run the inherited method on the proxy itself.
        if (this.bean != null) {
            this.arc$delegate().init();
            return;
        }
        super.init();
    }

    @Override
    public Storage<String, String> getCache(String name) {
        return this.bean != null ? this.arc$delegate().getCache(name) : super.getCache(name);
    }

    @Override
    public <T> Storage<String, T> getCache(String name, Class<T> type) {
        return this.bean != null ? this.arc$delegate().getCache(name, type) : super.getCache(name, type);
    }

    @Override
    public <T> Storage<String, T> getCache(String name, Class<T> type, String rootType) {
        return this.bean != null ? this.arc$delegate().getCache(name, type, rootType) : super.getCache(name, type, rootType);
    }

    @Override
    public RemoteCache createCache(String name) {
        return this.bean != null ? this.arc$delegate().createCache(name) : super.createCache(name);
    }

    @Override
    public RemoteCache getOrCreateCache(String name) {
        return this.bean != null ? this.arc$delegate().getOrCreateCache(name) : super.getOrCreateCache(name);
    }

    @Override
    public void destroy() {
        if (this.bean != null) {
            this.arc$delegate().destroy();
            return;
        }
        super.destroy();
    }
}
