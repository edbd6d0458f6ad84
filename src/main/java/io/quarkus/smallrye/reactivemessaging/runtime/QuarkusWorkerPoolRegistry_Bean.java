/*
 * Registers QuarkusWorkerPoolRegistry with the container as an application-scoped bean that stands
 * in for WorkerPoolRegistry at priority 1, and callers always receive a shared client proxy rather
 * than the instance itself. The constructor resolves the bean types and builds the injection
 * providers. create then builds the real instance in a fixed order: it fills one field declared on
 * QuarkusWorkerPoolRegistry, writes two private WorkerPoolRegistry fields by reflection, and only
 * then calls init. Two beans count as equal when their identifier strings match.
 */
package io.quarkus.smallrye.reactivemessaging.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.smallrye.reactive.messaging.connectors.ExecutionHolder;
import io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

/**
 * Generated bean for {@link QuarkusWorkerPoolRegistry}: application scoped, served through a client proxy,
 * alternative with priority 1.
 */
public class QuarkusWorkerPoolRegistry_Bean implements InjectableBean, Supplier {

    /**
     * Exposed by getTypes. It holds QuarkusWorkerPoolRegistry, WorkerPoolRegistry and Object,
     * loaded once in the constructor and wrapped so callers cannot change it.
     */
    private final Set types;

    /**
     * Volatile, so a proxy written by one thread is seen by others. It stays null until proxy() is
     * first called.
     */
    private volatile QuarkusWorkerPoolRegistry_ClientProxy proxy;

    /**
     * On first use it builds the client proxy around this bean and caches it. Later calls return
     * the cached proxy.
     */
    private QuarkusWorkerPoolRegistry_ClientProxy proxy() {
        QuarkusWorkerPoolRegistry_ClientProxy v = proxy;
        if (v == null) {
            v = new QuarkusWorkerPoolRegistry_ClientProxy(this);
            proxy = v;
        }
        return v;
    }

    /**
     * The supplier passed in provides the ExecutionHolder for QuarkusWorkerPoolRegistry's own
     * field. The two Instance<> providers are built here and target fields on the superclass.
     */
    public QuarkusWorkerPoolRegistry_Bean(Supplier injectProviderSupplier1) {
        try {
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // Wraps lookups of Config with default qualifiers as an Instance<Config>. It is tied
            // to WorkerPoolRegistry's private configInstance field, found by reflection, so the
            // field must exist under that exact name.
            InstanceProvider configInstanceProvider = new InstanceProvider(
                    new ParameterizedTypeImpl(
                            Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader()),
                            new Type[] { Class.forName("org.eclipse.microprofile.config.Config", true,
                                    Thread.currentThread().getContextClassLoader()) }),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, this, new HashSet<Annotation>(
                            Arrays.asList(InjectLiteral.INSTANCE)),
                    Reflections.findField(WorkerPoolRegistry.class, "configInstance"),
                    -1);
            // A fixed supplier returns this same provider on every create call.
            injectProviderSupplier2 = new FixedValueSupplier<>(configInstanceProvider);
            // Same pattern as above, but for Instance<ExecutionHolder> and the superclass field
            // named executionHolder.
            InstanceProvider executionHolderInstanceProvider = new InstanceProvider(
                    new ParameterizedTypeImpl(
                            Class.forName("javax.enterprise.inject.Instance", true, Thread.currentThread().getContextClassLoader()),
                            new Type[] { Class.forName("io.smallrye.reactive.messaging.connectors.ExecutionHolder", true,
                                    Thread.currentThread().getContextClassLoader()) }),
                    Qualifiers.IP_DEFAULT_QUALIFIERS, this, new HashSet<Annotation>(
                            Arrays.asList(InjectLiteral.INSTANCE)),
                    Reflections.findField(WorkerPoolRegistry.class, "executionHolder"),
                    -1);
            injectProviderSupplier3 = new FixedValueSupplier<>(executionHolderInstanceProvider);
            // Classes load through the thread context class loader. A ClassNotFoundException
            // therefore escapes unwrapped through rethrow$.
            Set<Type> typesSet = new HashSet<>();
            typesSet.add(Class.forName("io.quarkus.smallrye.reactivemessaging.runtime.QuarkusWorkerPoolRegistry", true,
                    Thread.currentThread().getContextClassLoader()));
            typesSet.add(Class.forName("io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry", true,
                    Thread.currentThread().getContextClassLoader()));
            typesSet.add(Class.forName("java.lang.Object", true, Thread.currentThread().getContextClassLoader()));
            this.types = Collections.unmodifiableSet(typesSet);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    /**
     * Yields the provider for the ExecutionHolder assigned directly in create.
     */
    private final Supplier injectProviderSupplier1;

    /**
     * Yields the Instance<Config> provider for the reflective write to configInstance.
     */
    private final Supplier injectProviderSupplier2;

    /**
     * Yields the Instance<ExecutionHolder> provider for the reflective write to
     * WorkerPoolRegistry.executionHolder.
     */
    private final Supplier injectProviderSupplier3;

    @Override
    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public String getIdentifier() {
        return "fe0001539eb129185d635db01a0b8cbb568da961";
    }

    /**
     * The Supplier side returns the bean object itself, not a bean instance.
     */
    @Override
    public Object get() {
        return this;
    }

    /**
     * Returns the proxy, never a new instance. The application-scoped context decides when create
     * runs.
     */
    @Override
    public QuarkusWorkerPoolRegistry get(CreationalContext ctx) {
        return proxy();
    }

    @Override
    public QuarkusWorkerPoolRegistry create(CreationalContext ctx) {
        QuarkusWorkerPoolRegistry instance = new QuarkusWorkerPoolRegistry();
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier1.get();
            CreationalContext childCtx = CreationalContextImpl.child(provider, ctx);
            // Direct assignment to QuarkusWorkerPoolRegistry's own executionHolder field. This is
            // a separate field from the private superclass field of the same name, written below.
            instance.executionHolder = (ExecutionHolder) provider.get(childCtx);
        } catch (RuntimeException e) {
            throw new RuntimeException(
                    "Error injecting io.smallrye.reactive.messaging.connectors.ExecutionHolder io.quarkus.smallrye.reactivemessaging.runtime.QuarkusWorkerPoolRegistry.executionHolder",
                    e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier2.get();
            CreationalContext childCtx = CreationalContextImpl.child(provider, ctx);
            Object value = provider.get(childCtx);
            Reflections.writeField(WorkerPoolRegistry.class, "configInstance", instance, value);
        } catch (RuntimeException e) {
            throw new RuntimeException(
                    "Error injecting javax.enterprise.inject.Instance<org.eclipse.microprofile.config.Config> io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry.configInstance",
                    e);
        }
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier3.get();
            CreationalContext childCtx = CreationalContextImpl.child(provider, ctx);
            Object value = provider.get(childCtx);
            Reflections.writeField(WorkerPoolRegistry.class, "executionHolder", instance, value);
        } catch (RuntimeException e) {
            throw new RuntimeException(
                    "Error injecting javax.enterprise.inject.Instance<io.smallrye.reactive.messaging.connectors.ExecutionHolder> io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry.executionHolder",
                    e);
        }
        // Runs after all three fields are set, so init can read them.
        instance.init();
        return instance;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return QuarkusWorkerPoolRegistry.class;
    }

    @Override
    public Integer getAlternativePriority() {
        return 1;
    }

    /**
     * Equality depends only on the identifier. The constant hashCode keeps both methods
     * consistent.
     */
    @Override
    public boolean equals(Object other) {
        return (this == other) || ((other instanceof InjectableBean) && "fe0001539eb129185d635db01a0b8cbb568da961"
                .equals(((InjectableBean) other).getIdentifier()));
    }

    @Override
    public int hashCode() {
        return 606494269;
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
