/*
 * Stands in for the application-scoped InfinispanClientProducer wherever it is injected. Each
 * overridden method fetches the current contextual instance through the context captured at
 * construction and forwards the call there. When bean is still null, which is the case while the
 * superclass constructor runs because this class's fields are not yet assigned, calls go to the
 * superclass implementation instead.
 */
package io.quarkus.infinispan.client.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Properties;

import javax.enterprise.inject.spi.InjectionPoint;

import org.infinispan.client.hotrod.RemoteCache;
import org.infinispan.client.hotrod.RemoteCacheManager;
import org.infinispan.counter.api.CounterManager;

public class InfinispanClientProducer_ClientProxy extends InfinispanClientProducer implements ClientProxy {

    private final InfinispanClientProducer_Bean bean;

    /**
     * Looked up once from the container, for the bean's scope, when the proxy is built.
     */
    private final InjectableContext context;

    public InfinispanClientProducer_ClientProxy(InfinispanClientProducer_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Fetches the instance from the captured context on every call; the proxy itself keeps no
     * reference to it.
     */
    private InfinispanClientProducer arc$delegate() {
        InfinispanClientProducer_Bean bean = this.bean;
        return (InfinispanClientProducer) ClientProxies.getApplicationScopedDelegate(this.context, bean);
    }

    /**
     * Unwraps the proxy, letting callers invoke methods on the real instance directly.
     */
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public RemoteCacheManager remoteCacheManager() {
        // The null guard recurs in every forwarding method.
        if (bean != null)
            return arc$delegate().remoteCacheManager();
        return super.remoteCacheManager();
    }

    @Override
    public CounterManager counterManager() {
        if (bean != null)
            return arc$delegate().counterManager();
        return super.counterManager();
    }

    @Override
    public void configure(Properties properties) {
        if (bean != null)
            arc$delegate().configure(properties);
        else
            super.configure(properties);
    }

    @Override
    public java.lang.String toString() {
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }

    @Override
    public RemoteCache getRemoteCache(InjectionPoint injectionPoint,
            RemoteCacheManager remoteCacheManager) {
        if (bean != null)
            return arc$delegate().getRemoteCache(injectionPoint, remoteCacheManager);
        return super.getRemoteCache(injectionPoint, remoteCacheManager);
    }

    @Override
    public void destroy() {
        if (bean != null)
            arc$delegate().destroy();
        else
            super.destroy();
    }
}
