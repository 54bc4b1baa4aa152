/*
 * Stands in for the application-scoped OidcAuthenticationMechanism bean, forwarding
 * authentication, challenge, credential type and priority calls to its contextual instance. The
 * constructor records the bean found by identifier and the first context for its scope, and
 * arc$delegate() resolves the instance from them on each call. Overrides forward only once bean is
 * set; before that they run the inherited code.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.AuthenticationRequest;
import io.quarkus.vertx.http.runtime.security.ChallengeData;
import io.quarkus.vertx.http.runtime.security.HttpCredentialTransport;
import io.smallrye.mutiny.Uni;
import io.vertx.ext.web.RoutingContext;

import java.util.Set;

/**
 * Client proxy for the OIDC authentication mechanism. It resolves the actual contextual bean instance when method invoked.
 */
public class OidcAuthenticationMechanism_ClientProxy extends OidcAuthenticationMechanism implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public OidcAuthenticationMechanism_ClientProxy(String beanIdentifier) {
        // The superclass constructor is given nulls, and forwarded calls run on the delegate, so
        // they do not use the state it sets up. While it runs, bean is still null, so any override
        // it invokes falls back to the inherited code.
        super(null, null);
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // Takes the first registered context for the bean's scope; a null bean from the lookup
        // fails here.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private OidcAuthenticationMechanism arc$delegate() {
        OidcAuthenticationMechanism instance = (OidcAuthenticationMechanism) ClientProxies
                .getApplicationScopedDelegate(context, bean);
        return instance;
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Set<Class<? extends AuthenticationRequest>> getCredentialTypes() {
        if (bean != null) {
            return arc$delegate().getCredentialTypes();
        } else {
            return super.getCredentialTypes();
        }
    }

    @Override
    public Uni<HttpCredentialTransport> getCredentialTransport(RoutingContext request) {
        if (bean != null) {
            return arc$delegate().getCredentialTransport(request);
        } else {
            return super.getCredentialTransport(request);
        }
    }

    @Override
    public Uni<ChallengeData> getChallenge(RoutingContext request) {
        if (bean != null) {
            return arc$delegate().getChallenge(request);
        } else {
            return super.getChallenge(request);
        }
    }

    @Override
    public Uni<Boolean> sendChallenge(RoutingContext context) {
        if (bean != null) {
            return arc$delegate().sendChallenge(context);
        } else {
            return super.sendChallenge(context);
        }
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    /**
     * The delegate receives the same IdentityProviderManager, so the resulting SecurityIdentity
     * comes entirely from the bean's instance.
     */
    @Override
    public Uni<SecurityIdentity> authenticate(RoutingContext request, IdentityProviderManager identityProviderManager) {
        if (bean != null) {
            return arc$delegate().authenticate(request, identityProviderManager);
        } else {
            return super.authenticate(request, identityProviderManager);
        }
    }

    /**
     * The priority is read from the delegate on each call and is not stored in the proxy.
     */
    @Override
    public int getPriority() {
        if (bean != null) {
            return arc$delegate().getPriority();
        } else {
            return super.getPriority();
        }
    }

}
