/*
 * Mutable holder for two lists of metadata entries, process instances and user tasks. The setters
 * store the given lists as they are, and either list may be null, which toString prints as null.
 */
package org.kie.kogito.index.model;

import java.util.List;

public class KogitoMetadata {

    /**
     * The field names match the array keys processInstances and userTasks that IndexingService
     * writes under a domain model's metadata object.
     */
    private List<ProcessInstanceMeta> processInstances;
    private List<UserTaskInstanceMeta> userTasks;

    public List<ProcessInstanceMeta> getProcessInstances() {
        return processInstances;
    }

    public void setProcessInstances(List<ProcessInstanceMeta> processInstances) {
        this.processInstances = processInstances;
    }

    public List<UserTaskInstanceMeta> getUserTasks() {
        return userTasks;
    }

    public void setUserTasks(List<UserTaskInstanceMeta> userTasks) {
        this.userTasks = userTasks;
    }

    @Override
    public String toString() {
        return "KogitoMetadata{processInstances=" + processInstances + ", userTasks=" + userTasks + "}";
    }
}
