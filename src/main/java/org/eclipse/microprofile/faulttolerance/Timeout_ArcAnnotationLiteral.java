/*
 * An instance of the Timeout annotation created at runtime that holds an amount and its
 * ChronoUnit. AnnotationLiteral supplies annotationType, equals and hashCode from value() and
 * unit().
 */
package org.eclipse.microprofile.faulttolerance;

import jakarta.enterprise.util.AnnotationLiteral;
import java.time.temporal.ChronoUnit;

public final class Timeout_ArcAnnotationLiteral extends AnnotationLiteral<Timeout> implements Timeout {

    private final long value;
    private final ChronoUnit unit;

    public Timeout_ArcAnnotationLiteral(long value, ChronoUnit unit) {
        this.value = value;
        this.unit = unit;
    }

    public long value() {
        return value;
    }

    public ChronoUnit unit() {
        return unit;
    }
}
