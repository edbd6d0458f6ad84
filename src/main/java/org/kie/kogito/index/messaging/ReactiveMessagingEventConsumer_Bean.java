/*
 * Registers ReactiveMessagingEventConsumer with the container as an application-scoped bean. The
 * constructor builds an EventProvider for Event<KogitoCloudEvent> with the Default qualifier,
 * which is the same event type the DomainEventConsumer observer declares. It also keeps the
 * caller's IndexingService supplier. create calls the plain no-arg constructor and injects
 * eventPublisher, then indexingService, wrapping each failure with the field's name. get returns a
 * client proxy that is made once, lazily.
 */
package org.kie.kogito.index.messaging;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Default;

import org.kie.kogito.index.service.IndexingService;

public class ReactiveMessagingEventConsumer_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * Volatile, so the lazily built proxy is visible to every thread. It stays null until proxy()
     * first runs.
     */
    private volatile ReactiveMessagingEventConsumer_ClientProxy proxy;


    /**
     * Wraps the EventProvider built in the constructor for the eventPublisher field.
     */
    private final Supplier injectProviderSupplier1;

    /**
     * Supplies the IndexingService provider that the caller passes in.
     */
    private final Supplier injectProviderSupplier2;


    private ReactiveMessagingEventConsumer_ClientProxy proxy() {
        // A single read of the volatile field feeds both the check and the return. Racing threads
        // may each build a proxy, and the field keeps the one written last.
        ReactiveMessagingEventConsumer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ReactiveMessagingEventConsumer_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }
    
    public ReactiveMessagingEventConsumer_Bean(Supplier injectProviderSupplier2) {
        try {    
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        HashSet qualifiers = new HashSet();
        // Only the Default qualifier is given to the event provider, so events are fired with that
        // qualifier.
        qualifiers.add(Default.Literal.INSTANCE);
        Type[] typeArguments = new Type[1];
        typeArguments[0] = Class.forName("org.kie.kogito.index.event.KogitoCloudEvent", true, Thread.currentThread().getContextClassLoader());
        Class eventClass = Class.forName("javax.enterprise.event.Event", true, Thread.currentThread().getContextClassLoader());
        // One type argument turns the raw Event class into Event<KogitoCloudEvent>. Both classes
        // load through the thread's context class loader, the same loader held in classLoader.
        ParameterizedTypeImpl eventType = new ParameterizedTypeImpl(eventClass, typeArguments);
        EventProvider eventProvider = new EventProvider(eventType, qualifiers);
        // FixedValueSupplier returns this same EventProvider on every get.
        this.injectProviderSupplier1 = new FixedValueSupplier(eventProvider);
        this.injectProviderSupplier2 = injectProviderSupplier2;
        HashSet typeSet = new HashSet();
        Class consumerClass = Class.forName("org.kie.kogito.index.messaging.ReactiveMessagingEventConsumer", true, classLoader);
        typeSet.add(consumerClass);
        Class objectClass = Class.forName("java.lang.Object", true, classLoader);
        typeSet.add(objectClass);
        this.types = Collections.unmodifiableSet(typeSet);
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "ddebb831d8014af1c20bb2a53961eb0e73871e3e";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public ReactiveMessagingEventConsumer create(CreationalContext creationalContext) {
        try {
        // The no-arg constructor is used with no interceptor, unlike DomainEventConsumer_Bean,
        // which builds an intercepted subclass.
        ReactiveMessagingEventConsumer consumer = new ReactiveMessagingEventConsumer();
        try {
            Object provider = this.injectProviderSupplier1.get();
            CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
            // eventPublisher is injected first. A RuntimeException here stops create before
            // indexingService is touched.
            consumer.eventPublisher = (Event)((InjectableReferenceProvider)provider).get(childContext);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.event.Event<org.kie.kogito.index.event.KogitoCloudEvent> org.kie.kogito.index.messaging.ReactiveMessagingEventConsumer.eventPublisher", e);
        }
        try {
            Object provider = this.injectProviderSupplier2.get();
            CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, creationalContext);
            // Each dependency resolves in its own child creational context under the caller's
            // creationalContext.
            consumer.indexingService = (IndexingService)((InjectableReferenceProvider)provider).get(childContext);
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting org.kie.kogito.index.service.IndexingService org.kie.kogito.index.messaging.ReactiveMessagingEventConsumer.indexingService", e);
        }
        return consumer;
        }
        catch (Throwable t) {
            // Anything not already wrapped above, such as an Error, leaves through rethrow
            // unchanged.
            throw rethrow(t);
        }
    }

    @Override
    public ReactiveMessagingEventConsumer get(CreationalContext creationalContext) {
        // Returns the shared client proxy rather than an instance. The real instance comes from
        // create when the application context needs one.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return ReactiveMessagingEventConsumer.class;
    }

    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (o instanceof InjectableBean) {
            // Equality rests only on the identifier string, so any InjectableBean with the same
            // identifier counts as equal.
            return getIdentifier().equals(((InjectableBean)o).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fixed value, so all instances of this class hash alike and stay consistent with equals
        // among themselves.
        return 172707959;
    }




    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets checked exceptions pass undeclared. The RuntimeException return
        // type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
