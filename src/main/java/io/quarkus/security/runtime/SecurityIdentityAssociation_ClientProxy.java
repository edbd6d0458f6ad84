/*
 * Stands in for a SecurityIdentityAssociation bean. Each call looks up an instance through
 * ClientProxies with the held bean and forwards to it, so callers can keep one proxy reference
 * while the instance behind it is found per call. The bean field is null while the superclass
 * constructor runs, because it is assigned only afterwards, or when null was passed in. In that
 * case calls fall back to the inherited methods.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.SecurityIdentity;
import io.smallrye.mutiny.Uni;

import java.security.Principal;

public class SecurityIdentityAssociation_ClientProxy extends SecurityIdentityAssociation implements ClientProxy {

    private final SecurityIdentityAssociation_Bean bean;

    public SecurityIdentityAssociation_ClientProxy(SecurityIdentityAssociation_Bean bean) {
        this.bean = bean;
    }

    /**
     * Looks the instance up again on every call, because the proxy keeps no instance of its own.
     */
    private SecurityIdentityAssociation arc$delegate() {
        return (SecurityIdentityAssociation) ClientProxies.getDelegate(this.bean);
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
    public void setIdentity(SecurityIdentity identity) {
        if (bean != null)
            arc$delegate().setIdentity(identity);
        else
            super.setIdentity(identity);
    }

    @Override
    public Uni<SecurityIdentity> getDeferredIdentity() {
        if (bean != null)
            return arc$delegate().getDeferredIdentity();
        return super.getDeferredIdentity();
    }

    @Override
    public void setIdentity(Uni<SecurityIdentity> identity) {
        if (bean != null)
            arc$delegate().setIdentity(identity);
        else
            super.setIdentity(identity);
    }

    @Override
    public Principal principal() {
        if (bean != null)
            return arc$delegate().principal();
        return super.principal();
    }

    @Override
    public SecurityIdentity getIdentity() {
        if (bean != null)
            return arc$delegate().getIdentity();
        return super.getIdentity();
    }
}
