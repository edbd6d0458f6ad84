/*
 * Maps a Milestone to and from a protobuf message of three string fields, id, name and status,
 * copying each value with no conversion.
 */
package org.kie.kogito.index.infinispan.protostream;

import java.io.IOException;

import org.kie.kogito.index.model.Milestone;

import com.fasterxml.jackson.databind.ObjectMapper;

public class MilestoneMarshaller extends AbstractMarshaller<Milestone> {

    public MilestoneMarshaller(ObjectMapper mapper) {
        super(mapper);
    }

    @Override
    public Milestone readFrom(ProtoStreamReader reader) throws IOException {
        Milestone milestone = new Milestone();
        // Names read here must match those written in writeTo one for one.
        milestone.setId(reader.readString("id"));
        milestone.setName(reader.readString("name"));
        milestone.setStatus(reader.readString("status"));
        return milestone;
    }

    @Override
    public void writeTo(ProtoStreamWriter writer, Milestone milestone) throws IOException {
        writer.writeString("id", milestone.getId());
        writer.writeString("name", milestone.getName());
        writer.writeString("status", milestone.getStatus());
    }

    @Override
    public Class<? extends Milestone> getJavaClass() {
        // ProcessInstanceMarshaller reads and writes its milestones collection with
        // Milestone.class as the element type, so this class fixes the type name used for those
        // entries.
        return Milestone.class;
    }
}
