/*
 * Builds a UserTaskInstance from a user-task cloud event. Task field names are mapped to the
 * model's names, process ids are completed from the envelope, and the endpoint and last update
 * come from the event.
 */
package org.kie.kogito.index.event;

import org.kie.kogito.index.model.UserTaskInstance;

import com.fasterxml.jackson.databind.node.ObjectNode;

public class KogitoUserTaskCloudEventDeserializer extends KogitoCloudEventDeserializer<UserTaskInstance, KogitoUserTaskCloudEvent> {

    @Override
    protected KogitoUserTaskCloudEvent newEvent() {
        return new KogitoUserTaskCloudEvent();
    }

    @Override
    protected UserTaskInstance toData(ObjectNode data, KogitoUserTaskCloudEvent event) throws Exception {
        rename(data, "taskName", "name");
        rename(data, "taskDescription", "description");
        rename(data, "taskPriority", "priority");
        rename(data, "startDate", "started");
        rename(data, "completeDate", "completed");
        // Ids already in the payload take precedence over the envelope values.
        setIfAbsent(data, "processInstanceId", event.getProcessInstanceId());
        setIfAbsent(data, "processId", event.getProcessId());
        UserTaskInstance task = MAPPER.treeToValue(data, UserTaskInstance.class);
        task.setEndpoint(event.getSource() == null ? null : event.getSource().toString());
        task.setLastUpdate(event.getTime());
        return task;
    }
}
