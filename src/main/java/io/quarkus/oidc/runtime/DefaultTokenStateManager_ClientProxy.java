/*
 * Stands in for the application-scoped DefaultTokenStateManager and forwards every overridden call
 * to the contextual instance held by the bean's scope. The context is fetched once, in the
 * constructor, from the bean's scope. The delegate is then looked up again on each call, so the
 * proxy never keeps its own reference to an instance. When the bean field is null, each method
 * runs the superclass body on the proxy itself instead of forwarding.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.oidc.AuthorizationCodeTokens;
import io.quarkus.oidc.OidcTenantConfig;
import io.quarkus.oidc.TokenStateManager;
import io.smallrye.mutiny.Uni;
import io.vertx.ext.web.RoutingContext;

public class DefaultTokenStateManager_ClientProxy extends DefaultTokenStateManager implements ClientProxy {

    /**
     * The bean whose identity and scope drive the delegate lookup. While the superclass
     * constructor runs, this field is still null, which is why every override checks it before
     * forwarding.
     */
    private final DefaultTokenStateManager_Bean bean;

    private final InjectableContext context;

    public DefaultTokenStateManager_ClientProxy(DefaultTokenStateManager_Bean bean) {
        this.bean = bean;
        // The scope's active context is fetched once here and reused by every delegate lookup.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private DefaultTokenStateManager arc$delegate() {
        DefaultTokenStateManager_Bean bean = this.bean;
        // Resolves the contextual instance for this bean through the captured context. Nothing is
        // cached in the proxy, so the lookup repeats for each forwarded call.
        return (DefaultTokenStateManager) ClientProxies.getApplicationScopedDelegate(this.context, (InjectableBean) bean);
    }

    /**
     * Exposes the real instance behind the proxy; the producer beans in this package call it to
     * reach the instance rather than the proxy.
     */
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public void deleteTokens(RoutingContext routingContext, OidcTenantConfig oidcConfig, String tokenState) {
        // The same rule holds for every override: forward to the delegate when the bean is set,
        // otherwise run the inherited code on this object.
        if (bean != null)
            arc$delegate().deleteTokens(routingContext, oidcConfig, tokenState);
        else
            super.deleteTokens(routingContext, oidcConfig, tokenState);
    }

    @Override
    public Uni<Void> deleteTokens(RoutingContext routingContext, OidcTenantConfig oidcConfig, String tokenState, TokenStateManager.DeleteTokensRequestContext requestContext) {
        if (bean != null)
            return arc$delegate().deleteTokens(routingContext, oidcConfig, tokenState, requestContext);
        return super.deleteTokens(routingContext, oidcConfig, tokenState, requestContext);
    }

    @Override
    public Uni<String> createTokenState(RoutingContext routingContext, OidcTenantConfig oidcConfig, AuthorizationCodeTokens tokens, TokenStateManager.CreateTokenStateRequestContext requestContext) {
        if (bean != null)
            return arc$delegate().createTokenState(routingContext, oidcConfig, tokens, requestContext);
        return super.createTokenState(routingContext, oidcConfig, tokens, requestContext);
    }

    @Override
    public AuthorizationCodeTokens getTokens(RoutingContext routingContext, OidcTenantConfig oidcConfig, String tokenState) {
        if (bean != null)
            return arc$delegate().getTokens(routingContext, oidcConfig, tokenState);
        return super.getTokens(routingContext, oidcConfig, tokenState);
    }

    /**
     * Even toString is forwarded, so printing the proxy shows the delegate's text rather than the
     * proxy's.
     */
    @Override
    public String toString() {
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }

    @Override
    public String createTokenState(RoutingContext routingContext, OidcTenantConfig oidcConfig, AuthorizationCodeTokens tokens) {
        if (bean != null)
            return arc$delegate().createTokenState(routingContext, oidcConfig, tokens);
        return super.createTokenState(routingContext, oidcConfig, tokens);
    }

    @Override
    public Uni<AuthorizationCodeTokens> getTokens(RoutingContext routingContext, OidcTenantConfig oidcConfig, String tokenState, TokenStateManager.GetTokensRequestContext requestContext) {
        if (bean != null)
            return arc$delegate().getTokens(routingContext, oidcConfig, tokenState, requestContext);
        return super.getTokens(routingContext, oidcConfig, tokenState, requestContext);
    }
}
