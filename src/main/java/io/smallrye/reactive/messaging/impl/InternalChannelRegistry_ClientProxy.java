/*
 * Proxy for the channel registry. Every overridden method looks up the application-scoped instance
 * through the context captured at construction and forwards to it. As a result, registrations of
 * emitters, publishers and subscribers and later lookups by name all read and write the state of
 * that one contextual instance, never state held in the proxy. arc_contextualInstance returns that
 * instance and arc_bean returns the InternalChannelRegistry_Bean that built the proxy.
 */
package io.smallrye.reactive.messaging.impl;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.reactive.messaging.MutinyEmitter;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.microprofile.reactive.messaging.Emitter;
import org.eclipse.microprofile.reactive.messaging.Message;
import org.eclipse.microprofile.reactive.streams.operators.PublisherBuilder;
import org.eclipse.microprofile.reactive.streams.operators.SubscriberBuilder;

public class InternalChannelRegistry_ClientProxy extends InternalChannelRegistry implements ClientProxy {

    private final InternalChannelRegistry_Bean bean;
    private final InjectableContext context;

    public InternalChannelRegistry_ClientProxy(InternalChannelRegistry_Bean bean) {
        this.bean = bean;
        // Captured once, so constructing the proxy requires the container's application context to
        // be active.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private InternalChannelRegistry arc$delegate() {
        // Looked up on every call, so a registration through one call is visible to a later lookup
        // through another, because both reach the same instance.
        return (InternalChannelRegistry) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public void register(String name, Emitter<?> emitter) {
        // bean is unset only while the InternalChannelRegistry constructor runs, before this field
        // is assigned. Calls made then act on the proxy's own inherited state.
        if (bean != null) {
            arc$delegate().register(name, emitter);
            return;
        }
        super.register(name, emitter);
    }

    @Override
    public void register(String name, MutinyEmitter<?> mutinyEmitter) {
        if (bean != null) {
            arc$delegate().register(name, mutinyEmitter);
            return;
        }
        super.register(name, mutinyEmitter);
    }

    @Override
    public SubscriberBuilder<? extends Message<?>, Void> register(String name, SubscriberBuilder<? extends Message<?>, Void> subscriberBuilder, boolean flag) {
        if (bean != null) {
            // Returns whatever builder the delegate hands back, which may differ from the one
            // passed in. Callers should use the returned value.
            return arc$delegate().register(name, subscriberBuilder, flag);
        }
        return super.register(name, subscriberBuilder, flag);
    }

    @Override
    public PublisherBuilder<? extends Message<?>> register(String name, PublisherBuilder<? extends Message<?>> publisherBuilder, boolean flag) {
        if (bean != null) {
            // As with the subscriber form, the flag is passed through untouched and the delegate's
            // returned builder is what the caller gets.
            return arc$delegate().register(name, publisherBuilder, flag);
        }
        return super.register(name, publisherBuilder, flag);
    }

    @Override
    public Set<String> getOutgoingNames() {
        if (bean != null) {
            // The proxy caches nothing, so each call reflects the delegate's current
            // registrations.
            return arc$delegate().getOutgoingNames();
        }
        return super.getOutgoingNames();
    }

    @Override
    public List<PublisherBuilder<? extends Message<?>>> getPublishers(String name) {
        if (bean != null) {
            // The list comes straight from the delegate. The proxy neither copies it nor wraps it.
            return arc$delegate().getPublishers(name);
        }
        return super.getPublishers(name);
    }

    @Override
    public Emitter<?> getEmitter(String name) {
        if (bean != null) {
            // The result is whatever the delegate holds for that name, including its answer when
            // the name was never registered.
            return arc$delegate().getEmitter(name);
        }
        return super.getEmitter(name);
    }

    @Override
    public MutinyEmitter<?> getMutinyEmitter(String name) {
        if (bean != null) {
            return arc$delegate().getMutinyEmitter(name);
        }
        return super.getMutinyEmitter(name);
    }

    @Override
    public List<SubscriberBuilder<? extends Message<?>, Void>> getSubscribers(String name) {
        if (bean != null) {
            return arc$delegate().getSubscribers(name);
        }
        return super.getSubscribers(name);
    }

    @Override
    public Set<String> getIncomingNames() {
        if (bean != null) {
            return arc$delegate().getIncomingNames();
        }
        return super.getIncomingNames();
    }

    @Override
    public Set<String> getEmitterNames() {
        if (bean != null) {
            return arc$delegate().getEmitterNames();
        }
        return super.getEmitterNames();
    }

    @Override
    public Map<String, Boolean> getIncomingChannels() {
        // Both channel maps are read from the delegate on each call, so two calls may differ if
        // registrations happened in between.
        if (bean != null) {
            return arc$delegate().getIncomingChannels();
        }
        return super.getIncomingChannels();
    }

    @Override
    public Map<String, Boolean> getOutgoingChannels() {
        if (bean != null) {
            return arc$delegate().getOutgoingChannels();
        }
        return super.getOutgoingChannels();
    }

    @Override
    public SubscriberBuilder<? extends Message<?>, Void> register(String name, SubscriberBuilder<? extends Message<?>, Void> subscriberBuilder) {
        if (bean != null) {
            // The two-argument register forms forward to their own two-argument overloads on the
            // delegate, not to the flag variants.
            return arc$delegate().register(name, subscriberBuilder);
        }
        return super.register(name, subscriberBuilder);
    }

    @Override
    public PublisherBuilder<? extends Message<?>> register(String name, PublisherBuilder<? extends Message<?>> publisherBuilder) {
        if (bean != null) {
            return arc$delegate().register(name, publisherBuilder);
        }
        return super.register(name, publisherBuilder);
    }

    @Override
    public String toString() {
        if (bean != null) {
            // Forwarded so that logging the proxy prints the registry's own text.
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
