/*
 * Runtime instance of the Remote annotation; value() returns whatever string the constructor
 * received, null included.
 */
package io.quarkus.infinispan.client;

import javax.enterprise.util.AnnotationLiteral;

public class Remote_Shared_AnnotationLiteral extends AnnotationLiteral<Remote> implements Remote {
    private final String value;

    public Remote_Shared_AnnotationLiteral(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
