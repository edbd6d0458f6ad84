/*
 * Registers as a synthetic bean a BundleContext object that is supplied at run time through
 * ArcRecorder.supplierMap. create() looks up a supplier under a fixed key and returns whatever it
 * yields. It throws CreationException when no supplier has been stored under that key yet. get()
 * creates an instance and always registers it as a dependent of the caller's context. The bean's
 * only type is BundleContext, and its identity rests on its identifier string.
 */
package io.quarkus.qute.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

public class MessageBundleRecorder_BundleContext_b98132898322f0f81b9c7f3e6d6dafcf648b2680_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;

    private final Map params;

    public MessageBundleRecorder_BundleContext_b98132898322f0f81b9c7f3e6d6dafcf648b2680_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            // Object is not listed, so the bean matches only BundleContext injection points.
            types.add(Class.forName("io.quarkus.qute.runtime.MessageBundleRecorder$BundleContext", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "b98132898322f0f81b9c7f3e6d6dafcf648b2680";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public MessageBundleRecorder.BundleContext create(CreationalContext creationalContext) {
        // The key must match the one under which the supplier is stored in the map. A different
        // key leads to the CreationException below.
        Supplier supplier = (Supplier) ArcRecorder.supplierMap.get("io_quarkus_qute_runtime_MessageBundleRecorder$BundleContext_97d170e1550eee4afc0af065b78cda302a97674c");
        // A request made before the supplier has been stored fails here with a message naming the
        // key, instead of with a NullPointerException.
        if (supplier == null) {
            throw new CreationException(
                    "Synthetic bean instance for io.quarkus.qute.runtime.MessageBundleRecorder$BundleContext not initialized yet: io_quarkus_qute_runtime_MessageBundleRecorder$BundleContext_97d170e1550eee4afc0af065b78cda302a97674c");
        }
        return (MessageBundleRecorder.BundleContext) supplier.get();
    }

    @Override
    public MessageBundleRecorder.BundleContext get(CreationalContext creationalContext) {
        MessageBundleRecorder.BundleContext instance = create(creationalContext);
        // Unlike MessageBundles_Bean, this registers the instance with the parent context without
        // first checking for dependents.
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return MessageBundleRecorder.BundleContext.class;
    }

    @Override
    public Kind getKind() {
        // SYNTHETIC marks a bean whose instance comes from the supplier rather than from a class
        // or a producer.
        return Kind.SYNTHETIC;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "b98132898322f0f81b9c7f3e6d6dafcf648b2680".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -914599541;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
