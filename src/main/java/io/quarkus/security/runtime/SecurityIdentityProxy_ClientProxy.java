/*
 * Client proxy for SecurityIdentityProxy. Holders of a SecurityIdentity keep one object, while
 * each query is answered by the current request's instance: principal, roles, attributes,
 * credentials or permissions. The constructor looks up the bean and the first context of its scope
 * once. Every method then fetches the delegate again through arc$delegate. Both the blocking and
 * the Uni-returning permission checks are forwarded, so their results come entirely from the
 * delegate.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.security.credential.Credential;
import io.smallrye.mutiny.Uni;

import java.security.Permission;
import java.security.Principal;
import java.util.Map;
import java.util.Set;

// Forwards each call to the current contextual instance of the bean, or to the superclass when there is no bean
public class SecurityIdentityProxy_ClientProxy extends io.quarkus.security.runtime.SecurityIdentityProxy implements ClientProxy {

    private final io.quarkus.arc.InjectableContext context;
    private final io.quarkus.arc.InjectableBean bean;

    public SecurityIdentityProxy_ClientProxy(java.lang.String beanId) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        this.bean = container.bean(beanId);
        // Only the first context registered for the bean's scope is used.
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private io.quarkus.security.runtime.SecurityIdentityProxy arc$delegate() {
        // Looked up on each call, so a proxy held beyond one request reaches the instance of
        // whichever request is active.
        return (io.quarkus.security.runtime.SecurityIdentityProxy) io.quarkus.arc.impl.ClientProxies.getSingleContextDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        // Exposes the request's real instance for callers that need to bypass the proxy.
        return arc$delegate();
    }

    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    public java.security.Principal getPrincipal() {
        if (bean != null) {
            return arc$delegate().getPrincipal();
        } else {
            return super.getPrincipal();
        }
    }

    public boolean hasRole(java.lang.String role) {
        if (bean != null) {
            return arc$delegate().hasRole(role);
        } else {
            return super.hasRole(role);
        }
    }

    public <T> T getAttribute(java.lang.String name) {
        if (bean != null) {
            // The generic result type is inferred at the call site and passed through, with no
            // cast checked here.
            return arc$delegate().getAttribute(name);
        } else {
            return super.getAttribute(name);
        }
    }

    public boolean isAnonymous() {
        if (bean != null) {
            return arc$delegate().isAnonymous();
        } else {
            return super.isAnonymous();
        }
    }

    public Map<String, Object> getAttributes() {
        if (bean != null) {
            return arc$delegate().getAttributes();
        } else {
            return super.getAttributes();
        }
    }

    public Uni<Boolean> checkPermission(Permission permission) {
        if (bean != null) {
            // Returns the delegate's Uni as it is. The proxy itself evaluates nothing.
            return arc$delegate().checkPermission(permission);
        } else {
            return super.checkPermission(permission);
        }
    }

    public java.lang.String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    public <T extends Credential> T getCredential(Class<T> credentialType) {
        if (bean != null) {
            return arc$delegate().getCredential(credentialType);
        } else {
            return super.getCredential(credentialType);
        }
    }

    public boolean checkPermissionBlocking(Permission permission) {
        if (bean != null) {
            return arc$delegate().checkPermissionBlocking(permission);
        } else {
            return super.checkPermissionBlocking(permission);
        }
    }

    /**
     * Forwards the typed lookup together with the requested principal class.
     */
    public <T extends Principal> T getPrincipal(Class<T> principalType) {
        if (bean != null) {
            return arc$delegate().getPrincipal(principalType);
        } else {
            return super.getPrincipal(principalType);
        }
    }

    public Set<Credential> getCredentials() {
        if (bean != null) {
            return arc$delegate().getCredentials();
        } else {
            return super.getCredentials();
        }
    }

    public Set<String> getRoles() {
        if (bean != null) {
            return arc$delegate().getRoles();
        } else {
            return super.getRoles();
        }
    }

}
