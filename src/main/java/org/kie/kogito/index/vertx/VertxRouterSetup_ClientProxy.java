/*
 * Stands in for the application-scoped VertxRouterSetup. setupRouter resolves the current
 * contextual instance through the Arc container and configures the given router on it. When no
 * bean was supplied, the inherited method runs on the proxy itself.
 */
package org.kie.kogito.index.vertx;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.ext.web.Router;

public class VertxRouterSetup_ClientProxy extends VertxRouterSetup implements ClientProxy {
    private final VertxRouterSetup_Bean bean;
    private final InjectableContext context;

    public VertxRouterSetup_ClientProxy(VertxRouterSetup_Bean bean) {
        this.bean = bean;
        // The context is resolved once for the bean's scope and reused for each later lookup.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private VertxRouterSetup arc$delegate() {
        return (VertxRouterSetup) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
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
    void setupRouter(Router router) {
        if (this.bean != null) {
            this.arc$delegate().setupRouter(router);
            return;
        }
        super.setupRouter(router);
    }

    @Override
    public String toString() {
        // With a bean present, the description comes from the underlying instance.
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }
}
