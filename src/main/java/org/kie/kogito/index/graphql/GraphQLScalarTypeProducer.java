/*
 * Exposes a GraphQL scalar named DateTime as a CDI-produced bean, with all conversion of values
 * handed to the injected DateTimeCoercing, so the scalar's parsing and serialising rules live in
 * that one object.
 */
package org.kie.kogito.index.graphql;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.inject.Produces;
import javax.inject.Inject;

import graphql.schema.GraphQLScalarType;

@ApplicationScoped
public class GraphQLScalarTypeProducer {

    DateTimeCoercing dateTimeCoercing;

    /**
     * The proxy subclass in this package calls this constructor implicitly, so on a proxy object
     * dateTimeCoercing stays null.
     */
    GraphQLScalarTypeProducer() {
    }

    @Inject
    public GraphQLScalarTypeProducer(DateTimeCoercing dateTimeCoercing) {
        this.dateTimeCoercing = dateTimeCoercing;
    }

    @Produces
    public GraphQLScalarType dateTimeScalar() {
        return GraphQLScalarType.newScalar()
                .name("DateTime")
                .description("An ISO-8601 compliant DateTime Scalar")
                .coercing(dateTimeCoercing)
                .build();
    }
}
