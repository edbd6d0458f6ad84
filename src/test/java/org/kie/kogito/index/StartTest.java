/*
 * Checks that the shared program answers HTTP, that its health report includes the Kafka, reactive
 * messaging and Infinispan checks, and that a level set for one log category applies.
 */
package org.kie.kogito.index;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class StartTest {

    @Test
    void answersOnItsPort() throws Exception {
        // Any status proves the server listens; 404 shows an unknown path is not served.
        assertEquals(404, DataIndexProgram.get("/no-such-page").statusCode());
    }

    @Test
    void healthListsTheChecksOfTheExtensions() throws Exception {
        String health = DataIndexProgram.get("/q/health").body();
        assertTrue(health.contains("Kafka connection health check"), health);
        assertTrue(health.contains("SmallRye Reactive Messaging - liveness check"), health);
        assertTrue(health.contains("Infinispan"), health);
    }

    @Test
    void aLogCategoryWithDotsInItsQuotedNameTakesItsLevel() throws Exception {
        DataIndexProgram.start();
        // That Kafka category must be above INFO while the index category still logs INFO, so the
        // level stayed with the one category.
        assertFalse(Logger.getLogger("org.apache.kafka.clients.consumer.ConsumerConfig").isLoggable(Level.INFO));
        assertTrue(Logger.getLogger("org.kie.kogito.index").isLoggable(Level.INFO));
    }
}
