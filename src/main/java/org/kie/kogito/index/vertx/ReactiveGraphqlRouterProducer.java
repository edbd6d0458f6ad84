/*
 * Serves GraphQL over HTTP and over Apollo-protocol websockets on the same /graphql path, using a
 * single injected GraphQL engine. Both handlers are built once after injection. The route order
 * puts the websocket handler at position 1 and the plain HTTP handler at position 2 for that path.
 */
package org.kie.kogito.index.vertx;

import javax.annotation.PostConstruct;
import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import graphql.GraphQL;

import io.quarkus.vertx.web.Route;
import io.vertx.ext.web.RoutingContext;
import io.vertx.ext.web.handler.graphql.ApolloWSHandler;
import io.vertx.ext.web.handler.graphql.GraphQLHandler;
import io.vertx.ext.web.handler.graphql.GraphQLHandlerOptions;

@ApplicationScoped
public class ReactiveGraphqlRouterProducer {

    @Inject
    GraphQL graphQL;

    private GraphQLHandler graphQLHandler;

    private ApolloWSHandler apolloWSHandler;

    /**
     * This runs after graphQL has been injected, so both handlers exist before either route method
     * is called. A route invoked before init would hit a null handler.
     */
    @PostConstruct
    void init() {
        graphQLHandler = GraphQLHandler.create(graphQL, new GraphQLHandlerOptions());
        apolloWSHandler = ApolloWSHandler.create(graphQL);
    }

    /**
     * Order 1 places this handler ahead of the HTTP GraphQL handler on the same path.
     */
    @Route(path = "/graphql", order = 1)
    public void apolloWSHandler(RoutingContext context) {
        apolloWSHandler.handle(context);
    }

    /**
     * Both handlers share the same GraphQL instance, so queries behave the same whichever route
     * serves them.
     */
    @Route(path = "/graphql", order = 2)
    public void graphQLHandler(RoutingContext context) {
        graphQLHandler.handle(context);
    }
}
