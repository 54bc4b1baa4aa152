/*
 * A shared value of the FaultToleranceBinding annotation, built on AnnotationLiteral, for code
 * that needs that annotation as an object.
 */
package io.smallrye.faulttolerance;

import jakarta.enterprise.util.AnnotationLiteral;

public final class FaultToleranceBinding_ArcAnnotationLiteral extends AnnotationLiteral<FaultToleranceBinding> implements FaultToleranceBinding {

    public static final FaultToleranceBinding_ArcAnnotationLiteral INSTANCE = new FaultToleranceBinding_ArcAnnotationLiteral();

    public FaultToleranceBinding_ArcAnnotationLiteral() {
    }
}
