/*
 * Runtime instance of @PermitAll; it has no members, so all instances compare equal.
 */
package javax.annotation.security;

import javax.enterprise.util.AnnotationLiteral;

public class PermitAll_Shared_AnnotationLiteral extends AnnotationLiteral<PermitAll> implements PermitAll {
    public PermitAll_Shared_AnnotationLiteral() {
    }
}
