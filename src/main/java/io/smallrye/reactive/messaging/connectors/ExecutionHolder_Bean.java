/*
 * Describes the application-scoped ExecutionHolder to the ArC container. The constructor prepares
 * a provider for an Instance of the Mutiny Vertx type, bound to the first parameter of the
 * ExecutionHolder constructor that takes an Instance. create obtains that Instance under a child
 * of the given creational context and passes it to the constructor. get returns one lazily built
 * client proxy, and equality and hashing depend only on the fixed identifier.
 */
package io.smallrye.reactive.messaging.connectors;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;

public class ExecutionHolder_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Holds the single Instance provider built in the constructor, so every create reuses it.
     */
    private final Supplier injectProviderSupplier1;
    /**
     * Volatile for visibility across threads; concurrent first calls may each build a proxy, and
     * the last one written wins.
     */
    private volatile ExecutionHolder_ClientProxy proxy;

    public ExecutionHolder_Bean() {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            // The injection point is described as Instance of io.vertx.mutiny.core.Vertx with
            // default qualifiers, owned by this bean, with an empty set and position 0 of the
            // constructor found by Reflections.findConstructor; any failure here, including a
            // missing class, ends up in the catch below.
            this.injectProviderSupplier1 = new FixedValueSupplier(new InstanceProvider(
                    new ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, tccl), Class.forName("io.vertx.mutiny.core.Vertx", true, tccl)),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, this, new HashSet(), Reflections.findConstructor(ExecutionHolder.class, Instance.class), 0));

            // Types go in a HashSet, so insertion order does not matter.
            Set types = new HashSet();
            types.add(Class.forName("io.smallrye.reactive.messaging.connectors.ExecutionHolder", true, tccl));
            types.add(Class.forName("java.lang.Object", true, tccl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    private ExecutionHolder_ClientProxy proxy() {
        ExecutionHolder_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new ExecutionHolder_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public String getIdentifier() {
        return "40d44274565feb5cea0ada14d7f39af6f9b2ce69";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public ExecutionHolder create(CreationalContext creationalContext) {
        InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
        // The child context ties whatever the provider creates to creationalContext, so it is
        // released together with the ExecutionHolder.
        Object vertx = provider.get(CreationalContextImpl.child(provider, creationalContext));
        // The Instance is passed on unresolved; which Vertx it yields is decided only when
        // ExecutionHolder uses it.
        return new ExecutionHolder((Instance) vertx);
    }

    @Override
    public ExecutionHolder get(CreationalContext creationalContext) {
        // Returns the shared proxy instead of a new holder.
        return (ExecutionHolder) proxy();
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
        return ExecutionHolder.class;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // A different object is equal when it reports the same identifier.
        return (other instanceof InjectableBean) && "40d44274565feb5cea0ada14d7f39af6f9b2ce69".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -443359567;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable is rethrown unchanged.
        throw (T) thrown;
    }
}
