/*
 * Proxy for RecordConverter. convert, canConvert, getPriority and toString each look up the
 * application-scoped converter through the context captured at construction and forward to it. As
 * a result, converter selection and priority ordering use the real instance's answers.
 */
package io.smallrye.reactive.messaging.kafka.converters;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.lang.reflect.Type;

import org.eclipse.microprofile.reactive.messaging.Message;

public class RecordConverter_ClientProxy extends RecordConverter implements ClientProxy {

    private final RecordConverter_Bean bean;
    private final InjectableContext context;

    public RecordConverter_ClientProxy(RecordConverter_Bean bean) {
        this.bean = bean;
        // The application context must be active when the proxy is built, because it is captured
        // here once.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private RecordConverter arc$delegate() {
        return (RecordConverter) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public Message<?> convert(Message<?> message, Type type) {
        // bean is null only while the RecordConverter constructor runs, before this field is set.
        // Calls made then use the inherited logic on the proxy itself.
        if (bean != null) {
            return arc$delegate().convert(message, type);
        }
        return super.convert(message, type);
    }

    @Override
    public boolean canConvert(Message<?> message, Type type) {
        if (bean != null) {
            return arc$delegate().canConvert(message, type);
        }
        return super.canConvert(message, type);
    }

    @Override
    public int getPriority() {
        if (bean != null) {
            // Forwarded like the other methods, so a priority read through the proxy matches the
            // real converter's.
            return arc$delegate().getPriority();
        }
        return super.getPriority();
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
