/*
 * Asynchronous operations on one process instance in a remote runtime service; each returns a
 * future, so callers never block waiting on the remote call.
 */
package org.kie.kogito.index.api;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.kie.kogito.index.model.Node;
import org.kie.kogito.index.model.ProcessInstance;

public interface KogitoRuntimeClient {

    /**
     * Each method takes the target service's base URL and the instance to act on.
     */
    CompletableFuture<String> abortProcessInstance(String serviceURL, ProcessInstance processInstance);

    CompletableFuture<String> retryProcessInstance(String serviceURL, ProcessInstance processInstance);

    CompletableFuture<String> skipProcessInstance(String serviceURL, ProcessInstance processInstance);

    CompletableFuture<String> getProcessInstanceDiagram(String serviceURL, ProcessInstance processInstance);

    CompletableFuture<List<Node>> getProcessInstanceNodeDefinitions(String serviceURL, ProcessInstance processInstance);
}
