/*
 * Represents the fault-tolerance Timeout annotation as an ordinary object built at runtime from a
 * length and a ChronoUnit. AnnotationLiteral supplies equals, hashCode and toString based on
 * value() and unit().
 */
package org.eclipse.microprofile.faulttolerance;

import jakarta.enterprise.util.AnnotationLiteral;
import java.time.temporal.ChronoUnit;

public final class Timeout_Proxy_AnnotationLiteral extends AnnotationLiteral<Timeout> implements Timeout {

    private final long value;
    private final ChronoUnit unit;

    public Timeout_Proxy_AnnotationLiteral(ChronoUnit unit, long value) {
        this.unit = unit;
        this.value = value;
    }

    public long value() {
        return value;
    }

    public ChronoUnit unit() {
        return unit;
    }
}
