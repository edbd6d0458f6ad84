package org.kie.kogito.index;

import java.util.UUID;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import static org.junit.jupiter.api.Assertions.assertEquals;

class EventIndexingTest {

    private final String id = UUID.randomUUID().toString();

    private static String event(String source, String data) {
        return "{\"specversion\":\"1.0\",\"id\":\"" + UUID.randomUUID() + "\",\"source\":\"" + source
                + "\",\"type\":\"Event\",\"time\":\"2024-01-01T10:00:00.000+01:00\",\"kogitoprocid\":\"evtest\",\"data\":" + data + "}";
    }

    private static String node(String id, String name) {
        return "{\"id\":\"" + id + "\",\"nodeId\":\"" + name + "\",\"nodeDefinitionId\":\"_" + name + "\",\"nodeName\":\"" + name
                + "\",\"nodeType\":\"" + name + "Node\",\"triggerTime\":\"2024-01-01T10:00:00.000+01:00\"}";
    }

    @Test
    void processInstanceEventsMergeAndMalformedMessagesAreSkipped() throws Exception {
        String topic = "kogito-processinstances-events";
        DataIndexProgram.send(topic, "not json {");
        DataIndexProgram.send(topic, "{\"specversion\":\"1.0\",\"id\":\"x\",\"source\":\"http://x\",\"type\":\"Event\"}");
        DataIndexProgram.send(topic, event("http://runtime-a:8080", "{\"id\":\"" + id + "\",\"processId\":\"evtest\",\"state\":1,"
                + "\"startDate\":\"2024-01-01T10:00:00.000+01:00\",\"variables\":{\"a\":1,\"b\":1},\"nodeInstances\":["
                + node(id + "-1", "Start") + "]}"));
        DataIndexProgram.send(topic, event("http://runtime-b:8080", "{\"id\":\"" + id + "\",\"processId\":\"evtest\",\"state\":2,"
                + "\"startDate\":\"2024-01-01T10:00:00.000+01:00\",\"endDate\":\"2024-01-01T10:05:00.000+01:00\","
                + "\"variables\":{\"b\":2},\"nodeInstances\":[" + node(id + "-2", "End") + "]}"));
        JsonNode pi = DataIndexProgram.awaitGraphql("{ProcessInstances(where:{id:{equal:\"" + id + "\"}}){state start end endpoint variables nodes{id name type definitionId}}}",
                a -> a.at("/data/ProcessInstances/0/state").asText().equals("COMPLETED")).at("/data/ProcessInstances/0");
        assertEquals("COMPLETED", pi.get("state").asText(), pi.toString());
        assertEquals("2024-01-01T09:00:00Z", pi.get("start").asText());
        assertEquals("2024-01-01T09:05:00Z", pi.get("end").asText());
        assertEquals("http://runtime-b:8080", pi.get("endpoint").asText());
        assertEquals("{\"b\":2}", pi.get("variables").toString());
        assertEquals(DataIndexProgram.MAPPER.readTree("[{\"id\":\"" + id + "-1\",\"name\":\"Start\",\"type\":\"StartNode\",\"definitionId\":\"_Start\"},"
                + "{\"id\":\"" + id + "-2\",\"name\":\"End\",\"type\":\"EndNode\",\"definitionId\":\"_End\"}]"), pi.get("nodes"));
    }

    @Test
    void userTaskAndJobEventsReplaceTheStoredOnes() throws Exception {
        for (String state : new String[] { "Ready", "Completed" }) {
            DataIndexProgram.send("kogito-usertaskinstances-events", event("http://runtime:8080", "{\"id\":\"" + id + "\",\"taskName\":\"Visa\","
                    + "\"state\":\"" + state + "\",\"potentialUsers\":[\"" + state + "\"],\"processInstanceId\":\"p-" + id + "\",\"processId\":\"evtest\"}"));
        }
        for (String status : new String[] { "SCHEDULED", "EXECUTED" }) {
            DataIndexProgram.send("kogito-jobs-events", event("http://jobs:8080", "{\"id\":\"" + id + "\",\"processId\":\"evtest\",\"processInstanceId\":\"p-"
                    + id + "\",\"status\":\"" + status + "\",\"retries\":" + status.length() + ",\"expirationTime\":\"2024-01-01T11:00:00.000Z\"}"));
        }
        JsonNode task = DataIndexProgram.awaitGraphql("{UserTaskInstances(where:{id:{equal:\"" + id + "\"}}){name state potentialUsers processInstanceId endpoint}}",
                a -> a.at("/data/UserTaskInstances/0/state").asText().equals("Completed")).at("/data/UserTaskInstances/0");
        assertEquals("{\"name\":\"Visa\",\"state\":\"Completed\",\"potentialUsers\":[\"Completed\"],\"processInstanceId\":\"p-" + id
                + "\",\"endpoint\":\"http://runtime:8080\"}", task.toString());
        JsonNode job = DataIndexProgram.awaitGraphql("{Jobs(where:{id:{equal:\"" + id + "\"}}){status retries processInstanceId expirationTime endpoint}}",
                a -> a.at("/data/Jobs/0/status").asText().equals("EXECUTED")).at("/data/Jobs/0");
        assertEquals("{\"status\":\"EXECUTED\",\"retries\":8,\"processInstanceId\":\"p-" + id
                + "\",\"expirationTime\":\"2024-01-01T11:00:00Z\",\"endpoint\":\"http://jobs:8080\"}", job.toString());
    }
}
