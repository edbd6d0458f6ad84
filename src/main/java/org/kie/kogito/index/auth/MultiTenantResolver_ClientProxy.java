/*
 * Forwards tenant resolution for the application-scoped MultiTenantResolver to the instance held
 * by the context captured at construction, looking that instance up again on each call.
 */
package org.kie.kogito.index.auth;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.ext.web.RoutingContext;

public class MultiTenantResolver_ClientProxy extends MultiTenantResolver implements ClientProxy {
    private final MultiTenantResolver_Bean bean;
    private final InjectableContext context;

    public MultiTenantResolver_ClientProxy(MultiTenantResolver_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private MultiTenantResolver arc$delegate() {
        return (MultiTenantResolver) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public String resolve(RoutingContext context) {
        // bean is still null while the superclass constructor runs, so resolve then runs the
        // inherited method on the proxy itself; otherwise the routing context goes straight to the
        // delegate.
        return this.bean != null ? this.arc$delegate().resolve(context) : super.resolve(context);
    }

    @Override
    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }
}
