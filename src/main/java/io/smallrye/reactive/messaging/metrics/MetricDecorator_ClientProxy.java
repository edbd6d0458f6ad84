/*
 * Stands in for the application-scoped metric decorator: each call looks up the live instance from
 * the context captured at construction and forwards to it, so whoever holds the proxy never keeps
 * the instance itself.
 */
package io.smallrye.reactive.messaging.metrics;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.eclipse.microprofile.reactive.messaging.Message;
import org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder;

public class MetricDecorator_ClientProxy extends MetricDecorator implements ClientProxy {

    private final MetricDecorator_Bean bean;
    private final InjectableContext context;

    public MetricDecorator_ClientProxy(MetricDecorator_Bean bean) {
        this.bean = bean;
        // The active context for the bean's scope is fetched once here, so the container must
        // already be running when the proxy is built.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private MetricDecorator arc$delegate() {
        return (MetricDecorator) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public PublisherBuilder<? extends Message<?>> decorate(PublisherBuilder<? extends Message<?>> publisherBuilder, String name) {
        // bean is null only while the superclass constructor runs, before this constructor assigns
        // it; calls made at that point use the inherited code instead of a lookup.
        if (bean != null) {
            return arc$delegate().decorate(publisherBuilder, name);
        }
        return super.decorate(publisherBuilder, name);
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
