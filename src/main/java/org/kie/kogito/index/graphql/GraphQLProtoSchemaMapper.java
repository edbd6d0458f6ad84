/*
 * Extends the live GraphQL schema whenever a domain model is registered for a process. The root
 * protobuf message and its helper messages outside the model package become object types. Where
 * closure finds fields that allow them, filter (Argument) and sort (OrderBy) input types are
 * added, along with a query named after the root and two subscriptions. New types replace
 * same-named additional types, and everything is written back in one schemaManager.transform call.
 */
package org.kie.kogito.index.graphql;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.function.Predicate;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Observes;
import javax.inject.Inject;

import org.infinispan.protostream.descriptors.Descriptor;
import org.infinispan.protostream.descriptors.FieldDescriptor;
import org.infinispan.protostream.descriptors.JavaType;
import org.kie.kogito.persistence.api.proto.DomainModelRegisteredEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import graphql.Scalars;
import graphql.schema.DataFetcher;
import graphql.schema.GraphQLArgument;
import graphql.schema.GraphQLCodeRegistry;
import graphql.schema.GraphQLFieldDefinition;
import graphql.schema.GraphQLInputObjectField;
import graphql.schema.GraphQLInputObjectType;
import graphql.schema.GraphQLInputType;
import graphql.schema.GraphQLList;
import graphql.schema.GraphQLNamedType;
import graphql.schema.GraphQLNonNull;
import graphql.schema.GraphQLObjectType;
import graphql.schema.GraphQLOutputType;
import graphql.schema.GraphQLSchema;
import graphql.schema.GraphQLType;
import graphql.schema.GraphQLTypeReference;

import io.smallrye.mutiny.infrastructure.Infrastructure;

import static graphql.schema.FieldCoordinates.coordinates;

@ApplicationScoped
public class GraphQLProtoSchemaMapper {

    private static final Logger LOGGER = LoggerFactory.getLogger(GraphQLProtoSchemaMapper.class);
    /**
     * Additional messages in this package are skipped, message fields of such types only reuse
     * Argument types already in the schema, and they never get OrderBy fields.
     */
    private static final String KOGITO_MODEL_PACKAGE = "org.kie.kogito.index.model.";
    /**
     * Suffixes that name a type's filter and sort inputs, so Order gives OrderArgument and
     * OrderOrderBy; OrderBy alone is the input used for scalar sort fields.
     */
    private static final String ARGUMENT = "Argument";
    private static final String ORDER_BY = "OrderBy";

    @Inject
    GraphQLSchemaManager schemaManager;

    public void onDomainModelRegisteredEvent(@Observes DomainModelRegisteredEvent event) {
        GraphQLSchema schema = schemaManager.getGraphQLSchema();
        Descriptor root = event.getRootMessage();
        String name = root.getName();

        // Insertion order fixes the pass order in closure and the order of the new types;
        // putIfAbsent keeps the first of two helpers that share a simple name.
        Map<String, Descriptor> descriptors = new LinkedHashMap<>();
        for (Descriptor descriptor : event.getAdditionalTypes()) {
            if (!descriptor.getFullName().startsWith(KOGITO_MODEL_PACKAGE)) {
                descriptors.putIfAbsent(descriptor.getName(), descriptor);
            }
        }
        // Put last so the root overrides a helper of the same simple name, which keeps its earlier
        // position in the map.
        descriptors.put(name, root);

        Set<String> objects = new HashSet<>(descriptors.keySet());
        Set<String> arguments = closure(schema, descriptors, ARGUMENT, field -> argumentType(field) != null);
        Set<String> orderBys = closure(schema, descriptors, ORDER_BY, field -> !field.isRepeated() && field.getJavaType() != JavaType.BYTE_STRING);
        // A message type counts as known if it is in this batch or already in the schema;
        // objectType drops fields of any other message type.
        Predicate<String> known = type -> objects.contains(type) || schema.getType(type) != null;

        Map<String, GraphQLType> types = new LinkedHashMap<>();
        for (Descriptor descriptor : descriptors.values()) {
            String type = descriptor.getName();
            types.put(type, objectType(descriptor, known));
            // Inputs are built only for names in the closures, so each reference that argumentType
            // and orderByType make to another batch type points at a type built in this loop.
            if (arguments.contains(type)) {
                types.put(type + ARGUMENT, argumentType(descriptor, descriptor == root, field -> hasType(schema, arguments, field, ARGUMENT)));
            }
            if (orderBys.contains(type)) {
                types.put(type + ORDER_BY, orderByType(descriptor, orderBys));
            }
        }

        GraphQLFieldDefinition.Builder query = GraphQLFieldDefinition.newFieldDefinition().name(name)
                .type(GraphQLList.list(GraphQLTypeReference.typeRef(name)))
                .argument(GraphQLArgument.newArgument().name("pagination").type(GraphQLTypeReference.typeRef("Pagination")));
        // where and orderBy appear only when the root is in the matching closure; for example, a
        // root with only float fields gets orderBy but no where.
        if (arguments.contains(name)) {
            query.argument(GraphQLArgument.newArgument().name("where").type(GraphQLTypeReference.typeRef(name + ARGUMENT)));
        }
        if (orderBys.contains(name)) {
            query.argument(GraphQLArgument.newArgument().name("orderBy").type(GraphQLTypeReference.typeRef(name + ORDER_BY)));
        }
        GraphQLObjectType queryType = schema.getQueryType().transform(builder -> builder.field(query));
        GraphQLObjectType subscriptionType = schema.getSubscriptionType().transform(builder -> builder
                .field(GraphQLFieldDefinition.newFieldDefinition().name(name + "Added").type(GraphQLNonNull.nonNull(GraphQLTypeReference.typeRef(name))))
                .field(GraphQLFieldDefinition.newFieldDefinition().name(name + "Updated").type(GraphQLNonNull.nonNull(GraphQLTypeReference.typeRef(name)))));
        // Only the query fetcher is wrapped by async to run on a worker pool; all three fetchers
        // are bound to the event's process id.
        GraphQLCodeRegistry codeRegistry = schema.getCodeRegistry().transform(builder -> builder
                .dataFetcher(coordinates(queryType.getName(), name), async(schemaManager.getDomainModelDataFetcher(event.getProcessId())))
                .dataFetcher(coordinates(subscriptionType.getName(), name + "Added"), schemaManager.getDomainModelAddedDataFetcher(event.getProcessId()))
                .dataFetcher(coordinates(subscriptionType.getName(), name + "Updated"), schemaManager.getDomainModelUpdatedDataFetcher(event.getProcessId())));

        // Drops the named types this batch redefines, so registering a model again swaps its types
        // rather than adding a second type of the same name.
        Set<GraphQLType> additionalTypes = new LinkedHashSet<>();
        for (GraphQLType type : schema.getAdditionalTypes()) {
            if (!(type instanceof GraphQLNamedType) || !types.containsKey(((GraphQLNamedType) type).getName())) {
                additionalTypes.add(type);
            }
        }
        additionalTypes.addAll(types.values());
        schemaManager.transform(builder -> builder
                .query(queryType)
                .subscription(subscriptionType)
                .clearAdditionalTypes()
                .additionalTypes(additionalTypes)
                .codeRegistry(codeRegistry));
        LOGGER.info("GraphQL query {} added for the domain model of process {}", name, event.getProcessId());
    }

    /**
     * Repeats passes over descriptors until one adds nothing, testing message fields with hasType
     * against the names found so far and other fields with simple. For example, take Order whose
     * only field is a Customer message, followed by Customer with a string name: pass one adds
     * Customer, pass two adds Order, and pass three adds nothing. Each repeated pass adds a name
     * from a finite set, so the loop ends.
     */
    private static Set<String> closure(GraphQLSchema schema, Map<String, Descriptor> descriptors, String suffix, Predicate<FieldDescriptor> simple) {
        Set<String> result = new HashSet<>();
        boolean changed = true;
        while (changed) {
            changed = false;
            for (Descriptor descriptor : descriptors.values()) {
                if (!result.contains(descriptor.getName()) && descriptor.getFields().stream().anyMatch(
                        field -> field.getJavaType() == JavaType.MESSAGE ? hasType(schema, result, field, suffix) : simple.test(field))) {
                    result.add(descriptor.getName());
                    changed = true;
                }
            }
        }
        return result;
    }

    /**
     * For a model-package message type, the field counts only if the schema already has its name
     * plus the suffix, and never for OrderBy. Otherwise the type must be in types, and for OrderBy
     * the field must also be single-valued, so a repeated Customer field counts for Argument only.
     */
    private static boolean hasType(GraphQLSchema schema, Set<String> types, FieldDescriptor field, String suffix) {
        String type = field.getMessageType().getName();
        if (field.getMessageType().getFullName().startsWith(KOGITO_MODEL_PACKAGE)) {
            return !ORDER_BY.equals(suffix) && schema.getType(type + suffix) != null;
        }
        return (ARGUMENT.equals(suffix) || !field.isRepeated()) && types.contains(type);
    }

    /**
     * Returns at once with a future that runs the fetcher on Mutiny's default worker pool; the
     * catch is needed because a Supplier cannot throw checked exceptions, so any exception fails
     * the future as the cause of a CompletionException.
     */
    private static DataFetcher<CompletableFuture<Object>> async(DataFetcher<?> fetcher) {
        return env -> CompletableFuture.supplyAsync(() -> {
            try {
                return fetcher.get(env);
            } catch (Exception e) {
                throw new CompletionException(e);
            }
        }, Infrastructure.getDefaultWorkerPool());
    }

    /**
     * Repeated fields become lists; message fields whose type is not known are left out, since an
     * unresolvable type reference would fail the schema build.
     */
    private static GraphQLObjectType objectType(Descriptor descriptor, Predicate<String> known) {
        GraphQLObjectType.Builder builder = GraphQLObjectType.newObject().name(descriptor.getName());
        for (FieldDescriptor field : descriptor.getFields()) {
            GraphQLOutputType type = outputType(field);
            if (field.getJavaType() != JavaType.MESSAGE || known.test(field.getMessageType().getName())) {
                builder.field(GraphQLFieldDefinition.newFieldDefinition().name(field.getName()).type(field.isRepeated() ? GraphQLList.list(type) : type));
            }
        }
        return builder.build();
    }

    /**
     * Types not listed, such as STRING, ENUM and BYTE_STRING, map to String, and a message maps to
     * a reference by simple name that is resolved when the schema is built.
     */
    private static GraphQLOutputType outputType(FieldDescriptor field) {
        switch (field.getJavaType()) {
            case INT:
                return Scalars.GraphQLInt;
            case LONG:
                return Scalars.GraphQLLong;
            case FLOAT:
            case DOUBLE:
                return Scalars.GraphQLFloat;
            case BOOLEAN:
                return Scalars.GraphQLBoolean;
            case MESSAGE:
                return GraphQLTypeReference.typeRef(field.getMessageType().getName());
            default:
                return Scalars.GraphQLString;
        }
    }

    /**
     * Gives the shared filter input for a scalar field, or null for floats, doubles, bytes,
     * messages and repeated numbers or booleans; only strings and enums have a list form. These
     * inputs are only referenced by name, so they must already exist in the schema.
     */
    private static String argumentType(FieldDescriptor field) {
        switch (field.getJavaType()) {
            case STRING:
            case ENUM:
                return field.isRepeated() ? "StringArrayArgument" : "StringArgument";
            case INT:
            case LONG:
                return field.isRepeated() ? null : "NumericArgument";
            case BOOLEAN:
                return field.isRepeated() ? null : "BooleanArgument";
            default:
                return null;
        }
    }

    /**
     * Only the root gets and, or and not fields pointing back at its own input, so filters can
     * nest. A message field accepted by hasArgument gets a single Argument input even when the
     * field is repeated.
     */
    private static GraphQLInputObjectType argumentType(Descriptor descriptor, boolean root, Predicate<FieldDescriptor> hasArgument) {
        String name = descriptor.getName() + ARGUMENT;
        GraphQLInputObjectType.Builder builder = GraphQLInputObjectType.newInputObject().name(name);
        if (root) {
            builder.field(inputField("and", GraphQLList.list(GraphQLNonNull.nonNull(GraphQLTypeReference.typeRef(name)))));
            builder.field(inputField("or", GraphQLList.list(GraphQLNonNull.nonNull(GraphQLTypeReference.typeRef(name)))));
            builder.field(inputField("not", GraphQLTypeReference.typeRef(name)));
        }
        for (FieldDescriptor field : descriptor.getFields()) {
            if (field.getJavaType() == JavaType.MESSAGE) {
                if (hasArgument.test(field)) {
                    builder.field(inputField(field.getName(), GraphQLTypeReference.typeRef(field.getMessageType().getName() + ARGUMENT)));
                }
            } else if (argumentType(field) != null) {
                builder.field(inputField(field.getName(), GraphQLTypeReference.typeRef(argumentType(field))));
            }
        }
        return builder.build();
    }

    /**
     * Follows the OrderBy rules of closure and hasType: repeated and bytes fields are skipped,
     * other scalars take the shared OrderBy input, and a message field is kept only for a sortable
     * batch type outside the model package.
     */
    private static GraphQLInputObjectType orderByType(Descriptor descriptor, Set<String> orderBys) {
        GraphQLInputObjectType.Builder builder = GraphQLInputObjectType.newInputObject().name(descriptor.getName() + ORDER_BY);
        for (FieldDescriptor field : descriptor.getFields()) {
            if (field.isRepeated() || field.getJavaType() == JavaType.BYTE_STRING) {
                continue;
            }
            if (field.getJavaType() != JavaType.MESSAGE) {
                builder.field(inputField(field.getName(), GraphQLTypeReference.typeRef(ORDER_BY)));
            } else if (orderBys.contains(field.getMessageType().getName()) && !field.getMessageType().getFullName().startsWith(KOGITO_MODEL_PACKAGE)) {
                builder.field(inputField(field.getName(), GraphQLTypeReference.typeRef(field.getMessageType().getName() + ORDER_BY)));
            }
        }
        return builder.build();
    }

    private static GraphQLInputObjectField inputField(String name, GraphQLInputType type) {
        return GraphQLInputObjectField.newInputObjectField().name(name).type(type).build();
    }
}
