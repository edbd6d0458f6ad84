/*
 * Stands in for HealthCenter at injection points. Each overridden method looks up the contextual
 * instance through the application-scope context captured at construction and forwards the call,
 * so callers reach that instance without holding it. HealthCenter_Bean.proxy() creates the proxy
 * and passes itself as bean.
 */
package io.smallrye.reactive.messaging.extension;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.health.HealthReport;

public class HealthCenter_ClientProxy extends HealthCenter implements ClientProxy {

    private final HealthCenter_Bean bean;
    private final InjectableContext context;

    public HealthCenter_ClientProxy(HealthCenter_Bean bean) {
        this.bean = bean;
        // The context is captured once, so building the proxy needs a running container whose
        // application context is active.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private HealthCenter arc$delegate() {
        // Resolved again on every call and never cached in the proxy, so each call reaches
        // whatever instance the context currently holds.
        return (HealthCenter) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public void report(String name, Throwable throwable) {
        // bean is null only while the HealthCenter constructor runs, before this field is set. A
        // call made then runs the superclass code on the proxy object itself.
        if (bean != null) {
            arc$delegate().report(name, throwable);
            return;
        }
        super.report(name, throwable);
    }

    @Override
    public void markInitialized() {
        if (bean != null) {
            arc$delegate().markInitialized();
            return;
        }
        super.markInitialized();
    }

    @Override
    public HealthReport getLiveness() {
        if (bean != null) {
            return arc$delegate().getLiveness();
        }
        return super.getLiveness();
    }

    @Override
    public HealthReport getStartup() {
        if (bean != null) {
            return arc$delegate().getStartup();
        }
        return super.getStartup();
    }

    @Override
    public void reportApplicationFailure(String name, Throwable throwable) {
        if (bean != null) {
            arc$delegate().reportApplicationFailure(name, throwable);
            return;
        }
        super.reportApplicationFailure(name, throwable);
    }

    @Override
    public boolean isInitialized() {
        if (bean != null) {
            return arc$delegate().isInitialized();
        }
        return super.isInitialized();
    }

    @Override
    public HealthReport getReadiness() {
        if (bean != null) {
            return arc$delegate().getReadiness();
        }
        return super.getReadiness();
    }

    @Override
    public String toString() {
        if (bean != null) {
            // Forwarded so that printing the proxy shows the real instance's text rather than the
            // proxy's.
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
