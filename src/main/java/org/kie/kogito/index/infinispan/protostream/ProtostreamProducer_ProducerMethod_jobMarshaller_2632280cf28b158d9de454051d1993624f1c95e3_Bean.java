/*
 * Describes to the Quarkus container the bean produced by ProtostreamProducer.jobMarshaller,
 * offered as BaseMarshaller, MessageMarshaller and Object. create fetches the declaring producer
 * from the supplied provider, unwraps the real instance from its client proxy and calls
 * jobMarshaller on it. get calls create on every lookup, so the producer method runs each time,
 * and nothing is cached. The result is registered with the caller's context when that context
 * already tracks dependent instances.
 */
package org.kie.kogito.index.infinispan.protostream;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.TypeVariableImpl;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;

public class ProtostreamProducer_ProducerMethod_jobMarshaller_2632280cf28b158d9de454051d1993624f1c95e3_Bean implements InjectableBean, Supplier {

    /**
     * Unmodifiable type set built once: BaseMarshaller with type variable T bounded by Object,
     * plus MessageMarshaller and Object.
     */
    private final Set types;

    /**
     * The same supplied object serves as the provider of the declaring ProtostreamProducer in
     * create and as the declaring bean in getDeclaringBean.
     */
    private final Supplier declaringProviderSupplier;

    public ProtostreamProducer_ProducerMethod_jobMarshaller_2632280cf28b158d9de454051d1993624f1c95e3_Bean(Supplier provider) {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            declaringProviderSupplier = provider;
            Set _types = new HashSet();
            _types.add(new ParameterizedTypeImpl(Class.forName("org.infinispan.protostream.BaseMarshaller", true, classLoader), new Type[] { new TypeVariableImpl("T", Class.forName("java.lang.Object", true, classLoader)) }));
            _types.add(Class.forName("org.infinispan.protostream.MessageMarshaller", true, classLoader));
            _types.add(Class.forName("java.lang.Object", true, classLoader));
            types = Collections.unmodifiableSet(_types);
            return;
        } catch (java.lang.Throwable ctorThrowable) {
            throw sneakyThrow(ctorThrowable);
        }
    }

    public java.lang.String getIdentifier() {
        return "46ddc85ce93a5904d045ebf3b14342e3de420743";
    }

    public java.lang.Object get() {
        return this;
    }

    public org.infinispan.protostream.MessageMarshaller create(CreationalContext creationalContext) {
        // A fresh context owned by this bean is used to reach the declaring producer, not the
        // caller's context.
        CreationalContextImpl ctx = new CreationalContextImpl(this);
        InjectableReferenceProvider beanInstanceProvider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // The provider must return a ClientProxy or this cast fails; arc_contextualInstance yields
        // the underlying producer, so jobMarshaller runs on the real object rather than through
        // the proxy.
        ProtostreamProducer bean = (ProtostreamProducer) ((ClientProxy) beanInstanceProvider.get(ctx)).arc_contextualInstance();
        return bean.jobMarshaller();
    }

    public org.infinispan.protostream.MessageMarshaller get(javax.enterprise.context.spi.CreationalContext ctx) {
        org.infinispan.protostream.MessageMarshaller instance = create(ctx);
        // The caller's context must be a CreationalContextImpl; any other implementation makes
        // this cast throw ClassCastException.
        CreationalContextImpl ctxImpl = (CreationalContextImpl) ctx;
        // Registration with the parent happens only when the context already holds dependent
        // instances; otherwise the new marshaller is returned without being recorded.
        if (ctxImpl.hasDependentInstances()) {
            CreationalContextImpl.addDependencyToParent(this, instance, ctx);
        }
        return instance;
    }

    public java.util.Set getTypes() {
        return types;
    }

    public InjectableBean getDeclaringBean() {
        // Casts the supplier's value to InjectableBean, so that supplier must yield the declaring
        // bean object itself.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public java.lang.Class getBeanClass() {
        return ProtostreamProducer.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    /**
     * Equal to any InjectableBean carrying the same identifier.
     */
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj != null) {
                if (obj instanceof InjectableBean) {
                    InjectableBean other = (InjectableBean) obj;
                    return getIdentifier().equals(other.getIdentifier());
                }
                return false;
            }
            return false;
        }
    }

    public int hashCode() {
        return -1478066587;
    }

    /**
     * Used by the constructor to rethrow class-loading failures unchanged, checked ones included.
     */
    private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(java.lang.Throwable t) throws T {
        throw (T) t;
    }
}
