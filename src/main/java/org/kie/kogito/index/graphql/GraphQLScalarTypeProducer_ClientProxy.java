/*
 * Forwards every call on GraphQLScalarTypeProducer to the single application-scoped instance that
 * the container holds, so code that injects the producer keeps this proxy while the instance is
 * looked up on each call. The constructor captures the scope's active context once, and each
 * overridden method fetches the delegate through arc$delegate. Only when bean is null does a
 * method fall back to the superclass code running on the proxy itself.
 */
package org.kie.kogito.index.graphql;

import graphql.schema.GraphQLScalarType;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class GraphQLScalarTypeProducer_ClientProxy extends GraphQLScalarTypeProducer implements ClientProxy {
    private final GraphQLScalarTypeProducer_Bean bean;
    private final InjectableContext context;

    public GraphQLScalarTypeProducer_ClientProxy(GraphQLScalarTypeProducer_Bean bean) {
        this.bean = bean;
        // Resolved once from the bean's scope; every later delegate lookup reuses this context.
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Every forwarded method goes through here to get the contextual instance for this bean from
     * the stored context.
     */
    private GraphQLScalarTypeProducer arc$delegate() {
        return (GraphQLScalarTypeProducer) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public GraphQLScalarType dateTimeScalar() {
        // With a null bean the superclass body runs on the proxy, whose own dateTimeCoercing was
        // never set.
        return this.bean != null ? this.arc$delegate().dateTimeScalar() : super.dateTimeScalar();
    }

    @Override
    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }
}
