/*
 * Converts a ProcessInstanceError, which holds only a node definition id and a message, to and
 * from a two-string protobuf message.
 */
package org.kie.kogito.index.infinispan.protostream;

import java.io.IOException;

import org.kie.kogito.index.model.ProcessInstanceError;

import com.fasterxml.jackson.databind.ObjectMapper;

public class ProcessInstanceErrorMarshaller extends AbstractMarshaller<ProcessInstanceError> {

    public ProcessInstanceErrorMarshaller(ObjectMapper mapper) {
        super(mapper);
    }

    @Override
    public ProcessInstanceError readFrom(ProtoStreamReader reader) throws IOException {
        // Both fields read back as plain strings with no conversion, using the same names writeTo
        // writes.
        ProcessInstanceError processInstanceError = new ProcessInstanceError();
        processInstanceError.setNodeDefinitionId(reader.readString("nodeDefinitionId"));
        processInstanceError.setMessage(reader.readString("message"));
        return processInstanceError;
    }

    @Override
    public void writeTo(ProtoStreamWriter writer, ProcessInstanceError processInstanceError) throws IOException {
        writer.writeString("nodeDefinitionId", processInstanceError.getNodeDefinitionId());
        writer.writeString("message", processInstanceError.getMessage());
    }

    @Override
    public Class<? extends ProcessInstanceError> getJavaClass() {
        // ProcessInstanceMarshaller reads and writes its single nested error field with this
        // class, so it must match the type given there.
        return ProcessInstanceError.class;
    }
}
