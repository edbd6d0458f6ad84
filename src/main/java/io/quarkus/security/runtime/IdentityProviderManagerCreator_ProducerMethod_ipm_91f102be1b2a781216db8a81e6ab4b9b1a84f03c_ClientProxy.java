/*
 * Implements IdentityProviderManager by forwarding each call to the instance looked up for the
 * producer bean in the context captured at construction. The proxy caches no instance, so every
 * authenticate, authenticateBlocking or toString call does a fresh lookup.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.AuthenticationRequest;
import io.smallrye.mutiny.Uni;

public class IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_ClientProxy implements ClientProxy, IdentityProviderManager {

    private final IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean bean;

    private final InjectableContext context;

    public IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_ClientProxy(IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean bean) {
        this.bean = bean;
        // The bean's getScope returns ApplicationScoped, so this captures the active application
        // context once.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private IdentityProviderManager arc$delegate() {
        IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean bean = this.bean;
        // The context's instance is cast to IdentityProviderManager; arc_contextualInstance
        // returns the result of this same lookup.
        return (IdentityProviderManager) ClientProxies.getApplicationScopedDelegate(this.context, (InjectableBean) bean);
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
        // toString also delegates, so printing the proxy performs a lookup and shows the
        // underlying instance's text.
        return arc$delegate().toString();
    }

    @Override
    public SecurityIdentity authenticateBlocking(AuthenticationRequest request) {
        // The request is passed through unchanged; whether the work blocks or runs reactively is
        // decided entirely by the delegate.
        return arc$delegate().authenticateBlocking(request);
    }

    @Override
    public Uni<SecurityIdentity> authenticate(AuthenticationRequest request) {
        return arc$delegate().authenticate(request);
    }
}
