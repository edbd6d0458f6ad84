/*
 * Concrete AnnotationRegisteredProviders subclass that adds only a public no-argument constructor
 * deferring to the parent.
 */
package io.quarkus.rest.client.reactive.runtime;

public class AnnotationRegisteredProvidersImplementation extends AnnotationRegisteredProviders {

    public AnnotationRegisteredProvidersImplementation() {
        super();
    }
}
