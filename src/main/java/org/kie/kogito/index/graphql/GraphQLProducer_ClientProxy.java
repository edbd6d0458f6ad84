/*
 * Stands in for the application-scoped GraphQLProducer, forwarding createGraphQL and toString to
 * the instance held by the context captured when the proxy was made. The delegate is looked up
 * again on each call.
 */
package org.kie.kogito.index.graphql;

import graphql.GraphQL;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class GraphQLProducer_ClientProxy extends GraphQLProducer implements ClientProxy {
    private final GraphQLProducer_Bean bean;
    private final InjectableContext context;

    public GraphQLProducer_ClientProxy(GraphQLProducer_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    private GraphQLProducer arc$delegate() {
        return (GraphQLProducer) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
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
    public GraphQL createGraphQL() {
        // Each call reaches the delegate's createGraphQL, so the result depends on that method,
        // not on the proxy. A null bean, possible only inside the superclass constructor, falls
        // back to the inherited method.
        return this.bean != null ? this.arc$delegate().createGraphQL() : super.createGraphQL();
    }

    @Override
    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }
}
