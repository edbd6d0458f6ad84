/*
 * Full process-instance record: it adds variables, node instances, addons, an error and milestones
 * to the fields inherited from ProcessInstanceMeta. IndexingService.merge folds a new update into
 * a stored copy of this type. It replaces variables and error outright, merges nodes by id, and
 * takes addons and milestones only when the update carries them.
 */
package org.kie.kogito.index.model;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;
import java.util.Set;

public class ProcessInstance extends ProcessInstanceMeta {

    /**
     * A JSON object of process variables. indexProcessInstanceModel copies its top-level fields
     * into the domain model document.
     */
    private ObjectNode variables;
    /**
     * IndexingService.merge matches these node instances by getId(), so an update entry replaces a
     * stored entry that has the same id.
     */
    private List<NodeInstance> nodes;
    private Set<String> addons;
    private ProcessInstanceError error;
    private List<Milestone> milestones;

    public ObjectNode getVariables() {
        return variables;
    }

    public void setVariables(ObjectNode variables) {
        this.variables = variables;
    }

    public List<NodeInstance> getNodes() {
        return nodes;
    }

    public void setNodes(List<NodeInstance> nodes) {
        this.nodes = nodes;
    }

    public Set<String> getAddons() {
        return addons;
    }

    public void setAddons(Set<String> addons) {
        this.addons = addons;
    }

    public ProcessInstanceError getError() {
        return error;
    }

    public void setError(ProcessInstanceError error) {
        this.error = error;
    }

    public List<Milestone> getMilestones() {
        return milestones;
    }

    public void setMilestones(List<Milestone> milestones) {
        this.milestones = milestones;
    }

    @Override
    public String toString() {
        // Only the five fields declared here, minus milestones, are printed. Inherited fields such
        // as the id do not appear.
        return "ProcessInstance{variables=" + variables + ", nodes=" + nodes + ", addons=" + addons + ", error=" + error + "}";
    }
}
