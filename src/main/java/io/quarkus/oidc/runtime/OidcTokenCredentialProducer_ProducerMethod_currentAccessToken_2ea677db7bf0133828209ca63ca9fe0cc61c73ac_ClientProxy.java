/*
 * Stands in for the AccessTokenCredential produced by
 * OidcTokenCredentialProducer.currentAccessToken. Each overridden accessor asks
 * ClientProxies.getDelegate for the current contextual instance of the owning bean and forwards
 * the call to it. One proxy object can therefore be injected once and still reach whatever
 * instance the bean's context holds when it is called. When the bean field is null, each call
 * falls back to the inherited AccessTokenCredential implementation.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.oidc.AccessTokenCredential;
import io.quarkus.oidc.RefreshToken;
import io.vertx.ext.web.RoutingContext;

public class OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_2ea677db7bf0133828209ca63ca9fe0cc61c73ac_ClientProxy extends AccessTokenCredential implements ClientProxy {

    private final OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_2ea677db7bf0133828209ca63ca9fe0cc61c73ac_Bean bean;

    public OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_2ea677db7bf0133828209ca63ca9fe0cc61c73ac_ClientProxy(OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_2ea677db7bf0133828209ca63ca9fe0cc61c73ac_Bean bean) {
        this.bean = bean;
    }

    /**
     * Looks the delegate up afresh on every call instead of keeping it, so each forwarded method
     * sees the instance the bean's context holds at that moment.
     */
    private AccessTokenCredential arc$delegate() {
        return (AccessTokenCredential) ClientProxies.getDelegate(this.bean);
    }

    /**
     * Hands out the underlying instance to code that must unwrap the proxy to reach the real
     * object.
     */
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public boolean isOpaque() {
        // The bean field is assigned only after the superclass constructor finishes, so it is null
        // while that constructor runs; in that window the inherited implementation answers instead
        // of a delegate lookup.
        if (bean != null)
            return arc$delegate().isOpaque();
        return super.isOpaque();
    }

    @Override
    public String toString() {
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }

    @Override
    public String getType() {
        if (bean != null)
            return arc$delegate().getType();
        return super.getType();
    }

    @Override
    public RefreshToken getRefreshToken() {
        if (bean != null)
            return arc$delegate().getRefreshToken();
        return super.getRefreshToken();
    }

    @Override
    public String getToken() {
        if (bean != null)
            return arc$delegate().getToken();
        return super.getToken();
    }

    @Override
    public RoutingContext getRoutingContext() {
        if (bean != null)
            return arc$delegate().getRoutingContext();
        return super.getRoutingContext();
    }
}
