/*
 * Runtime instance of @DenyAll; AnnotationLiteral supplies its equality and hashing.
 */
package javax.annotation.security;

import javax.enterprise.util.AnnotationLiteral;

public class DenyAll_Shared_AnnotationLiteral extends AnnotationLiteral<DenyAll> implements DenyAll {
    public DenyAll_Shared_AnnotationLiteral() {
    }
}
