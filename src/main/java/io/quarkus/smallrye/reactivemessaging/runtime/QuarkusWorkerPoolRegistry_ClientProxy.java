/*
 * Stands in for the application-scoped QuarkusWorkerPoolRegistry. Each overridden method fetches
 * the contextual instance through arc$delegate() and forwards the call to it, so one proxy can be
 * injected anywhere while the registry itself is managed by its context. The active context for
 * the bean's scope is resolved once in the constructor and reused for every lookup.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.mutiny.Uni;

import javax.enterprise.inject.spi.AnnotatedType;

public class QuarkusWorkerPoolRegistry_ClientProxy extends QuarkusWorkerPoolRegistry implements ClientProxy {

    private final QuarkusWorkerPoolRegistry_Bean bean;
    private final InjectableContext context;

    public QuarkusWorkerPoolRegistry_ClientProxy(QuarkusWorkerPoolRegistry_Bean bean) {
        this.bean = bean;
        // Resolved only once, so a context for the bean's scope must already be active when the
        // proxy is built.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private QuarkusWorkerPoolRegistry arc$delegate() {
        // Looks the instance up again on every call; the proxy caches nothing itself.
        return (QuarkusWorkerPoolRegistry) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public void defineWorker(String className, String method, String poolName) {
        // bean is null only while the superclass constructor is still running and calls an
        // overridden method, because this class's fields are not yet assigned then. In that case
        // the call runs the proxy's own inherited code instead of forwarding.
        if (bean != null) {
            arc$delegate().defineWorker(className, method, poolName);
            return;
        }
        super.defineWorker(className, method, poolName);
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
    public <T> Uni<T> executeWork(Uni<T> uni, String name, boolean flag) {
        if (bean != null) {
            return arc$delegate().executeWork(uni, name, flag);
        }
        return super.executeWork(uni, name, flag);
    }

    @Override
    public void init() {
        if (bean != null) {
            arc$delegate().init();
            return;
        }
        super.init();
    }

    @Override
    public <T> void analyzeWorker(AnnotatedType<T> annotatedType) {
        if (bean != null) {
            arc$delegate().analyzeWorker(annotatedType);
            return;
        }
        super.analyzeWorker(annotatedType);
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
