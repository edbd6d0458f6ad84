/*
 * Exposes SmallRyeReactiveMessagingContext as a synthetic bean whose objects come from a supplier
 * stored in ArcRecorder.supplierMap under a fixed key. Each get call creates a fresh object
 * through create and registers it as a dependency of the caller's creational context. No proxy or
 * cache is involved. If the supplier has not been stored yet, creation fails with a
 * CreationException. The bean's only type is the context class, and the params map is empty.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

/**
 * Generated synthetic bean whose instance comes from a recorded supplier.
 * 
 * Types:
 * io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext
 */
public class SmallRyeReactiveMessagingRecorder_SmallRyeReactiveMessagingContext_8bbe03ca57bc7af3ce91f979428808f6af4c339e_Synthetic_Bean
        implements InjectableBean, Supplier {

    /**
     * Exposed by getTypes. It holds only the nested context class, loaded through the thread
     * context class loader.
     */
    private final Set types;

    private final Map params;

    /**
     * A missing class rethrows its ClassNotFoundException unchanged through rethrow$.
     */
    public SmallRyeReactiveMessagingRecorder_SmallRyeReactiveMessagingContext_8bbe03ca57bc7af3ce91f979428808f6af4c339e_Synthetic_Bean() {
        try {
            Set<Type> typesSet = new HashSet<>();
            typesSet.add(Class.forName(
                    "io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext",
                    true, Thread.currentThread().getContextClassLoader()));
            this.types = Collections.unmodifiableSet(typesSet);
            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "8bbe03ca57bc7af3ce91f979428808f6af4c339e";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext get(
            CreationalContext ctx) {
        SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext instance = create(ctx);
        CreationalContextImpl.addDependencyToParent(this, instance, ctx);
        return instance;
    }

    @Override
    public SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext create(
            CreationalContext ctx) {
        Supplier supplier = (Supplier) ArcRecorder.supplierMap
                .get("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c");
        if (supplier != null) {
            return (SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext) supplier
                    .get();
        } else {
            // Raised when no supplier is stored under the key. The message names the key so the
            // missing entry can be traced.
            throw new CreationException(
                    "Synthetic bean instance for io.quarkus.smallrye.reactivemessaging.runtime.SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext not initialized yet: io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c");
        }
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return SmallRyeReactiveMessagingRecorder.SmallRyeReactiveMessagingContext.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object other) {
        return (this == other) || ((other instanceof InjectableBean) && "8bbe03ca57bc7af3ce91f979428808f6af4c339e"
                .equals(((InjectableBean) other).getIdentifier()));
    }

    @Override
    public int hashCode() {
        return -797156979;
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
