/*
 * Builds and runs an Ickle query against a remote Infinispan cache from the limit, offset, filters
 * and sort list set through the fluent setters. execute() renders the filters into a query string
 * with named parameters p0, p1 and so on. It then applies paging and maps each result through the
 * supplied function. Dates are converted to epoch milliseconds and enums to their names before
 * being bound.
 */
package org.kie.kogito.persistence.infinispan.cache;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.infinispan.client.hotrod.RemoteCache;
import org.infinispan.client.hotrod.Search;
import org.kie.kogito.persistence.api.query.AttributeFilter;
import org.kie.kogito.persistence.api.query.AttributeSort;
import org.kie.kogito.persistence.api.query.Query;

public class InfinispanQuery<T> implements Query<T> {

    /**
     * rootType is the entity name placed after from. mapper turns each raw result into a T.
     */
    private final RemoteCache<String, ?> delegate;
    private final String rootType;
    private final Function<Object, T> mapper;
    /**
     * Null means not set: execute() then applies no offset or limit. The setters mutate this
     * instance and return it, so repeated calls overwrite earlier values.
     */
    private Integer limit;
    private Integer offset;
    private List<AttributeFilter<?>> filters;
    private List<AttributeSort> sortBy;

    public InfinispanQuery(RemoteCache<String, ?> delegate, String rootType, Function<Object, T> mapper) {
        this.delegate = delegate;
        this.rootType = rootType;
        this.mapper = mapper;
    }

    @Override
    public Query<T> limit(Integer limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public Query<T> offset(Integer offset) {
        this.offset = offset;
        return this;
    }

    @Override
    public Query<T> filter(List<AttributeFilter<?>> filters) {
        this.filters = filters;
        return this;
    }

    @Override
    public Query<T> sort(List<AttributeSort> sortBy) {
        this.sortBy = sortBy;
        return this;
    }

    @Override
    public List<T> execute() {
        // A fresh map for each execution keeps parameter numbering starting at p0. Parameters are
        // bound only when at least one was created.
        Map<String, Object> parameters = new HashMap<>();
        org.infinispan.query.dsl.Query<Object> query = Search.getQueryFactory(delegate).create(toIckle(parameters));
        if (!parameters.isEmpty()) {
            query.setParameters(parameters);
        }
        if (offset != null) {
            query.startOffset(offset);
        }
        if (limit != null) {
            query.maxResults(limit);
        }
        return query.execute().list().stream().map(mapper).collect(Collectors.toList());
    }

    public String toIckle(Map<String, Object> parameters) {
        // Example: rootType ProcessInstances with filters [EQUAL state 1, GT start t] gives "from
        // ProcessInstances o where (o.state = :p0 and o.start > :p1)", with p0=1 and p1 set to t
        // in milliseconds. Each sort entry appends "o.<attribute> <sort name>".
        StringBuilder ickle = new StringBuilder("from ").append(rootType).append(" o");
        if (filters != null && !filters.isEmpty()) {
            ickle.append(" where ").append(join(filters, " and ", parameters));
        }
        if (sortBy != null && !sortBy.isEmpty()) {
            ickle.append(" order by ").append(sortBy.stream()
                    .map(s -> "o." + s.getAttribute() + " " + s.getSort().name())
                    .collect(Collectors.joining(", ")));
        }
        return ickle.toString();
    }

    /**
     * Top-level and nested lists are rendered the same way. A single condition is returned without
     * parentheses, and several are wrapped in one pair. An empty list renders as ().
     */
    private static String join(List<AttributeFilter<?>> filters, String operator, Map<String, Object> parameters) {
        List<String> conditions = new ArrayList<>();
        for (AttributeFilter<?> filter : filters) {
            conditions.add(condition(filter, parameters));
        }
        return conditions.size() == 1 ? conditions.get(0) : conditions.stream().collect(Collectors.joining(operator, "(", ")"));
    }

    private static String condition(AttributeFilter<?> filter, Map<String, Object> parameters) {
        // Every attribute is qualified with the o alias that toIckle declares after the root type.
        String attribute = "o." + filter.getAttribute();
        Object value = filter.getValue();
        switch (filter.getCondition()) {
            case EQUAL:
            // CONTAINS is rendered exactly like EQUAL, as a single equality against the bound
            // value.
            case CONTAINS:
                return attribute + " = " + param(value, parameters);
            case IN:
            case CONTAINS_ANY:
                // IN and CONTAINS_ANY expand to equalities joined by or, and CONTAINS_ALL to
                // equalities joined by and. In all three cases the value must be a List.
                return each(attribute, " = ", (List<?>) value, " or ", parameters);
            case CONTAINS_ALL:
                return each(attribute, " = ", (List<?>) value, " and ", parameters);
            case LIKE:
                // Asterisks become SQL-style wildcards, so abc* is bound as abc%. A null value
                // fails here with a NullPointerException.
                return attribute + " like " + param(value.toString().replace('*', '%'), parameters);
            case IS_NULL:
                return attribute + " is null";
            case NOT_NULL:
                return attribute + " is not null";
            case GT:
                return attribute + " > " + param(value, parameters);
            case GTE:
                return attribute + " >= " + param(value, parameters);
            case LT:
                return attribute + " < " + param(value, parameters);
            case LTE:
                return attribute + " <= " + param(value, parameters);
            case BETWEEN:
                List<?> range = (List<?>) value;
                // Only the first two list elements are used, as the lower and upper bounds. A
                // shorter list throws IndexOutOfBoundsException.
                return attribute + " between " + param(range.get(0), parameters) + " and " + param(range.get(1), parameters);
            case OR:
                return join((List<AttributeFilter<?>>) value, " or ", parameters);
            case AND:
                return join((List<AttributeFilter<?>>) value, " and ", parameters);
            case NOT:
                // NOT expects a single nested AttributeFilter as its value, not a list, and wraps
                // its rendering in parentheses.
                return "not (" + condition((AttributeFilter<?>) value, parameters) + ")";
            default:
                // Every current FilterCondition constant has a case above. This branch is reached
                // only by a constant without one.
                throw new IllegalArgumentException("Unsupported filter condition: " + filter.getCondition());
        }
    }

    private static String each(String attribute, String operator, List<?> values, String joiner, Map<String, Object> parameters) {
        // Example: attribute o.roles with values [a,b] and joiner or gives "(o.roles = :p0 or
        // o.roles = :p1)". An empty list gives ().
        return values.stream().map(v -> attribute + operator + param(v, parameters)).collect(Collectors.joining(joiner, "(", ")"));
    }

    private static String param(Object value, Map<String, Object> parameters) {
        // The name comes from the map's current size, so names stay unique only while this method
        // is the sole writer to a map that started empty.
        String name = "p" + parameters.size();
        parameters.put(name, toStoredValue(value));
        return ":" + name;
    }

    private static Object toStoredValue(Object value) {
        // Each date-like type becomes epoch milliseconds, so Instant.ofEpochSecond(1) is bound as
        // 1000. Enums are bound by name, and every other value is passed through unchanged.
        if (value instanceof ZonedDateTime) {
            return ((ZonedDateTime) value).toInstant().toEpochMilli();
        }
        if (value instanceof OffsetDateTime) {
            return ((OffsetDateTime) value).toInstant().toEpochMilli();
        }
        if (value instanceof Instant) {
            return ((Instant) value).toEpochMilli();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return value;
    }
}
