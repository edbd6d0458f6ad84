/*
 * Stands in for the IdentityProviderManagerCreator bean. Each call looks up the current instance
 * in the context captured at construction and forwards to it. The bean-null checks cover calls
 * made while the superclass constructor is still running; at that point this class's bean field is
 * not yet assigned, so those calls fall back to the superclass methods.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.IdentityProviderManager;

public class IdentityProviderManagerCreator_ClientProxy extends IdentityProviderManagerCreator implements ClientProxy {

    private final IdentityProviderManagerCreator_Bean bean;

    private final InjectableContext context;

    public IdentityProviderManagerCreator_ClientProxy(IdentityProviderManagerCreator_Bean bean) {
        this.bean = bean;
        // The active context for the bean's scope is captured once here and reused by every
        // delegate lookup.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private IdentityProviderManagerCreator arc$delegate() {
        IdentityProviderManagerCreator_Bean bean = this.bean;
        // Looked up on every call, so the proxy itself never holds an instance.
        return (IdentityProviderManagerCreator) ClientProxies.getApplicationScopedDelegate(this.context, (InjectableBean) bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public IdentityProviderManager ipm() {
        if (bean != null)
            return arc$delegate().ipm();
        return super.ipm();
    }

    @Override
    public String toString() {
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }
}
