/*
 * Turns Kafka record bytes that hold a JSON cloud event into a typed KogitoCloudEvent. deserialize
 * reads the envelope attributes into a new event from newEvent. It then passes a copy of the data
 * object to the subclass's toData, which reshapes it with the rename and setIfAbsent helpers and
 * binds it. Any problem is logged and yields null instead of throwing.
 */
package org.kie.kogito.index.event;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;

import org.apache.kafka.common.serialization.Deserializer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

public abstract class KogitoCloudEventDeserializer<T, E extends KogitoCloudEvent<T>> implements Deserializer<E> {

    private static final Logger LOGGER = LoggerFactory.getLogger(KogitoCloudEventDeserializer.class);

    /**
     * Shared by the subclasses for binding. It registers java.time support and ignores unknown
     * properties, so extra JSON fields in the payload do not fail binding.
     */
    static final ObjectMapper MAPPER = new ObjectMapper()
            .registerModule(new JavaTimeModule())
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    @Override
    public E deserialize(String topic, byte[] bytes) {
        // Null bytes give a null event without logging.
        if (bytes == null) {
            return null;
        }
        try {
            JsonNode json = MAPPER.readTree(bytes);
            // Requires a JSON object whose data member is itself an object. path returns a missing
            // node rather than null, so an absent data member also fails the isObject check.
            if (json == null || !json.isObject() || !json.path("data").isObject()) {
                LOGGER.error("Skipping message on topic {}: not a cloud event with data: {}", topic, new String(bytes, StandardCharsets.UTF_8));
                return null;
            }
            E event = newEvent();
            event.setId(text(json, "id"));
            event.setType(text(json, "type"));
            String source = text(json, "source");
            event.setSource(source == null ? null : URI.create(source));
            String time = text(json, "time");
            // A missing time falls back to the current moment. An unparsable time throws, is
            // caught below and drops the whole message.
            event.setTime(time == null ? ZonedDateTime.now() : ZonedDateTime.parse(time));
            event.setProcessId(text(json, "kogitoprocid"));
            event.setProcessInstanceId(text(json, "kogitoprocinstanceid"));
            event.setRootProcessId(text(json, "kogitorootprocid"));
            event.setRootProcessInstanceId(text(json, "kogitorootprociid"));
            // The data node is copied so the renames done in toData do not change the parsed
            // envelope.
            event.setData(toData(json.get("data").deepCopy(), event));
            return event;
        } catch (Exception e) {
            LOGGER.error("Skipping malformed message on topic {}: {}", topic, e.getMessage());
            return null;
        }
    }

    protected abstract E newEvent();

    protected abstract T toData(ObjectNode data, E event) throws Exception;

    static String text(JsonNode json, String field) {
        JsonNode value = json.get(field);
        // An absent field or a JSON null gives null. Any other value comes back as text, so the
        // number 5 yields "5".
        return value == null || value.isNull() ? null : value.asText();
    }

    static void rename(JsonNode json, String from, String to) {
        // Example: {startDate:x} becomes {start:x}. If the target already exists, the source is
        // still removed and its value is dropped. A non-object or null node is left alone.
        if (json instanceof ObjectNode && json.has(from)) {
            JsonNode value = ((ObjectNode) json).remove(from);
            if (!json.has(to)) {
                ((ObjectNode) json).set(to, value);
            }
        }
    }

    static void setIfAbsent(ObjectNode json, String field, String value) {
        // Fills the field only when value is non-null and the field is absent or JSON null; an
        // existing value is never replaced.
        if (value != null && (!json.has(field) || json.get(field).isNull())) {
            json.put(field, value);
        }
    }
}
