/*
 * Converts a NodeInstance to and from a protobuf message of seven fields; enter and exit are
 * stored as epoch milliseconds and come back in UTC, while the five string fields are copied as
 * is.
 */
package org.kie.kogito.index.infinispan.protostream;

import java.io.IOException;

import org.kie.kogito.index.model.NodeInstance;

import com.fasterxml.jackson.databind.ObjectMapper;

public class NodeInstanceMarshaller extends AbstractMarshaller<NodeInstance> {

    public NodeInstanceMarshaller(ObjectMapper mapper) {
        super(mapper);
    }

    @Override
    public NodeInstance readFrom(ProtoStreamReader reader) throws IOException {
        NodeInstance nodeInstance = new NodeInstance();
        nodeInstance.setId(reader.readString("id"));
        nodeInstance.setName(reader.readString("name"));
        nodeInstance.setNodeId(reader.readString("nodeId"));
        nodeInstance.setType(reader.readString("type"));
        // A node entered at 1970-01-01T00:00:01+01:00 is stored as 0 and read back as
        // 1970-01-01T00:00Z.
        nodeInstance.setEnter(toDate(reader.readLong("enter")));
        // A null exit is written as a null Long and reads back as null, not as the epoch.
        nodeInstance.setExit(toDate(reader.readLong("exit")));
        nodeInstance.setDefinitionId(reader.readString("definitionId"));
        return nodeInstance;
    }

    @Override
    public void writeTo(ProtoStreamWriter writer, NodeInstance nodeInstance) throws IOException {
        writer.writeString("id", nodeInstance.getId());
        writer.writeString("name", nodeInstance.getName());
        writer.writeString("nodeId", nodeInstance.getNodeId());
        writer.writeString("type", nodeInstance.getType());
        // toMillis keeps only the instant, so the original zone or offset is not stored.
        writer.writeLong("enter", toMillis(nodeInstance.getEnter()));
        writer.writeLong("exit", toMillis(nodeInstance.getExit()));
        writer.writeString("definitionId", nodeInstance.getDefinitionId());
    }

    @Override
    public Class<? extends NodeInstance> getJavaClass() {
        // ProcessInstanceMarshaller names this class as the element type of its nodes collection.
        return NodeInstance.class;
    }
}
