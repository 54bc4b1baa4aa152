/*
 * Annotation literal for JaxrsEndPointValidated, a memberless annotation, so the shared INSTANCE
 * can stand for it wherever an instance is required.
 */
package io.quarkus.hibernate.validator.runtime.jaxrs;

import jakarta.enterprise.util.AnnotationLiteral;

public final class JaxrsEndPointValidated_ArcAnnotationLiteral extends AnnotationLiteral<JaxrsEndPointValidated> implements JaxrsEndPointValidated {

    public static final JaxrsEndPointValidated_ArcAnnotationLiteral INSTANCE = new JaxrsEndPointValidated_ArcAnnotationLiteral();

    public JaxrsEndPointValidated_ArcAnnotationLiteral() {
    }
}
