/*
 * Stands in for a request-scoped HeaderContainer. Each overridden method looks up the current
 * contextual instance through ClientProxies.getDelegate with the owning bean and forwards the call
 * to it, so the proxy keeps no state of its own. The bean field is null while the HeaderContainer
 * constructor runs, because Java runs the superclass constructor before this class assigns its
 * final field, and calls made then fall back to the superclass code.
 */
package io.quarkus.rest.client.reactive.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.ClientProxies;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.core.MultivaluedMap;

public class HeaderContainer_ClientProxy extends HeaderContainer implements ClientProxy {

    private final HeaderContainer_Bean bean;

    public HeaderContainer_ClientProxy(HeaderContainer_Bean bean) {
        this.bean = bean;
    }

    /**
     * Looked up again on every call and never cached, so each call reaches the instance of the
     * context active at that moment.
     */
    private HeaderContainer arc$delegate() {
        return (HeaderContainer) ClientProxies.getDelegate(this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public void setContainerRequestContext(ContainerRequestContext requestContext) {
        // Example: setContainerRequestContext reaches the current request's HeaderContainer, and a
        // later getHeaders on the same proxy within that request reads from that same instance.
        if (bean != null)
            arc$delegate().setContainerRequestContext(requestContext);
        else
            super.setContainerRequestContext(requestContext);
    }

    @Override
    public MultivaluedMap<String, String> getHeaders() {
        if (bean != null)
            return arc$delegate().getHeaders();
        return super.getHeaders();
    }

    @Override
    public String toString() {
        // Even toString is forwarded, so it shows the current delegate rather than the proxy.
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }
}
