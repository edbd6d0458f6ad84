/*
 * Publishes a QuteRecorder.QuteContext object as a synthetic bean whose instance comes from a
 * Supplier registered in ArcRecorder.supplierMap under a fixed key. create looks the supplier up
 * on every call and returns what it supplies. get calls create and records the result as a
 * dependency of the caller's creational context. The supplier must be in the map before the first
 * lookup, otherwise create throws a CreationException that names the key. Equality and hashing use
 * only the fixed identifier.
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

public class QuteRecorder_QuteContext_62c304882df3b12a298c51fbfc87f2f1a782e5f2_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Single bean type, QuteContext, held in an unmodifiable set.
     */
    private final Set types;

    private final Map params;

    /**
     * The nested class is loaded by its binary name with the dollar sign; loading or
     * initialization failures are rethrown unchecked.
     */
    public QuteRecorder_QuteContext_62c304882df3b12a298c51fbfc87f2f1a782e5f2_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.qute.runtime.QuteRecorder$QuteContext", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "62c304882df3b12a298c51fbfc87f2f1a782e5f2";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public QuteRecorder.QuteContext create(CreationalContext creationalContext) {
        // The lookup happens on each call rather than in the constructor, so a supplier registered
        // after this bean was built is still found.
        Supplier supplier = (Supplier) ArcRecorder.supplierMap.get("io_quarkus_qute_runtime_QuteRecorder$QuteContext_97d170e1550eee4afc0af065b78cda302a97674c");
        if (supplier == null) {
            throw new CreationException(
                    "Synthetic bean instance for io.quarkus.qute.runtime.QuteRecorder$QuteContext not initialized yet: io_quarkus_qute_runtime_QuteRecorder$QuteContext_97d170e1550eee4afc0af065b78cda302a97674c");
        }
        // Whether each call yields a new object or a shared one is up to the supplier.
        return (QuteRecorder.QuteContext) supplier.get();
    }

    @Override
    public QuteRecorder.QuteContext get(CreationalContext creationalContext) {
        QuteRecorder.QuteContext instance = create(creationalContext);
        CreationalContextImpl.addDependencyToParent(this, instance, creationalContext);
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return QuteRecorder.QuteContext.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (other instanceof InjectableBean) {
            return "62c304882df3b12a298c51fbfc87f2f1a782e5f2".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    /**
     * A constant hash stays consistent with equals, which looks only at the identifier.
     */
    public int hashCode() {
        return 1929505718;
    }

    /**
     * Rethrows any Throwable unchecked through an erased generic cast; the declared return type
     * only lets call sites use throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
