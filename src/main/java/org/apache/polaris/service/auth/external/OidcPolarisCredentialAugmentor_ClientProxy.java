/*
 * Client proxy that extends OidcPolarisCredentialAugmentor and forwards each call to the single
 * application-scoped instance. The proxy looks the instance up in the scope's context on every
 * call rather than holding it. While bean is null, calls run the inherited code instead. That
 * happens during the superclass constructor, before this class's fields are assigned.
 */
package org.apache.polaris.service.auth.external;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class OidcPolarisCredentialAugmentor_ClientProxy extends org.apache.polaris.service.auth.external.OidcPolarisCredentialAugmentor implements ClientProxy {

    private final InjectableBean bean;

    private final InjectableContext context;

    public OidcPolarisCredentialAugmentor_ClientProxy(java.lang.String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Uses the first context registered for the bean's scope, which requires at least one
        // active context for application scope.
        this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private OidcPolarisCredentialAugmentor arc$delegate() {
        InjectableBean bean = this.bean;
        // Gets the context's instance for this bean, creating it through the bean's create method
        // on first use.
        return (OidcPolarisCredentialAugmentor) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    public int priority() {
        // Every forwarding method checks bean first, because a null bean means the superclass
        // constructor is still running and there is no delegate to call.
        return bean!=null?arc$delegate().priority():super.priority();
    }

    public io.quarkus.security.identity.SecurityIdentity setPolarisCredential(io.quarkus.security.identity.SecurityIdentity identity,org.apache.polaris.service.auth.external.mapping.PrincipalMapper principalMapper,org.apache.polaris.service.auth.external.mapping.PrincipalRolesMapper principalRolesMapper) {
        return bean!=null?arc$delegate().setPolarisCredential(identity,principalMapper,principalRolesMapper):super.setPolarisCredential(identity,principalMapper,principalRolesMapper);
    }

    public io.smallrye.mutiny.Uni augment(io.quarkus.security.identity.SecurityIdentity identity,io.quarkus.security.identity.AuthenticationRequestContext requestContext) {
        return bean!=null?arc$delegate().augment(identity,requestContext):super.augment(identity,requestContext);
    }

    public java.lang.String toString() {
        return bean!=null?arc$delegate().toString():super.toString();
    }

    /**
     * This overload passes the attributes map through unchanged, so the delegate receives it
     * exactly as the caller supplied it.
     */
    public io.smallrye.mutiny.Uni augment(io.quarkus.security.identity.SecurityIdentity identity,io.quarkus.security.identity.AuthenticationRequestContext requestContext,java.util.Map attributes) {
        return bean!=null?arc$delegate().augment(identity,requestContext,attributes):super.augment(identity,requestContext,attributes);
    }
}
