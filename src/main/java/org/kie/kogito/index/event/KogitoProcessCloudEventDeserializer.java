/*
 * Builds a ProcessInstance from a process cloud event. It renames the incoming field names to the
 * model's names and fills id and processId from the envelope when they are missing. It then stamps
 * the endpoint and last update from the event.
 */
package org.kie.kogito.index.event;

import org.kie.kogito.index.model.ProcessInstance;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

public class KogitoProcessCloudEventDeserializer extends KogitoCloudEventDeserializer<ProcessInstance, KogitoProcessCloudEvent> {

    @Override
    protected KogitoProcessCloudEvent newEvent() {
        return new KogitoProcessCloudEvent();
    }

    @Override
    protected ProcessInstance toData(ObjectNode data, KogitoProcessCloudEvent event) throws Exception {
        rename(data, "startDate", "start");
        rename(data, "endDate", "end");
        rename(data, "parentInstanceId", "parentProcessInstanceId");
        rename(data, "rootInstanceId", "rootProcessInstanceId");
        rename(data, "nodeInstances", "nodes");
        // data.get returns null when there is no error member, and rename ignores a null node, so
        // events without an error pass through unchanged.
        rename(data.get("error"), "errorMessage", "message");
        // path yields a missing node when nodes is absent, so the loop then runs zero times.
        // Renames inside the loop apply to each node entry in turn.
        for (JsonNode node : data.path("nodes")) {
            rename(node, "nodeName", "name");
            rename(node, "nodeType", "type");
            rename(node, "triggerTime", "enter");
            rename(node, "leaveTime", "exit");
            rename(node, "nodeDefinitionId", "definitionId");
        }
        setIfAbsent(data, "id", event.getProcessInstanceId());
        setIfAbsent(data, "processId", event.getProcessId());
        ProcessInstance pi = MAPPER.treeToValue(data, ProcessInstance.class);
        pi.setEndpoint(event.getSource() == null ? null : event.getSource().toString());
        // The event time always overwrites any lastUpdate in the payload.
        pi.setLastUpdate(event.getTime());
        return pi;
    }
}
