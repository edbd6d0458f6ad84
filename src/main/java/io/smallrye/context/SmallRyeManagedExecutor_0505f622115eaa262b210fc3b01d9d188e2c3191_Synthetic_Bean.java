/*
 * Registers an application-scoped synthetic bean with the types ManagedExecutor and
 * SmallRyeManagedExecutor, whose real instance comes from a supplier stored in
 * ArcRecorder.supplierMap. Injection through get never builds the executor; it hands out one
 * shared client proxy, and the proxy resolves the real instance through the application context.
 * create looks the supplier up by a fixed key and throws CreationException when none is registered
 * yet. The bean is flagged as a default bean and reports kind SYNTHETIC.
 */
package io.smallrye.context;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;

public class SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * Cached client proxy. It is volatile so that a proxy stored by one thread is seen fully built
     * by other threads.
     */
    private volatile SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_ClientProxy proxy;

    private final Map params;

    private SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_ClientProxy proxy() {
        // The field is read once into a local so the null check and the return use the same value.
        // The first call builds and stores a proxy; later calls reuse it.
        SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public SmallRyeManagedExecutor_0505f622115eaa262b210fc3b01d9d188e2c3191_Synthetic_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Set types = new HashSet();
            types.add(Class.forName("org.eclipse.microprofile.context.ManagedExecutor", true, classLoader));
            types.add(Class.forName("io.smallrye.context.SmallRyeManagedExecutor", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            // This synthetic bean takes no parameters, so params is an empty immutable map.
            this.params = Collections.emptyMap();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "0505f622115eaa262b210fc3b01d9d188e2c3191";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public SmallRyeManagedExecutor create(CreationalContext creationalContext) {
        // The supplier is looked up on every create call. It must therefore be in supplierMap
        // before the first contextual instance is needed.
        Supplier supplier = (Supplier) ArcRecorder.supplierMap.get("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c");
        if (supplier == null) {
            // A null supplier means the instance is requested before the runtime recording has
            // stored it. The message lists both ways to avoid that order.
            throw new CreationException(
                    "Synthetic bean instance for io.smallrye.context.SmallRyeManagedExecutor not initialized yet: io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c\n\t- a synthetic bean initialized during RUNTIME_INIT must not be accessed during STATIC_INIT\n\t- RUNTIME_INIT build steps that require access to synthetic beans initialized during RUNTIME_INIT should consume the SyntheticBeansRuntimeInitBuildItem");
        }
        // The supplier's result becomes the contextual instance. A ClassCastException follows if
        // it is not a SmallRyeManagedExecutor.
        return (SmallRyeManagedExecutor) supplier.get();
    }

    @Override
    public SmallRyeManagedExecutor get(CreationalContext creationalContext) {
        // Returns the proxy instead of an instance and ignores the creational context. The real
        // executor is resolved only when a method is called on the proxy.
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
        return SmallRyeManagedExecutor.class;
    }

    @Override
    public boolean isDefaultBean() {
        // As a default bean, it gives way to any other bean of the same type that is present.
        return true;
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
            return "0505f622115eaa262b210fc3b01d9d188e2c3191".equals(((InjectableBean) other).getIdentifier());
        } else {
            return false;
        }
    }

    public int hashCode() {
        return -443402390;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
