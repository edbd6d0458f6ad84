/*
 * Converts a UserTaskInstance to and from its protobuf message of twenty-two named fields. Five
 * user and group collections travel as string collections and come back as HashSets, completed,
 * started and lastUpdate as epoch milliseconds read back in UTC, inputs and outputs as JSON text
 * through the shared ObjectMapper, and the remaining strings are copied as is. readFrom and
 * writeTo list the fields in the same order and use the same names.
 */
package org.kie.kogito.index.infinispan.protostream;

import java.io.IOException;

import org.kie.kogito.index.model.UserTaskInstance;

import com.fasterxml.jackson.databind.ObjectMapper;

public class UserTaskInstanceMarshaller extends AbstractMarshaller<UserTaskInstance> {

    public UserTaskInstanceMarshaller(ObjectMapper mapper) {
        super(mapper);
    }

    @Override
    public UserTaskInstance readFrom(ProtoStreamReader reader) throws IOException {
        UserTaskInstance userTaskInstance = new UserTaskInstance();
        userTaskInstance.setId(reader.readString("id"));
        userTaskInstance.setDescription(reader.readString("description"));
        userTaskInstance.setName(reader.readString("name"));
        // Priority is a string here, unlike Job's integer priority, so its text passes through
        // unchanged.
        userTaskInstance.setPriority(reader.readString("priority"));
        userTaskInstance.setProcessInstanceId(reader.readString("processInstanceId"));
        userTaskInstance.setState(reader.readString("state"));
        userTaskInstance.setActualOwner(reader.readString("actualOwner"));
        // Each of the five collections read with readSet lands in its own new HashSet, so order is
        // lost.
        userTaskInstance.setAdminGroups(readSet(reader, "adminGroups"));
        userTaskInstance.setAdminUsers(readSet(reader, "adminUsers"));
        // completed and started are read as epoch milliseconds; null stays null, and a stored 1000
        // becomes 1970-01-01T00:00:01Z.
        userTaskInstance.setCompleted(toDate(reader.readLong("completed")));
        userTaskInstance.setStarted(toDate(reader.readLong("started")));
        userTaskInstance.setExcludedUsers(readSet(reader, "excludedUsers"));
        userTaskInstance.setPotentialGroups(readSet(reader, "potentialGroups"));
        userTaskInstance.setPotentialUsers(readSet(reader, "potentialUsers"));
        userTaskInstance.setReferenceName(reader.readString("referenceName"));
        // Same UTC conversion as the other timestamps of this task.
        userTaskInstance.setLastUpdate(toDate(reader.readLong("lastUpdate")));
        userTaskInstance.setProcessId(reader.readString("processId"));
        userTaskInstance.setRootProcessId(reader.readString("rootProcessId"));
        userTaskInstance.setRootProcessInstanceId(reader.readString("rootProcessInstanceId"));
        // Inputs and outputs are stored as JSON text; null text gives null, and a top-level array
        // or scalar makes toObjectNode throw ClassCastException.
        userTaskInstance.setInputs(toObjectNode(reader.readString("inputs")));
        userTaskInstance.setOutputs(toObjectNode(reader.readString("outputs")));
        userTaskInstance.setEndpoint(reader.readString("endpoint"));
        return userTaskInstance;
    }

    @Override
    public void writeTo(ProtoStreamWriter writer, UserTaskInstance userTaskInstance) throws IOException {
        writer.writeString("id", userTaskInstance.getId());
        writer.writeString("description", userTaskInstance.getDescription());
        writer.writeString("name", userTaskInstance.getName());
        // Written as the same string readFrom reads back, with no parsing.
        writer.writeString("priority", userTaskInstance.getPriority());
        writer.writeString("processInstanceId", userTaskInstance.getProcessInstanceId());
        writer.writeString("state", userTaskInstance.getState());
        writer.writeString("actualOwner", userTaskInstance.getActualOwner());
        // Every set is written as a collection of String, matching the readSet calls in readFrom.
        writer.writeCollection("adminGroups", userTaskInstance.getAdminGroups(), String.class);
        writer.writeCollection("adminUsers", userTaskInstance.getAdminUsers(), String.class);
        // toMillis keeps only the instant; the original zone is not stored.
        writer.writeLong("completed", toMillis(userTaskInstance.getCompleted()));
        writer.writeLong("started", toMillis(userTaskInstance.getStarted()));
        writer.writeCollection("excludedUsers", userTaskInstance.getExcludedUsers(), String.class);
        writer.writeCollection("potentialGroups", userTaskInstance.getPotentialGroups(), String.class);
        writer.writeCollection("potentialUsers", userTaskInstance.getPotentialUsers(), String.class);
        writer.writeString("referenceName", userTaskInstance.getReferenceName());
        writer.writeLong("lastUpdate", toMillis(userTaskInstance.getLastUpdate()));
        writer.writeString("processId", userTaskInstance.getProcessId());
        writer.writeString("rootProcessId", userTaskInstance.getRootProcessId());
        writer.writeString("rootProcessInstanceId", userTaskInstance.getRootProcessInstanceId());
        // Both JSON nodes are serialised by the mapper passed to the constructor.
        writer.writeString("inputs", toJson(userTaskInstance.getInputs()));
        writer.writeString("outputs", toJson(userTaskInstance.getOutputs()));
        writer.writeString("endpoint", userTaskInstance.getEndpoint());
    }

    @Override
    public Class<? extends UserTaskInstance> getJavaClass() {
        // Gives the protobuf type name org.kie.kogito.index.model.UserTaskInstance through the
        // base class.
        return UserTaskInstance.class;
    }
}
