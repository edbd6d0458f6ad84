/*
 * Stands in for the HttpAuthenticator bean by forwarding each overridden call, with its argument
 * and result unchanged, to the instance that ClientProxies.getApplicationScopedDelegate returns
 * from the context captured in the constructor. That context is fetched once, from the container's
 * active context for the bean's scope, so building the proxy depends on that lookup succeeding at
 * that moment. arc$delegate is called anew on each forwarded call, so the proxy itself keeps no
 * reference to an instance.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentity;
import io.smallrye.mutiny.Uni;
import io.vertx.ext.web.RoutingContext;

public class HttpAuthenticator_ClientProxy extends HttpAuthenticator implements ClientProxy {

    private final HttpAuthenticator_Bean bean;

    private final InjectableContext context;

    public HttpAuthenticator_ClientProxy(HttpAuthenticator_Bean bean) {
        this.bean = bean;
        // Captured once and reused by every later delegate lookup; bean.getScope() is called here,
        // so a null bean fails at this line.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private HttpAuthenticator arc$delegate() {
        HttpAuthenticator_Bean bean = this.bean;
        // The local copy and the cast to InjectableBean only fit the helper's parameter type; the
        // result is cast back to HttpAuthenticator.
        return (HttpAuthenticator) ClientProxies.getApplicationScopedDelegate(this.context, (InjectableBean) bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public IdentityProviderManager getIdentityProviderManager() {
        // bean is null only while the superclass constructor runs, before this constructor assigns
        // the field, so calls made then use the superclass's own implementation.
        if (bean != null)
            return arc$delegate().getIdentityProviderManager();
        return super.getIdentityProviderManager();
    }

    @Override
    public String toString() {
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }

    @Override
    public Uni<SecurityIdentity> attemptAuthentication(RoutingContext routingContext) {
        if (bean != null)
            return arc$delegate().attemptAuthentication(routingContext);
        return super.attemptAuthentication(routingContext);
    }

    @Override
    public Uni<Boolean> sendChallenge(RoutingContext routingContext) {
        if (bean != null)
            return arc$delegate().sendChallenge(routingContext);
        return super.sendChallenge(routingContext);
    }

    @Override
    public Uni<ChallengeData> getChallenge(RoutingContext routingContext) {
        if (bean != null)
            return arc$delegate().getChallenge(routingContext);
        return super.getChallenge(routingContext);
    }
}
