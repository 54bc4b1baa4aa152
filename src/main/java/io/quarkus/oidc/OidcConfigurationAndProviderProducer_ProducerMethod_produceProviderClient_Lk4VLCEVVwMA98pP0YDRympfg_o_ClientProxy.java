/*
 * Implements OidcProviderClient by forwarding each call to the contextual instance of the provider
 * client bean. The constructor resolves the bean by identifier and keeps the first context for its
 * scope. arc$delegate fetches the current instance from that context on every call. As an
 * interface implementation it has no inherited behaviour to fall back on, so its methods forward
 * with no null guard.
 */
package io.quarkus.oidc;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.smallrye.mutiny.Uni;

public class OidcConfigurationAndProviderProducer_ProducerMethod_produceProviderClient_Lk4VLCEVVwMA98pP0YDRympfg_o_ClientProxy implements ClientProxy,io.quarkus.oidc.OidcProviderClient {

    private final io.quarkus.arc.InjectableBean<io.quarkus.oidc.OidcProviderClient> bean;
    private final InjectableContext context;
    

    public OidcConfigurationAndProviderProducer_ProducerMethod_produceProviderClient_Lk4VLCEVVwMA98pP0YDRympfg_o_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
        
    }

    private io.quarkus.oidc.OidcProviderClient arc$delegate() {
        io.quarkus.arc.InjectableBean<io.quarkus.oidc.OidcProviderClient> bean = this.bean;
        // Nothing is cached here, so the Uni returned by each method comes from whichever instance
        // the context holds at call time.
        return ClientProxies.getSingleContextDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public Uni<TokenIntrospection> introspectAccessToken(java.lang.String token) {
        return this.arc$delegate().introspectAccessToken(token);
    }

    @Override
    public Uni<Boolean> revokeRefreshToken(java.lang.String token) {
        return this.arc$delegate().revokeRefreshToken(token);
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean(){
        return bean;
    }

    @Override
    public java.lang.String toString() {
        return this.arc$delegate().toString();
    }

    @Override
    public Uni<Boolean> revokeAccessToken(java.lang.String token) {
        return this.arc$delegate().revokeAccessToken(token);
    }

    @Override
    public Uni<UserInfo> getUserInfo(java.lang.String token) {
        return this.arc$delegate().getUserInfo(token);
    }
}
