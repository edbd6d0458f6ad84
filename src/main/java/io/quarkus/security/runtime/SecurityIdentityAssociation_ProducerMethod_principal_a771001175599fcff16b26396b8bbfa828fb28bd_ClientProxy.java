/*
 * Principal proxy for a produced Principal bean. Every Principal method, including toString,
 * equals and hashCode, is forwarded to the instance ClientProxies returns for the held bean,
 * fetched again on each call. The proxy implements only interfaces, so it has no inherited body to
 * fall back on.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;

import java.security.Principal;

import javax.security.auth.Subject;

public class SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_ClientProxy implements ClientProxy, Principal {

    private final SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean bean;

    public SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_ClientProxy(SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean bean) {
        this.bean = bean;
    }

    /**
     * The looked-up object is cast to Principal. An object of another type fails with
     * ClassCastException at the call.
     */
    private Principal arc$delegate() {
        return (Principal) ClientProxies.getDelegate(this.bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public String getName() {
        return arc$delegate().getName();
    }

    @Override
    public String toString() {
        return arc$delegate().toString();
    }

    @Override
    public boolean implies(Subject subject) {
        return arc$delegate().implies(subject);
    }

    @Override
    public int hashCode() {
        return arc$delegate().hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return arc$delegate().equals(other);
    }
}
