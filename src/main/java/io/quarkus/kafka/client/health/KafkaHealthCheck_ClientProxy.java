/*
 * Client proxy for KafkaHealthCheck that captures the active context for the bean's scope at
 * construction. On every invocation, it sends init, stop, call and toString to the current
 * application-scoped instance fetched from that context.
 */
package io.quarkus.kafka.client.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.eclipse.microprofile.health.HealthCheckResponse;

public class KafkaHealthCheck_ClientProxy extends KafkaHealthCheck implements ClientProxy {

    private final KafkaHealthCheck_Bean bean;
    private final InjectableContext context;

    public KafkaHealthCheck_ClientProxy(KafkaHealthCheck_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private KafkaHealthCheck arc$delegate() {
        return (KafkaHealthCheck) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public void init() {
        if (bean != null) {
            arc$delegate().init();
            return;
        }
        super.init();
    }

    @Override
    public void stop() {
        if (bean != null) {
            arc$delegate().stop();
            return;
        }
        super.stop();
    }

    /**
     * Health checks made through the proxy therefore report on the one shared instance. While the
     * superclass constructor runs, bean is still null and the superclass implementation runs
     * instead.
     */
    @Override
    public HealthCheckResponse call() {
        if (bean != null) {
            return arc$delegate().call();
        }
        return super.call();
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
