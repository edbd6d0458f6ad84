/*
 * Exposes the GraphQLScalarType returned by GraphQLScalarTypeProducer.dateTimeScalar() as a bean
 * of kind PRODUCER_METHOD, with GraphQLScalarTypeProducer as its declaring bean. It keeps no proxy
 * and no cached value. Each get call runs create, which looks up the declaring bean, unwraps its
 * client proxy and calls dateTimeScalar on the underlying instance. The constructor records
 * thirteen types under which the scalar can be looked up, from GraphQLScalarType up through the
 * GraphQL schema interfaces to Object.
 */
package org.kie.kogito.index.graphql;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Bean for the {@code dateTimeScalar} producer method declared on GraphQLScalarTypeProducer.
 */
public class GraphQLScalarTypeProducer_ProducerMethod_dateTimeScalar_9e1f3e4e2c7b9c7ec6dd0a4405e6cf97266c3bba_Bean implements InjectableBean<graphql.schema.GraphQLScalarType>, java.util.function.Supplier<InjectableBean<graphql.schema.GraphQLScalarType>> {

    /**
     * The declaring bean is looked up lazily, both in create and in getDeclaringBean, instead of
     * being resolved when this bean is built.
     */
    private final java.util.function.Supplier<InjectableBean<org.kie.kogito.index.graphql.GraphQLScalarTypeProducer>> declaringProviderSupplier;
    private final java.util.Set<java.lang.reflect.Type> types;

    public GraphQLScalarTypeProducer_ProducerMethod_dateTimeScalar_9e1f3e4e2c7b9c7ec6dd0a4405e6cf97266c3bba_Bean(
    java.util.function.Supplier<InjectableBean<org.kie.kogito.index.graphql.GraphQLScalarTypeProducer>> declaringProviderSupplier) {
        
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set<java.lang.reflect.Type> types = new HashSet<>();
            // The set lists the scalar's own class together with the GraphQL schema interfaces and
            // supertypes it can be injected as. A lookup by any of these types, for example
            // GraphQLOutputType, can match this bean.
            types.add(Class.forName("graphql.schema.GraphQLNamedInputType",true,cl));
            types.add(Class.forName("graphql.schema.GraphQLNullableType",true,cl));
            types.add(Class.forName("graphql.schema.GraphQLNamedSchemaElement",true,cl));
            types.add(Class.forName("java.lang.Object",true,cl));
            types.add(Class.forName("graphql.schema.GraphQLInputType",true,cl));
            types.add(Class.forName("graphql.schema.GraphQLType",true,cl));
            types.add(Class.forName("graphql.schema.GraphQLSchemaElement",true,cl));
            types.add(Class.forName("graphql.schema.GraphQLDirectiveContainer",true,cl));
            types.add(Class.forName("graphql.schema.GraphQLScalarType",true,cl));
            types.add(Class.forName("graphql.schema.GraphQLUnmodifiedType",true,cl));
            types.add(Class.forName("graphql.schema.GraphQLOutputType",true,cl));
            types.add(Class.forName("graphql.schema.GraphQLNamedType",true,cl));
            types.add(Class.forName("graphql.schema.GraphQLNamedOutputType",true,cl));
            // The set is made unmodifiable because the same instance is returned by every getTypes
            // call.
            this.types = Collections.unmodifiableSet(types);
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "f9c03946dd1b1f499623bb885d5e905fb2bc1141";
    }

    @Override
    public InjectableBean<graphql.schema.GraphQLScalarType> get() {
        return this;
    }

    @Override
    public graphql.schema.GraphQLScalarType create(javax.enterprise.context.spi.CreationalContext<graphql.schema.GraphQLScalarType> creationalContext) {
        InjectableBean<org.kie.kogito.index.graphql.GraphQLScalarTypeProducer> declaringProvider = declaringProviderSupplier.get();
        // This context is new and tied to this bean rather than to the caller's creationalContext,
        // so the producer reference is not recorded with the caller.
        io.quarkus.arc.impl.CreationalContextImpl<org.kie.kogito.index.graphql.GraphQLScalarTypeProducer> ctx = new io.quarkus.arc.impl.CreationalContextImpl<>((javax.enterprise.context.spi.Contextual)this);
        // The result of declaringProvider.get must be a ClientProxy, or the cast throws
        // ClassCastException. arc_contextualInstance yields the real GraphQLScalarTypeProducer,
        // and dateTimeScalar is called on it directly, not through the proxy.
        return ((org.kie.kogito.index.graphql.GraphQLScalarTypeProducer) ((io.quarkus.arc.ClientProxy) declaringProvider.get(ctx)).arc_contextualInstance())
                .dateTimeScalar();
    }

    @Override
    public graphql.schema.GraphQLScalarType get(javax.enterprise.context.spi.CreationalContext<graphql.schema.GraphQLScalarType> ctx) {
        // No instance is cached here, so each get calls the producer method again.
        graphql.schema.GraphQLScalarType instance = create(ctx);
        // The cast assumes the container passed a CreationalContextImpl; another CreationalContext
        // implementation would fail with ClassCastException.
        CreationalContextImpl<graphql.schema.GraphQLScalarType> creationalContextImpl = (CreationalContextImpl<graphql.schema.GraphQLScalarType>) ctx;
        if (creationalContextImpl.hasDependentInstances()) {
            // The produced scalar is linked to the parent context only when ctx already holds
            // dependent instances.
            CreationalContextImpl.addDependencyToParent(this, instance, ctx);
        }
        return instance;
    }

    @Override
    public java.util.Set<java.lang.reflect.Type> getTypes() {
        return types;
    }

    @Override
    public Class<?> getBeanClass() {
        return org.kie.kogito.index.graphql.GraphQLScalarTypeProducer.class;
    }

    @Override
    public InjectableBean<org.kie.kogito.index.graphql.GraphQLScalarTypeProducer> getDeclaringBean() {
        // The supplier is called again on each invocation, so the result is whatever the supplier
        // returns at that moment.
        return declaringProviderSupplier.get();
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof InjectableBean<?> && getIdentifier().equals(((InjectableBean<?>) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 704695974;
    }
    
    /**
     * The unchecked cast is erased, so any Throwable from the constructor, even a checked one,
     * propagates as is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
            {
            throw (T) t;
            }
}
