/*
 * Stands in for the application-scoped OidcAuthenticationMechanism. Each overridden method,
 * including authentication and challenge handling, is sent to the contextual instance that the
 * captured context yields for the bean. The proxy holds no mechanism state of its own, only the
 * bean and that context. When the bean is null, the inherited code runs on the proxy itself.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.AuthenticationRequest;
import io.quarkus.vertx.http.runtime.security.ChallengeData;
import io.quarkus.vertx.http.runtime.security.HttpCredentialTransport;
import io.smallrye.mutiny.Uni;
import io.vertx.ext.web.RoutingContext;

import java.util.Set;

public class OidcAuthenticationMechanism_ClientProxy extends OidcAuthenticationMechanism implements ClientProxy {

    /**
     * Null while the superclass constructor runs, hence the check before every forwarded call.
     */
    private final OidcAuthenticationMechanism_Bean bean;

    private final InjectableContext context;

    public OidcAuthenticationMechanism_ClientProxy(OidcAuthenticationMechanism_Bean bean) {
        this.bean = bean;
        // The context for the bean's application scope, resolved once here and used for every
        // later lookup.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private OidcAuthenticationMechanism arc$delegate() {
        OidcAuthenticationMechanism_Bean bean = this.bean;
        // Looks up the delegate anew on every call instead of caching it.
        return (OidcAuthenticationMechanism) ClientProxies.getApplicationScopedDelegate(this.context, (InjectableBean) bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Set<Class<? extends AuthenticationRequest>> getCredentialTypes() {
        if (bean != null)
            return arc$delegate().getCredentialTypes();
        return super.getCredentialTypes();
    }

    @Override
    public int getPriority() {
        if (bean != null)
            return arc$delegate().getPriority();
        return super.getPriority();
    }

    @Override
    public String toString() {
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }

    @Override
    public void init() {
        if (bean != null)
            arc$delegate().init();
        else
            super.init();
    }

    @Override
    public Uni<Boolean> sendChallenge(RoutingContext routingContext) {
        if (bean != null)
            return arc$delegate().sendChallenge(routingContext);
        return super.sendChallenge(routingContext);
    }

    @Override
    public Uni<SecurityIdentity> authenticate(RoutingContext routingContext, IdentityProviderManager identityProviderManager) {
        if (bean != null)
            return arc$delegate().authenticate(routingContext, identityProviderManager);
        return super.authenticate(routingContext, identityProviderManager);
    }

    @Override
    public HttpCredentialTransport getCredentialTransport() {
        if (bean != null)
            return arc$delegate().getCredentialTransport();
        return super.getCredentialTransport();
    }

    @Override
    public Uni<ChallengeData> getChallenge(RoutingContext routingContext) {
        if (bean != null)
            return arc$delegate().getChallenge(routingContext);
        return super.getChallenge(routingContext);
    }
}
