/*
 * Client proxy for the request-scoped SecurityIdentityAssociation. It is a single long-lived
 * object that forwards each identity getter and setter to the instance belonging to the current
 * request. The constructor resolves the bean and its scope's context once. arc$delegate then looks
 * up the contextual instance on every call, so no delegate is kept across requests.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.security.identity.SecurityIdentity;
import io.smallrye.mutiny.Uni;

// Forwards each call to the current contextual instance of the bean, or to the superclass when there is no bean
public class SecurityIdentityAssociation_ClientProxy extends io.quarkus.security.runtime.SecurityIdentityAssociation implements ClientProxy {

    private final io.quarkus.arc.InjectableContext context;
    private final io.quarkus.arc.InjectableBean bean;

    public SecurityIdentityAssociation_ClientProxy(java.lang.String beanId) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        // The bean must already be registered in the container under this identifier.
        this.bean = container.bean(beanId);
        // Only the first context registered for the bean's scope is used.
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private io.quarkus.security.runtime.SecurityIdentityAssociation arc$delegate() {
        // Resolved on every call, so each call reaches the instance of whichever request is active
        // at that moment.
        return (io.quarkus.security.runtime.SecurityIdentityAssociation) io.quarkus.arc.impl.ClientProxies.getSingleContextDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        // Exposes the underlying instance. The principal producer bean uses this to call
        // principal() on the real object instead of through the proxy.
        return arc$delegate();
    }

    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    public void setIdentity(SecurityIdentity identity) {
        if (bean != null) {
            arc$delegate().setIdentity(identity);
        } else {
            super.setIdentity(identity);
        }
    }

    public Uni<SecurityIdentity> getDeferredIdentity() {
        if (bean != null) {
            return arc$delegate().getDeferredIdentity();
        } else {
            return super.getDeferredIdentity();
        }
    }

    public java.lang.String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    public java.security.Principal principal() {
        if (bean != null) {
            return arc$delegate().principal();
        } else {
            return super.principal();
        }
    }

    /**
     * Overload that takes a deferred identity, forwarded the same way as the plain setter.
     */
    public void setIdentity(Uni<SecurityIdentity> identity) {
        if (bean != null) {
            arc$delegate().setIdentity(identity);
        } else {
            super.setIdentity(identity);
        }
    }

    public io.quarkus.security.identity.SecurityIdentity getIdentity() {
        if (bean != null) {
            return arc$delegate().getIdentity();
        } else {
            return super.getIdentity();
        }
    }

}
