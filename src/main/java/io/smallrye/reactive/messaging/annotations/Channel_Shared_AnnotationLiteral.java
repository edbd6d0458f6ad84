/*
 * An instance of the Channel annotation holding one value, with equality and hashing coming from
 * AnnotationLiteral.
 */
package io.smallrye.reactive.messaging.annotations;

import javax.enterprise.util.AnnotationLiteral;

public class Channel_Shared_AnnotationLiteral extends AnnotationLiteral<Channel> implements Channel {
    private final String value;

    public Channel_Shared_AnnotationLiteral(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
