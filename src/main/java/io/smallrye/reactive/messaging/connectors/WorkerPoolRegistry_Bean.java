/*
 * Describes WorkerPoolRegistry to the ArC container as an application-scoped bean. The constructor
 * builds two Instance lookups, one for Config and one for ExecutionHolder, and keeps them in fixed
 * suppliers. create() makes a new WorkerPoolRegistry, writes both fields by reflection in that
 * order, and only then calls init(), so init() sees both values. get(CreationalContext) returns a
 * shared client proxy instead, and the proxy is what callers hold.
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

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.literal.InjectLiteral;

public class WorkerPoolRegistry_Bean implements InjectableBean, Supplier {

    /**
     * Bean types, WorkerPoolRegistry and Object, frozen into an unmodifiable set by the
     * constructor.
     */
    private final Set types;
    /**
     * Built on first use by proxy(); volatile so that a proxy written by one thread is visible to
     * others.
     */
    private volatile WorkerPoolRegistry_ClientProxy proxy;
    /**
     * Always returns the same InstanceProvider for the configInstance field; create() reads it for
     * every new instance.
     */
    private final Supplier configInstanceSupplier;
    private final Supplier executionHolderSupplier;

    private WorkerPoolRegistry_ClientProxy proxy() {
        // Reads the volatile field once, so the null check and the return use the same reference.
        WorkerPoolRegistry_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new WorkerPoolRegistry_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public WorkerPoolRegistry_Bean() {
        try {
            // Any failure in this block, such as a missing class or field, reaches the catch below
            // and is rethrown as is, without wrapping.
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set<Annotation> configInstanceQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            // Passing true to Class.forName initializes the class as it is loaded through the
            // thread context class loader.
            Class configClass = Class.forName("org.eclipse.microprofile.config.Config", true,
                    Thread.currentThread().getContextClassLoader());
            Class configInstanceClass = Class.forName("javax.enterprise.inject.Instance", true,
                    Thread.currentThread().getContextClassLoader());
            // The generic type Instance<Config>, which tells the provider what to look up.
            ParameterizedTypeImpl configInstanceType = new ParameterizedTypeImpl(configInstanceClass,
                    new Type[] { configClass });
            Set<Annotation> configInstanceAnnotations = new HashSet<Annotation>();
            configInstanceAnnotations.add(InjectLiteral.INSTANCE);
            Field configInstanceField = Reflections.findField(WorkerPoolRegistry.class,
                    "configInstance");
            // The provider is given the injection point's type, default qualifiers, the @Inject
            // annotation, this bean and the target field.
            InstanceProvider configInstanceProvider = new InstanceProvider<>(configInstanceType, configInstanceQualifiers,
                    this, configInstanceAnnotations, configInstanceField, -1);
            this.configInstanceSupplier = new FixedValueSupplier<InstanceProvider>(configInstanceProvider);
            Set<Annotation> executionHolderQualifiers = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Class executionHolderClass = Class.forName("io.smallrye.reactive.messaging.connectors.ExecutionHolder", true,
                    Thread.currentThread().getContextClassLoader());
            Class executionHolderInstanceClass = Class.forName("javax.enterprise.inject.Instance", true,
                    Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl executionHolderInstanceType = new ParameterizedTypeImpl(executionHolderInstanceClass,
                    new Type[] { executionHolderClass });
            Set<Annotation> executionHolderAnnotations = new HashSet<Annotation>();
            executionHolderAnnotations.add(InjectLiteral.INSTANCE);
            Field executionHolderField = Reflections.findField(WorkerPoolRegistry.class,
                    "executionHolder");
            InstanceProvider executionHolderInstanceProvider = new InstanceProvider<>(executionHolderInstanceType, executionHolderQualifiers,
                    this, executionHolderAnnotations, executionHolderField, -1);
            this.executionHolderSupplier = new FixedValueSupplier<InstanceProvider>(executionHolderInstanceProvider);
            Set types = new HashSet();
            // Unlike the lookups above, these classes load through the tccl captured at the start,
            // which is the same loader.
            types.add(Class.forName("io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry", true, tccl));
            types.add(Class.forName("java.lang.Object", true, tccl));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        // The identity equals() compares; any InjectableBean returning the same string is treated
        // as equal to this one.
        return "553819a81c2730b27bddeb9aa61c841e75cdccd1";
    }

    public Object get() {
        // As a Supplier, this returns the bean descriptor itself, not a WorkerPoolRegistry.
        return this;
    }

    public WorkerPoolRegistry create(CreationalContext creationalContext) {
        try {
            // A fresh instance on each call; the application scope decides how often the container
            // calls this.
            WorkerPoolRegistry workerPoolRegistryResult = new WorkerPoolRegistry();
            try {
                InjectableReferenceProvider configInstanceProvider = (InjectableReferenceProvider) this.configInstanceSupplier
                        .get();
                CreationalContextImpl configInstanceCreationalContext = CreationalContextImpl
                        .child(configInstanceProvider, creationalContext);
                Object configInstance = configInstanceProvider.get(configInstanceCreationalContext);
                // Written by reflection rather than direct assignment, by field name, so the name
                // must match the class.
                Reflections.writeField(WorkerPoolRegistry.class, "configInstance",
                        workerPoolRegistryResult, configInstance);
            } catch (RuntimeException e) {
                // Adds the field's name to the error; the outer catch then rethrows that wrapper
                // unchanged.
                throw rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<org.eclipse.microprofile.config.Config> io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry.configInstance",
                        e));
            }
            try {
                InjectableReferenceProvider executionHolderProvider = (InjectableReferenceProvider) this.executionHolderSupplier
                        .get();
                CreationalContextImpl executionHolderCreationalContext = CreationalContextImpl
                        .child(executionHolderProvider, creationalContext);
                Object executionHolder = executionHolderProvider.get(executionHolderCreationalContext);
                Reflections.writeField(WorkerPoolRegistry.class, "executionHolder",
                        workerPoolRegistryResult, executionHolder);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.smallrye.reactive.messaging.connectors.ExecutionHolder> io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry.executionHolder",
                        e));
            }
            // Runs after both fields are set; an exception thrown here escapes through the outer
            // catch unwrapped.
            workerPoolRegistryResult.init();
            return workerPoolRegistryResult;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public WorkerPoolRegistry get(CreationalContext creationalContext) {
        // Ignores the context and returns the client proxy, which defers to the container for the
        // real instance.
        return this.proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return WorkerPoolRegistry.class;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (obj instanceof InjectableBean) {
            return this.getIdentifier().equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }

    public int hashCode() {
        // A fixed value, so equal beans always share it.
        return 313963547;
    }

    /**
     * Generic erasure lets a checked Throwable be thrown without declaring it. The
     * RuntimeException return type lets callers write throw rethrow(e) so the compiler sees the
     * branch end, though the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
