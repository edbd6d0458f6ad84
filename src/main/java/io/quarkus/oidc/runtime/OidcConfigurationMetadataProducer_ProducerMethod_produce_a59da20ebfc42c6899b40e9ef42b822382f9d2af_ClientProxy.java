/*
 * Client proxy typed as OidcConfigurationMetadata that forwards each overridden getter, and
 * toString, to the metadata instance in the bean's context at call time, without caching it. A
 * caller can keep one proxy reference while the metadata behind it changes from one context to the
 * next.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.oidc.OidcConfigurationMetadata;

import java.util.List;
import java.util.Set;

public class OidcConfigurationMetadataProducer_ProducerMethod_produce_a59da20ebfc42c6899b40e9ef42b822382f9d2af_ClientProxy extends OidcConfigurationMetadata implements ClientProxy {

    private final OidcConfigurationMetadataProducer_ProducerMethod_produce_a59da20ebfc42c6899b40e9ef42b822382f9d2af_Bean bean;

    public OidcConfigurationMetadataProducer_ProducerMethod_produce_a59da20ebfc42c6899b40e9ef42b822382f9d2af_ClientProxy(OidcConfigurationMetadataProducer_ProducerMethod_produce_a59da20ebfc42c6899b40e9ef42b822382f9d2af_Bean bean) {
        // The superclass constructor takes seven arguments; nulls are passed because, once bean is
        // set, every overridden method reads from the delegate and not from these superclass
        // fields.
        super(null, null, null, null, null, null, null);
        this.bean = bean;
    }

    private OidcConfigurationMetadata arc$delegate() {
        // Looked up through ClientProxies on each call; the cast assumes the bean's instance is an
        // OidcConfigurationMetadata.
        return (OidcConfigurationMetadata) ClientProxies.getDelegate(this.bean);
    }

    public Object arc_contextualInstance() {
        // Exposes the real instance behind the proxy, for code that must reach it directly.
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public String getTokenUri() {
        // bean is null only if this method runs from inside the superclass constructor, before
        // this.bean is assigned; the call then uses superclass state built from the nulls above.
        if (bean != null)
            return arc$delegate().getTokenUri();
        return super.getTokenUri();
    }

    @Override
    public List<String> getSupportedScopes() {
        if (bean != null)
            return arc$delegate().getSupportedScopes();
        return super.getSupportedScopes();
    }

    @Override
    public List<String> getStringList(String name) {
        // The property name is passed through unchanged, so how a null name is handled is up to
        // the delegate.
        if (bean != null)
            return arc$delegate().getStringList(name);
        return super.getStringList(name);
    }

    @Override
    public String get(String name) {
        if (bean != null)
            return arc$delegate().get(name);
        return super.get(name);
    }

    @Override
    public String toString() {
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }

    @Override
    public String getAuthorizationUri() {
        if (bean != null)
            return arc$delegate().getAuthorizationUri();
        return super.getAuthorizationUri();
    }

    @Override
    public String getUserInfoUri() {
        if (bean != null)
            return arc$delegate().getUserInfoUri();
        return super.getUserInfoUri();
    }

    @Override
    public String getIssuer() {
        if (bean != null)
            return arc$delegate().getIssuer();
        return super.getIssuer();
    }

    @Override
    public String getEndSessionUri() {
        if (bean != null)
            return arc$delegate().getEndSessionUri();
        return super.getEndSessionUri();
    }

    @Override
    public Set<String> getPropertyNames() {
        if (bean != null)
            return arc$delegate().getPropertyNames();
        return super.getPropertyNames();
    }

    @Override
    public boolean contains(String propertyName) {
        // Same pattern: forward while bean is set, otherwise take the superclass answer.
        if (bean != null)
            return arc$delegate().contains(propertyName);
        return super.contains(propertyName);
    }

    @Override
    public String getJsonWebKeySetUri() {
        if (bean != null)
            return arc$delegate().getJsonWebKeySetUri();
        return super.getJsonWebKeySetUri();
    }

    @Override
    public String getIntrospectionUri() {
        if (bean != null)
            return arc$delegate().getIntrospectionUri();
        return super.getIntrospectionUri();
    }
}
