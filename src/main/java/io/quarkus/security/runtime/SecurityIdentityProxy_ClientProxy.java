/*
 * Forwards every query on a SecurityIdentityProxy, covering roles, permissions, credentials,
 * attributes and principal, to the instance ClientProxies gives for the held bean. That instance
 * is looked up on each call and not kept. The proxy holds only the bean reference, so it can be
 * handed out once while the answers follow whatever the lookup returns. With a null bean, as
 * during the superclass constructor before the field is set, each method runs the inherited body
 * instead.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.credential.Credential;
import io.smallrye.mutiny.Uni;

import java.security.Permission;
import java.security.Principal;
import java.util.Map;
import java.util.Set;

public class SecurityIdentityProxy_ClientProxy extends SecurityIdentityProxy implements ClientProxy {

    private final SecurityIdentityProxy_Bean bean;

    public SecurityIdentityProxy_ClientProxy(SecurityIdentityProxy_Bean bean) {
        this.bean = bean;
    }

    private SecurityIdentityProxy arc$delegate() {
        return (SecurityIdentityProxy) ClientProxies.getDelegate(this.bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public boolean isAnonymous() {
        if (bean != null)
            return arc$delegate().isAnonymous();
        return super.isAnonymous();
    }

    @Override
    public Map<String, Object> getAttributes() {
        if (bean != null)
            return arc$delegate().getAttributes();
        return super.getAttributes();
    }

    @Override
    public <T extends Credential> T getCredential(Class<T> credentialType) {
        if (bean != null)
            return arc$delegate().getCredential(credentialType);
        return super.getCredential(credentialType);
    }

    @Override
    public boolean checkPermissionBlocking(Permission permission) {
        if (bean != null)
            return arc$delegate().checkPermissionBlocking(permission);
        return super.checkPermissionBlocking(permission);
    }

    /**
     * T is inferred at the call site and not checked here. A value of the wrong type fails with
     * ClassCastException where the caller assigns the result.
     */
    @Override
    public <T> T getAttribute(String name) {
        if (bean != null)
            return arc$delegate().getAttribute(name);
        return super.getAttribute(name);
    }

    @Override
    public String toString() {
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }

    /**
     * The delegate's Uni is returned as is, while checkPermissionBlocking gets its answer from the
     * delegate directly. The proxy adds no subscribing or waiting of its own.
     */
    @Override
    public Uni<Boolean> checkPermission(Permission permission) {
        if (bean != null)
            return arc$delegate().checkPermission(permission);
        return super.checkPermission(permission);
    }

    @Override
    public Principal getPrincipal() {
        if (bean != null)
            return arc$delegate().getPrincipal();
        return super.getPrincipal();
    }

    @Override
    public Set<String> getRoles() {
        if (bean != null)
            return arc$delegate().getRoles();
        return super.getRoles();
    }

    @Override
    public Set<Credential> getCredentials() {
        if (bean != null)
            return arc$delegate().getCredentials();
        return super.getCredentials();
    }

    @Override
    public boolean hasRole(String role) {
        if (bean != null)
            return arc$delegate().hasRole(role);
        return super.hasRole(role);
    }
}
