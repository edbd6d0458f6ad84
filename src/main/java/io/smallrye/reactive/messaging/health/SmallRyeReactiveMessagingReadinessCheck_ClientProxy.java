/*
 * Forwards the readiness check's call and toString to the application-scoped instance, looked up
 * on every call through the context captured at construction. A caller that invokes call on this
 * proxy therefore gets the real check's HealthCheckResponse.
 */
package io.smallrye.reactive.messaging.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.eclipse.microprofile.health.HealthCheckResponse;

public class SmallRyeReactiveMessagingReadinessCheck_ClientProxy extends SmallRyeReactiveMessagingReadinessCheck implements ClientProxy {

    private final SmallRyeReactiveMessagingReadinessCheck_Bean bean;
    private final InjectableContext context;

    public SmallRyeReactiveMessagingReadinessCheck_ClientProxy(SmallRyeReactiveMessagingReadinessCheck_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private SmallRyeReactiveMessagingReadinessCheck arc$delegate() {
        return (SmallRyeReactiveMessagingReadinessCheck) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public HealthCheckResponse call() {
        // bean is null only while the superclass constructor runs, before this field is set. In
        // that case the check runs on the proxy object itself.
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
