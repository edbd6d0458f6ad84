package org.kie.kogito.index;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DomainModelTest {

    private static final String EVENT = "{\"specversion\":\"1.0\",\"id\":\"%s\",\"source\":\"http://localhost:8080/travels\",\"type\":\"%s\","
            + "\"time\":\"2024-01-01T10:00:00Z\",\"kogitoprocinstanceid\":\"%s\",\"kogitoprocid\":\"travels\",\"data\":%s}";

    @Test
    void processAndTaskEventsShowUpInTravels() throws Exception {
        String pi = "pi-" + UUID.randomUUID();
        DataIndexProgram.send("kogito-processinstances-events", String.format(EVENT, UUID.randomUUID(), "ProcessInstanceEvent", pi,
                "{\"id\":\"" + pi + "\",\"processId\":\"travels\",\"state\":1,\"variables\":{\"traveller\":{\"firstName\":\"Ann\","
                        + "\"lastName\":\"Lee\"},\"trip\":{\"city\":\"Oslo\",\"country\":\"NO\",\"distance\":5000000000}}}"));
        DataIndexProgram.send("kogito-usertaskinstances-events", String.format(EVENT, UUID.randomUUID(), "UserTaskInstanceEvent", pi,
                "{\"id\":\"task-" + pi + "\",\"taskName\":\"VisaApplication\",\"state\":\"Ready\",\"processInstanceId\":\"" + pi + "\"}"));
        JsonNode travels = DataIndexProgram.awaitGraphql("{ Travels(where: {metadata: {processInstances: {id: {equal: \"" + pi + "\"}}}}, "
                + "orderBy: {trip: {city: ASC}}, pagination: {limit: 10, offset: 0}) { traveller { firstName } trip { city distance } "
                + "metadata { processInstances { id state } userTasks { id name } } } }",
                answer -> answer.at("/data/Travels/0/metadata/userTasks/0/name").isTextual()).at("/data/Travels");
        assertEquals(1, travels.size(), travels.toString());
        assertEquals("Ann", travels.at("/0/traveller/firstName").asText());
        assertEquals("Oslo", travels.at("/0/trip/city").asText());
        assertEquals(5000000000L, travels.at("/0/trip/distance").asLong(), travels.toString());
        assertEquals("ACTIVE", travels.at("/0/metadata/processInstances/0/state").asText());
        assertEquals("VisaApplication", travels.at("/0/metadata/userTasks/0/name").asText());
    }

    @Test
    void watchedFolderAddsAModelAndRefusesAMalformedOne() throws Exception {
        DataIndexProgram.start();
        List<String> errors = new CopyOnWriteArrayList<>();
        Logger logger = Logger.getLogger("org.kie.kogito.persistence.protobuf.ProtobufMonitorService");
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                if (record.getLevel().intValue() >= Level.SEVERE.intValue()) {
                    errors.add(record.getMessage() + Arrays.toString(record.getParameters()));
                }
            }

            public void flush() {
            }

            public void close() {
            }
        };
        logger.addHandler(handler);
        Path malformed = DataIndexProgram.PROTOS.resolve("malformed.proto");
        Path flights = DataIndexProgram.PROTOS.resolve("flights.proto");
        try {
            Files.copy(Path.of("src/test/resources/protos/malformed.proto"), malformed);
            Files.copy(Path.of("src/test/resources/protos/flights.proto"), flights);
            JsonNode answer = DataIndexProgram.awaitGraphql("{ Flights { flightNumber } }", a -> !a.has("errors"));
            assertTrue(answer.at("/data/Flights").isArray(), answer.toString());
            assertTrue(errors.stream().anyMatch(e -> e.contains("malformed.proto")), errors.toString());
            assertFalse(DataIndexProgram.graphql("{ Malformed { name } }").path("errors").isEmpty());
        } finally {
            logger.removeHandler(handler);
            Files.deleteIfExists(malformed);
            Files.deleteIfExists(flights);
        }
    }
}
