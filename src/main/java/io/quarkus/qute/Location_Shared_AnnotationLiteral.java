/*
 * Builds a Location qualifier at run time that carries a given value. AnnotationLiteral supplies
 * equals, hashCode and annotationType.
 */
package io.quarkus.qute;

import javax.enterprise.util.AnnotationLiteral;

public class Location_Shared_AnnotationLiteral extends AnnotationLiteral<Location> implements Location {
    private final String value;

    public Location_Shared_AnnotationLiteral(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
