/*
 * Runtime instance of the messaging @Connector qualifier; value() returns the connector name given
 * to the constructor, and literals with equal names compare equal.
 */
package org.eclipse.microprofile.reactive.messaging.spi;

import javax.enterprise.util.AnnotationLiteral;

public class Connector_Shared_AnnotationLiteral extends AnnotationLiteral<Connector> implements Connector {
    private final String value;

    public Connector_Shared_AnnotationLiteral(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
