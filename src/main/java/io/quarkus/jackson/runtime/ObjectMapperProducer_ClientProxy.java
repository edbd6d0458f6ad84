/*
 * Client proxy for ObjectMapperProducer. It captures the active context for the bean's scope when
 * constructed. On every overridden call, it fetches the current application-scoped instance from
 * that context and forwards the call to it.
 */
package io.quarkus.jackson.runtime;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.jackson.ObjectMapperCustomizer;

import javax.enterprise.inject.Instance;

public class ObjectMapperProducer_ClientProxy extends ObjectMapperProducer implements ClientProxy {

    private final ObjectMapperProducer_Bean bean;

    private final InjectableContext context;

    public ObjectMapperProducer_ClientProxy(ObjectMapperProducer_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private ObjectMapperProducer arc$delegate() {
        return (ObjectMapperProducer) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    /**
     * bean is still null while the superclass constructor runs, because fields here are assigned
     * afterwards; calls made in that window use the superclass implementation.
     */
    @Override
    public ObjectMapper objectMapper(Instance<ObjectMapperCustomizer> customizers, JacksonConfigSupport jacksonConfigSupport) {
        if (bean != null)
            return arc$delegate().objectMapper(customizers, jacksonConfigSupport);
        return super.objectMapper(customizers, jacksonConfigSupport);
    }

    @Override
    public String toString() {
        if (bean != null)
            return arc$delegate().toString();
        return super.toString();
    }
}
