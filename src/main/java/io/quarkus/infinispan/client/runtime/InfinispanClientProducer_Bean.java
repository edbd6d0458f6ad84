/*
 * Describes and builds the application-scoped InfinispanClientProducer bean for the container. The
 * constructor resolves the bean types and prepares fixed suppliers for the producer's two injected
 * fields. create() builds a plain producer and writes a BeanManager and an
 * Instance<InfinispanClientRuntimeConfig> into it by reflection, in that order. get(ctx) never
 * returns that instance: it hands out one shared client proxy, which looks up the real instance
 * from the active context on each call. destroy runs the producer's own destroy and then releases
 * the creational context passed in.
 */
package io.quarkus.infinispan.client.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.BeanManagerProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;
import javax.enterprise.inject.spi.BeanManager;

public class InfinispanClientProducer_Bean implements InjectableBean, Supplier {

    /**
     * Holds Object and InfinispanClientProducer, loaded through the context class loader and
     * wrapped so callers cannot modify the set.
     */
    private final Set<Type> types;

    /**
     * Volatile so that a proxy assigned on one thread is seen by readers on other threads without
     * locking.
     */
    private volatile InfinispanClientProducer_ClientProxy proxy;

    private InfinispanClientProducer_ClientProxy proxy() {
        // Reads the field once into a local, so the null check and the returned value come from
        // the same read.
        InfinispanClientProducer_ClientProxy val = this.proxy;
        if (val == null) {
            val = new InfinispanClientProducer_ClientProxy(this);
            this.proxy = val;
        }
        return val;
    }
    /**
     * Each supplier wraps a provider built once in the constructor, so every get() on it returns
     * that same provider.
     */
    private final Supplier beanManagerSupplier;
    private final Supplier runtimeConfigSupplier;

    public InfinispanClientProducer_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.beanManagerSupplier = new FixedValueSupplier<>(new BeanManagerProvider<BeanManager>());
            // The provider is described as injecting into the producer's
            // infinispanClientRuntimeConfig field, with type
            // Instance<InfinispanClientRuntimeConfig>, default qualifiers and @Inject, and this
            // bean as its owner.
            this.runtimeConfigSupplier = new FixedValueSupplier<>(new InstanceProvider<Instance>(
                    new ParameterizedTypeImpl(Class.forName(
                            "javax.enterprise.inject.Instance", true,
                            Thread.currentThread().getContextClassLoader()),
                            new Type[] { Class.forName(
                                    "io.quarkus.infinispan.client.runtime.InfinispanClientRuntimeConfig", true,
                                    Thread.currentThread().getContextClassLoader()) }),
                    Qualifiers.IP_DEFAULT_QUALIFIERS,
                    this,
                    new HashSet<>(
                            Arrays.asList(InjectLiteral.INSTANCE)),
                    Reflections.findField(InfinispanClientProducer.class, "infinispanClientRuntimeConfig"), -1));
            Set<Type> types = new HashSet<>();
            types.add(Class.forName("java.lang.Object", true, classLoader));
            types.add(Class.forName("io.quarkus.infinispan.client.runtime.InfinispanClientProducer", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (

        Throwable e) {
            // Any failure, including a checked ClassNotFoundException from Class.forName,
            // propagates unchanged rather than wrapped.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "a5ec63b43a056cc5264e57cf162bcec6e637ca31";
    }

    /**
     * Supplier view of the bean: it returns the bean itself, so it can be passed where a provider
     * supplier is expected.
     */
    public Object get() {
        return this;
    }

    public void destroy(InfinispanClientProducer instance, CreationalContext ctx) {
        instance.destroy();
        ctx.release();
    }

    /**
     * Bridges the untyped contract to the typed overload; a non-InfinispanClientProducer argument
     * fails with ClassCastException.
     */
    public void destroy(Object instance, CreationalContext ctx) {
        destroy((InfinispanClientProducer) instance, ctx);
    }

    /**
     * Each field gets its own child creational context under ctx, so anything the providers create
     * depends on this bean's context; an injection failure is wrapped with a message naming the
     * field.
     */
    public InfinispanClientProducer create(CreationalContext ctx) {
        try {
            InfinispanClientProducer instance = new InfinispanClientProducer();

            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.beanManagerSupplier.get();
                CreationalContextImpl childCtx = CreationalContextImpl.child(provider, ctx);
                Object val = provider.get(childCtx);
                Reflections.writeField(InfinispanClientProducer.class,
                        "beanManager", instance,
                        val);
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting javax.enterprise.inject.spi.BeanManager io.quarkus.infinispan.client.runtime.InfinispanClientProducer.beanManager",
                        e);
            }

            try {
                InjectableReferenceProvider provider = (InjectableReferenceProvider) this.runtimeConfigSupplier.get();
                CreationalContextImpl childCtx = CreationalContextImpl.child(provider, ctx);
                Object val = provider.get(childCtx);
                Reflections.writeField(InfinispanClientProducer.class,
                        "infinispanClientRuntimeConfig", instance,
                        val);
            } catch (RuntimeException e) {
                throw new RuntimeException(
                        "Error injecting javax.enterprise.inject.Instance<io.quarkus.infinispan.client.runtime.InfinispanClientRuntimeConfig> io.quarkus.infinispan.client.runtime.InfinispanClientProducer.infinispanClientRuntimeConfig",
                        e);
            }
            return instance;
        } catch (Throwable e) {
            // Rethrows the wrapped RuntimeException or any other error as is.
            throw rethrow(e);
        }
    }

    /**
     * ctx is ignored; callers always get the shared proxy, and the real instance is produced only
     * when the proxy first needs it.
     */
    public InfinispanClientProducer get(CreationalContext ctx) {
        return proxy();
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Class<? extends Annotation> getScope() {
        return ApplicationScoped.class;
    }

    public Class<?> getBeanClass() {
        return InfinispanClientProducer.class;
    }

    /**
     * Two beans are equal when the other is an InjectableBean reporting the same identifier
     * string, whatever its class.
     */
    public boolean equals(Object other) {
        return this == other || other != null && other instanceof InjectableBean
                && "a5ec63b43a056cc5264e57cf162bcec6e637ca31".equals(((InjectableBean<?>) other).getIdentifier());
    }

    public int hashCode() {
        // Fixed value, so the hash does not depend on object identity.
        return 1465000392;
    }

    /**
     * The cast to the type variable is erased, so the original throwable escapes unchecked;
     * returning RuntimeException lets callers write "throw rethrow(e)" to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
