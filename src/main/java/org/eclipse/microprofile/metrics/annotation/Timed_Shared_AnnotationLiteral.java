/*
 * Runtime instance of the MicroProfile @Timed metric annotation, built from all six member values
 * in one constructor. Each accessor returns its field unchanged, and AnnotationLiteral derives
 * equality and hashing from those accessors.
 */
package org.eclipse.microprofile.metrics.annotation;

import javax.enterprise.util.AnnotationLiteral;

public class Timed_Shared_AnnotationLiteral extends AnnotationLiteral<Timed> implements Timed {
    private final boolean absolute;
    private final String description;
    private final String displayName;
    private final String name;
    private final String[] tags;
    private final String unit;

    public Timed_Shared_AnnotationLiteral(boolean absolute, String description, String displayName, String name, String[] tags,
            String unit) {
        this.absolute = absolute;
        this.description = description;
        this.displayName = displayName;
        this.name = name;
        // The tags array is kept by reference, so later changes to the caller's array show up in
        // tags().
        this.tags = tags;
        this.unit = unit;
    }

    public boolean absolute() {
        return absolute;
    }

    public String description() {
        return description;
    }

    public String displayName() {
        return displayName;
    }

    public String name() {
        return name;
    }

    public String[] tags() {
        return tags;
    }

    public String unit() {
        return unit;
    }
}
