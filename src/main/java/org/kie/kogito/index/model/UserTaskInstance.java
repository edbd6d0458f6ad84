/*
 * User-task record that extends UserTaskInstanceMeta with process links, JSON inputs and outputs,
 * and an endpoint. In IndexingService the processId selects which domain-model storage the task's
 * metadata goes into, and the inherited process-instance id selects the document within it.
 */
package org.kie.kogito.index.model;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class UserTaskInstance extends UserTaskInstanceMeta {

    /**
     * indexUserTaskInstanceModel passes this value to getDomainModelCache. If no storage is
     * returned for it, no model entry is written.
     */
    private String processId;
    private String rootProcessId;
    private String rootProcessInstanceId;
    /**
     * Inputs and outputs are free-form JSON objects. Neither one is copied into the domain model
     * metadata, because only UserTaskInstanceMeta's declared fields are kept there.
     */
    private ObjectNode inputs;
    private ObjectNode outputs;
    private String endpoint;

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public String getRootProcessId() {
        return rootProcessId;
    }

    public void setRootProcessId(String rootProcessId) {
        this.rootProcessId = rootProcessId;
    }

    public String getRootProcessInstanceId() {
        return rootProcessInstanceId;
    }

    public void setRootProcessInstanceId(String rootProcessInstanceId) {
        this.rootProcessInstanceId = rootProcessInstanceId;
    }

    public ObjectNode getInputs() {
        return inputs;
    }

    public void setInputs(ObjectNode inputs) {
        this.inputs = inputs;
    }

    public ObjectNode getOutputs() {
        return outputs;
    }

    public void setOutputs(ObjectNode outputs) {
        this.outputs = outputs;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    @Override
    public String toString() {
        // toString leaves out outputs and endpoint, so those two values never show up in logs that
        // print this object.
        return "UserTaskInstance{processId=" + processId + ", rootProcessId=" + rootProcessId + ", rootProcessInstanceId=" + rootProcessInstanceId + ", inputs=" + inputs + "}";
    }
}
