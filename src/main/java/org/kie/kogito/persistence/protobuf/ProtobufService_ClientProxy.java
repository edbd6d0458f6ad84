/*
 * Stands in for the application-scoped ProtobufService at injection points, so every caller shares
 * one instance resolved from the application context on each call. Both the startup observer and
 * registerProtoBufferType are forwarded to that instance, and a ProtobufValidationException it
 * throws reaches the caller unchanged. Without an attached bean, the inherited methods run on the
 * proxy itself.
 */
package org.kie.kogito.persistence.protobuf;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.runtime.StartupEvent;

public class ProtobufService_ClientProxy extends ProtobufService implements ClientProxy {
    private final ProtobufService_Bean bean;
    private final InjectableContext context;

    public ProtobufService_ClientProxy(ProtobufService_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private ProtobufService arc$delegate() {
        return (ProtobufService) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        // Exposes the real instance behind the proxy for callers that need it rather than the
        // forwarding object.
        return this.arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public void onStart(StartupEvent startupEvent) {
        if (this.bean != null) {
            this.arc$delegate().onStart(startupEvent);
            return;
        }
        super.onStart(startupEvent);
    }

    @Override
    public void registerProtoBufferType(String string, String string2) throws ProtobufValidationException {
        if (this.bean != null) {
            this.arc$delegate().registerProtoBufferType(string, string2);
            return;
        }
        super.registerProtoBufferType(string, string2);
    }

    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }
}
