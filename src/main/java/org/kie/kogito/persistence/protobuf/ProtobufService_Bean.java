/*
 * Tells the container how to build and hand out ProtobufService. The constructor gathers suppliers
 * for four injection points and records the bean types Object and ProtobufService. These injection
 * points are two Event providers, a FileDescriptorSource and a ProtobufMonitorService. create
 * makes a new ProtobufService and fills each field from its supplier in turn, wrapping any failure
 * with a message that names the field. get hands out a lazily built client proxy rather than the
 * raw instance. Equality rests on a fixed identifier string, which the onStart observer also uses
 * to name this bean.
 */
package org.kie.kogito.persistence.protobuf;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Default;

import org.infinispan.protostream.FileDescriptorSource;
import org.kie.kogito.persistence.api.schema.SchemaRegisteredEvent;

public class ProtobufService_Bean implements InjectableBean, Supplier {

    /**
     * Read-only set of bean types; it is filled once in the constructor and returned as is by
     * getTypes.
     */
    private final Set types;
    /**
     * Supplier numbers do not follow field order: 1 is the monitor service, 2 is the
     * FileDescriptorRegisteredEvent event, 3 is the descriptors and 4 is the SchemaRegisteredEvent
     * event.
     */
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier4;

    /**
     * volatile so a proxy written by one thread is seen fully built by another.
     */
    private volatile ProtobufService_ClientProxy proxy;

    /**
     * There is no lock, so first calls racing on two threads may each build a proxy; each one
     * wraps this same bean, and the field keeps the last one written.
     */
    private ProtobufService_ClientProxy proxy() {
        // The field is read once into a local so the null check and the return use the same value.
        ProtobufService_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ProtobufService_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public ProtobufService_Bean(Supplier kogitoDescriptorsSupplier, Supplier protobufMonitorServiceSupplier) {
        // class loading failures are rethrown unchecked
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set qualifiers = new HashSet();
            qualifiers.add(Default.Literal.INSTANCE);

            // The supplier always returns one EventProvider for
            // Event<FileDescriptorRegisteredEvent> with the Default qualifier; its parameterized
            // type is built from classes loaded by the context loader.
            this.injectProviderSupplier2 = new FixedValueSupplier(new EventProvider(new ParameterizedTypeImpl(Class.forName("javax.enterprise.event.Event", true, Thread.currentThread().getContextClassLoader()), Class.forName("org.kie.kogito.persistence.protobuf.FileDescriptorRegisteredEvent", true, Thread.currentThread().getContextClassLoader())), qualifiers));
            this.injectProviderSupplier3 = kogitoDescriptorsSupplier;
            this.injectProviderSupplier1 = protobufMonitorServiceSupplier;

            // A new qualifier set is made for the second provider instead of reusing the one
            // already given to the first EventProvider.
            qualifiers = new HashSet();
            qualifiers.add(Default.Literal.INSTANCE);

            this.injectProviderSupplier4 = new FixedValueSupplier(new EventProvider(new ParameterizedTypeImpl(Class.forName("javax.enterprise.event.Event", true, Thread.currentThread().getContextClassLoader()), Class.forName("org.kie.kogito.persistence.api.schema.SchemaRegisteredEvent", true, Thread.currentThread().getContextClassLoader())), qualifiers));

            Set types = new HashSet();
            types.add(Class.forName("java.lang.Object", true, tccl));
            types.add(Class.forName("org.kie.kogito.persistence.protobuf.ProtobufService", true, tccl));

            // Wrapped read-only because getTypes gives callers this set directly.
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "f227d9e84f003025c367f105860f3514b52092bc";
    }

    @Override
    public Object get() {
        // Returning the bean itself means it can be passed wherever a supplier is wanted, for
        // example as an observer's declaringProviderSupplier, whose get result is cast to
        // Contextual.
        return this;
    }

    @Override
    public ProtobufService create(CreationalContext creationalContext) {
        ProtobufService instance;

        // Fields are injected after the no-argument constructor runs; each reference is obtained
        // with a child of the given creational context.
        instance = new ProtobufService();
        try {
            InjectableReferenceProvider provider2 = (InjectableReferenceProvider) injectProviderSupplier2.get();
            instance.domainModelEvent = (Event<FileDescriptorRegisteredEvent>) provider2.get(CreationalContextImpl.child(provider2, creationalContext));
        } catch (RuntimeException e) {
            // The message names the field type and field, so a failing provider shows which
            // injection point broke; the cause is kept.
            throw new RuntimeException("Error injecting javax.enterprise.event.Event<org.kie.kogito.persistence.protobuf.FileDescriptorRegisteredEvent> org.kie.kogito.persistence.protobuf.ProtobufService.domainModelEvent", e);
        }
        try {
            InjectableReferenceProvider provider3 = (InjectableReferenceProvider) injectProviderSupplier3.get();
            instance.kogitoDescriptors = (FileDescriptorSource) provider3.get(CreationalContextImpl.child(provider3, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting org.infinispan.protostream.FileDescriptorSource org.kie.kogito.persistence.protobuf.ProtobufService.kogitoDescriptors", e);
        }
        try {
            InjectableReferenceProvider provider1 = (InjectableReferenceProvider) injectProviderSupplier1.get();
            instance.protobufMonitorService = (ProtobufMonitorService) provider1.get(CreationalContextImpl.child(provider1, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting org.kie.kogito.persistence.protobuf.ProtobufMonitorService org.kie.kogito.persistence.protobuf.ProtobufService.protobufMonitorService", e);
        }
        try {
            InjectableReferenceProvider provider4 = (InjectableReferenceProvider) injectProviderSupplier4.get();
            instance.schemaEvent = (Event<SchemaRegisteredEvent>) provider4.get(CreationalContextImpl.child(provider4, creationalContext));
        } catch (RuntimeException e) {
            throw new RuntimeException("Error injecting javax.enterprise.event.Event<org.kie.kogito.persistence.api.schema.SchemaRegisteredEvent> org.kie.kogito.persistence.protobuf.ProtobufService.schemaEvent", e);
        }
        // Fields are set in the order domainModelEvent, kogitoDescriptors, protobufMonitorService,
        // schemaEvent; an exception stops the rest, and no instance is returned.
        return instance;
    }

    @Override
    public ProtobufService get(CreationalContext creationalContext) {
        // The creational context is ignored; every caller receives the same proxy object, not the
        // instance built by create.
        return (ProtobufService) proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Application scope is also the context both observers look up in order to find or create
        // their bean.
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return ProtobufService.class;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        } else if (obj instanceof InjectableBean) {
            // Any InjectableBean that reports the same identifier counts as equal, even if it is a
            // different object.
            return  "f227d9e84f003025c367f105860f3514b52092bc".equals(((InjectableBean) obj).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The constant matches equals: beans that are equal by identifier always share this hash.
        return -101265776;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
