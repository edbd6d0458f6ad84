/*
 * Describes ProtoDomainModelProducer to the Arc container as a singleton bean: its identity, bean
 * types and scope, and how to build an instance. The constructor loads the needed classes through
 * the thread context class loader and prepares a provider for the injected
 * Event<DomainModelRegisteredEvent>. create builds a producer and fills its domainEvent field from
 * that provider, while get returns the one instance held by the singleton context. The observer
 * class for onFileDescriptorRegistered finds this bean by the same identifier string.
 */
package org.kie.kogito.persistence.protobuf.domain;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Default;
import javax.inject.Singleton;

import org.kie.kogito.persistence.api.proto.DomainModelRegisteredEvent;

public class ProtoDomainModelProducer_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier injectProviderSupplier1;

    public ProtoDomainModelProducer_Bean() {
        // class loading failures are rethrown unchecked
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set qualifiers = new HashSet();
            qualifiers.add(Default.Literal.INSTANCE);

            // The event provider carries the Default qualifier, matching the unqualified injection
            // point.
            this.injectProviderSupplier1 = new FixedValueSupplier(new EventProvider(new ParameterizedTypeImpl(Class.forName("javax.enterprise.event.Event", true, tccl), Class.forName("org.kie.kogito.persistence.api.proto.DomainModelRegisteredEvent", true, tccl)), qualifiers));

            // The bean types are only Object and the producer class itself.
            Set types = new HashSet();
            types.add(Class.forName("java.lang.Object", true, tccl));
            types.add(Class.forName("org.kie.kogito.persistence.protobuf.domain.ProtoDomainModelProducer", true, tccl));

            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        // The observer's getDeclaringBeanIdentifier returns the same string, which ties that
        // observer to this bean; equals also compares by it.
        return "097f795af48fd845d6ca4422cebae655e8990d87";
    }

    @Override
    public Object get() {
        // The bean acts as its own Supplier, so it can be handed to code that expects a supplier
        // of the bean.
        return this;
    }

    @Override
    public ProtoDomainModelProducer create(CreationalContext creationalContext) {
        ProtoDomainModelProducer instance;

        instance = new ProtoDomainModelProducer();
        try {
            InjectableReferenceProvider provider1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
            // A child creational context keeps dependent objects made for the field tracked under
            // the producer's creational context.
            instance.domainEvent = (Event<DomainModelRegisteredEvent>) provider1.get(CreationalContextImpl.child(provider1, creationalContext));
        } catch (RuntimeException e) {
            // The wrapper names the failed injection point so the error can be traced.
            throw new RuntimeException("Error injecting javax.enterprise.event.Event<org.kie.kogito.persistence.api.proto.DomainModelRegisteredEvent> org.kie.kogito.persistence.protobuf.domain.ProtoDomainModelProducer.domainEvent", e);
        }
        return instance;
    }

    @Override
    public ProtoDomainModelProducer get(CreationalContext creationalContext) {
        InjectableContext context = Arc.container().getActiveContext(Singleton.class);
        // The singleton context returns its existing instance or creates one through create.
        return (ProtoDomainModelProducer) context.get(this, new CreationalContextImpl(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return ProtoDomainModelProducer.class;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        } else if (obj instanceof InjectableBean) {
            // Any InjectableBean with a matching identifier counts as equal, whatever its class.
            return  "097f795af48fd845d6ca4422cebae655e8990d87".equals(((InjectableBean) obj).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A fixed value, independent of any instance state.
        return -1928247297;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
