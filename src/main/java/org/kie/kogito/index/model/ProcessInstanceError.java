/*
 * Holds one error recorded on a process instance: the id of the node definition involved and a
 * message. Both fields are plain strings that may be null.
 */
package org.kie.kogito.index.model;

public class ProcessInstanceError {

    /**
     * Refers to a node definition id, not a node instance id.
     */
    private String nodeDefinitionId;
    private String message;

    public String getNodeDefinitionId() {
        return nodeDefinitionId;
    }

    public void setNodeDefinitionId(String nodeDefinitionId) {
        this.nodeDefinitionId = nodeDefinitionId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "ProcessInstanceError{nodeDefinitionId=" + nodeDefinitionId + ", message=" + message + "}";
    }
}
