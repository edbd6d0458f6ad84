/*
 * Opens a graphql-ws WebSocket to the program, sends connection_init and one start message per
 * subscription, then sends process, task and job events and waits for the matching payloads. The
 * socket listener appends each complete message to a shared list, which await() polls against an
 * expected JSON value or a predicate. Each test instance has its own random id, built into every
 * entity id and first name, so only its own events match.
 */
package org.kie.kogito.index;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import static org.junit.jupiter.api.Assertions.assertTrue;

class SubscriptionsTest {

    /**
     * In these data templates %3$s takes the test id and %4$s the state, while the plain %s in
     * send()'s envelope take the event id and topic, in the order send() passes its four values.
     */
    private static final String PROCESS = "{'id':'pi-%3$s','processId':'travels','state':%4$s,'variables':{'traveller':{'firstName':'%3$s'}}}";
    private static final String TASK = "{'id':'ut-%3$s','state':'%4$s','processInstanceId':'pi-%3$s','processId':'travels'}";
    private static final String JOB = "{'id':'job-%3$s','processId':'travels','processInstanceId':'pi-%3$s','status':'%4$s'}";
    private final String id = UUID.randomUUID().toString();
    /**
     * The listener thread appends while the test thread streams over it, hence a copy-on-write
     * list.
     */
    private final List<JsonNode> messages = new CopyOnWriteArrayList<>();

    @Test
    void subscribersGetAddedAndUpdatedInstancesTasksJobsAndDomainModels() throws Exception {
        WebSocket socket = connect("ProcessInstanceAdded { id state }", "ProcessInstanceUpdated { id state }",
                "UserTaskInstanceAdded { id state }", "UserTaskInstanceUpdated { id state }", "JobAdded { id status }",
                "JobUpdated { id status }", "TravelsAdded { traveller { firstName } }",
                "TravelsUpdated { traveller { firstName } metadata { processInstances { state } } }");
        // State 1 is expected to arrive as ACTIVE, and state 2 below as COMPLETED.
        send("kogito-processinstances-events", PROCESS, 1);
        await("ProcessInstanceAdded", "{'id':'pi-%s','state':'ACTIVE'}");
        await("TravelsAdded", "{'traveller':{'firstName':'%s'}}");
        send("kogito-usertaskinstances-events", TASK, "Ready");
        send("kogito-jobs-events", JOB, "SCHEDULED");
        await("UserTaskInstanceAdded", "{'id':'ut-%s','state':'Ready'}");
        await("JobAdded", "{'id':'job-%s','status':'SCHEDULED'}");
        send("kogito-processinstances-events", PROCESS, 2);
        send("kogito-usertaskinstances-events", TASK, "Completed");
        send("kogito-jobs-events", JOB, "EXECUTED");
        await("ProcessInstanceUpdated", "{'id':'pi-%s','state':'COMPLETED'}");
        await("UserTaskInstanceUpdated", "{'id':'ut-%s','state':'Completed'}");
        await("JobUpdated", "{'id':'job-%s','status':'EXECUTED'}");
        // The domain update also carries its metadata, which must show the completed process
        // instance.
        await("TravelsUpdated", "{'traveller':{'firstName':'%s'},'metadata':{'processInstances':[{'state':'COMPLETED'}]}}");
        socket.abort();
    }

    @Test
    void subscriptionToAnUnknownFieldGetsAnError() throws Exception {
        WebSocket socket = connect("ProcessInstanceAdded { id noSuchField }");
        await("an error about noSuchField", m -> m.path("type").asText().equals("error") && m.toString().contains("noSuchField"));
        socket.abort();
    }

    private WebSocket connect(String... subscriptions) throws Exception {
        DataIndexProgram.start();
        WebSocket socket = HttpClient.newHttpClient().newWebSocketBuilder().subprotocols("graphql-ws")
                .buildAsync(URI.create("ws://localhost:" + System.getProperty("quarkus.http.port", "8180") + "/graphql"), new WebSocket.Listener() {
                    private final StringBuilder text = new StringBuilder();

                    @Override
                    public CompletionStage<?> onText(WebSocket webSocket, CharSequence data, boolean last) {
                        // A message may arrive in fragments; they are buffered until the last one,
                        // parsed once, and the buffer is then cleared for the next message.
                        text.append(data);
                        if (last) {
                            try {
                                messages.add(DataIndexProgram.MAPPER.readTree(text.toString()));
                            } catch (IOException e) {
                                throw new UncheckedIOException(e);
                            }
                            text.setLength(0);
                        }
                        // The WebSocket API delivers further messages only after request(), so
                        // without this the listener would stop after the first one.
                        webSocket.request(1);
                        return null;
                    }
                }).get();
        socket.sendText("{\"type\":\"connection_init\",\"payload\":{}}", true).get();
        for (int i = 0; i < subscriptions.length; i++) {
            // Serializing the query as a JSON string escapes it for embedding in the start
            // message; each subscription uses its index as operation id.
            String query = DataIndexProgram.MAPPER.writeValueAsString("subscription { " + subscriptions[i] + " }");
            socket.sendText("{\"id\":\"" + i + "\",\"type\":\"start\",\"payload\":{\"query\":" + query + "}}", true).get();
        }
        // Gives the server time to register the subscriptions before any event is sent.
        Thread.sleep(1000);
        return socket;
    }

    private void send(String topic, String data, Object state) throws Exception {
        DataIndexProgram.send(topic, json("{'specversion':'1.0','id':'%s','source':'http://localhost:8080/travels','type':'%s','data':"
                + data + "}", UUID.randomUUID(), topic, id, state));
    }

    private void await(String field, String expected) throws Exception {
        JsonNode value = DataIndexProgram.MAPPER.readTree(json(expected, id));
        // Compares the parsed expected value with the node at /payload/data/<field>; for example
        // JobAdded expects {"id":"job-<id>","status":"SCHEDULED"}.
        await(field + " " + value, m -> value.equals(m.at("/payload/data/" + field)));
    }

    private void await(String description, Predicate<JsonNode> condition) throws Exception {
        // Polls up to 300 times, 100 ms apart, about 30 seconds, then asserts once more so a
        // failure lists every message received.
        for (int i = 0; i < 300 && messages.stream().noneMatch(condition); i++) {
            Thread.sleep(100);
        }
        assertTrue(messages.stream().anyMatch(condition), description + " in " + messages);
    }

    private static String json(String format, Object... values) {
        // Quotes are swapped before formatting, so values inserted by format are left untouched.
        return String.format(format.replace('\'', '"'), values);
    }
}
