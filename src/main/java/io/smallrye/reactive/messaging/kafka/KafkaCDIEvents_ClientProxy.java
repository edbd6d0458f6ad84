/*
 * Proxy for KafkaCDIEvents that forwards consumer and producer to the application-scoped instance,
 * looked up per call through the context captured at construction. Callers therefore receive the
 * Event objects held by that instance rather than any held by the proxy.
 */
package io.smallrye.reactive.messaging.kafka;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import javax.enterprise.event.Event;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.producer.Producer;

public class KafkaCDIEvents_ClientProxy extends KafkaCDIEvents implements ClientProxy {

    private final KafkaCDIEvents_Bean bean;
    private final InjectableContext context;

    public KafkaCDIEvents_ClientProxy(KafkaCDIEvents_Bean bean) {
        this.bean = bean;
        // Building the proxy needs the container's application context to be active at that
        // moment.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private KafkaCDIEvents arc$delegate() {
        return (KafkaCDIEvents) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public Event<Consumer<?, ?>> consumer() {
        // bean is null only during the superclass constructor, before this field is set. Only then
        // does the inherited consumer run on the proxy.
        if (bean != null) {
            return arc$delegate().consumer();
        }
        return super.consumer();
    }

    @Override
    public Event<Producer<?, ?>> producer() {
        if (bean != null) {
            return arc$delegate().producer();
        }
        return super.producer();
    }

    @Override
    public String toString() {
        if (bean != null) {
            // Delegated so that the printed form is the real instance's.
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
