/*
 * Annotation literal for Lock that returns the time, unit and Type passed to its constructor;
 * AnnotationLiteral bases equals and hashCode on these member values, so literals built with equal
 * arguments compare equal.
 */
package io.quarkus.arc;

import java.util.concurrent.TimeUnit;

import javax.enterprise.util.AnnotationLiteral;

public class Lock_Shared_AnnotationLiteral extends AnnotationLiteral<Lock> implements Lock {
    private final long time;
    private final TimeUnit unit;
    private final Type value;

    public Lock_Shared_AnnotationLiteral(long time, TimeUnit unit, Type value) {
        this.time = time;
        this.unit = unit;
        this.value = value;
    }

    public long time() {
        return time;
    }

    public TimeUnit unit() {
        return unit;
    }

    public Type value() {
        return value;
    }
}
