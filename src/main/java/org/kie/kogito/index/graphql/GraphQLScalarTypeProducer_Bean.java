/*
 * Registers GraphQLScalarTypeProducer with the container as an application-scoped bean that has
 * one constructor dependency, a DateTimeCoercing. The constructor stores the supplier for that
 * dependency and builds a fixed type set. create resolves the DateTimeCoercing and passes it to
 * the producer's constructor. get never calls create; it hands out one lazily made client proxy.
 * Two beans are equal when their identifier strings match.
 */
package org.kie.kogito.index.graphql;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Quarkus bean for type org.kie.kogito.index.graphql.GraphQLScalarTypeProducer
 */
public class GraphQLScalarTypeProducer_Bean implements InjectableBean<GraphQLScalarTypeProducer>, java.util.function.Supplier<InjectableBean<GraphQLScalarTypeProducer>> {

    /**
     * Held as a supplier and resolved only inside create, so the DateTimeCoercing provider need
     * not be ready when this bean is built.
     */
    private final java.util.function.Supplier<InjectableReferenceProvider<DateTimeCoercing>> dateTimeCoercingSupplier;
    private final java.util.Set<java.lang.reflect.Type> types;

    public GraphQLScalarTypeProducer_Bean(
    java.util.function.Supplier<InjectableReferenceProvider<DateTimeCoercing>> dateTimeCoercingSupplier) {
        
        try {
            ClassLoader cl = Thread.currentThread().getContextClassLoader();
            
            this.dateTimeCoercingSupplier = dateTimeCoercingSupplier;
            Set<java.lang.reflect.Type> types = new HashSet<>();
            // Each type is loaded and initialized through the thread's context class loader; a
            // failure such as ClassNotFoundException goes through rethrow unchanged.
            types.add(Class.forName("java.lang.Object",true,cl));
            types.add(Class.forName("org.kie.kogito.index.graphql.GraphQLScalarTypeProducer",true,cl));
            // Wrapped as unmodifiable so callers of getTypes cannot change the set shared by all
            // lookups.
            this.types = Collections.unmodifiableSet(types);
        } catch(Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public String getIdentifier() {
        return "0ab7567c3811178617b683d0f4decf09a8bc0d6f";
    }

    /**
     * volatile makes a proxy stored by one thread visible to other threads.
     */
    private volatile org.kie.kogito.index.graphql.GraphQLScalarTypeProducer_ClientProxy proxy;

    private org.kie.kogito.index.graphql.GraphQLScalarTypeProducer_ClientProxy proxy() {
        org.kie.kogito.index.graphql.GraphQLScalarTypeProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // There is no lock, so two threads that both read null may each build a proxy; the
            // last write is the one kept.
            this.proxy = proxy = new org.kie.kogito.index.graphql.GraphQLScalarTypeProducer_ClientProxy(this);
        }
        return proxy;
    }

    @Override
    public InjectableBean<GraphQLScalarTypeProducer> get() {
        // Returning itself lets the bean serve as its own Supplier.
        return this;
    }

    @Override
    public org.kie.kogito.index.graphql.GraphQLScalarTypeProducer create(javax.enterprise.context.spi.CreationalContext<org.kie.kogito.index.graphql.GraphQLScalarTypeProducer> creationalContext) {
        InjectableReferenceProvider<DateTimeCoercing> bean1 = dateTimeCoercingSupplier.get();
        // The DateTimeCoercing is obtained under a child of the caller's creationalContext, so it
        // is recorded under that context.
        CreationalContextImpl<DateTimeCoercing> ctx1 = CreationalContextImpl.child((InjectableReferenceProvider) bean1, creationalContext);
        DateTimeCoercing bean1Instance = bean1.get(ctx1);
        
        org.kie.kogito.index.graphql.GraphQLScalarTypeProducer instance = new org.kie.kogito.index.graphql.GraphQLScalarTypeProducer(bean1Instance);
        return instance;
    }

    @Override
    public org.kie.kogito.index.graphql.GraphQLScalarTypeProducer get(javax.enterprise.context.spi.CreationalContext<org.kie.kogito.index.graphql.GraphQLScalarTypeProducer> creationalContext) {
        // creationalContext is ignored; every caller gets the same client proxy, not a fresh
        // result of create.
        return proxy();
    }

    @Override
    public java.lang.Class<?> getBeanClass() {
        return org.kie.kogito.index.graphql.GraphQLScalarTypeProducer.class;
    }

    @Override
    public java.util.Set<java.lang.reflect.Type> getTypes() {
        return types;
    }

    @Override
    public java.lang.Class<? extends java.lang.annotation.Annotation> getScope() {
        return javax.enterprise.context.ApplicationScoped.class;
    }

    @Override
    public boolean equals(Object other) {
        // Any InjectableBean with the same identifier counts as equal, whatever its class.
        return other == this || other instanceof InjectableBean<?> && getIdentifier().equals(((InjectableBean<?>) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 145049460;
    }
    
    /**
     * The unchecked cast to T is erased, so the original Throwable, checked or not, leaves the
     * constructor without being wrapped; the declared return type only lets callers write "throw
     * rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
            {
            throw (T) t;
            }
}
