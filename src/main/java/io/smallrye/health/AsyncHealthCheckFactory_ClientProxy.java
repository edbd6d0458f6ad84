/*
 * Stands in for the application-scoped AsyncHealthCheckFactory bean. Each call on this subclass is
 * forwarded to the contextual instance that the scope holds for AsyncHealthCheckFactory_Bean, so
 * every holder of the proxy reaches one shared factory without keeping a reference to it.
 */
package io.smallrye.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.health.api.AsyncHealthCheck;
import io.smallrye.mutiny.Uni;

import org.eclipse.microprofile.health.HealthCheck;
import org.eclipse.microprofile.health.HealthCheckResponse;

public class AsyncHealthCheckFactory_ClientProxy extends AsyncHealthCheckFactory implements ClientProxy {

    private final AsyncHealthCheckFactory_Bean bean;
    private final InjectableContext context;

    public AsyncHealthCheckFactory_ClientProxy(AsyncHealthCheckFactory_Bean bean) {
        this.bean = bean;
        // The scope's context is fetched once here and reused by every delegated call.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private AsyncHealthCheckFactory arc$delegate() {
        // Resolves the instance through ClientProxies for the captured context and this bean on
        // each call, instead of caching it in a field.
        return (AsyncHealthCheckFactory) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public void setUncheckedExceptionDataStyle(String name) {
        // bean is null only while the inherited constructor runs, before this constructor assigns
        // it; calls made then fall through to the superclass code on the proxy itself.
        if (bean != null) {
            arc$delegate().setUncheckedExceptionDataStyle(name);
            return;
        }
        super.setUncheckedExceptionDataStyle(name);
    }

    @Override
    public Uni<HealthCheckResponse> callAsync(AsyncHealthCheck asyncHealthCheck) {
        if (bean != null) {
            return arc$delegate().callAsync(asyncHealthCheck);
        }
        return super.callAsync(asyncHealthCheck);
    }

    @Override
    public Uni<HealthCheckResponse> callSync(HealthCheck healthCheck) {
        if (bean != null) {
            return arc$delegate().callSync(healthCheck);
        }
        return super.callSync(healthCheck);
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
