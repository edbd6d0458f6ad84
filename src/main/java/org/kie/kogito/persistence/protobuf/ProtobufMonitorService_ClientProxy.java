/*
 * Stands in for the application-scoped ProtobufMonitorService wherever it is injected, forwarding
 * each call to the one shared instance looked up in the active context at call time. The context
 * is captured once in the constructor. When no bean is attached, calls fall back to the inherited
 * implementation on the proxy object itself.
 */
package org.kie.kogito.persistence.protobuf;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.runtime.ShutdownEvent;

public class ProtobufMonitorService_ClientProxy extends ProtobufMonitorService implements ClientProxy {
    private final ProtobufMonitorService_Bean bean;
    private final InjectableContext context;

    public ProtobufMonitorService_ClientProxy(ProtobufMonitorService_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Looks up the shared instance in the application context captured at construction.
     */
    private ProtobufMonitorService arc$delegate() {
        return (ProtobufMonitorService) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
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
    public void startMonitoring() {
        if (this.bean != null) {
            this.arc$delegate().startMonitoring();
            return;
        }
        super.startMonitoring();
    }

    @Override
    public void onStop(ShutdownEvent shutdownEvent) {
        if (this.bean != null) {
            this.arc$delegate().onStop(shutdownEvent);
            return;
        }
        super.onStop(shutdownEvent);
    }

    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }
}
