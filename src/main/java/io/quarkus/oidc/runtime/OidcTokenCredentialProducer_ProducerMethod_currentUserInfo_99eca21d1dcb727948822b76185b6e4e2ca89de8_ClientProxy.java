/*
 * Forwards UserInfo calls to the current contextual instance of the bean produced by
 * OidcTokenCredentialProducer.currentUserInfo. These include the JSON property lookups and
 * toString. Every method resolves the delegate through ClientProxies.getDelegate with the owning
 * bean before forwarding. Injected code can therefore read user info claims by name through one
 * long-lived object. Until the bean field is assigned, after superclass construction, the UserInfo
 * implementation answers instead.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.oidc.UserInfo;

import java.util.Map;
import java.util.Set;

import javax.json.JsonArray;
import javax.json.JsonObject;
import javax.json.JsonValue;

public class OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_99eca21d1dcb727948822b76185b6e4e2ca89de8_ClientProxy extends UserInfo implements ClientProxy {

    private final OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_99eca21d1dcb727948822b76185b6e4e2ca89de8_Bean bean;

    public OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_99eca21d1dcb727948822b76185b6e4e2ca89de8_ClientProxy(OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_99eca21d1dcb727948822b76185b6e4e2ca89de8_Bean bean) {
        this.bean = bean;
    }

    /**
     * No instance is cached, so each forwarded call reaches the one the bean's context holds at
     * that time.
     */
    private UserInfo arc$delegate() {
        return (UserInfo) ClientProxies.getDelegate(this.bean);
    }

    /**
     * Gives callers the real UserInfo when they must unwrap the proxy.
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
        // A null bean can occur only during superclass construction, before the field is assigned,
        // so the inherited method handles that case.
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }

    @Override
    public Boolean getBoolean(String name) {
        // Names pass through unchanged, and the delegate decides what a missing name yields.
        if (bean != null)
            return arc$delegate().getBoolean(name);
        return super.getBoolean(name);
    }

    @Override
    public String getString(String name) {
        if (bean != null)
            return arc$delegate().getString(name);
        return super.getString(name);
    }

    @Override
    public JsonObject getObject(String name) {
        if (bean != null)
            return arc$delegate().getObject(name);
        return super.getObject(name);
    }

    @Override
    public Object get(String name) {
        if (bean != null)
            return arc$delegate().get(name);
        return super.get(name);
    }

    @Override
    public JsonArray getArray(String name) {
        if (bean != null)
            return arc$delegate().getArray(name);
        return super.getArray(name);
    }

    @Override
    public Long getLong(String name) {
        if (bean != null)
            return arc$delegate().getLong(name);
        return super.getLong(name);
    }

    @Override
    public Set<Map.Entry<String, JsonValue>> getAllProperties() {
        // Returns the delegate's own set without copying it here.
        if (bean != null)
            return arc$delegate().getAllProperties();
        return super.getAllProperties();
    }

    @Override
    public Set<String> getPropertyNames() {
        if (bean != null)
            return arc$delegate().getPropertyNames();
        return super.getPropertyNames();
    }

    @Override
    public boolean contains(String propertyName) {
        if (bean != null)
            return arc$delegate().contains(propertyName);
        return super.contains(propertyName);
    }
}
