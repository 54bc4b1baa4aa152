/*
 * Stands in for the OidcConfigurationMetadata bean so that each method call is routed to the
 * current contextual instance of that bean. The constructor resolves the bean by its identifier
 * and keeps the first context for the bean's scope. arc$delegate asks ClientProxies for the
 * instance in that context on every call, and each overridden method forwards to it. While bean is
 * still null, the methods fall back to the inherited implementation.
 */
package io.quarkus.oidc;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class OidcConfigurationAndProviderProducer_ProducerMethod_produceMetadata_38GwpmBS7H6LikahAdIPqUVnyKE_ClientProxy extends io.quarkus.oidc.OidcConfigurationMetadata implements ClientProxy {

    private final io.quarkus.arc.InjectableBean<io.quarkus.oidc.OidcConfigurationMetadata> bean;
    private final InjectableContext context;
    

    public OidcConfigurationAndProviderProducer_ProducerMethod_produceMetadata_38GwpmBS7H6LikahAdIPqUVnyKE_ClientProxy(String beanId) {
        // The superclass constructor takes nine arguments. Nulls are passed because the proxy
        // keeps no metadata of its own and reads everything from the delegate.
        super(null, null, null, null, null, null, null, null, null);
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Only the first context returned for the scope is kept, and every later lookup uses it.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
        
    }

    /**
     * No instance is cached in the proxy; each call asks the context again through ClientProxies.
     */
    private io.quarkus.oidc.OidcConfigurationMetadata arc$delegate() {
        io.quarkus.arc.InjectableBean<io.quarkus.oidc.OidcConfigurationMetadata> bean = this.bean;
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
    public java.util.List<java.lang.String> getSupportedScopes() {
        // bean is final, yet it reads as null while the superclass constructor runs. An override
        // called from there takes the super branch instead of using an unset field. The same guard
        // repeats in every method below.
        if (this.bean != null) {return this.arc$delegate().getSupportedScopes();} else {return super.getSupportedScopes();}
    }

    @Override
    public java.lang.String getDiscoveryUri() {
        if (this.bean != null) {return this.arc$delegate().getDiscoveryUri();} else {return super.getDiscoveryUri();}
    }

    @Override
    public java.lang.String getUserInfoUri() {
        if (this.bean != null) {return this.arc$delegate().getUserInfoUri();} else {return super.getUserInfoUri();}
    }

    @Override
    public java.lang.String getRevocationUri() {
        if (this.bean != null) {return this.arc$delegate().getRevocationUri();} else {return super.getRevocationUri();}
    }

    @Override
    public java.util.Set<java.lang.String> getPropertyNames() {
        if (this.bean != null) {return this.arc$delegate().getPropertyNames();} else {return super.getPropertyNames();}
    }

    @Override
    public java.lang.String getIssuer() {
        if (this.bean != null) {return this.arc$delegate().getIssuer();} else {return super.getIssuer();}
    }

    @Override
    public java.lang.String getIntrospectionUri() {
        if (this.bean != null) {return this.arc$delegate().getIntrospectionUri();} else {return super.getIntrospectionUri();}
    }

    @Override
    public boolean contains(java.lang.String name) {
        // Forwards the name unchanged; the delegate decides what a null or unknown name yields.
        if (this.bean != null) {return this.arc$delegate().contains(name);} else {return super.contains(name);}
    }

    @Override
    public java.lang.String getTokenUri() {
        if (this.bean != null) {return this.arc$delegate().getTokenUri();} else {return super.getTokenUri();}
    }

    @Override
    public java.lang.String getRegistrationUri() {
        if (this.bean != null) {return this.arc$delegate().getRegistrationUri();} else {return super.getRegistrationUri();}
    }

    @Override
    public java.util.List<java.lang.String> getStringList(java.lang.String property) {
        if (this.bean != null) {return this.arc$delegate().getStringList(property);} else {return super.getStringList(property);}
    }

    @Override
    public java.lang.String get(java.lang.String property) {
        if (this.bean != null) {return this.arc$delegate().get(property);} else {return super.get(property);}
    }

    @Override
    public java.lang.String getAuthorizationUri() {
        if (this.bean != null) {return this.arc$delegate().getAuthorizationUri();} else {return super.getAuthorizationUri();}
    }

    @Override
    public java.lang.String toString() {
        // toString is forwarded too, so printing the proxy shows the delegate's text rather than a
        // proxy description.
        if (this.bean != null) {return this.arc$delegate().toString();} else {return super.toString();}
    }

    @Override
    public java.lang.String getEndSessionUri() {
        if (this.bean != null) {return this.arc$delegate().getEndSessionUri();} else {return super.getEndSessionUri();}
    }

    @Override
    public java.lang.String getJsonWebKeySetUri() {
        if (this.bean != null) {return this.arc$delegate().getJsonWebKeySetUri();} else {return super.getJsonWebKeySetUri();}
    }
}
