/*
 * Converts a ProcessInstance to and from its protobuf message and hands nested parts to other
 * marshallers. Nodes, error and milestones are passed to the reader and writer by class, and
 * ProtoStream uses the marshallers registered for NodeInstance, ProcessInstanceError and
 * Milestone. Variables travel as JSON text through the shared ObjectMapper, roles and addons as
 * string collections, and start, end and lastUpdate as epoch milliseconds read back in UTC.
 */
package org.kie.kogito.index.infinispan.protostream;

import java.io.IOException;
import java.util.ArrayList;

import org.kie.kogito.index.model.Milestone;
import org.kie.kogito.index.model.NodeInstance;
import org.kie.kogito.index.model.ProcessInstance;
import org.kie.kogito.index.model.ProcessInstanceError;

import com.fasterxml.jackson.databind.ObjectMapper;

public class ProcessInstanceMarshaller extends AbstractMarshaller<ProcessInstance> {

    public ProcessInstanceMarshaller(ObjectMapper mapper) {
        super(mapper);
    }

    @Override
    public ProcessInstance readFrom(ProtoStreamReader reader) throws IOException {
        ProcessInstance processInstance = new ProcessInstance();
        processInstance.setId(reader.readString("id"));
        processInstance.setProcessId(reader.readString("processId"));
        processInstance.setProcessName(reader.readString("processName"));
        // state is a plain integer code copied as is; this class gives its values no meaning.
        processInstance.setState(reader.readInt("state"));
        processInstance.setBusinessKey(reader.readString("businessKey"));
        processInstance.setEndpoint(reader.readString("endpoint"));
        // Roles come back in a new HashSet, so the order in which they were written is not kept.
        processInstance.setRoles(readSet(reader, "roles"));
        processInstance.setStart(toDate(reader.readLong("start")));
        processInstance.setEnd(toDate(reader.readLong("end")));
        processInstance.setRootProcessInstanceId(reader.readString("rootProcessInstanceId"));
        processInstance.setRootProcessId(reader.readString("rootProcessId"));
        processInstance.setParentProcessInstanceId(reader.readString("parentProcessInstanceId"));
        processInstance.setLastUpdate(toDate(reader.readLong("lastUpdate")));
        // A null variables string gives null variables; text whose top level is not a JSON object
        // makes toObjectNode throw ClassCastException.
        processInstance.setVariables(toObjectNode(reader.readString("variables")));
        // Nodes are collected into a fresh ArrayList in stored order, and each element is rebuilt
        // by the NodeInstance marshaller.
        processInstance.setNodes(reader.readCollection("nodes", new ArrayList<>(), NodeInstance.class));
        processInstance.setAddons(readSet(reader, "addons"));
        // Single nested message, unlike the repeated nodes and milestones fields.
        processInstance.setError(reader.readObject("error", ProcessInstanceError.class));
        // Like nodes, milestones land in a new ArrayList in the order they were written.
        processInstance.setMilestones(reader.readCollection("milestones", new ArrayList<>(), Milestone.class));
        return processInstance;
    }

    @Override
    public void writeTo(ProtoStreamWriter writer, ProcessInstance processInstance) throws IOException {
        writer.writeString("id", processInstance.getId());
        writer.writeString("processId", processInstance.getProcessId());
        writer.writeString("processName", processInstance.getProcessName());
        writer.writeInt("state", processInstance.getState());
        writer.writeString("businessKey", processInstance.getBusinessKey());
        writer.writeString("endpoint", processInstance.getEndpoint());
        // Roles are written as a collection of String; readFrom rebuilds them with readSet.
        writer.writeCollection("roles", processInstance.getRoles(), String.class);
        writer.writeLong("start", toMillis(processInstance.getStart()));
        writer.writeLong("end", toMillis(processInstance.getEnd()));
        writer.writeString("rootProcessInstanceId", processInstance.getRootProcessInstanceId());
        writer.writeString("rootProcessId", processInstance.getRootProcessId());
        writer.writeString("parentProcessInstanceId", processInstance.getParentProcessInstanceId());
        writer.writeLong("lastUpdate", toMillis(processInstance.getLastUpdate()));
        // Serialised by the mapper given to the constructor, so that mapper's settings decide the
        // stored JSON text.
        writer.writeString("variables", toJson(processInstance.getVariables()));
        writer.writeCollection("nodes", processInstance.getNodes(), NodeInstance.class);
        writer.writeCollection("addons", processInstance.getAddons(), String.class);
        // writeObject is given ProcessInstanceError.class, matching the class readFrom passes for
        // this field.
        writer.writeObject("error", processInstance.getError(), ProcessInstanceError.class);
        writer.writeCollection("milestones", processInstance.getMilestones(), Milestone.class);
    }

    @Override
    public Class<? extends ProcessInstance> getJavaClass() {
        // The type name org.kie.kogito.index.model.ProcessInstance is derived from this class.
        return ProcessInstance.class;
    }
}
