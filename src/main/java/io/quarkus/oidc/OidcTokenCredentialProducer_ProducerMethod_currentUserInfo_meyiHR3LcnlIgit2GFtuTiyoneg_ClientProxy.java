/*
 * Presents the current UserInfo bean as a UserInfo object, forwarding every accessor to the
 * contextual instance held in the bean's scope. The constructor resolves the bean and the first
 * context for its scope, and arc$delegate fetches the instance per call. Most methods call the
 * delegate directly, but getJsonString and getListOfStrings run through Reflections.invokeMethod
 * against AbstractJsonObject. While bean is null, as during the superclass constructor, each
 * method uses the inherited implementation.
 */
package io.quarkus.oidc;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.arc.impl.Reflections;

public class OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_meyiHR3LcnlIgit2GFtuTiyoneg_ClientProxy extends io.quarkus.oidc.UserInfo implements ClientProxy {

    private final io.quarkus.arc.InjectableBean<io.quarkus.oidc.UserInfo> bean;
    private final InjectableContext context;
    

    public OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_meyiHR3LcnlIgit2GFtuTiyoneg_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // The context kept here serves every later lookup; only the first one for the scope is
        // used.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
        
    }

    /**
     * Called once per forwarded method, so each method reads values from the instance current at
     * that moment.
     */
    private io.quarkus.oidc.UserInfo arc$delegate() {
        io.quarkus.arc.InjectableBean<io.quarkus.oidc.UserInfo> bean = this.bean;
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
    public java.lang.String getJsonString() {
        // The method is found on AbstractJsonObject by name with an empty parameter list and
        // invoked on the delegate. The cast restores the String type, since the call returns
        // Object. The super branch can call it directly because that call targets the proxy's own
        // inherited member.
        if (this.bean != null) {return (java.lang.String) Reflections.invokeMethod(io.quarkus.oidc.common.runtime.AbstractJsonObject.class, "getJsonString", new Class[]{}, this.arc$delegate(), new Object[]{});} else {return super.getJsonString();}
    }

    @Override
    public java.lang.Long getLong(java.lang.String name) {
        // Typed getters pass the name through unchanged; conversion and missing-key results come
        // from the delegate.
        if (this.bean != null) {return this.arc$delegate().getLong(name);} else {return super.getLong(name);}
    }

    @Override
    public java.lang.String getFamilyName() {
        if (this.bean != null) {return this.arc$delegate().getFamilyName();} else {return super.getFamilyName();}
    }

    @Override
    public java.lang.String getFirstName() {
        if (this.bean != null) {return this.arc$delegate().getFirstName();} else {return super.getFirstName();}
    }

    @Override
    public java.lang.String getEmail() {
        if (this.bean != null) {return this.arc$delegate().getEmail();} else {return super.getEmail();}
    }

    @Override
    public jakarta.json.JsonObject getJsonObject() {
        if (this.bean != null) {return this.arc$delegate().getJsonObject();} else {return super.getJsonObject();}
    }

    @Override
    public java.lang.Object get(java.lang.String name) {
        if (this.bean != null) {return this.arc$delegate().get(name);} else {return super.get(name);}
    }

    @Override
    public java.lang.String getPreferredUserName() {
        if (this.bean != null) {return this.arc$delegate().getPreferredUserName();} else {return super.getPreferredUserName();}
    }

    @Override
    public java.util.List<java.lang.String> getListOfStrings(java.lang.String name) {
        // Same reflective route as getJsonString, here with one String parameter type and the name
        // as the argument. The result is cast unchecked to List<String>, so a wrong element type
        // would show up only when elements are read.
        if (this.bean != null) {return (java.util.List<java.lang.String>) Reflections.invokeMethod(io.quarkus.oidc.common.runtime.AbstractJsonObject.class, "getListOfStrings", new Class[]{String.class}, this.arc$delegate(), new Object[]{name});} else {return super.getListOfStrings(name);}
    }

    @Override
    public java.util.Set<java.util.Map.Entry<java.lang.String, jakarta.json.JsonValue>> getAllProperties() {
        if (this.bean != null) {return this.arc$delegate().getAllProperties();} else {return super.getAllProperties();}
    }

    @Override
    public java.util.Set<java.lang.String> getPropertyNames() {
        if (this.bean != null) {return this.arc$delegate().getPropertyNames();} else {return super.getPropertyNames();}
    }

    @Override
    public jakarta.json.JsonArray getArray(java.lang.String name) {
        if (this.bean != null) {return this.arc$delegate().getArray(name);} else {return super.getArray(name);}
    }

    @Override
    public boolean contains(java.lang.String name) {
        if (this.bean != null) {return this.arc$delegate().contains(name);} else {return super.contains(name);}
    }

    @Override
    public java.lang.String getSubject() {
        if (this.bean != null) {return this.arc$delegate().getSubject();} else {return super.getSubject();}
    }

    @Override
    public java.lang.String getName() {
        if (this.bean != null) {return this.arc$delegate().getName();} else {return super.getName();}
    }

    @Override
    public jakarta.json.JsonObject getObject(java.lang.String name) {
        if (this.bean != null) {return this.arc$delegate().getObject(name);} else {return super.getObject(name);}
    }

    @Override
    public java.lang.String getString(java.lang.String name) {
        if (this.bean != null) {return this.arc$delegate().getString(name);} else {return super.getString(name);}
    }

    @Override
    public java.lang.Boolean getBoolean(java.lang.String name) {
        if (this.bean != null) {return this.arc$delegate().getBoolean(name);} else {return super.getBoolean(name);}
    }

    @Override
    public java.lang.String getDisplayName() {
        if (this.bean != null) {return this.arc$delegate().getDisplayName();} else {return super.getDisplayName();}
    }

    @Override
    public java.lang.String toString() {
        // toString is forwarded, so logging the proxy prints the delegate's content.
        if (this.bean != null) {return this.arc$delegate().toString();} else {return super.toString();}
    }

    @Override
    public java.lang.String getUserInfoString() {
        if (this.bean != null) {return this.arc$delegate().getUserInfoString();} else {return super.getUserInfoString();}
    }
}
