/*
 * Stands in for KogitoRuntimeClientImpl wherever it is injected. Each public client call is
 * forwarded to the real instance that the application-scoped context holds for the bean, so the
 * proxy keeps no client state of its own. It captures the active context once, when constructed,
 * and looks the delegate up again on every call.
 */
package org.kie.kogito.index.api;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.kie.kogito.index.model.Node;
import org.kie.kogito.index.model.ProcessInstance;

public class KogitoRuntimeClientImpl_ClientProxy extends KogitoRuntimeClientImpl implements ClientProxy {
    private final KogitoRuntimeClientImpl_Bean bean;
    /**
     * Captured from the container for the bean's scope when the proxy is made, and reused by every
     * delegate lookup.
     */
    private final InjectableContext context;

    public KogitoRuntimeClientImpl_ClientProxy(KogitoRuntimeClientImpl_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Resolves the current instance of the bean through the captured context. The result is
     * fetched afresh for each forwarded method rather than cached.
     */
    private KogitoRuntimeClientImpl arc$delegate() {
        return (KogitoRuntimeClientImpl) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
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
    public CompletableFuture<String> abortProcessInstance(String serviceURL, ProcessInstance processInstance) {
        // bean is null only while the superclass constructor is still running, because subclass
        // fields are not yet assigned then. Calls made at that point run the inherited method on
        // the proxy itself. Each forwarded method below uses the same guard.
        return this.bean != null ? this.arc$delegate().abortProcessInstance(serviceURL, processInstance) : super.abortProcessInstance(serviceURL, processInstance);
    }

    @Override
    public CompletableFuture<String> retryProcessInstance(String serviceURL, ProcessInstance processInstance) {
        return this.bean != null ? this.arc$delegate().retryProcessInstance(serviceURL, processInstance) : super.retryProcessInstance(serviceURL, processInstance);
    }

    @Override
    public CompletableFuture<String> skipProcessInstance(String serviceURL, ProcessInstance processInstance) {
        return this.bean != null ? this.arc$delegate().skipProcessInstance(serviceURL, processInstance) : super.skipProcessInstance(serviceURL, processInstance);
    }

    @Override
    public CompletableFuture<String> getProcessInstanceDiagram(String serviceURL, ProcessInstance processInstance) {
        return this.bean != null ? this.arc$delegate().getProcessInstanceDiagram(serviceURL, processInstance) : super.getProcessInstanceDiagram(serviceURL, processInstance);
    }

    @Override
    public CompletableFuture<List<Node>> getProcessInstanceNodeDefinitions(String serviceURL, ProcessInstance processInstance) {
        return this.bean != null ? this.arc$delegate().getProcessInstanceNodeDefinitions(serviceURL, processInstance) : super.getProcessInstanceNodeDefinitions(serviceURL, processInstance);
    }

    @Override
    public String toString() {
        // Reports the delegate's toString, so logging the proxy shows the real instance.
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }
}
