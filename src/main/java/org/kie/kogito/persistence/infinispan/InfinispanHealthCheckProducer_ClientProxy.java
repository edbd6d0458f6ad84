/*
 * Stands in for the application-scoped InfinispanHealthCheckProducer. It is a subclass that
 * forwards infinispanHealthCheck and toString to the contextual instance held by the application
 * context. That context is captured once, when the proxy is built.
 */
package org.kie.kogito.persistence.infinispan;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import javax.enterprise.inject.Instance;

import org.infinispan.client.hotrod.RemoteCacheManager;
import org.kie.kogito.infinispan.health.InfinispanHealthCheck;

public class InfinispanHealthCheckProducer_ClientProxy extends InfinispanHealthCheckProducer implements ClientProxy {

    private final InfinispanHealthCheckProducer_Bean bean;
    private final InjectableContext context;

    public InfinispanHealthCheckProducer_ClientProxy(InfinispanHealthCheckProducer_Bean bean) {
        this.bean = bean;
        // The application context must be active when the proxy is constructed, since it is looked
        // up only here.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private InfinispanHealthCheckProducer arc$delegate() {
        // Resolved on every call rather than cached, so each forwarded call reaches the instance
        // the context currently holds.
        return (InfinispanHealthCheckProducer) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public InfinispanHealthCheck infinispanHealthCheck(Instance<RemoteCacheManager> instance) {
        // Fields are still null while the superclass constructor runs, so any call made during
        // construction falls through to super.
        if (bean != null) {
            return arc$delegate().infinispanHealthCheck(instance);
        }
        return super.infinispanHealthCheck(instance);
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
