/*
 * Checked exception, with or without a message, that callers must catch or declare.
 */
package org.kie.kogito.persistence.protobuf;

public class ProtobufValidationException extends Exception {

    public ProtobufValidationException() {
    }

    public ProtobufValidationException(final String message) {
        super(message);
    }
}
