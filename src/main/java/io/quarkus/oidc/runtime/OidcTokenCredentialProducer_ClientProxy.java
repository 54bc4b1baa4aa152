/*
 * Stands in for the OIDC token credential producer bean. Each of its seven accessors covers the
 * ID, access and refresh tokens, the user info or one of three token introspections, and each
 * hands the call to the instance that arc$delegate resolves from the bean's context. The bean and
 * its context are looked up once in the constructor and shared by every call. The instance itself
 * is looked up again on each call.
 */
package io.quarkus.oidc.runtime;

// Forwards each call to the current contextual instance of the bean
public class OidcTokenCredentialProducer_ClientProxy extends io.quarkus.oidc.runtime.OidcTokenCredentialProducer implements io.quarkus.arc.ClientProxy {

    private final io.quarkus.arc.InjectableBean bean;
    private final io.quarkus.arc.InjectableContext context;

    public OidcTokenCredentialProducer_ClientProxy(java.lang.String beanId) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        this.bean = container.bean(beanId);
        // Takes the first context registered for the bean's scope; an empty list makes get(0)
        // throw IndexOutOfBoundsException.
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private io.quarkus.oidc.runtime.OidcTokenCredentialProducer arc$delegate() {
        // Nothing is cached, so each forwarded call reaches whatever instance the context holds at
        // that moment.
        return (io.quarkus.oidc.runtime.OidcTokenCredentialProducer) io.quarkus.arc.impl.ClientProxies.getSingleContextDelegate(context, bean);
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    @Override
    io.quarkus.oidc.IdTokenCredential currentIdToken() {
        // bean is null only while the superclass constructor runs, because this class's fields are
        // assigned after it returns; a call made then runs the inherited method. The same holds
        // for every accessor below.
        if (bean != null) {
            return arc$delegate().currentIdToken();
        }
        return super.currentIdToken();
    }

    @Override
    io.quarkus.oidc.AccessTokenCredential currentAccessToken() {
        if (bean != null) {
            return arc$delegate().currentAccessToken();
        }
        return super.currentAccessToken();
    }

    @Override
    io.quarkus.oidc.RefreshToken currentRefreshToken() {
        if (bean != null) {
            return arc$delegate().currentRefreshToken();
        }
        return super.currentRefreshToken();
    }

    @Override
    io.quarkus.oidc.UserInfo currentUserInfo() {
        if (bean != null) {
            return arc$delegate().currentUserInfo();
        }
        return super.currentUserInfo();
    }

    @Override
    io.quarkus.oidc.TokenIntrospection idTokenIntrospection() {
        if (bean != null) {
            return arc$delegate().idTokenIntrospection();
        }
        return super.idTokenIntrospection();
    }

    @Override
    io.quarkus.oidc.TokenIntrospection tokenIntrospection() {
        if (bean != null) {
            return arc$delegate().tokenIntrospection();
        }
        return super.tokenIntrospection();
    }

    @Override
    io.quarkus.oidc.TokenIntrospection tokenIntrospectionFromIdentityAttribute() {
        if (bean != null) {
            return arc$delegate().tokenIntrospectionFromIdentityAttribute();
        }
        return super.tokenIntrospectionFromIdentityAttribute();
    }
}
