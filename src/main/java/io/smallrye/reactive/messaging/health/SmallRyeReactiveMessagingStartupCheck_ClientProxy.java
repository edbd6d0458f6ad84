/*
 * Passes the startup check's call and toString through to the contextual instance, found on each
 * call in the application-scope context captured when the proxy was constructed. The response
 * therefore comes from the real check, not from the proxy's own state.
 */
package io.smallrye.reactive.messaging.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.eclipse.microprofile.health.HealthCheckResponse;

public class SmallRyeReactiveMessagingStartupCheck_ClientProxy extends SmallRyeReactiveMessagingStartupCheck implements ClientProxy {

    private final SmallRyeReactiveMessagingStartupCheck_Bean bean;
    private final InjectableContext context;

    public SmallRyeReactiveMessagingStartupCheck_ClientProxy(SmallRyeReactiveMessagingStartupCheck_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private SmallRyeReactiveMessagingStartupCheck arc$delegate() {
        return (SmallRyeReactiveMessagingStartupCheck) ClientProxies.getApplicationScopedDelegate(context, bean);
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
        // Only during the superclass constructor, before bean is assigned, does the proxy fall
        // back to its inherited call.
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
