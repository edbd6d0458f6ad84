/*
 * Stands in for the application-scoped OidcIdentityProvider. Each overridden call, including token
 * authentication, goes to the contextual instance that the captured context yields for the bean.
 * When the bean is still null, during superclass construction, the inherited code runs instead.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.TokenAuthenticationRequest;
import io.smallrye.mutiny.Uni;

public class OidcIdentityProvider_ClientProxy extends OidcIdentityProvider implements ClientProxy {

    private final OidcIdentityProvider_Bean bean;

    private final InjectableContext context;

    public OidcIdentityProvider_ClientProxy(OidcIdentityProvider_Bean bean) {
        this.bean = bean;
        // The application-scope context is looked up once and kept for every delegate lookup.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private OidcIdentityProvider arc$delegate() {
        OidcIdentityProvider_Bean bean = this.bean;
        // The delegate is resolved on each call, so the proxy holds no instance reference itself.
        return (OidcIdentityProvider) ClientProxies.getApplicationScopedDelegate(this.context, (InjectableBean) bean);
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
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }

    @Override
    public Class<TokenAuthenticationRequest> getRequestType() {
        if (bean != null)
            return arc$delegate().getRequestType();
        return super.getRequestType();
    }

    @Override
    public Uni<SecurityIdentity> authenticate(TokenAuthenticationRequest request, AuthenticationRequestContext requestContext) {
        if (bean != null)
            return arc$delegate().authenticate(request, requestContext);
        return super.authenticate(request, requestContext);
    }
}
