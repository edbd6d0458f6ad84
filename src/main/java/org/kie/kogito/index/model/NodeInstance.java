/*
 * Mutable bean describing one node instance, with a getter and setter per field and no validation.
 * All fields start null.
 */
package org.kie.kogito.index.model;

import java.time.ZonedDateTime;

public class NodeInstance {

    private String id;
    private String name;
    private String nodeId;
    private String type;
    /**
     * Time-zone-aware timestamp. It stays null until set.
     */
    private ZonedDateTime enter;
    /**
     * May stay null while enter is set. Nothing here requires exit to follow enter.
     */
    private ZonedDateTime exit;
    /**
     * Held separately from nodeId, and the two are never compared or derived from each other.
     */
    private String definitionId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ZonedDateTime getEnter() {
        return enter;
    }

    public void setEnter(ZonedDateTime enter) {
        this.enter = enter;
    }

    public ZonedDateTime getExit() {
        return exit;
    }

    public void setExit(ZonedDateTime exit) {
        this.exit = exit;
    }

    public String getDefinitionId() {
        return definitionId;
    }

    public void setDefinitionId(String definitionId) {
        this.definitionId = definitionId;
    }

    @Override
    public String toString() {
        // Omits the enter and exit times and definitionId, so those never show up in logs.
        return "NodeInstance{id=" + id + ", name=" + name + ", nodeId=" + nodeId + ", type=" + type + "}";
    }
}
