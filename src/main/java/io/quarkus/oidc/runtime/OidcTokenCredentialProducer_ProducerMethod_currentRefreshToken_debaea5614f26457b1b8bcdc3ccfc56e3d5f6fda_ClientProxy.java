/*
 * Forwards RefreshToken calls to the current contextual instance of the bean produced by
 * OidcTokenCredentialProducer.currentRefreshToken. That bean's get method hands this object out.
 * Each call looks up the delegate through ClientProxies.getDelegate and uses the inherited method
 * only while the bean is null.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.oidc.RefreshToken;

public class OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_ClientProxy extends RefreshToken implements ClientProxy {

    private final OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_Bean bean;

    public OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_ClientProxy(OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_Bean bean) {
        this.bean = bean;
    }

    /**
     * Looked up on every call, so the proxy always reaches whatever instance the bean's context
     * currently holds.
     */
    private RefreshToken arc$delegate() {
        return (RefreshToken) ClientProxies.getDelegate(this.bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public String toString() {
        // Null only while the superclass constructor runs, before the field is assigned; the
        // superclass method answers then.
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
    public String getToken() {
        if (bean != null)
            return arc$delegate().getToken();
        return super.getToken();
    }
}
