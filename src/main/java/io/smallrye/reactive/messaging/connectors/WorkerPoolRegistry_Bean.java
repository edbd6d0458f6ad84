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

    private final Set types;
    private volatile WorkerPoolRegistry_ClientProxy proxy;
    private final Supplier configInstanceSupplier;
    private final Supplier executionHolderSupplier;

    private WorkerPoolRegistry_ClientProxy proxy() {
        WorkerPoolRegistry_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new WorkerPoolRegistry_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public WorkerPoolRegistry_Bean() {
        try {
            ClassLoader tccl = Thread.currentThread().getContextClassLoader();
            Set<Annotation> annotations1 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Class clazz1 = Class.forName("org.eclipse.microprofile.config.Config", true,
                    Thread.currentThread().getContextClassLoader());
            Class instanceClass1 = Class.forName("javax.enterprise.inject.Instance", true,
                    Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl instanceParameterizedType1 = new ParameterizedTypeImpl(instanceClass1,
                    new Type[] { clazz1 });
            Set<Annotation> annotation2 = new HashSet<Annotation>();
            annotation2.add(InjectLiteral.INSTANCE);
            Field field3 = Reflections.findField(WorkerPoolRegistry.class,
                    "configInstance");
            InstanceProvider instanceProvider4 = new InstanceProvider<>(instanceParameterizedType1, annotations1,
                    this, annotation2, field3, -1);
            this.configInstanceSupplier = new FixedValueSupplier<InstanceProvider>(instanceProvider4);
            Set<Annotation> annotations5 = Qualifiers.IP_DEFAULT_QUALIFIERS;
            Class clazz5 = Class.forName("io.smallrye.reactive.messaging.connectors.ExecutionHolder", true,
                    Thread.currentThread().getContextClassLoader());
            Class instanceClass5 = Class.forName("javax.enterprise.inject.Instance", true,
                    Thread.currentThread().getContextClassLoader());
            ParameterizedTypeImpl instanceParameterizedType5 = new ParameterizedTypeImpl(instanceClass5,
                    new Type[] { clazz5 });
            Set<Annotation> annotation6 = new HashSet<Annotation>();
            annotation6.add(InjectLiteral.INSTANCE);
            Field field7 = Reflections.findField(WorkerPoolRegistry.class,
                    "executionHolder");
            InstanceProvider instanceProvider8 = new InstanceProvider<>(instanceParameterizedType5, annotations5,
                    this, annotation6, field7, -1);
            this.executionHolderSupplier = new FixedValueSupplier<InstanceProvider>(instanceProvider8);
            Set types = new HashSet();
            Class cls9 = Class.forName("io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry", true, tccl);
            types.add(cls9);
            Class cls10 = Class.forName("java.lang.Object", true, tccl);
            types.add(cls10);
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public String getIdentifier() {
        return "553819a81c2730b27bddeb9aa61c841e75cdccd1";
    }

    public Object get() {
        return this;
    }

    public WorkerPoolRegistry create(CreationalContext creationalContext) {
        try {
            WorkerPoolRegistry workerPoolRegistryResult = new WorkerPoolRegistry();
            try {
                InjectableReferenceProvider configInstanceProvider = (InjectableReferenceProvider) this.configInstanceSupplier
                        .get();
                CreationalContextImpl configInstanceCreationalContext = CreationalContextImpl
                        .child(configInstanceProvider, creationalContext);
                Object configInstance = configInstanceProvider.get(configInstanceCreationalContext);
                Reflections.writeField(WorkerPoolRegistry.class, "configInstance",
                        workerPoolRegistryResult, configInstance);
            } catch (RuntimeException e) {
                throw rethrow(new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<org.eclipse.microprofile.config.Config> io.smallrye.reactive.messaging.connectors.WorkerPoolRegistry.configInstance",
                        (Throwable) e));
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
                        (Throwable) e));
            }
            workerPoolRegistryResult.init();
            return workerPoolRegistryResult;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public WorkerPoolRegistry get(CreationalContext creationalContext) {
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
        return 313963547;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
