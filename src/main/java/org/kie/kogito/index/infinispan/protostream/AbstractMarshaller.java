/*
 * Shared base for the ProtoStream message marshallers: it names each protobuf type after the Java
 * class's fully qualified name and supplies conversions between ZonedDateTime and epoch
 * milliseconds, between Jackson ObjectNode and JSON text, and a reader for string sets, each
 * passing null through unchanged.
 */
package org.kie.kogito.index.infinispan.protostream;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.HashSet;
import java.util.Set;

import org.infinispan.protostream.MessageMarshaller;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

public abstract class AbstractMarshaller<T> implements MessageMarshaller<T> {

    protected final ObjectMapper mapper;

    protected AbstractMarshaller(ObjectMapper mapper) {
        this.mapper = mapper;
    }

    @Override
    public String getTypeName() {
        // Infinispan matches this against the message name in the proto schema, so JobMarshaller's
        // type is org.kie.kogito.index.model.Job.
        return getJavaClass().getName();
    }

    protected static Long toMillis(ZonedDateTime date) {
        return date == null ? null : date.toInstant().toEpochMilli();
    }

    protected static ZonedDateTime toDate(Long millis) {
        // Read-back always lands in UTC: 10:00+02:00 is written as its instant and returns as
        // 08:00Z, equal instant, different offset.
        return millis == null ? null : ZonedDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC);
    }

    protected String toJson(ObjectNode node) throws IOException {
        return node == null ? null : mapper.writeValueAsString(node);
    }

    protected ObjectNode toObjectNode(String json) throws IOException {
        // JSON whose top level is not an object fails this cast with ClassCastException.
        return json == null ? null : (ObjectNode) mapper.readTree(json);
    }

    protected static Set<String> readSet(MessageMarshaller.ProtoStreamReader reader, String name) throws IOException {
        // Each call fills a fresh HashSet, so stored order is lost.
        return reader.readCollection(name, new HashSet<>(), String.class);
    }
}
