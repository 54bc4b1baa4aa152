/*
 * Gives a runtime instance of the RolesAllowed annotation whose value() returns the very array
 * passed to its constructor.
 */
package jakarta.annotation.security;

import jakarta.enterprise.util.AnnotationLiteral;

public final class RolesAllowed_ArcAnnotationLiteral extends AnnotationLiteral<RolesAllowed> implements RolesAllowed {

    private final String[] value;

    public RolesAllowed_ArcAnnotationLiteral(String[] value) {
        this.value = value;
    }

    public String[] value() {
        return value;
    }
}
