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
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private InfinispanStorageService arc$delegate() {
        InfinispanStorageService_Bean infinispanStorageService_Bean = this.bean;
        return (InfinispanStorageService)ClientProxies.getApplicationScopedDelegate(this.context, infinispanStorageService_Bean);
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
        if (this.bean != null) {
            this.arc$delegate().init();
            return;
        }
        super.init();
    }

    @Override
    public Storage<String, String> getCache(String string) {
        return this.bean != null ? this.arc$delegate().getCache(string) : super.getCache(string);
    }

    @Override
    public <T> Storage<String, T> getCache(String string, Class<T> clazz) {
        return this.bean != null ? this.arc$delegate().getCache(string, clazz) : super.getCache(string, clazz);
    }

    @Override
    public <T> Storage<String, T> getCache(String string, Class<T> clazz, String string2) {
        return this.bean != null ? this.arc$delegate().getCache(string, clazz, string2) : super.getCache(string, clazz, string2);
    }

    @Override
    public RemoteCache createCache(String string) {
        return this.bean != null ? this.arc$delegate().createCache(string) : super.createCache(string);
    }

    @Override
    public RemoteCache getOrCreateCache(String string) {
        return this.bean != null ? this.arc$delegate().getOrCreateCache(string) : super.getOrCreateCache(string);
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
