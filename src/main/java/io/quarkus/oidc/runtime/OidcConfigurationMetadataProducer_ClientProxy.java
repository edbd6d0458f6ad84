/*
 * Client proxy for OidcConfigurationMetadataProducer that forwards produce and toString to the
 * contextual instance held by the bean's context, looked up again on every call.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.oidc.OidcConfigurationMetadata;

public class OidcConfigurationMetadataProducer_ClientProxy extends OidcConfigurationMetadataProducer implements ClientProxy {

    private final OidcConfigurationMetadataProducer_Bean bean;

    public OidcConfigurationMetadataProducer_ClientProxy(OidcConfigurationMetadataProducer_Bean bean) {
        this.bean = bean;
    }

    private OidcConfigurationMetadataProducer arc$delegate() {
        return (OidcConfigurationMetadataProducer) ClientProxies.getDelegate(this.bean);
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
        // bean is null only while the superclass constructor is still running, before this.bean is
        // set; calls made then fall back to the superclass.
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }

    @Override
    public OidcConfigurationMetadata produce() {
        if (bean != null)
            return arc$delegate().produce();
        return super.produce();
    }
}
