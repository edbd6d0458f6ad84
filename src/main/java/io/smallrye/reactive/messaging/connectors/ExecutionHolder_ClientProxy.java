/*
 * A client proxy for the application-scoped ExecutionHolder bean. Each overridden call looks up
 * the current contextual instance from the context and forwards the call to it. The proxy itself
 * holds only the bean and the context captured at construction.
 */
package io.smallrye.reactive.messaging.connectors;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.vertx.mutiny.core.Vertx;

public class ExecutionHolder_ClientProxy extends ExecutionHolder implements ClientProxy {

    private final ExecutionHolder_Bean bean;
    private final InjectableContext context;

    public ExecutionHolder_ClientProxy(ExecutionHolder_Bean bean) {
        this.bean = bean;
        // The context is looked up once, for the bean's scope, and kept for every later
        // delegation.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Runs on every proxied call, so the calls reach whatever instance the application context
     * currently holds.
     */
    private ExecutionHolder arc$delegate() {
        return (ExecutionHolder) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public Vertx vertx() {
        // The bean field is still null while the superclass constructor runs. A call made from
        // there therefore falls back to the superclass's own code instead of delegating.
        if (bean != null) {
            return arc$delegate().vertx();
        }
        return super.vertx();
    }

    @Override
    public void terminate(Object object) {
        if (bean != null) {
            arc$delegate().terminate(object);
            return;
        }
        super.terminate(object);
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
