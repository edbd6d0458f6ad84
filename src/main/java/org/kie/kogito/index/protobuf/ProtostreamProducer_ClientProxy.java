/*
 * Stands in for the application-scoped ProtostreamProducer. Every call fetches the current
 * contextual instance through the Arc container and forwards to it, and when no bean was supplied
 * it falls back to the inherited method on the proxy itself.
 */
package org.kie.kogito.index.protobuf;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.io.IOException;

import org.infinispan.protostream.FileDescriptorSource;

public class ProtostreamProducer_ClientProxy extends ProtostreamProducer implements ClientProxy {
    private final ProtostreamProducer_Bean bean;
    private final InjectableContext context;

    public ProtostreamProducer_ClientProxy(ProtostreamProducer_Bean bean) {
        this.bean = bean;
        // The scope's context is looked up once, here, and reused by every later delegate lookup.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private ProtostreamProducer arc$delegate() {
        // This resolves the application-scoped instance from the stored context on each call,
        // rather than keeping a reference to it.
        return (ProtostreamProducer) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public FileDescriptorSource kogitoTypesDescriptor() throws IOException {
        // A null bean makes the proxy behave as a plain ProtostreamProducer and load the
        // descriptors itself.
        return this.bean != null ? this.arc$delegate().kogitoTypesDescriptor() : super.kogitoTypesDescriptor();
    }

    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }
}
