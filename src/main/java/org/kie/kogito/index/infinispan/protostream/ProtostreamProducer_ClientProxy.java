/*
 * Forwards each marshaller factory method and toString called on a ProtostreamProducer reference
 * to the instance held in the bean's application-scoped context, so callers share that one
 * instance rather than the proxy's own superclass state. The constructor captures the bean and its
 * scope's active context. Each call then resolves the instance through ClientProxies and invokes
 * the same method on it.
 */
package org.kie.kogito.index.infinispan.protostream;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class ProtostreamProducer_ClientProxy extends ProtostreamProducer implements ClientProxy {
    private final ProtostreamProducer_Bean bean;

    private final InjectableContext context;

    public ProtostreamProducer_ClientProxy(ProtostreamProducer_Bean bean) {
        this.bean = bean;
        // The context is resolved only once, here, so delegate() relies on whichever context was
        // active for the scope at construction time.
        this.context = Arc.container().getActiveContext((bean.getScope()));
    }

    private ProtostreamProducer delegate() {
        // The lookup repeats on every call instead of caching the instance, which leaves the
        // instance's creation and lifetime to the context.
        return (ProtostreamProducer) ClientProxies.
                getApplicationScopedDelegate(context, this.bean);
    }

    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public org.infinispan.protostream.MessageMarshaller jobMarshaller() {
        // The bean field is null only while the superclass constructor runs, before this
        // constructor assigns it; a method called at that point uses the superclass body because
        // there is no delegate yet.
        if (bean != null) {
            ProtostreamProducer delegate = delegate();
            return delegate.jobMarshaller();
        }
        return super.jobMarshaller();
    }

    public org.infinispan.protostream.MessageMarshaller processInstanceMarshaller() {
        if (bean != null) {
            ProtostreamProducer delegate = delegate();
            return delegate.processInstanceMarshaller();
        }
        return super.processInstanceMarshaller();
    }

    public org.infinispan.protostream.MessageMarshaller processInstanceErrorMarshaller() {
        if (bean != null) {
            ProtostreamProducer delegate = delegate();
            return delegate.processInstanceErrorMarshaller();
        }
        return super.processInstanceErrorMarshaller();
    }

    public java.lang.String toString() {
        if (bean != null) {
            // Printing the proxy shows the delegate's string rather than the proxy's own.
            ProtostreamProducer delegate = delegate();
            return delegate.toString();
        }
        return super.toString();
    }

    public org.infinispan.protostream.MessageMarshaller nodeInstanceMarshaller() {
        if (bean != null) {
            ProtostreamProducer delegate = delegate();
            return delegate.nodeInstanceMarshaller();
        }
        return super.nodeInstanceMarshaller();
    }

    public org.infinispan.protostream.MessageMarshaller milestoneMarshaller() {
        if (bean != null) {
            ProtostreamProducer delegate = delegate();
            return delegate.milestoneMarshaller();
        }
        return super.milestoneMarshaller();
    }

    public org.infinispan.protostream.MessageMarshaller userTaskInstanceMarshaller() {
        if (bean != null) {
            ProtostreamProducer delegate = delegate();
            return delegate.userTaskInstanceMarshaller();
        }
        return super.userTaskInstanceMarshaller();
    }
}
