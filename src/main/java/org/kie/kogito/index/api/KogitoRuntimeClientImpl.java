/*
 * Sends management requests for a process instance to the runtime service at a given base URL
 * through a Vert.x web client and exposes each result as a CompletableFuture. Every public method
 * builds its URL and passes it to send with an HTTP method and a mapper. send rejects instances
 * without an endpoint, turns network errors and non-2xx statuses into failed futures, and
 * otherwise completes with the mapped body. One WebClient is created from the injected Vertx on
 * first use and reused by every call.
 */
package org.kie.kogito.index.api;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.kie.kogito.index.model.Node;
import org.kie.kogito.index.model.ProcessInstance;

import io.vertx.core.Vertx;
import io.vertx.core.buffer.Buffer;
import io.vertx.core.http.HttpMethod;
import io.vertx.core.json.JsonArray;
import io.vertx.core.json.JsonObject;
import io.vertx.ext.web.client.HttpResponse;
import io.vertx.ext.web.client.WebClient;

@ApplicationScoped
public class KogitoRuntimeClientImpl implements KogitoRuntimeClient {

    private static final String MANAGEMENT_INSTANCE_PATH = "%s/management/processes/%s/instances/%s";

    @Inject
    Vertx vertx;

    private WebClient client;

    @Override
    public CompletableFuture<String> abortProcessInstance(String serviceURL, ProcessInstance processInstance) {
        return send("ABORT ProcessInstance", processInstance, HttpMethod.DELETE,
                String.format(MANAGEMENT_INSTANCE_PATH, serviceURL, processInstance.getProcessId(), processInstance.getId()), HttpResponse::bodyAsString);
    }

    @Override
    public CompletableFuture<String> retryProcessInstance(String serviceURL, ProcessInstance processInstance) {
        return send("RETRY ProcessInstance", processInstance, HttpMethod.POST,
                String.format(MANAGEMENT_INSTANCE_PATH + "/retrigger", serviceURL, processInstance.getProcessId(), processInstance.getId()), HttpResponse::bodyAsString);
    }

    @Override
    public CompletableFuture<String> skipProcessInstance(String serviceURL, ProcessInstance processInstance) {
        return send("SKIP ProcessInstance", processInstance, HttpMethod.POST,
                String.format(MANAGEMENT_INSTANCE_PATH + "/skip", serviceURL, processInstance.getProcessId(), processInstance.getId()), HttpResponse::bodyAsString);
    }

    @Override
    public CompletableFuture<String> getProcessInstanceDiagram(String serviceURL, ProcessInstance processInstance) {
        return send("GET ProcessInstance diagram", processInstance, HttpMethod.GET,
                String.format("%s/svg/processes/%s/instances/%s", serviceURL, processInstance.getProcessId(), processInstance.getId()), HttpResponse::bodyAsString);
    }

    @Override
    public CompletableFuture<List<Node>> getProcessInstanceNodeDefinitions(String serviceURL, ProcessInstance processInstance) {
        // Only the process id goes into this URL, so every instance of the same process gets the
        // same node list.
        return send("GET ProcessInstance node definitions", processInstance, HttpMethod.GET,
                String.format("%s/management/processes/%s/nodes", serviceURL, processInstance.getProcessId()), this::toNodes);
    }

    private List<Node> toNodes(HttpResponse<Buffer> response) {
        // An absent body gives null, which is returned as a null list; malformed JSON throws here,
        // and send turns that into a failed future.
        JsonArray nodes = response.bodyAsJsonArray();
        return nodes == null ? null : nodes.stream().map(JsonObject.class::cast).map(json -> {
            Node node = new Node();
            // id and uniqueId go through Objects.toString, so a numeric JSON value such as 7
            // becomes "7" while a missing one stays null; the other fields are read as strings
            // directly.
            node.setId(Objects.toString(json.getValue("id"), null));
            node.setName(json.getString("name"));
            node.setUniqueId(Objects.toString(json.getValue("uniqueId"), null));
            node.setNodeDefinitionId(json.getString("nodeDefinitionId"));
            node.setType(json.getString("type"));
            return node;
        }).collect(Collectors.toList());
    }

    private <T> CompletableFuture<T> send(String operation, ProcessInstance processInstance, HttpMethod method, String url,
            Function<HttpResponse<Buffer>, T> mapper) {
        CompletableFuture<T> future = new CompletableFuture<>();
        // Shared prefix for every failure message, e.g. "FAILED: SKIP ProcessInstance with id:
        // abc".
        String failure = "FAILED: " + operation + " with id: " + processInstance.getId();
        // This check runs before any request, so such a call fails at once without network use,
        // even though the request itself would go to the url built from serviceURL.
        if (processInstance.getEndpoint() == null) {
            future.completeExceptionally(new RuntimeException(failure + ": the process instance has no endpoint"));
            return future;
        }
        try {
            // The callback runs when the response or error arrives; send has already returned the
            // future by then.
            client().requestAbs(method, url).send(result -> {
                if (result.failed()) {
                    future.completeExceptionally(new RuntimeException(failure + ": " + result.cause().getMessage(), result.cause()));
                } else if (result.result().statusCode() < 200 || result.result().statusCode() >= 300) {
                    future.completeExceptionally(new RuntimeException(failure + ": " + result.result().statusCode() + " "
                            + result.result().statusMessage() + (result.result().body() == null ? "" : ": " + result.result().bodyAsString())));
                } else {
                    try {
                        future.complete(mapper.apply(result.result()));
                    } catch (RuntimeException e) {
                        future.completeExceptionally(new RuntimeException(failure + ": " + e.getMessage(), e));
                    }
                }
            });
        } catch (RuntimeException e) {
            future.completeExceptionally(new RuntimeException(failure + ": " + e.getMessage(), e));
        }
        return future;
    }

    /**
     * synchronized so that concurrent first calls create only one WebClient; vertx must be
     * injected before the first request.
     */
    private synchronized WebClient client() {
        if (client == null) {
            client = WebClient.create(vertx);
        }
        return client;
    }
}
