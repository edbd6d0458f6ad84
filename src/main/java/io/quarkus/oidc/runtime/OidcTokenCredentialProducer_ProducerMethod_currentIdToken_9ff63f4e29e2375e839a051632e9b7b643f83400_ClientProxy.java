/*
 * Forwards IdTokenCredential calls to the current contextual instance of the bean produced by
 * OidcTokenCredentialProducer.currentIdToken. Each call resolves the delegate through
 * ClientProxies.getDelegate with the owning bean. The inherited behaviour is used only while that
 * bean is null.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.oidc.IdTokenCredential;
import io.vertx.ext.web.RoutingContext;

public class OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_ClientProxy extends IdTokenCredential implements ClientProxy {

    private final OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_Bean bean;

    public OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_ClientProxy(OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_Bean bean) {
        this.bean = bean;
    }

    /**
     * Resolved on each call and never stored, so the proxy keeps no instance of its own.
     */
    private IdTokenCredential arc$delegate() {
        return (IdTokenCredential) ClientProxies.getDelegate(this.bean);
    }

    /**
     * Exposes the real IdTokenCredential behind the proxy to callers that need to unwrap it.
     */
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public String toString() {
        // Null bean means the superclass constructor is still running, because the field is set
        // afterwards; the superclass version is used then.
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

    @Override
    public RoutingContext getRoutingContext() {
        if (bean != null)
            return arc$delegate().getRoutingContext();
        return super.getRoutingContext();
    }
}
