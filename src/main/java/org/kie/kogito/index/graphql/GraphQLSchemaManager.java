/*
 * Builds the index's GraphQL schema from a classpath schema file and binds its Query, Mutation,
 * Subscription and ProcessInstance fields to storage caches and the runtime client. setup() must
 * run first: until then getGraphQLSchema() returns null and transform() fails on the null schema.
 * Queries turn the where, orderBy and pagination arguments into a storage Query and run it on the
 * Mutiny default worker pool. Mutations look up a process instance by id before calling its
 * runtime service. Subscriptions share one broadcast processor per name, fed by storage created or
 * updated listeners. Fields without their own fetcher read JsonNode sources by key and other
 * sources as bean properties.
 */
package org.kie.kogito.index.graphql;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.kie.kogito.index.DataIndexStorageService;
import org.kie.kogito.index.api.KogitoRuntimeClient;
import org.kie.kogito.index.model.Node;
import org.kie.kogito.index.model.ProcessInstance;
import org.kie.kogito.index.model.ProcessInstanceState;
import org.kie.kogito.persistence.api.Storage;
import org.kie.kogito.persistence.api.query.AttributeFilter;
import org.kie.kogito.persistence.api.query.AttributeSort;
import org.kie.kogito.persistence.api.query.Query;
import org.kie.kogito.persistence.api.query.SortDirection;
import org.reactivestreams.Publisher;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import graphql.language.ArrayValue;
import graphql.language.BooleanValue;
import graphql.language.EnumValue;
import graphql.language.FloatValue;
import graphql.language.IntValue;
import graphql.language.ObjectField;
import graphql.language.ObjectValue;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLCodeRegistry;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.PropertyDataFetcher;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.FieldWiringEnvironment;
import graphql.schema.idl.TypeDefinitionRegistry;
import graphql.schema.idl.WiringFactory;

import io.smallrye.mutiny.Multi;
import io.smallrye.mutiny.infrastructure.Infrastructure;
import io.smallrye.mutiny.operators.multi.processors.BroadcastProcessor;

import static graphql.schema.idl.TypeRuntimeWiring.newTypeWiring;
import static org.kie.kogito.persistence.api.query.QueryFilterFactory.and;
import static org.kie.kogito.persistence.api.query.QueryFilterFactory.between;
import static org.kie.kogito.persistence.api.query.QueryFilterFactory.contains;
import static org.kie.kogito.persistence.api.query.QueryFilterFactory.containsAll;
import static org.kie.kogito.persistence.api.query.QueryFilterFactory.containsAny;
import static org.kie.kogito.persistence.api.query.QueryFilterFactory.equalTo;
import static org.kie.kogito.persistence.api.query.QueryFilterFactory.greaterThan;
import static org.kie.kogito.persistence.api.query.QueryFilterFactory.greaterThanEqual;
import static org.kie.kogito.persistence.api.query.QueryFilterFactory.in;
import static org.kie.kogito.persistence.api.query.QueryFilterFactory.isNull;
import static org.kie.kogito.persistence.api.query.QueryFilterFactory.lessThan;
import static org.kie.kogito.persistence.api.query.QueryFilterFactory.lessThanEqual;
import static org.kie.kogito.persistence.api.query.QueryFilterFactory.like;
import static org.kie.kogito.persistence.api.query.QueryFilterFactory.not;
import static org.kie.kogito.persistence.api.query.QueryFilterFactory.notNull;
import static org.kie.kogito.persistence.api.query.QueryFilterFactory.or;
import static org.kie.kogito.persistence.api.query.QueryFilterFactory.orderBy;

@ApplicationScoped
public class GraphQLSchemaManager {

    /**
     * Classpath location that setup() parses; resource() throws IllegalStateException if it cannot
     * be found.
     */
    private static final String SCHEMA = "graphql/basic.schema.graphqls";
    /**
     * Used only by the JSON scalar, to turn a JsonNode into plain Java maps, lists and values
     * before it is written into a response.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Source of every storage used here: process instance, user task and job caches for queries
     * and subscriptions, and per-process domain model caches.
     */
    @Inject
    DataIndexStorageService cacheService;

    /**
     * Looked up at each mutation, diagram or node-definition call rather than captured at setup,
     * so a client replaced through setDataIndexApiExecutor takes effect on the next request.
     */
    @Inject
    KogitoRuntimeClient dataIndexApiExecutor;

    @Inject
    GraphQLScalarType qlDateTimeScalarType;

    /**
     * Volatile so request threads see the schema that setup() or transform() last assigned,
     * without taking a lock.
     */
    private volatile GraphQLSchema schema;

    /**
     * Keyed by subscription name, such as "JobAdded" or "domain:<processId>:updated". Each key's
     * storage listener is registered once, and every later subscriber to that name shares the same
     * processor.
     */
    private final Map<String, BroadcastProcessor<Object>> publishers = new ConcurrentHashMap<>();

    /**
     * Parses the schema file, attaches fetchers and scalars, and publishes the executable schema.
     * The reader is closed by try-with-resources, and an I/O failure surfaces as
     * UncheckedIOException.
     */
    public void setup() {
        TypeDefinitionRegistry typeRegistry;
        try (InputStreamReader reader = new InputStreamReader(resource(), StandardCharsets.UTF_8)) {
            typeRegistry = new SchemaParser().parse(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The code registry default and the wiring factory default both return jsonAwareFetcher
        // for the field name. Any field not wired below therefore reads a JsonNode source by key
        // and any other source as a bean property. ProcessInstanceState enum values map to their
        // Java ordinals, so the first constant becomes 0.
        RuntimeWiring wiring = RuntimeWiring.newRuntimeWiring()
                .codeRegistry(GraphQLCodeRegistry.newCodeRegistry().defaultDataFetcher(environment -> jsonAwareFetcher(environment.getFieldDefinition().getName())))
                .wiringFactory(new WiringFactory() {
                    @Override
                    public DataFetcher getDefaultDataFetcher(FieldWiringEnvironment environment) {
                        return jsonAwareFetcher(environment.getFieldDefinition().getName());
                    }
                })
                .scalar(qlDateTimeScalarType)
                .scalar(JSON_SCALAR)
                .type("Query", builder -> builder
                        .dataFetcher("ProcessInstances", env -> query(cacheService::getProcessInstancesCache, env))
                        .dataFetcher("UserTaskInstances", env -> query(cacheService::getUserTaskInstancesCache, env))
                        .dataFetcher("Jobs", env -> query(cacheService::getJobsCache, env)))
                .type("Mutation", builder -> builder
                        .dataFetcher("ProcessInstanceAbort", this::abortProcessInstance)
                        .dataFetcher("ProcessInstanceRetry", this::retryProcessInstance)
                        .dataFetcher("ProcessInstanceSkip", this::skipProcessInstance))
                .type("Subscription", builder -> builder
                        .dataFetcher("ProcessInstanceAdded", env -> publisher("ProcessInstanceAdded", cacheService::getProcessInstancesCache, true))
                        .dataFetcher("ProcessInstanceUpdated", env -> publisher("ProcessInstanceUpdated", cacheService::getProcessInstancesCache, false))
                        .dataFetcher("UserTaskInstanceAdded", env -> publisher("UserTaskInstanceAdded", cacheService::getUserTaskInstancesCache, true))
                        .dataFetcher("UserTaskInstanceUpdated", env -> publisher("UserTaskInstanceUpdated", cacheService::getUserTaskInstancesCache, false))
                        .dataFetcher("JobAdded", env -> publisher("JobAdded", cacheService::getJobsCache, true))
                        .dataFetcher("JobUpdated", env -> publisher("JobUpdated", cacheService::getJobsCache, false)))
                .type("ProcessInstance", builder -> builder
                        .dataFetcher("parentProcessInstance", this::getParentProcessInstance)
                        .dataFetcher("childProcessInstances", this::getChildProcessInstances)
                        .dataFetcher("serviceUrl", this::getProcessInstanceServiceUrl)
                        .dataFetcher("diagram", this::getProcessInstanceDiagram)
                        .dataFetcher("nodeDefinitions", this::getProcessNodes))
                .type("ProcessInstanceMeta", builder -> builder
                        .dataFetcher("serviceUrl", this::getProcessInstanceJsonServiceUrl))
                .type(newTypeWiring("ProcessInstanceState").enumValues(name -> ProcessInstanceState.valueOf(name).ordinal()))
                .build();
        // Assigned only after parsing and generation succeed, so an exception leaves the
        // previously published schema in place.
        schema = new SchemaGenerator().makeExecutableSchema(typeRegistry, wiring);
    }

    public GraphQLSchema getGraphQLSchema() {
        return schema;
    }

    /**
     * Synchronized because this is a read-modify-write: two concurrent calls each build on the
     * other's result instead of one overwriting the other's change.
     */
    public synchronized void transform(Consumer<GraphQLSchema.Builder> builder) {
        schema = schema.transform(builder);
    }

    /**
     * Replaces the client used by every later mutation, diagram and node-definition fetch. Fetches
     * already in flight keep the old one.
     */
    public void setDataIndexApiExecutor(KogitoRuntimeClient client) {
        this.dataIndexApiExecutor = client;
    }

    /**
     * Both the instance lookup and the runtime call go through runtimeCall, which reads the "id"
     * argument.
     */
    public CompletableFuture<String> abortProcessInstance(DataFetchingEnvironment env) {
        return runtimeCall(env, dataIndexApiExecutor::abortProcessInstance);
    }

    public CompletableFuture<String> retryProcessInstance(DataFetchingEnvironment env) {
        return runtimeCall(env, dataIndexApiExecutor::retryProcessInstance);
    }

    public CompletableFuture<String> skipProcessInstance(DataFetchingEnvironment env) {
        return runtimeCall(env, dataIndexApiExecutor::skipProcessInstance);
    }

    /**
     * Runs on the ProcessInstance that owns the field and derives the service URL from its
     * endpoint and process id.
     */
    public CompletableFuture getProcessInstanceDiagram(DataFetchingEnvironment env) {
        ProcessInstance pi = env.getSource();
        return dataIndexApiExecutor.getProcessInstanceDiagram(getServiceUrl(pi.getEndpoint(), pi.getProcessId()), pi);
    }

    public CompletableFuture<List<Node>> getProcessNodes(DataFetchingEnvironment env) {
        ProcessInstance pi = env.getSource();
        return dataIndexApiExecutor.getProcessInstanceNodeDefinitions(getServiceUrl(pi.getEndpoint(), pi.getProcessId()), pi);
    }

    /**
     * Computed locally with no storage or network access. It is null when the instance has no
     * endpoint.
     */
    public String getProcessInstanceServiceUrl(DataFetchingEnvironment env) {
        ProcessInstance pi = env.getSource();
        return getServiceUrl(pi.getEndpoint(), pi.getProcessId());
    }

    /**
     * Variant for JSON sources. path() yields a missing node for absent keys, and asText(null)
     * turns a missing or JSON-null value into null, so an absent endpoint gives a null URL.
     */
    public String getProcessInstanceJsonServiceUrl(DataFetchingEnvironment env) {
        JsonNode source = env.getSource();
        return getServiceUrl(source.path("endpoint").asText(null), source.path("processId").asText(null));
    }

    /**
     * Unlike query(), this runs on the calling thread. A process id with no domain cache yields an
     * empty list instead of an error.
     */
    public DataFetcher<Collection<ObjectNode>> getDomainModelDataFetcher(String processId) {
        return env -> {
            Storage<String, ObjectNode> cache = cacheService.getDomainModelCache(processId);
            return cache == null ? Collections.emptyList() : buildQuery(cache, env).execute();
        };
    }

    /**
     * The domain cache is resolved only on the first subscription to this name. If it is missing
     * then, publisher() throws and nothing is cached, so a later subscription tries again.
     */
    public DataFetcher<Publisher<ObjectNode>> getDomainModelAddedDataFetcher(String processId) {
        return env -> publisher("domain:" + processId + ":added", () -> cacheService.getDomainModelCache(processId), true);
    }

    public DataFetcher<Publisher<ObjectNode>> getDomainModelUpdatedDataFetcher(String processId) {
        return env -> publisher("domain:" + processId + ":updated", () -> cacheService.getDomainModelCache(processId), false);
    }

    /**
     * Reads the instance on the worker pool. If it is missing, the returned future fails with
     * IllegalArgumentException naming the field and id, and no runtime call is made. Otherwise the
     * call receives the instance's service URL and the instance itself.
     */
    private CompletableFuture<String> runtimeCall(DataFetchingEnvironment env, RuntimeCall call) {
        String id = env.getArgument("id");
        return CompletableFuture.supplyAsync(() -> cacheService.getProcessInstancesCache().get(id), Infrastructure.getDefaultWorkerPool())
                .thenCompose(pi -> {
                    if (pi == null) {
                        CompletableFuture<String> failed = new CompletableFuture<>();
                        failed.completeExceptionally(new IllegalArgumentException("FAILED: " + env.getField().getName() + " with id: " + id + ": process instance not found"));
                        return failed;
                    }
                    return call.apply(getServiceUrl(pi.getEndpoint(), pi.getProcessId()), pi);
                });
    }

    /**
     * A null parent id completes immediately with null and skips the storage lookup. A parent id
     * absent from storage also yields null.
     */
    private CompletableFuture<ProcessInstance> getParentProcessInstance(DataFetchingEnvironment env) {
        ProcessInstance pi = env.getSource();
        if (pi.getParentProcessInstanceId() == null) {
            return CompletableFuture.completedFuture(null);
        }
        return CompletableFuture.supplyAsync(() -> cacheService.getProcessInstancesCache().get(pi.getParentProcessInstanceId()),
                Infrastructure.getDefaultWorkerPool());
    }

    /**
     * Children are found by an equality filter on parentProcessInstanceId. An instance with no
     * children gets an empty list.
     */
    private CompletableFuture<List<ProcessInstance>> getChildProcessInstances(DataFetchingEnvironment env) {
        ProcessInstance pi = env.getSource();
        return CompletableFuture.supplyAsync(() -> cacheService.getProcessInstancesCache().query()
                .filter(Collections.singletonList(equalTo("parentProcessInstanceId", pi.getId()))).execute(),
                Infrastructure.getDefaultWorkerPool());
    }

    /**
     * Strips one trailing slash, then a trailing "/<processId>" segment. For example,
     * "base/orders/" with process id "orders" becomes "base/orders" and then "base". A null
     * process id leaves the URL after the slash strip, and a null endpoint gives null.
     */
    private static String getServiceUrl(String endpoint, String processId) {
        if (endpoint == null) {
            return null;
        }
        String url = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        return processId != null && url.endsWith("/" + processId) ? url.substring(0, url.length() - processId.length() - 1) : url;
    }

    /**
     * The supplier is called on the worker thread, so the cache is fetched there rather than on
     * the GraphQL thread.
     */
    private <T> CompletableFuture<List<T>> query(Supplier<Storage<String, T>> cache, DataFetchingEnvironment env) {
        return CompletableFuture.supplyAsync(() -> buildQuery(cache.get(), env).execute(), Infrastructure.getDefaultWorkerPool());
    }

    /**
     * Filters and sorts are always applied, and are empty when their arguments are absent. With
     * pagination present, limit and offset are read as Integers and passed through even when one
     * of them is missing and therefore null.
     */
    private static <T> Query<T> buildQuery(Storage<String, T> cache, DataFetchingEnvironment env) {
        Query<T> query = cache.query();
        query.filter(filters(env.getArgument("where"), null));
        query.sort(sorts(env));
        Map<String, Object> pagination = env.getArgument("pagination");
        if (pagination != null) {
            query.limit((Integer) pagination.get("limit"));
            query.offset((Integer) pagination.get("offset"));
        }
        return query;
    }

    /**
     * Turns a where map into filters, where each key is a field name or one of and, or, not. For
     * {"state":{"equal":"ACTIVE"}} this gives equalTo("state","ACTIVE"). Null values are skipped.
     * The prefix reaches nested logical operands unchanged and is joined with a dot for field
     * keys.
     */
    private static List<AttributeFilter<?>> filters(Map<String, Object> where, String prefix) {
        List<AttributeFilter<?>> filters = new ArrayList<>();
        if (where == null) {
            return filters;
        }
        where.forEach((key, value) -> {
            if (value == null) {
                return;
            }
            switch (key) {
                case "and":
                case "or":
                    // Each operand map collapses into a single filter through all(). Operands that
                    // produce nothing are dropped, and if none remain the whole and/or is omitted
                    // rather than added empty.
                    List<AttributeFilter<?>> operands = ((List<Map<String, Object>>) value).stream().map(w -> all(filters(w, prefix)))
                            .filter(Objects::nonNull).collect(Collectors.toList());
                    if (!operands.isEmpty()) {
                        filters.add("and".equals(key) ? and(operands) : or(operands));
                    }
                    break;
                case "not":
                    // Several filters inside not are combined with and before negation, so
                    // not({a,b}) means not(a and b).
                    AttributeFilter<?> negated = all(filters((Map<String, Object>) value, prefix));
                    if (negated != null) {
                        filters.add(not(negated));
                    }
                    break;
                default:
                    addFilters(filters, prefix == null ? key : prefix + "." + key, (Map<String, Object>) value);
            }
        });
        return filters;
    }

    /**
     * Returns null for no filters, the filter itself for one, and their conjunction for several.
     * Callers treat null as "add nothing".
     */
    private static AttributeFilter<?> all(List<AttributeFilter<?>> filters) {
        if (filters.isEmpty()) {
            return null;
        }
        return filters.size() == 1 ? filters.get(0) : and(filters);
    }

    /**
     * Applies each operator in the map to the attribute. An unknown key whose value is a map is
     * taken as a nested attribute: {"trip":{"city":{"equal":"X"}}} on "variables" gives
     * equalTo("variables.trip.city","X"). A sub-attribute named like an operator is read as that
     * operator. An unknown key with a non-map value throws IllegalArgumentException.
     */
    private static void addFilters(List<AttributeFilter<?>> filters, String attribute, Map<String, Object> operators) {
        operators.forEach((operator, value) -> {
            if (value == null) {
                return;
            }
            switch (operator) {
                case "equal":
                    filters.add(equalTo(attribute, value));
                    break;
                case "in":
                    filters.add(in(attribute, (List<?>) value));
                    break;
                case "like":
                    filters.add(like(attribute, (String) value));
                    break;
                case "isNull":
                    // true selects isNull and false selects notNull. A null value never reaches
                    // here because of the check above.
                    filters.add(Boolean.TRUE.equals(value) ? isNull(attribute) : notNull(attribute));
                    break;
                case "greaterThan":
                    filters.add(greaterThan(attribute, value));
                    break;
                case "greaterThanEqual":
                    filters.add(greaterThanEqual(attribute, value));
                    break;
                case "lessThan":
                    filters.add(lessThan(attribute, value));
                    break;
                case "lessThanEqual":
                    filters.add(lessThanEqual(attribute, value));
                    break;
                case "between":
                    // Expects a map with from and to keys. A missing key passes null as that
                    // bound.
                    filters.add(between(attribute, ((Map<String, Object>) value).get("from"), ((Map<String, Object>) value).get("to")));
                    break;
                case "contains":
                    filters.add(contains(attribute, value));
                    break;
                case "containsAll":
                    filters.add(containsAll(attribute, (List<?>) value));
                    break;
                case "containsAny":
                    filters.add(containsAny(attribute, (List<?>) value));
                    break;
                default:
                    if (value instanceof Map) {
                        addFilters(filters, attribute + "." + operator, (Map<String, Object>) value);
                    } else {
                        throw new IllegalArgumentException("Unsupported filter " + operator + " on " + attribute);
                    }
            }
        });
    }

    /**
     * The resolved orderBy map does not reliably keep the order the client wrote, so the field's
     * literal AST is read as well. When orderBy comes from a variable, the literal is not an
     * ObjectValue and the map's own key order is used.
     */
    private static List<AttributeSort> sorts(DataFetchingEnvironment env) {
        List<AttributeSort> sorts = new ArrayList<>();
        Map<String, Object> orderBy = env.getArgument("orderBy");
        if (orderBy != null) {
            Value<?> literal = env.getField().getArguments().stream().filter(argument -> "orderBy".equals(argument.getName()))
                    .map(argument -> (Value<?>) argument.getValue()).findFirst().orElse(null);
            addSorts(sorts, orderBy, literal, null);
        }
        return sorts;
    }

    /**
     * Emits one sort per leaf, in the order written in the literal. Nested maps recurse with a
     * dotted prefix and their own sub-literal. For {start: ASC, state: DESC} this gives start ASC,
     * then state DESC. A direction name unknown to SortDirection throws IllegalArgumentException.
     */
    private static void addSorts(List<AttributeSort> sorts, Map<String, Object> orderBy, Value<?> literal, String prefix) {
        Map<String, Value<?>> fields = new LinkedHashMap<>();
        if (literal instanceof ObjectValue) {
            ((ObjectValue) literal).getObjectFields().forEach(field -> fields.put(field.getName(), field.getValue()));
        }
        // Keeps literal keys that also appear in the resolved map, in written order, then appends
        // any remaining map keys. No key is sorted twice.
        List<String> keys = new ArrayList<>(fields.keySet());
        keys.retainAll(orderBy.keySet());
        orderBy.keySet().stream().filter(key -> !keys.contains(key)).forEach(keys::add);
        for (String key : keys) {
            Object value = orderBy.get(key);
            String attribute = prefix == null ? key : prefix + "." + key;
            if (value instanceof Map) {
                addSorts(sorts, (Map<String, Object>) value, fields.get(key), attribute);
            } else if (value != null) {
                sorts.add(orderBy(attribute, SortDirection.valueOf(value.toString())));
            }
        }
    }

    /**
     * computeIfAbsent creates the processor and registers the storage listener at most once per
     * name. If the storage is null, the exception escapes computeIfAbsent, so no entry is stored.
     * Objects created or updated before a subscriber joins are not replayed to it.
     */
    private <T> Publisher<T> publisher(String name, Supplier<Storage<String, T>> cache, boolean created) {
        BroadcastProcessor<Object> processor = publishers.computeIfAbsent(name, key -> {
            Storage<String, T> storage = cache.get();
            if (storage == null) {
                throw new IllegalArgumentException("No storage available for " + name);
            }
            BroadcastProcessor<Object> broadcast = BroadcastProcessor.create();
            if (created) {
                storage.addObjectCreatedListener(broadcast::onNext);
            } else {
                storage.addObjectUpdatedListener(broadcast::onNext);
            }
            return broadcast;
        });
        // Each call returns a fresh stream over the shared processor that buffers up to 1024
        // pending items for a slow subscriber.
        return (Multi<T>) processor.onOverflow().buffer(1024);
    }

    /**
     * Prefers the thread context class loader and falls back to this class's loader when the
     * context loader is null. The caller owns and must close the returned stream.
     */
    private static InputStream resource() {
        InputStream stream = Optional.ofNullable(Thread.currentThread().getContextClassLoader()).orElse(GraphQLSchemaManager.class.getClassLoader())
                .getResourceAsStream(SCHEMA);
        if (stream == null) {
            throw new IllegalStateException("GraphQL schema " + SCHEMA + " not found");
        }
        return stream;
    }

    /**
     * Missing, null and JSON-null nodes become null. Objects stay JsonNode so nested fields keep
     * using jsonAwareFetcher. Arrays become lists converted element by element, so [1,"a",null]
     * gives [1, "a", null]. Numbers and booleans become Java values, and anything else becomes
     * text.
     */
    private static Object jsonValue(JsonNode node) {
        if (node == null || node.isNull() || node.isMissingNode()) {
            return null;
        }
        if (node.isObject()) {
            return node;
        }
        if (node.isArray()) {
            List<Object> values = new ArrayList<>();
            node.forEach(item -> values.add(jsonValue(item)));
            return values;
        }
        if (node.isNumber()) {
            return node.numberValue();
        }
        if (node.isBoolean()) {
            return node.booleanValue();
        }
        return node.asText();
    }

    /**
     * Converts an inline GraphQL literal for the JSON scalar into plain Java: integers as
     * BigInteger, floats as BigDecimal, enums as their names, lists recursively, and objects as
     * insertion-ordered maps. Any other node, such as a null literal or a variable reference,
     * yields null.
     */
    private static Object literal(Value<?> value) {
        if (value instanceof StringValue) {
            return ((StringValue) value).getValue();
        }
        if (value instanceof IntValue) {
            return ((IntValue) value).getValue();
        }
        if (value instanceof FloatValue) {
            return ((FloatValue) value).getValue();
        }
        if (value instanceof BooleanValue) {
            return ((BooleanValue) value).isValue();
        }
        if (value instanceof EnumValue) {
            return ((EnumValue) value).getName();
        }
        if (value instanceof ArrayValue) {
            return ((ArrayValue) value).getValues().stream().map(GraphQLSchemaManager::literal).collect(Collectors.toList());
        }
        if (value instanceof ObjectValue) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (ObjectField field : ((ObjectValue) value).getObjectFields()) {
                map.put(field.getName(), literal(field.getValue()));
            }
            return map;
        }
        return null;
    }

    /**
     * The property fetcher is built once per field name. A JsonNode source without that key yields
     * null.
     */
    private static DataFetcher<Object> jsonAwareFetcher(String name) {
        DataFetcher<?> property = PropertyDataFetcher.fetching(name);
        return env -> env.getSource() instanceof JsonNode ? jsonValue(((JsonNode) env.getSource()).get(name)) : property.get(env);
    }

    /**
     * Declared as a constant so setup() can register it. serialize flattens JsonNode into plain
     * values, parseValue passes variable input through unchanged, and parseLiteral converts inline
     * query literals with literal().
     */
    private static final GraphQLScalarType JSON_SCALAR = GraphQLScalarType.newScalar()
            .name("JSON")
            .description("A JSON value")
            .coercing(new Coercing<Object, Object>() {
                @Override
                public Object serialize(Object input) {
                    return input instanceof JsonNode ? MAPPER.convertValue(input, Object.class) : input;
                }

                @Override
                public Object parseValue(Object input) {
                    return input;
                }

                @Override
                public Object parseLiteral(Object input) {
                    return literal((Value<?>) input);
                }
            })
            .build();

    /**
     * Lets runtimeCall accept any client operation that takes the service URL and the process
     * instance, such as abort, retry or skip.
     */
    @FunctionalInterface
    private interface RuntimeCall {
        CompletableFuture<String> apply(String serviceUrl, ProcessInstance processInstance);
    }
}
