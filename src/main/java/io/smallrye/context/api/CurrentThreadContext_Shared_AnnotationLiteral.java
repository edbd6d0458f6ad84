/*
 * Runtime instance of the CurrentThreadContext annotation whose four members return exactly the
 * values passed to the constructor. Extending AnnotationLiteral supplies annotationType, equals
 * and hashCode based on those member values, so two literals with equal members compare equal.
 */
package io.smallrye.context.api;

import javax.enterprise.util.AnnotationLiteral;

public class CurrentThreadContext_Shared_AnnotationLiteral extends AnnotationLiteral<CurrentThreadContext> implements CurrentThreadContext {
    private final String[] cleared;
    private final String[] propagated;
    private final boolean remove;
    private final String[] unchanged;

    public CurrentThreadContext_Shared_AnnotationLiteral(String[] cleared, String[] propagated, boolean remove, String[] unchanged) {
        this.cleared = cleared;
        this.propagated = propagated;
        this.remove = remove;
        this.unchanged = unchanged;
    }

    public String[] cleared() {
        return cleared;
    }

    public String[] propagated() {
        return propagated;
    }

    public boolean remove() {
        return remove;
    }

    public String[] unchanged() {
        return unchanged;
    }
}
