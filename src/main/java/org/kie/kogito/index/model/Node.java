/*
 * Plain mutable bean describing a process node by id, name, unique id, definition id and type.
 * Every field starts as null and is set only through its setter.
 */
package org.kie.kogito.index.model;

public class Node {

    private String id;
    private String name;
    private String uniqueId;
    private String nodeDefinitionId;
    private String type;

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

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getNodeDefinitionId() {
        return nodeDefinitionId;
    }

    public void setNodeDefinitionId(String nodeDefinitionId) {
        this.nodeDefinitionId = nodeDefinitionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // toString prints four of the five fields. The type field is not included, so two nodes
        // that differ only by type print the same.
        return "Node{id=" + id + ", name=" + name + ", uniqueId=" + uniqueId + ", nodeDefinitionId=" + nodeDefinitionId + "}";
    }
}
