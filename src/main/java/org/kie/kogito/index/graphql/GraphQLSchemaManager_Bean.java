/*
 * Registers GraphQLSchemaManager as an application-scoped bean built by field injection. create
 * calls the no-argument constructor and then sets three fields one after another: the
 * DataIndexStorageService, the KogitoRuntimeClient and the GraphQLScalarType. It calls setup only
 * after all three fields are assigned. A failure while injecting any field is wrapped in a
 * RuntimeException that names that field. Callers of get receive one lazily built client proxy and
 * never a direct result of create.
 */
package org.kie.kogito.index.graphql;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Quarkus bean for type org.kie.kogito.index.graphql.GraphQLSchemaManager
 */
public class GraphQLSchemaManager_Bean implements InjectableBean<GraphQLSchemaManager>, java.util.function.Supplier<InjectableBean<GraphQLSchemaManager>> {

    /**
     * All three dependency suppliers are only invoked inside create, so building this bean does
     * not require the dependencies to be resolvable yet.
     */
    private final java.util.function.Supplier<InjectableReferenceProvider<org.kie.kogito.index.DataIndexStorageService>> cacheServiceSupplier;
    private final java.util.Set<java.lang.reflect.Type> types;
    private final java.util.function.Supplier<InjectableReferenceProvider<org.kie.kogito.index.api.KogitoRuntimeClient>> dataIndexApiExecutorSupplier;
    /**
     * The field's type is only GraphQLScalarType, so the instance supplied depends on how the
     * container resolves that supplier.
     */
    private final java.util.function.Supplier<InjectableReferenceProvider<graphql.schema.GraphQLScalarType>> qlDateTimeScalarTypeSupplier;

    public GraphQLSchemaManager_Bean(
    java.util.function.Supplier<InjectableReferenceProvider<org.kie.kogito.index.DataIndexStorageService>> cacheServiceSupplier,
    java.util.function.Supplier<InjectableReferenceProvider<org.kie.kogito.index.api.KogitoRuntimeClient>> dataIndexApiExecutorSupplier,
    java.util.function.Supplier<InjectableReferenceProvider<graphql.schema.GraphQLScalarType>> qlDateTimeScalarTypeSupplier) {
        
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            
            this.cacheServiceSupplier = cacheServiceSupplier;
            this.dataIndexApiExecutorSupplier = dataIndexApiExecutorSupplier;
            this.qlDateTimeScalarTypeSupplier = qlDateTimeScalarTypeSupplier;
            // Only GraphQLSchemaManager and Object are listed, so this bean matches lookups for
            // those two types alone.
            Set<java.lang.reflect.Type> types = new HashSet<>();
            types.add(Class.forName("org.kie.kogito.index.graphql.GraphQLSchemaManager",true,cl));
            types.add(Class.forName("java.lang.Object",true,cl));
            this.types = Collections.unmodifiableSet(types);
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "5e0255adac1af7b22b24c9ac2c703e4e25be7b73";
    }

    /**
     * volatile makes a proxy stored by one thread visible to other threads; the unlocked null
     * check may still let two racing threads each build one.
     */
    private volatile org.kie.kogito.index.graphql.GraphQLSchemaManager_ClientProxy proxy;

    private org.kie.kogito.index.graphql.GraphQLSchemaManager_ClientProxy proxy() {
        org.kie.kogito.index.graphql.GraphQLSchemaManager_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            this.proxy = proxy = new org.kie.kogito.index.graphql.GraphQLSchemaManager_ClientProxy(this);
        }
        return proxy;
    }

    @Override
    public InjectableBean<GraphQLSchemaManager> get() {
        return this;
    }

    @Override
    public org.kie.kogito.index.graphql.GraphQLSchemaManager create(javax.enterprise.context.spi.CreationalContext<org.kie.kogito.index.graphql.GraphQLSchemaManager> creationalContext) {
        // The fields are assigned directly after construction, so they must stay visible to code
        // in this package; setup has not run yet at this point.
        org.kie.kogito.index.graphql.GraphQLSchemaManager instance = new org.kie.kogito.index.graphql.GraphQLSchemaManager();
        try {
            // Each dependency is resolved under a child of creationalContext, so it is recorded
            // with the context that created the manager.
            InjectableReferenceProvider<org.kie.kogito.index.DataIndexStorageService> bean1 = cacheServiceSupplier.get();
            CreationalContextImpl<org.kie.kogito.index.DataIndexStorageService> ctx1 = CreationalContextImpl.child((InjectableReferenceProvider) bean1, creationalContext);
            org.kie.kogito.index.DataIndexStorageService bean1Instance = bean1.get(ctx1);
            instance.cacheService = bean1Instance;
        } catch(RuntimeException e) {
            throw new RuntimeException("Error injecting org.kie.kogito.index.DataIndexStorageService org.kie.kogito.index.graphql.GraphQLSchemaManager.cacheService",e);
        }
        try {
            // Injection runs in a fixed order: storage service, then runtime client, then scalar.
            // A failure at one step stops create before the later fields are set.
            InjectableReferenceProvider<org.kie.kogito.index.api.KogitoRuntimeClient> bean2 = dataIndexApiExecutorSupplier.get();
            CreationalContextImpl<org.kie.kogito.index.api.KogitoRuntimeClient> ctx2 = CreationalContextImpl.child((InjectableReferenceProvider) bean2, creationalContext);
            org.kie.kogito.index.api.KogitoRuntimeClient bean2Instance = bean2.get(ctx2);
            instance.dataIndexApiExecutor = bean2Instance;
        } catch(RuntimeException e) {
            throw new RuntimeException("Error injecting org.kie.kogito.index.api.KogitoRuntimeClient org.kie.kogito.index.graphql.GraphQLSchemaManager.dataIndexApiExecutor",e);
        }
        try {
            // The scalar is resolved last, after the storage service and the runtime client,
            // following the same child-context pattern.
            InjectableReferenceProvider<graphql.schema.GraphQLScalarType> bean3 = qlDateTimeScalarTypeSupplier.get();
            CreationalContextImpl<graphql.schema.GraphQLScalarType> ctx3 = CreationalContextImpl.child((InjectableReferenceProvider) bean3, creationalContext);
            graphql.schema.GraphQLScalarType bean3Instance = bean3.get(ctx3);
            instance.qlDateTimeScalarType = bean3Instance;
        } catch(RuntimeException e) {
            throw new RuntimeException("Error injecting graphql.schema.GraphQLScalarType org.kie.kogito.index.graphql.GraphQLSchemaManager.qlDateTimeScalarType",e);
        }
        // setup runs last so that it sees all three fields set. If any injection throws, setup
        // never runs and no instance is returned.
        instance.setup();
        return instance;
    }

    @Override
    public org.kie.kogito.index.graphql.GraphQLSchemaManager get(javax.enterprise.context.spi.CreationalContext<org.kie.kogito.index.graphql.GraphQLSchemaManager> creationalContext) {
        // creationalContext is not used; the same proxy is returned every time.
        return proxy();
    }

    @Override
    public java.lang.Class<?> getBeanClass() {
        return org.kie.kogito.index.graphql.GraphQLSchemaManager.class;
    }

    @Override
    public java.util.Set<java.lang.reflect.Type> getTypes() {
        return types;
    }

    @Override
    public java.lang.Class<? extends java.lang.annotation.Annotation> getScope() {
        // The ApplicationScoped scope is why get returns a client proxy instead of calling create
        // directly.
        return javax.enterprise.context.ApplicationScoped.class;
    }

    @Override
    public boolean equals(Object other) {
        // Equality is decided by the identifier string alone, so two bean objects with the same
        // identifier compare equal.
        return other == this || other instanceof InjectableBean<?> && getIdentifier().equals(((InjectableBean<?>) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        // The hash code is a constant that does not depend on any field.
        return 967617324;
    }
    
    /**
     * Because the cast is erased, any Throwable raised while loading the types leaves the
     * constructor as the same object, checked exceptions included.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
            {
            throw (T) t;
            }
}
