/*
 * Represents the member-less Readiness qualifier as an annotation object. Callers can use the
 * shared INSTANCE instead of building new ones.
 */
package org.eclipse.microprofile.health;

import jakarta.enterprise.util.AnnotationLiteral;

public final class Readiness_ArcAnnotationLiteral extends AnnotationLiteral<Readiness> implements Readiness {

    public static final Readiness_ArcAnnotationLiteral INSTANCE = new Readiness_ArcAnnotationLiteral();

    public Readiness_ArcAnnotationLiteral() {
    }
}
