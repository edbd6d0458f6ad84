/*
 * Stands in for the application-scoped InfinispanCacheShutdownObserver. It is a subclass that
 * forwards toString and stop(ShutdownEvent) to the instance held by the application context
 * captured at construction.
 */
package org.kie.kogito.persistence.infinispan.cache;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.runtime.ShutdownEvent;

public class InfinispanCacheShutdownObserver_ClientProxy extends InfinispanCacheShutdownObserver implements ClientProxy {

    private final InfinispanCacheShutdownObserver_Bean bean;
    private final InjectableContext context;

    public InfinispanCacheShutdownObserver_ClientProxy(InfinispanCacheShutdownObserver_Bean bean) {
        this.bean = bean;
        // The application context must be active when the proxy is created, since it is looked up
        // only once.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private InfinispanCacheShutdownObserver arc$delegate() {
        // Looked up on each call, so forwarding reaches whatever instance the context currently
        // holds.
        return (InfinispanCacheShutdownObserver) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

    @Override
    public void stop(ShutdownEvent shutdownEvent) {
        // bean is null only while the superclass constructor runs, so such early calls go to
        // super.
        if (bean != null) {
            arc$delegate().stop(shutdownEvent);
            // Returning here keeps the delegated call from also running the inherited stop on the
            // proxy itself.
            return;
        }
        super.stop(shutdownEvent);
    }
}
