/*
 * Stands in for MetricRegistries at injection points. It extends the class, and it forwards each
 * registry accessor, cleanUp and toString to the instance that the application-scoped context
 * holds for its bean. The context is taken once at construction, and the delegate is looked up
 * again on every call.
 */
package io.smallrye.metrics;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.eclipse.microprofile.metrics.MetricRegistry;

public class MetricRegistries_ClientProxy extends MetricRegistries implements ClientProxy {

    private final MetricRegistries_Bean bean;
    private final InjectableContext context;

    public MetricRegistries_ClientProxy(MetricRegistries_Bean bean) {
        this.bean = bean;
        // Taken from whatever context is active for the bean's scope when the proxy is built.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private MetricRegistries arc$delegate() {
        // Looked up on each call, so no MetricRegistries reference is cached in the proxy.
        return (MetricRegistries) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public MetricRegistry getBaseRegistry() {
        // bean is null only before the constructor assigns it, for example during the superclass
        // constructor; then the inherited method runs on the proxy itself.
        if (bean != null) {
            return arc$delegate().getBaseRegistry();
        }
        return super.getBaseRegistry();
    }

    @Override
    public MetricRegistry getVendorRegistry() {
        if (bean != null) {
            return arc$delegate().getVendorRegistry();
        }
        return super.getVendorRegistry();
    }

    @Override
    public void cleanUp() {
        if (bean != null) {
            // Forwarding reaches the real instance's cleanUp; the return keeps the inherited
            // version from also running.
            arc$delegate().cleanUp();
            return;
        }
        super.cleanUp();
    }

    @Override
    public MetricRegistry getApplicationRegistry() {
        if (bean != null) {
            return arc$delegate().getApplicationRegistry();
        }
        return super.getApplicationRegistry();
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
