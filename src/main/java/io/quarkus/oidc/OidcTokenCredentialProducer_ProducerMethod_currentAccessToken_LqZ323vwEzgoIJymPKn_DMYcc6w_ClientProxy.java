/*
 * Acts as an AccessTokenCredential for injection while forwarding each accessor to the contextual
 * instance of the current access token bean. The constructor resolves the bean and the first
 * context for its scope, and arc$delegate looks the instance up on each call. Methods use the
 * inherited implementation only while bean is still null, which can happen during the superclass
 * constructor.
 */
package io.quarkus.oidc;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_LqZ323vwEzgoIJymPKn_DMYcc6w_ClientProxy extends io.quarkus.oidc.AccessTokenCredential implements ClientProxy {

    private final io.quarkus.arc.InjectableBean<io.quarkus.oidc.AccessTokenCredential> bean;
    private final InjectableContext context;
    

    /**
     * The implicit no-argument superclass constructor runs first, before bean and context are
     * assigned.
     */
    public OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_LqZ323vwEzgoIJymPKn_DMYcc6w_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
        
    }

    private io.quarkus.oidc.AccessTokenCredential arc$delegate() {
        io.quarkus.arc.InjectableBean<io.quarkus.oidc.AccessTokenCredential> bean = this.bean;
        return ClientProxies.getSingleContextDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean(){
        return bean;
    }

    @Override
    public java.lang.String getType() {
        if (this.bean != null) {return this.arc$delegate().getType();} else {return super.getType();}
    }

    @Override
    public boolean isOpaque() {
        if (this.bean != null) {return this.arc$delegate().isOpaque();} else {return super.isOpaque();}
    }

    @Override
    public java.lang.String toString() {
        if (this.bean != null) {return this.arc$delegate().toString();} else {return super.toString();}
    }

    @Override
    public java.lang.String getToken() {
        if (this.bean != null) {return this.arc$delegate().getToken();} else {return super.getToken();}
    }

    @Override
    public io.quarkus.oidc.RefreshToken getRefreshToken() {
        // The refresh token is read from the delegate, so it belongs to the access token instance
        // current at call time.
        if (this.bean != null) {return this.arc$delegate().getRefreshToken();} else {return super.getRefreshToken();}
    }
}
