/*
 * Turns each registered proto file descriptor into a domain model event. It finds the root message
 * named by the kogito_model option and gathers every message type reachable from it through
 * message-typed fields. The option values and the root message are read without checks;
 * registerProtoBufferType has already checked them before firing the descriptor event.
 */
package org.kie.kogito.persistence.protobuf.domain;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.enterprise.event.Event;
import javax.enterprise.event.Observes;
import javax.inject.Inject;
import javax.inject.Singleton;

import org.infinispan.protostream.descriptors.Descriptor;
import org.infinispan.protostream.descriptors.FieldDescriptor;
import org.infinispan.protostream.descriptors.FileDescriptor;
import org.infinispan.protostream.descriptors.JavaType;
import org.kie.kogito.persistence.api.proto.DomainModelRegisteredEvent;
import org.kie.kogito.persistence.protobuf.FileDescriptorRegisteredEvent;

import static org.kie.kogito.persistence.protobuf.ProtobufService.KOGITO_ID_OPTION;
import static org.kie.kogito.persistence.protobuf.ProtobufService.KOGITO_MODEL_OPTION;

@Singleton
public class ProtoDomainModelProducer {

    @Inject
    Event<DomainModelRegisteredEvent> domainEvent;

    public void onFileDescriptorRegistered(@Observes FileDescriptorRegisteredEvent event) {
        FileDescriptor descriptor = event.getDescriptor();
        String processId = descriptor.getOption(KOGITO_ID_OPTION).getValue().toString();
        String model = descriptor.getOption(KOGITO_MODEL_OPTION).getValue().toString();
        Descriptor rootMessage = descriptor.getMessageTypes().stream().filter(message -> message.getName().equals(model)).findFirst().get();
        Map<String, Descriptor> additionalTypes = new LinkedHashMap<>();
        collectTypes(rootMessage, additionalTypes);
        // The root goes into the event on its own, so it is dropped from the list of additional
        // types.
        additionalTypes.remove(rootMessage.getFullName());
        domainEvent.fire(new DomainModelRegisteredEvent(processId, rootMessage, new ArrayList<>(additionalTypes.values())));
    }

    private static void collectTypes(Descriptor message, Map<String, Descriptor> types) {
        // putIfAbsent stops the walk at types already seen, which also ends cycles. For example, a
        // root A with fields of types B and C, where B refers back to A, gives A, B, C in visit
        // order, so the event lists B and C.
        if (types.putIfAbsent(message.getFullName(), message) != null) {
            return;
        }
        for (FieldDescriptor field : message.getFields()) {
            if (field.getJavaType() == JavaType.MESSAGE) {
                collectTypes(field.getMessageType(), types);
            }
        }
    }
}
