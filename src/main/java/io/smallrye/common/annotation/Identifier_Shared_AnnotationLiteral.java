/*
 * Annotation literal for @Identifier that carries its string value, so code can build that
 * qualifier at run time: new Identifier_Shared_AnnotationLiteral("x").value() returns "x".
 */
package io.smallrye.common.annotation;

import javax.enterprise.util.AnnotationLiteral;

public class Identifier_Shared_AnnotationLiteral extends AnnotationLiteral<Identifier> implements Identifier {
    private final String value;

    public Identifier_Shared_AnnotationLiteral(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
