/*
 * Stands in for the application-scoped DefaultTokenStateManager bean, sending token state
 * creation, lookup and deletion to the bean's contextual instance. The constructor resolves the
 * bean by identifier and takes the first context for its scope. arc$delegate() turns that pair
 * into the live instance on each forwarded call, and every override passes its arguments through
 * unchanged.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.oidc.AuthorizationCodeTokens;
import io.quarkus.oidc.OidcRequestContext;
import io.smallrye.mutiny.Uni;
import io.vertx.ext.web.RoutingContext;

/**
 * Client proxy for the default token state manager. It resolves the actual contextual bean instance when method invoked.
 */
public class DefaultTokenStateManager_ClientProxy extends DefaultTokenStateManager implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * The implicit superclass constructor runs before bean and context are assigned. Any override
     * it calls therefore sees bean as null and uses the inherited code.
     */
    public DefaultTokenStateManager_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // Fails if the identifier matched no bean, because getScope() is then called on null.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private DefaultTokenStateManager arc$delegate() {
        // No instance is cached in the proxy; each forwarded call looks the delegate up again.
        DefaultTokenStateManager instance = (DefaultTokenStateManager) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public Uni<AuthorizationCodeTokens> getTokens(RoutingContext routingContext, io.quarkus.oidc.OidcTenantConfig oidcConfig,
            String tokenState,
            OidcRequestContext<AuthorizationCodeTokens> requestContext) {
        // The routing context, tenant config, state string and request context reach the delegate
        // untouched; createTokenState and deleteTokens follow the same rule.
        if (bean != null) {
            return arc$delegate().getTokens(routingContext, oidcConfig, tokenState, requestContext);
        } else {
            return super.getTokens(routingContext, oidcConfig, tokenState, requestContext);
        }
    }

    @Override
    public Uni<String> createTokenState(RoutingContext routingContext, io.quarkus.oidc.OidcTenantConfig oidcConfig,
            AuthorizationCodeTokens tokens,
            OidcRequestContext<String> requestContext) {
        if (bean != null) {
            return arc$delegate().createTokenState(routingContext, oidcConfig, tokens, requestContext);
        } else {
            return super.createTokenState(routingContext, oidcConfig, tokens, requestContext);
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

    @Override
    public Uni<Void> deleteTokens(RoutingContext routingContext, io.quarkus.oidc.OidcTenantConfig oidcConfig,
            String tokenState,
            OidcRequestContext<Void> requestContext) {
        if (bean != null) {
            return arc$delegate().deleteTokens(routingContext, oidcConfig, tokenState, requestContext);
        } else {
            return super.deleteTokens(routingContext, oidcConfig, tokenState, requestContext);
        }
    }

}
