/*
 * Stands in for the application-scoped MetricNameFactory. It subclasses the factory so it fits any
 * injection point that expects one, and it forwards each call to the instance that the application
 * context holds for its bean. The context is captured once at construction, and the instance is
 * looked up again on every call.
 */
package io.smallrye.metrics.interceptors;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import javax.enterprise.inject.spi.BeanManager;

public class MetricNameFactory_ClientProxy extends MetricNameFactory implements ClientProxy {

    private final MetricNameFactory_Bean bean;
    private final InjectableContext context;

    public MetricNameFactory_ClientProxy(MetricNameFactory_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private MetricNameFactory arc$delegate() {
        // Looks the instance up on every call instead of caching it.
        return (MetricNameFactory) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public MetricName metricName(BeanManager beanManager) {
        // bean is null only if a call arrives before this constructor has set it, for example from
        // the superclass constructor; such a call then runs the factory's own code.
        if (bean != null) {
            return arc$delegate().metricName(beanManager);
        }
        return super.metricName(beanManager);
    }

    @Override
    public String toString() {
        // The same guard applies here, so toString works even during construction.
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
