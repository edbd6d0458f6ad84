/*
 * Stands in for the application-scoped GraphQLInstrumentation, forwarding schema instrumentation
 * and toString to the real instance held by the context captured at construction. Methods it does
 * not override, such as instrumentExecutionResult, run the inherited code on the proxy object
 * itself.
 */
package org.kie.kogito.index.graphql;

import graphql.execution.instrumentation.parameters.InstrumentationExecutionParameters;
import graphql.schema.GraphQLSchema;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class GraphQLInstrumentation_ClientProxy extends GraphQLInstrumentation implements ClientProxy {
    private final GraphQLInstrumentation_Bean bean;
    private final InjectableContext context;

    public GraphQLInstrumentation_ClientProxy(GraphQLInstrumentation_Bean bean) {
        this.bean = bean;
        this.context = Arc.container().getActiveContext(bean.getScope());
    }

    /**
     * Looks up the current instance through the captured context on every call, so the proxy never
     * caches a delegate.
     */
    private GraphQLInstrumentation arc$delegate() {
        return (GraphQLInstrumentation) ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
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
    public GraphQLSchema instrumentSchema(GraphQLSchema schema, InstrumentationExecutionParameters parameters) {
        // bean is null only during the superclass constructor, and a call made then falls back to
        // the inherited method.
        return this.bean != null ? this.arc$delegate().instrumentSchema(schema, parameters) : super.instrumentSchema(schema, parameters);
    }

    @Override
    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }
}
