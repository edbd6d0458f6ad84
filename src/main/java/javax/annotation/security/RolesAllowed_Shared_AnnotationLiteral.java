/*
 * Runtime instance of @RolesAllowed; the role array is stored and returned exactly as passed, so
 * later changes to it show through.
 */
package javax.annotation.security;

import javax.enterprise.util.AnnotationLiteral;

public class RolesAllowed_Shared_AnnotationLiteral extends AnnotationLiteral<RolesAllowed> implements RolesAllowed {
    private final String[] value;

    public RolesAllowed_Shared_AnnotationLiteral(String[] value) {
        this.value = value;
    }

    public String[] value() {
        return value;
    }
}
