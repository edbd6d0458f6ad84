package io.smallrye.metrics.interceptors;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import javax.enterprise.inject.spi.AnnotatedMember;
import javax.enterprise.inject.spi.InjectionPoint;

public class MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_ClientProxy implements MetricName, ClientProxy {

    private final MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_Bean bean;
    private final InjectableContext context;

    public MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_ClientProxy(MetricNameFactory_ProducerMethod_metricName_75eed827f480e60dbfa390264b4c5c60dc12bde0_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private MetricName arc$delegate() {
        // Looks up the current product in the application context each time it is called; nothing
        // is cached in the proxy.
        return (MetricName) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public String of(InjectionPoint injectionPoint) {
        return arc$delegate().of(injectionPoint);
    }

    @Override
    public String of(AnnotatedMember<?> annotatedMember) {
        return arc$delegate().of(annotatedMember);
    }

    @Override
    public String of(String name) {
        return arc$delegate().of(name);
    }

    @Override
    public String toString() {
        // toString reports the product, not the proxy.
        return arc$delegate().toString();
    }
}
