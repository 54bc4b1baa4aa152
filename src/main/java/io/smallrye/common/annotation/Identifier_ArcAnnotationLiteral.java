/*
 * Annotation literal for Identifier, letting code build an instance with a given value at runtime.
 */
package io.smallrye.common.annotation;

import jakarta.enterprise.util.AnnotationLiteral;

public final class Identifier_ArcAnnotationLiteral extends AnnotationLiteral<Identifier> implements Identifier {

    private final String value;

    public Identifier_ArcAnnotationLiteral(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
