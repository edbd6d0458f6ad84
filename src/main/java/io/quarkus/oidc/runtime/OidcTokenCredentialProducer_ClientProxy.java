/*
 * Client proxy for OidcTokenCredentialProducer that forwards the five current-credential accessors
 * and toString to the producer instance held by the bean's context, looking it up on every call.
 * Callers keep one proxy, and each call reaches whichever instance the context holds at that
 * moment.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.oidc.AccessTokenCredential;
import io.quarkus.oidc.IdTokenCredential;
import io.quarkus.oidc.RefreshToken;
import io.quarkus.oidc.TokenIntrospection;
import io.quarkus.oidc.UserInfo;

public class OidcTokenCredentialProducer_ClientProxy extends OidcTokenCredentialProducer implements ClientProxy {

    private final OidcTokenCredentialProducer_Bean bean;

    public OidcTokenCredentialProducer_ClientProxy(OidcTokenCredentialProducer_Bean bean) {
        this.bean = bean;
    }

    private OidcTokenCredentialProducer arc$delegate() {
        // The cast assumes the context holds an OidcTokenCredentialProducer for this bean.
        return (OidcTokenCredentialProducer) ClientProxies.getDelegate(this.bean);
    }

    public Object arc_contextualInstance() {
        // Hands the unwrapped instance to code that must call it directly instead of going through
        // the proxy.
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public TokenIntrospection currentTokenIntrospection() {
        // bean is null only during the superclass constructor, before this.bean is assigned; calls
        // made then use the superclass method.
        if (bean != null)
            return arc$delegate().currentTokenIntrospection();
        return super.currentTokenIntrospection();
    }

    @Override
    public String toString() {
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }

    @Override
    public UserInfo currentUserInfo() {
        if (bean != null)
            return arc$delegate().currentUserInfo();
        return super.currentUserInfo();
    }

    @Override
    public RefreshToken currentRefreshToken() {
        if (bean != null)
            return arc$delegate().currentRefreshToken();
        return super.currentRefreshToken();
    }

    @Override
    public IdTokenCredential currentIdToken() {
        if (bean != null)
            return arc$delegate().currentIdToken();
        return super.currentIdToken();
    }

    @Override
    public AccessTokenCredential currentAccessToken() {
        if (bean != null)
            return arc$delegate().currentAccessToken();
        return super.currentAccessToken();
    }
}
