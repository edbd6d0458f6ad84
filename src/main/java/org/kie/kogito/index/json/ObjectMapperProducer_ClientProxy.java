/*
 * Forwards calls on ObjectMapperProducer to the application-scoped instance held by the container.
 * The scope's context is captured once in the constructor, each method looks up the delegate
 * through arc$delegate, and the superclass code runs on the proxy itself only when bean is null.
 */
package org.kie.kogito.index.json;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import com.fasterxml.jackson.databind.ObjectMapper;

public class ObjectMapperProducer_ClientProxy extends ObjectMapperProducer implements ClientProxy {
    private final ObjectMapperProducer_Bean bean;
    private final InjectableContext context;

    public ObjectMapperProducer_ClientProxy(ObjectMapperProducer_Bean bean) {
        this.bean = bean;
        // Looked up once from the bean's scope and reused for every later delegate lookup.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private ObjectMapperProducer arc$delegate() {
        // Each forwarded call goes through this lookup rather than keeping a reference to the
        // instance.
        return (ObjectMapperProducer) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public ObjectMapper objectMapper() {
        // With a null bean, objectMapper runs on the proxy object rather than on the container's
        // instance.
        return this.bean != null ? this.arc$delegate().objectMapper() : super.objectMapper();
    }

    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }
}
