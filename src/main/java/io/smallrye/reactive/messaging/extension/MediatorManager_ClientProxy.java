/*
 * Forwards the overridden MediatorManager methods to the instance that the application-scope
 * context holds, found on each call through the context captured at construction. As a result
 * start, both analyze overloads, the add methods and createMediator all act on that instance's
 * state, not on the proxy's. arc_contextualInstance and arc_bean expose that instance and the
 * MediatorManager_Bean behind the proxy.
 */
package io.smallrye.reactive.messaging.extension;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.AbstractMediator;
import io.smallrye.reactive.messaging.MediatorConfiguration;

import java.util.Collection;

import javax.enterprise.inject.spi.AnnotatedType;
import javax.enterprise.inject.spi.Bean;

public class MediatorManager_ClientProxy extends MediatorManager implements ClientProxy {

    private final MediatorManager_Bean bean;
    private final InjectableContext context;

    public MediatorManager_ClientProxy(MediatorManager_Bean bean) {
        this.bean = bean;
        // Needs the container running and its application context active when the proxy is built.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private MediatorManager arc$delegate() {
        return (MediatorManager) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public void start() {
        // bean is still null only during the superclass constructor, before this field is
        // assigned. In that window the manager's own code runs on the proxy object.
        if (bean != null) {
            arc$delegate().start();
            return;
        }
        super.start();
    }

    @Override
    public <T> void analyze(AnnotatedType<T> annotatedType, Bean<T> theBean) {
        if (bean != null) {
            arc$delegate().analyze(annotatedType, theBean);
            return;
        }
        super.analyze(annotatedType, theBean);
    }

    @Override
    public <T> void analyze(Class<?> type, Bean<T> theBean) {
        if (bean != null) {
            arc$delegate().analyze(type, theBean);
            return;
        }
        super.analyze(type, theBean);
    }

    @Override
    public void addAnalyzed(Collection<? extends MediatorConfiguration> collection) {
        if (bean != null) {
            arc$delegate().addAnalyzed(collection);
            return;
        }
        super.addAnalyzed(collection);
    }

    @Override
    public void addEmitter(EmitterConfiguration emitterConfiguration) {
        if (bean != null) {
            arc$delegate().addEmitter(emitterConfiguration);
            return;
        }
        super.addEmitter(emitterConfiguration);
    }

    @Override
    public void addChannel(ChannelConfiguration channelConfiguration) {
        if (bean != null) {
            arc$delegate().addChannel(channelConfiguration);
            return;
        }
        super.addChannel(channelConfiguration);
    }

    @Override
    public AbstractMediator createMediator(MediatorConfiguration mediatorConfiguration) {
        if (bean != null) {
            // Returns the mediator the delegate creates; the proxy keeps no reference to it.
            return arc$delegate().createMediator(mediatorConfiguration);
        }
        return super.createMediator(mediatorConfiguration);
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
