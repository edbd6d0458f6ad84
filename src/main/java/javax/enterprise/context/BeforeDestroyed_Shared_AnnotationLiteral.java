/*
 * Runtime instance of @BeforeDestroyed holding a scope annotation class; AnnotationLiteral
 * compares instances through value(), so equal scopes give equal literals.
 */
package javax.enterprise.context;

import java.lang.annotation.Annotation;

import javax.enterprise.util.AnnotationLiteral;

public class BeforeDestroyed_Shared_AnnotationLiteral extends AnnotationLiteral<BeforeDestroyed> implements BeforeDestroyed {
    private final Class<? extends Annotation> value;

    public BeforeDestroyed_Shared_AnnotationLiteral(Class<? extends Annotation> value) {
        this.value = value;
    }

    public Class<? extends Annotation> value() {
        return value;
    }
}
