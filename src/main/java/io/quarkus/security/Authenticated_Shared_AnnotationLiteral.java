/*
 * Runtime instance of the Authenticated annotation, made by subclassing AnnotationLiteral with a
 * no-argument constructor.
 */
package io.quarkus.security;

import javax.enterprise.util.AnnotationLiteral;

public class Authenticated_Shared_AnnotationLiteral extends AnnotationLiteral<Authenticated> implements Authenticated {
    public Authenticated_Shared_AnnotationLiteral() {
    }
}
