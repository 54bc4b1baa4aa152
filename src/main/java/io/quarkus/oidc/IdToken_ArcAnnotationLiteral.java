/*
 * Provides a shared runtime instance of the IdToken qualifier annotation, which the ID-token
 * producer bean puts in its qualifier set.
 */
package io.quarkus.oidc;

import jakarta.enterprise.util.AnnotationLiteral;

public final class IdToken_ArcAnnotationLiteral extends AnnotationLiteral<IdToken> implements IdToken {

    public static final IdToken_ArcAnnotationLiteral INSTANCE = new IdToken_ArcAnnotationLiteral();

    private static final long serialVersionUID = 1L;

    public IdToken_ArcAnnotationLiteral() {
    }

}
