/*
 * Runtime instance of @Initialized carrying a scope annotation class, which value() returns and
 * AnnotationLiteral uses for equality and hashing.
 */
package javax.enterprise.context;

import java.lang.annotation.Annotation;

import javax.enterprise.util.AnnotationLiteral;

public class Initialized_Shared_AnnotationLiteral extends AnnotationLiteral<Initialized> implements Initialized {
    private final Class<? extends Annotation> value;

    public Initialized_Shared_AnnotationLiteral(Class<? extends Annotation> value) {
        this.value = value;
    }

    public Class<? extends Annotation> value() {
        return value;
    }
}
