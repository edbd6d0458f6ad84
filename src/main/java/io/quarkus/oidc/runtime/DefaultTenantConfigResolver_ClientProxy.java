/*
 * Client proxy for the application-scoped DefaultTenantConfigResolver. It captures the active
 * context for the bean's scope when built. Every overridden method fetches the current contextual
 * instance from that context and forwards the call, so all injection points act on one shared
 * resolver.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.oidc.OidcTenantConfig;
import io.quarkus.oidc.SecurityEvent;
import io.quarkus.oidc.TokenStateManager;
import io.smallrye.mutiny.Uni;
import io.vertx.ext.web.RoutingContext;

import javax.enterprise.event.Event;

public class DefaultTenantConfigResolver_ClientProxy extends DefaultTenantConfigResolver implements ClientProxy {

    private final DefaultTenantConfigResolver_Bean bean;

    private final InjectableContext context;

    public DefaultTenantConfigResolver_ClientProxy(DefaultTenantConfigResolver_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Copies the field into a local before the lookup; the instance comes from the context on each
     * call rather than being cached in the proxy.
     */
    private DefaultTenantConfigResolver arc$delegate() {
        DefaultTenantConfigResolver_Bean bean = this.bean;
        return (DefaultTenantConfigResolver) ClientProxies.getApplicationScopedDelegate(this.context, (InjectableBean) bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    /**
     * The null check covers calls made while the superclass constructor runs, before bean is
     * assigned; those calls reach the superclass method on the proxy object itself.
     */
    @Override
    public void verifyResolvers() {
        if (bean != null)
            arc$delegate().verifyResolvers();
        else
            super.verifyResolvers();
    }

    @Override
    public Uni<OidcTenantConfig> resolveConfig(RoutingContext routingContext) {
        if (bean != null)
            return arc$delegate().resolveConfig(routingContext);
        return super.resolveConfig(routingContext);
    }

    @Override
    public TokenStateManager getTokenStateManager() {
        if (bean != null)
            return arc$delegate().getTokenStateManager();
        return super.getTokenStateManager();
    }

    /**
     * The flag is set on the shared contextual instance, not on the proxy, so a later
     * isSecurityEventObserved through the proxy reads the new value.
     */
    @Override
    public void setSecurityEventObserved(boolean securityEventObserved) {
        if (bean != null)
            arc$delegate().setSecurityEventObserved(securityEventObserved);
        else
            super.setSecurityEventObserved(securityEventObserved);
    }

    @Override
    public String toString() {
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }

    @Override
    public boolean isEnableHttpForwardedPrefix() {
        if (bean != null)
            return arc$delegate().isEnableHttpForwardedPrefix();
        return super.isEnableHttpForwardedPrefix();
    }

    @Override
    public Event<SecurityEvent> getSecurityEvent() {
        if (bean != null)
            return arc$delegate().getSecurityEvent();
        return super.getSecurityEvent();
    }

    @Override
    public boolean isSecurityEventObserved() {
        if (bean != null)
            return arc$delegate().isSecurityEventObserved();
        return super.isSecurityEventObserved();
    }

    /**
     * The returned Uni comes straight from the delegate; the proxy adds no subscription or error
     * handling of its own.
     */
    @Override
    public Uni<TenantConfigContext> resolveContext(RoutingContext routingContext) {
        if (bean != null)
            return arc$delegate().resolveContext(routingContext);
        return super.resolveContext(routingContext);
    }
}
