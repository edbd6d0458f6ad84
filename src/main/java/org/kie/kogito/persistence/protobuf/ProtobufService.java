/*
 * Validates proto files that describe a domain model and announces each valid one through two CDI
 * events. On startup it triggers ProtobufMonitorService, which feeds file contents back into
 * registerProtoBufferType. Each call parses the file in a fresh serialization context, requires
 * the kogito_id and kogito_model options and finds the root message. It then fires a schema event
 * followed by a file descriptor event. A parse error, a missing option or a missing root message
 * raises ProtobufValidationException before either event is fired.
 */
package org.kie.kogito.persistence.protobuf;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.event.Event;
import javax.enterprise.event.Observes;
import javax.inject.Inject;

import org.infinispan.protostream.DescriptorParserException;
import org.infinispan.protostream.FileDescriptorSource;
import org.infinispan.protostream.ProtobufUtil;
import org.infinispan.protostream.SerializationContext;
import org.infinispan.protostream.descriptors.Descriptor;
import org.infinispan.protostream.descriptors.FileDescriptor;
import org.infinispan.protostream.descriptors.Option;
import org.kie.kogito.persistence.api.schema.SchemaDescriptor;
import org.kie.kogito.persistence.api.schema.SchemaRegisteredEvent;
import org.kie.kogito.persistence.api.schema.SchemaType;

import io.quarkus.runtime.StartupEvent;

@ApplicationScoped
public class ProtobufService {

    public static final String PROTO_SCHEMA_TYPE = "proto";
    public static final String KOGITO_MODEL_OPTION = "kogito_model";
    public static final String KOGITO_ID_OPTION = "kogito_id";

    @Inject
    FileDescriptorSource kogitoDescriptors;

    @Inject
    ProtobufMonitorService protobufMonitorService;

    @Inject
    Event<FileDescriptorRegisteredEvent> domainModelEvent;

    @Inject
    Event<SchemaRegisteredEvent> schemaEvent;

    public void onStart(@Observes StartupEvent ev) {
        protobufMonitorService.startMonitoring();
    }

    public void registerProtoBufferType(String name, String content) throws ProtobufValidationException {
        // A new context per call keeps files from earlier calls out of this parse, so a file can
        // be registered again under the same name.
        SerializationContext context = ProtobufUtil.newSerializationContext();
        FileDescriptor descriptor;
        try {
            // The base descriptors are registered first so that the file can import them.
            context.registerProtoFiles(kogitoDescriptors);
            context.registerProtoFiles(FileDescriptorSource.fromString(name, content));
            descriptor = context.getFileDescriptors().get(name);
        } catch (DescriptorParserException e) {
            throw new ProtobufValidationException("Failed to parse proto file " + name + ": " + e.getMessage());
        }
        String processId = getOption(descriptor, KOGITO_ID_OPTION);
        String model = getOption(descriptor, KOGITO_MODEL_OPTION);
        // The root message is the top-level message whose simple name equals the kogito_model
        // value. For example, option kogito_model = "Travels" in package org.acme gives the full
        // name org.acme.Travels, which goes into the schema descriptor.
        Descriptor rootMessage = descriptor.getMessageTypes().stream()
                .filter(message -> message.getName().equals(model))
                .findFirst()
                .orElseThrow(() -> new ProtobufValidationException("Proto file " + name + " does not define the message " + model + " named by option " + KOGITO_MODEL_OPTION));
        // The schema event is fired before the descriptor event that ProtoDomainModelProducer
        // observes.
        schemaEvent.fire(new SchemaRegisteredEvent(new SchemaDescriptor(name, content, processId, rootMessage.getFullName()), new SchemaType(PROTO_SCHEMA_TYPE)));
        domainModelEvent.fire(new FileDescriptorRegisteredEvent(descriptor));
    }

    private static String getOption(FileDescriptor descriptor, String name) throws ProtobufValidationException {
        Option option = descriptor.getOption(name);
        // An empty value counts as missing.
        if (option == null || option.getValue() == null || option.getValue().toString().isEmpty()) {
            throw new ProtobufValidationException("Proto file " + descriptor.getName() + " has no option " + name);
        }
        return option.getValue().toString();
    }
}
