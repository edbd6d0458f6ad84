/*
 * Client proxy for OidcJsonWebTokenProducer that sends currentIdToken, currentAccessToken and
 * toString to the producer instance in the bean's context, found again on each call.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;

import org.eclipse.microprofile.jwt.JsonWebToken;

public class OidcJsonWebTokenProducer_ClientProxy extends OidcJsonWebTokenProducer implements ClientProxy {

    private final OidcJsonWebTokenProducer_Bean bean;

    public OidcJsonWebTokenProducer_ClientProxy(OidcJsonWebTokenProducer_Bean bean) {
        this.bean = bean;
    }

    private OidcJsonWebTokenProducer arc$delegate() {
        // The cast assumes the context holds an OidcJsonWebTokenProducer for this bean.
        return (OidcJsonWebTokenProducer) ClientProxies.getDelegate(this.bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public JsonWebToken currentIdToken() {
        // The bean check covers calls made by the superclass constructor before this.bean is set;
        // those calls run the superclass method instead.
        if (bean != null)
            return arc$delegate().currentIdToken();
        return super.currentIdToken();
    }

    @Override
    public String toString() {
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }

    @Override
    public JsonWebToken currentAccessToken() {
        if (bean != null)
            return arc$delegate().currentAccessToken();
        return super.currentAccessToken();
    }
}
