/*
 * Runtime instance of the CommandLineArguments annotation, made by subclassing AnnotationLiteral,
 * for code that needs an annotation object.
 */
package io.quarkus.runtime.annotations;

import javax.enterprise.util.AnnotationLiteral;

public class CommandLineArguments_Shared_AnnotationLiteral extends AnnotationLiteral<CommandLineArguments> implements CommandLineArguments {
    public CommandLineArguments_Shared_AnnotationLiteral() {
    }
}
