package org.kie.kogito.index;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest {

    @Test
    void answersOnItsPort() throws Exception {
        assertEquals(404, DataIndexProgram.get("/no-such-page").statusCode());
    }

    @Test
    void healthListsTheChecksOfTheExtensions() throws Exception {
        String health = DataIndexProgram.get("/q/health").body();
        assertTrue(health.contains("Kafka connection health check"), health);
        assertTrue(health.contains("SmallRye Reactive Messaging - liveness check"), health);
        assertTrue(health.contains("Infinispan"), health);
    }
}
