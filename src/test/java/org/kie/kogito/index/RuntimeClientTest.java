/*
 * Before each test, runs stubs/RuntimeServiceStub.java as a separate JVM on a free port and waits
 * for it to answer; after each test that process is destroyed. index() can register an instance
 * with that service, then sends an event whose source points at it, so the index takes the service
 * URL for that instance. The tests run mutations and runtime-backed fields, then read back the
 * HTTP calls the service recorded, or check the GraphQL errors when the service refuses or is
 * gone.
 */
package org.kie.kogito.index;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.kie.kogito.index.DataIndexProgram.awaitGraphql;
import static org.kie.kogito.index.DataIndexProgram.graphql;

/** Mutations and runtime-backed fields, through the program and the runtime service stand-in of stubs/. */
class RuntimeClientTest {

    private static final HttpClient CLIENT = HttpClient.newHttpClient();
    private Process runtime;
    private String url;

    @BeforeEach
    void startRuntime() throws Exception {
        int port;
        // Binding port 0 lets the OS pick a free port; the socket is closed before the service
        // binds that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        url = "http://localhost:" + port;
        runtime = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/RuntimeServiceStub.java", String.valueOf(port)).inheritIO().start();
        // call() returns null until the service answers, so this polls at most 120 times, 250 ms
        // apart, about 30 seconds.
        for (int i = 0; i < 120 && call("GET", "/stub/calls", "") == null; i++) {
            Thread.sleep(250);
        }
    }

    @AfterEach
    void stopRuntime() {
        runtime.destroy();
    }

    @Test
    void mutationsAndFieldsReachTheRuntimeForTheInstance() throws Exception {
        String id = index(true);
        for (String mutation : new String[] { "Abort", "Retry", "Skip" }) {
            JsonNode answer = graphql("mutation { ProcessInstance" + mutation + "(id: \"" + id + "\") }");
            // Each mutation's data field is a string holding the instance id as JSON.
            assertEquals("{\"id\":\"" + id + "\"}", answer.path("data").path("ProcessInstance" + mutation).asText(), answer.toString());
        }
        JsonNode pi = graphql("{ ProcessInstances(where: {id: {equal: \"" + id + "\"}}) { serviceUrl diagram nodeDefinitions { name type } } }")
                .path("data").path("ProcessInstances").path(0);
        // The event source is url + "/orders"; the index is expected to report the base url
        // without the process segment.
        assertEquals(url, pi.path("serviceUrl").asText());
        assertEquals("<svg id=\"" + id + "\"/>", pi.path("diagram").asText());
        assertEquals("[{\"name\":\"Start\",\"type\":\"StartNode\"},{\"name\":\"End\",\"type\":\"EndNode\"}]", pi.path("nodeDefinitions").toString());
        String instance = "/management/processes/orders/instances/" + id;
        List<String> calls = new ArrayList<>();
        DataIndexProgram.MAPPER.readTree(call("GET", "/stub/calls", "")).forEach(called -> calls.add(called.asText()));
        // The mutations run one after another, so their calls arrive in order: Abort maps to
        // DELETE, Retry to retrigger and Skip to skip.
        assertEquals(List.of("DELETE " + instance, "POST " + instance + "/retrigger", "POST " + instance + "/skip"), calls.subList(0, 3));
        // the two fields are fetched at once, so their calls come in either order
        List<String> fields = new ArrayList<>(calls.subList(3, calls.size()));
        // Natural string order makes the comparison independent of the order in which the two
        // field fetches arrived.
        fields.sort(null);
        assertEquals(List.of("GET /management/processes/orders/nodes", "GET /svg/processes/orders/instances/" + id), fields);
    }

    @Test
    void refusalsAndAnUnreachableRuntimeAreGraphqlErrors() throws Exception {
        String unknown = index(false);
        // An id that was never indexed must still yield an error naming that id and the operation.
        assertError(graphql("mutation { ProcessInstanceRetry(id: \"never-" + unknown + "\") }"), "never-" + unknown, "Retry");
        // This instance is indexed, but the runtime service was never told about it, so the
        // service refuses.
        assertError(graphql("mutation { ProcessInstanceAbort(id: \"" + unknown + "\") }"), unknown, "ABORT");
        String id = index(true);
        // Killing the service and waiting for it to exit makes it unreachable for the mutation and
        // the field below.
        runtime.destroy();
        runtime.waitFor();
        assertError(graphql("mutation { ProcessInstanceSkip(id: \"" + id + "\") }"), id, "SKIP");
        assertError(graphql("{ ProcessInstances(where: {id: {equal: \"" + id + "\"}}) { diagram } }"), id, "diagram");
    }

    private static void assertError(JsonNode answer, String id, String operation) {
        // Only the first error's message is inspected; it must contain both the id and the
        // operation word.
        String message = answer.path("errors").path(0).path("message").asText();
        assertTrue(message.contains(id) && message.contains(operation), answer.toString());
    }

    /** Indexes an ACTIVE instance of process orders whose source is the stand-in, known to it or not. */
    private String index(boolean known) throws Exception {
        String id = UUID.randomUUID().toString();
        if (known) {
            call("POST", "/stub/instances", "{\"processId\":\"orders\",\"id\":\"" + id + "\"}");
        }
        DataIndexProgram.send("kogito-processinstances-events", "{\"specversion\":\"1.0\",\"id\":\"" + UUID.randomUUID()
                + "\",\"source\":\"" + url + "/orders\",\"type\":\"ProcessInstanceEvent\",\"kogitoprocinstanceid\":\"" + id
                + "\",\"kogitoprocid\":\"orders\",\"data\":{\"id\":\"" + id + "\",\"processId\":\"orders\",\"state\":1}}");
        // Waits until the event is indexed, since the queries that follow assume the instance
        // exists.
        awaitGraphql("{ ProcessInstances(where: {id: {equal: \"" + id + "\"}}) { id } }", a -> a.path("data").path("ProcessInstances").size() == 1);
        return id;
    }

    private String call(String method, String path, String body) {
        try {
            return CLIENT.send(HttpRequest.newBuilder(URI.create(url + path)).method(method, HttpRequest.BodyPublishers.ofString(body)).build(),
                    HttpResponse.BodyHandlers.ofString()).body();
        } catch (Exception e) {
            // Any failure, including a refused connection while the service is still starting,
            // becomes null.
            return null;
        }
    }
}
