/*
 * Immutable-by-interface carrier announcing that a domain model was registered for a process id.
 * It holds the root protobuf message descriptor and any additional descriptors, all set once in
 * the constructor with no setters.
 */
package org.kie.kogito.persistence.api.proto;

import java.util.List;

import org.infinispan.protostream.descriptors.Descriptor;

public class DomainModelRegisteredEvent {

    private String processId;
    private Descriptor rootMessage;
    private List<Descriptor> additionalTypes;

    public DomainModelRegisteredEvent(String processId, Descriptor rootMessage, List<Descriptor> additionalTypes) {
        this.processId = processId;
        this.rootMessage = rootMessage;
        this.additionalTypes = additionalTypes;
    }

    public String getProcessId() {
        return processId;
    }

    public Descriptor getRootMessage() {
        return rootMessage;
    }

    public List<Descriptor> getAdditionalTypes() {
        return additionalTypes;
    }

    @Override
    public String toString() {
        // toString needs a non-null rootMessage because it reads its full name. additionalTypes is
        // not printed.
        return "DomainModelRegisteredEvent{processId='" + processId + "', rootMessage=" + rootMessage.getFullName() + "}";
    }
}
