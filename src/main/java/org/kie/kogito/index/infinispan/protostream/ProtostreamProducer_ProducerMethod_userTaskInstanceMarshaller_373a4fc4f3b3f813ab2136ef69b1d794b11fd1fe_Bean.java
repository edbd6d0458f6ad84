/*
 * Publishes ProtostreamProducer.userTaskInstanceMarshaller() to the ArC container as a bean of
 * types MessageMarshaller, BaseMarshaller<T> and Object. get(CreationalContext) delegates to
 * create, which retrieves the declaring producer via the stored provider, unwraps its client proxy
 * and calls the producer method on the instance behind it. create and getDeclaringBean share the
 * declaring provider supplier, so its value must be both an InjectableReferenceProvider and an
 * InjectableBean. A fixed identifier string decides equality.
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

import org.infinispan.protostream.MessageMarshaller;

public class ProtostreamProducer_ProducerMethod_userTaskInstanceMarshaller_373a4fc4f3b3f813ab2136ef69b1d794b11fd1fe_Bean
        implements InjectableBean,
        Supplier {

    /**
     * Unmodifiable bean type set, filled once in the constructor.
     */
    private final Set types;

    /**
     * Asked again on each create and getDeclaringBean call; its value is never stored.
     */
    private final Supplier declaringProviderSupplier;

    public ProtostreamProducer_ProducerMethod_userTaskInstanceMarshaller_373a4fc4f3b3f813ab2136ef69b1d794b11fd1fe_Bean(Supplier declaringProviderSupplier) {
        try {
            // Each type is loaded and initialized via the thread context class loader, which must
            // see ProtoStream classes for construction to succeed.
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set typeSet = new HashSet();
            Type[] typeArguments = new Type[1];
            Type[] typeVariableBounds = new Type[1];
            typeVariableBounds[0] = Class.forName("java.lang.Object", true, contextClassLoader);
            // Type variable T with an Object bound, used to express BaseMarshaller<T> as a bean
            // type.
            typeArguments[0] = new TypeVariableImpl("T", typeVariableBounds);

            Class baseMarshallerClass = Class.forName("org.infinispan.protostream.BaseMarshaller", true, contextClassLoader);
            typeSet.add(new ParameterizedTypeImpl(baseMarshallerClass, typeArguments));
            typeSet.add(Class.forName("org.infinispan.protostream.MessageMarshaller", true, contextClassLoader));
            typeSet.add(Class.forName("java.lang.Object", true, contextClassLoader));
            types = Collections.unmodifiableSet(typeSet);
        } catch (Throwable thrown) {
            // A class-loading failure or any other throwable is rethrown without wrapping; control
            // never returns from rethrow.
            throw rethrow(thrown);
        }
    }

    @Override
    public String getIdentifier() {
        // The key equals relies on to match this bean.
        return "fcbc48eff187c68ea3ba39fa6d28c32568b36339";
    }

    @Override
    public Object get() {
        // Supplies the bean itself.
        return this;
    }

    @Override
    public MessageMarshaller create(CreationalContext context) {
        // Uses a new context owned by this bean for the producer lookup instead of the context
        // given.
        CreationalContextImpl producerContext = new CreationalContextImpl(this);
        InjectableReferenceProvider provider = (InjectableReferenceProvider) declaringProviderSupplier.get();
        // The result must be a client proxy, or the cast throws ClassCastException.
        ClientProxy proxy = (ClientProxy) provider.get(producerContext);
        // Unwraps the proxy so userTaskInstanceMarshaller() runs on the real producer.
        ProtostreamProducer producer = (ProtostreamProducer) proxy.arc_contextualInstance();
        return producer.userTaskInstanceMarshaller();
    }

    @Override
    public MessageMarshaller get(CreationalContext context) {
        MessageMarshaller userTaskInstanceMarshaller = create(context);
        // The given context must be a CreationalContextImpl; with dependent instances present, the
        // marshaller is passed together with this bean to addDependencyToParent, otherwise
        // returned directly, and both paths return the object from create.
        if (!((CreationalContextImpl) context).hasDependentInstances()) {
            return userTaskInstanceMarshaller;
        } else {
            CreationalContextImpl.addDependencyToParent(this, userTaskInstanceMarshaller,
                    context);
            return userTaskInstanceMarshaller;
        }
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // Same supplier as in create, its value cast to InjectableBean.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return ProtostreamProducer.class;
    }

    @Override
    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean equals(Object other) {
        // True for itself or any InjectableBean whose identifier matches; false for null and other
        // objects.
        if (this == other) {
            return true;
        } else if (other != null && other instanceof InjectableBean) {
            return "fcbc48eff187c68ea3ba39fa6d28c32568b36339"
                    .equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Fixed hash, the same for every object of this class.
        return 1096174588;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing and the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
