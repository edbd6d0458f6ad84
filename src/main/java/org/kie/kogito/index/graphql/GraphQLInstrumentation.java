/*
 * Hooks into graphql-java execution to substitute the schema held by GraphQLSchemaManager. For
 * Apollo websocket requests that produced no data, it also fails the result future with the first
 * error's message.
 */
package org.kie.kogito.index.graphql;

import java.util.concurrent.CompletableFuture;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import graphql.ExecutionResult;
import graphql.GraphQLException;
import graphql.execution.instrumentation.SimpleInstrumentation;
import graphql.execution.instrumentation.parameters.InstrumentationExecutionParameters;
import graphql.schema.GraphQLSchema;

import io.vertx.ext.web.handler.graphql.ApolloWSMessage;

@ApplicationScoped
public class GraphQLInstrumentation extends SimpleInstrumentation {

    @Inject
    GraphQLSchemaManager manager;

    @Override
    public GraphQLSchema instrumentSchema(GraphQLSchema schema, InstrumentationExecutionParameters parameters) {
        // The schema passed in is ignored; every execution uses whatever the manager currently
        // returns.
        return manager.getGraphQLSchema();
    }

    @Override
    public CompletableFuture<ExecutionResult> instrumentExecutionResult(ExecutionResult result, InstrumentationExecutionParameters parameters) {
        // Only Apollo websocket messages are failed this way; other requests keep the normal
        // result with its errors.
        if (!result.isDataPresent() && parameters.getContext() instanceof ApolloWSMessage) {
            return CompletableFuture.failedFuture(new GraphQLException(result.getErrors().get(0).getMessage()));
        }
        return super.instrumentExecutionResult(result, parameters);
    }
}
