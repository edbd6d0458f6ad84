/*
 * Describes the RemoteCache bean produced by InfinispanClientProducer.getRemoteCache, carrying a
 * Remote qualifier and @Any. create() obtains the real producer instance through its declaring
 * bean's proxy, resolves the current injection point and a RemoteCacheManager through the
 * suppliers, and passes both to getRemoteCache. get(ctx) produces a new cache on every call and
 * records it as a dependent of ctx only when ctx already holds dependents. The declaring bean is
 * whatever the declaringProviderSupplier yields, which must serve both as a reference provider and
 * as an InjectableBean.
 */
package io.quarkus.infinispan.client.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.InjectionPointProvider;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.TypeVariableImpl;
import io.quarkus.infinispan.client.Remote_Shared_AnnotationLiteral;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.Contextual;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.spi.InjectionPoint;

import org.infinispan.client.hotrod.RemoteCache;
import org.infinispan.client.hotrod.RemoteCacheManager;

public class InfinispanClientProducer_ProducerMethod_getRemoteCache_bb623773b911aceb82d147299cbc08fda5d8c50e_Bean
        implements InjectableBean<RemoteCache>, Supplier {

    /**
     * RemoteCache<K,V> together with Map, ConcurrentMap, BasicCache, AsyncCache,
     * TransactionalCache, Lifecycle and Object, with K and V as type variables bounded by Object,
     * so an injection point of any of these types can resolve to this bean.
     */
    private final Set<Type> types;

    private final Set<Annotation> qualifiers;

    /**
     * Its get() must return an object that is both an InjectableReferenceProvider whose get yields
     * a ClientProxy (used in create) and an InjectableBean (used in getDeclaringBean).
     */
    private final Supplier declaringProviderSupplier;

    private final Supplier injectionPointSupplier;

    /**
     * Supplied by the caller; its provider must yield a RemoteCacheManager, which create passes on
     * to the producer method.
     */
    private final Supplier remoteCacheManagerSupplier;

    public InfinispanClientProducer_ProducerMethod_getRemoteCache_bb623773b911aceb82d147299cbc08fda5d8c50e_Bean(
            Supplier declaringProviderSupplier,
            Supplier remoteCacheManagerSupplier) {
        try {
            // Type names are loaded through the context class loader, so the types match those
            // seen by the running application.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            this.injectionPointSupplier = new FixedValueSupplier<>(new InjectionPointProvider());
            this.remoteCacheManagerSupplier = remoteCacheManagerSupplier;
            Set<Type> types = new HashSet<>();
            types.add(new ParameterizedTypeImpl(Class.forName("java.util.Map", true, classLoader),
                    new Type[] { new TypeVariableImpl<>("K",
                            new Type[] { Class.forName("java.lang.Object", true, classLoader) }),
                            new TypeVariableImpl<>("V",
                                    new Type[] { Class.forName("java.lang.Object", true, classLoader) }) }));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.infinispan.client.hotrod.RemoteCache", true, classLoader),
                    new Type[] { new TypeVariableImpl<>("K",
                            new Type[] { Class.forName("java.lang.Object", true, classLoader) }),
                            new TypeVariableImpl<>("V",
                                    new Type[] { Class.forName("java.lang.Object", true, classLoader) }) }));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.infinispan.commons.api.AsyncCache", true, classLoader),
                    new Type[] { new TypeVariableImpl<>("K",
                            new Type[] { Class.forName("java.lang.Object", true, classLoader) }),
                            new TypeVariableImpl<>("V",
                                    new Type[] { Class.forName("java.lang.Object", true, classLoader) }) }));
            types.add(Class.forName("org.infinispan.commons.api.TransactionalCache", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("org.infinispan.commons.api.BasicCache", true, classLoader),
                    new Type[] { new TypeVariableImpl<>("K",
                            new Type[] { Class.forName("java.lang.Object", true, classLoader) }),
                            new TypeVariableImpl<>("V",
                                    new Type[] { Class.forName("java.lang.Object", true, classLoader) }) }));
            types.add(new ParameterizedTypeImpl(
                    Class.forName("java.util.concurrent.ConcurrentMap", true, classLoader),
                    new Type[] { new TypeVariableImpl<>("K",
                            new Type[] { Class.forName("java.lang.Object", true, classLoader) }),
                            new TypeVariableImpl<>("V",
                                    new Type[] { Class.forName("java.lang.Object", true, classLoader) }) }));
            types.add(Class.forName("org.infinispan.commons.api.Lifecycle", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
            // The set holds two qualifiers: the Remote literal and @Any.
            Set<Annotation> qualifiers = new HashSet<>();
            qualifiers.add(new Remote_Shared_AnnotationLiteral(""));
            qualifiers.add(Any.Literal.INSTANCE);
            this.qualifiers = Collections.unmodifiableSet(qualifiers);
        } catch (

        Throwable e) {
            // Class loading failures escape unchanged rather than wrapped.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "21a8d69b0ebfdcc9545faa7ec8ba38f82b98ef1b";
    }

    /**
     * Supplier view of the bean: it returns the bean itself.
     */
    public Object get() {
        return this;
    }

    public RemoteCache create(CreationalContext ctx) {
        // The declaring proxy is requested with a fresh creational context for this bean, not a
        // child of ctx, then unwrapped so getRemoteCache runs on the real producer instance
        // instead of forwarding through the proxy again.
        Object declaringInstance = ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier
                .get()).get(
                        new CreationalContextImpl<>((Contextual) this)))
                .arc_contextualInstance();
        InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectionPointSupplier.get();
        // Resolving through a child of ctx lets the injection point provider see what is currently
        // being injected.
        CreationalContextImpl childCtx = CreationalContextImpl.child(provider, ctx);
        Object injectionPoint = provider.get(childCtx);
        InjectableReferenceProvider remoteCacheManagerProvider = (InjectableReferenceProvider) this.remoteCacheManagerSupplier
                .get();
        // The manager gets its own child context under ctx, so any dependents it creates are tied
        // to this cache's context.
        CreationalContextImpl remoteCacheManagerCtx = CreationalContextImpl.child(remoteCacheManagerProvider,
                ctx);
        Object remoteCacheManager = remoteCacheManagerProvider.get(remoteCacheManagerCtx);
        // Both casts fail with ClassCastException if a provider yields something of another type.
        return ((InfinispanClientProducer) declaringInstance)
                .getRemoteCache((InjectionPoint) injectionPoint,
                        (RemoteCacheManager) remoteCacheManager);
    }

    public RemoteCache get(CreationalContext ctx) {
        RemoteCache instance = this.create(ctx);
        // The cast assumes the container always passes a CreationalContextImpl; any other
        // implementation fails here.
        CreationalContextImpl<?> child = (CreationalContextImpl<?>) ctx;
        // When ctx holds no dependents yet, the cache is returned without being registered with
        // the parent.
        Boolean skipRemoval = !child.hasDependentInstances();
        if (skipRemoval) {
            return instance;
        }
        // Otherwise the parent context records this bean and the new cache, so they are handled
        // together with the parent's other dependents.
        CreationalContextImpl.addDependencyToParent(this, instance, ctx);
        return instance;
    }

    public Set<Type> getTypes() {
        return types;
    }

    public Set<Annotation> getQualifiers() {
        return qualifiers;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // Casting the supplier's value assumes the declaring provider is itself the declaring
        // bean.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    public Class<?> getBeanClass() {
        return InfinispanClientProducer.class;
    }

    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    /**
     * Two beans are equal when the other is an InjectableBean reporting the same identifier
     * string.
     */
    public boolean equals(Object other) {
        return this == other || other != null && other instanceof InjectableBean
                && "21a8d69b0ebfdcc9545faa7ec8ba38f82b98ef1b".equals(((InjectableBean<?>) other).getIdentifier());
    }

    public int hashCode() {
        // Fixed value, so the hash does not depend on object identity.
        return -733780023;
    }

    /**
     * The erased cast lets checked throwables pass through unwrapped; callers write "throw
     * rethrow(e)" so the compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
