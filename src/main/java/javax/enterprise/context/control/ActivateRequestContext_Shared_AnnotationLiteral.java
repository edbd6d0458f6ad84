/*
 * Runtime instance of the ActivateRequestContext annotation; AnnotationLiteral supplies its
 * equality and hashing.
 */
package javax.enterprise.context.control;

import javax.enterprise.util.AnnotationLiteral;

public class ActivateRequestContext_Shared_AnnotationLiteral extends AnnotationLiteral<ActivateRequestContext> implements ActivateRequestContext {
    public ActivateRequestContext_Shared_AnnotationLiteral() {
    }
}
