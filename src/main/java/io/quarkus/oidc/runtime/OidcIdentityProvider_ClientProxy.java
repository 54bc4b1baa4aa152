/*
 * Stands in for the application-scoped OidcIdentityProvider wherever it is injected, forwarding
 * each overridden call to the contextual instance the container holds for that bean. The
 * constructor looks up the bean by identifier and keeps the first context registered for its
 * scope. delegate() fetches the instance from that context on every call rather than caching it.
 * Each forwarding method falls back to the superclass body only when bean is null.
 */
package io.quarkus.oidc.runtime;

public class OidcIdentityProvider_ClientProxy extends io.quarkus.oidc.runtime.OidcIdentityProvider
        implements io.quarkus.arc.ClientProxy {
    private final io.quarkus.arc.InjectableBean bean;
    private final io.quarkus.arc.InjectableContext context;

    public OidcIdentityProvider_ClientProxy(java.lang.String beanIdentifier) {
        // The superclass constructor gets nulls for both dependencies. Forwarded calls never use
        // this proxy's own inherited state.
        super(null, null);
        java.lang.Object container = io.quarkus.arc.Arc.container();
        this.bean = ((io.quarkus.arc.ArcContainer) container).bean(beanIdentifier);
        // Only the first context returned for the bean's scope is kept and used for every later
        // lookup.
        this.context = (io.quarkus.arc.InjectableContext) ((io.quarkus.arc.ArcContainer) container).getContexts(bean.getScope())
                .get(0);
    }

    private io.quarkus.oidc.runtime.OidcIdentityProvider delegate() {
        io.quarkus.arc.InjectableBean bean = this.bean;
        // The instance is looked up on every call and not stored, so the proxy always reaches what
        // the context currently holds.
        return (io.quarkus.oidc.runtime.OidcIdentityProvider) io.quarkus.arc.impl.ClientProxies
                .getApplicationScopedDelegate(context, bean);
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public int priority() {
        // bean is a final field assigned after super(null, null), so it can be null only while the
        // superclass constructor runs. After that, every call goes to delegate().
        if (bean != null) {
            return delegate().priority();
        }
        return super.priority();
    }

    @Override
    public io.smallrye.mutiny.Uni<io.quarkus.security.identity.SecurityIdentity> authenticate(
            io.quarkus.security.identity.request.TokenAuthenticationRequest request,
            io.quarkus.security.identity.AuthenticationRequestContext requestContext) {
        if (bean != null) {
            return delegate().authenticate(request, requestContext);
        }
        return super.authenticate(request, requestContext);
    }

    @Override
    public java.lang.String toString() {
        if (bean != null) {
            return delegate().toString();
        }
        return super.toString();
    }

    @Override
    public java.lang.Class<io.quarkus.security.identity.request.TokenAuthenticationRequest> getRequestType() {
        if (bean != null) {
            return delegate().getRequestType();
        }
        return super.getRequestType();
    }

    @Override
    public io.smallrye.mutiny.Uni<io.quarkus.oidc.runtime.TenantConfigContext> resolveTenantConfigContext(
            io.quarkus.security.identity.request.TokenAuthenticationRequest request,
            io.quarkus.security.identity.AuthenticationRequestContext requestContext) {
        if (bean != null) {
            return delegate().resolveTenantConfigContext(request, requestContext);
        }
        return super.resolveTenantConfigContext(request, requestContext);
    }

    @Override
    public java.util.Map<java.lang.String, java.lang.Object> getRequestData(
            io.quarkus.security.identity.request.TokenAuthenticationRequest request) {
        if (bean != null) {
            return delegate().getRequestData(request);
        }
        return super.getRequestData(request);
    }
}
