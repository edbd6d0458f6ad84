/*
 * Builds an InfinispanQuery over the process instance type with every filter kind and a two-key
 * sort, then checks the Ickle text and the named parameters it fills.
 */
package org.kie.kogito.persistence.infinispan.cache;

import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.kie.kogito.persistence.api.query.QueryFilterFactory.*;
import static org.kie.kogito.persistence.api.query.SortDirection.ASC;
import static org.kie.kogito.persistence.api.query.SortDirection.DESC;

class InfinispanQueryTest {

    @Test
    void buildsIckleForEachFilterKindAndSort() {
        ZonedDateTime start = ZonedDateTime.parse("2021-01-01T10:00:00Z");
        InfinispanQuery<Object> query = new InfinispanQuery<>(null, "org.kie.kogito.index.model.ProcessInstance", o -> o);
        query.filter(List.of(equalTo("processId", "travels"), in("state", List.of(1, 2)), like("businessKey", "T*"),
                isNull("parentProcessInstanceId"), notNull("endpoint"), greaterThan("start", start),
                greaterThanEqual("state", 1), lessThan("state", 5), lessThanEqual("state", 4),
                between("start", start, start.plusDays(1)), contains("roles", "admin"),
                containsAll("addons", List.of("a", "b")), containsAny("roles", List.of("x", "y")),
                or(List.of(equalTo("nodes.name", "Start"), not(equalTo("error.message", "boom")))),
                and(List.of(equalTo("milestones.status", "ACTIVE"), equalTo("rootProcessId", "root")))));
        query.sort(List.of(orderBy("start", DESC), orderBy("processName", ASC)));

        Map<String, Object> parameters = new HashMap<>();
        // Parameters are numbered in filter order, one per compared value, so in, between,
        // containsAll, containsAny and the two-element or and and take two each, while isNull and
        // notNull take none; contains, containsAll and containsAny render as equality on the
        // collection field, joined with and or or.
        assertEquals("from org.kie.kogito.index.model.ProcessInstance o where (o.processId = :p0"
                + " and (o.state = :p1 or o.state = :p2) and o.businessKey like :p3 and o.parentProcessInstanceId is null"
                + " and o.endpoint is not null and o.start > :p4 and o.state >= :p5 and o.state < :p6 and o.state <= :p7"
                + " and o.start between :p8 and :p9 and o.roles = :p10 and (o.addons = :p11 and o.addons = :p12)"
                + " and (o.roles = :p13 or o.roles = :p14) and (o.nodes.name = :p15 or not (o.error.message = :p16))"
                + " and (o.milestones.status = :p17 and o.rootProcessId = :p18))"
                + " order by o.start DESC, o.processName ASC", query.toIckle(parameters));
        // The * wildcard of like becomes %.
        assertEquals("T%", parameters.get("p3"));
        // Date values are passed as epoch milliseconds.
        assertEquals(start.toInstant().toEpochMilli(), parameters.get("p4"));
        assertEquals(start.plusDays(1).toInstant().toEpochMilli(), parameters.get("p9"));
        // Seven one-value filters and six two-value ones make 19.
        assertEquals(19, parameters.size());
    }
}
