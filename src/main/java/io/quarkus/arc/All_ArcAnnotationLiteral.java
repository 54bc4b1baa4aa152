/*
 * Supplies one shared instance of the All annotation, INSTANCE, for code that needs All as a
 * runtime value.
 */
package io.quarkus.arc;

import jakarta.enterprise.util.AnnotationLiteral;

public final class All_ArcAnnotationLiteral extends AnnotationLiteral<All> implements All {

    public static final All_ArcAnnotationLiteral INSTANCE = new All_ArcAnnotationLiteral();

    public All_ArcAnnotationLiteral() {
    }
}
