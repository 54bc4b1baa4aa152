/*
 * Stands in for the application-scoped DefaultTenantConfigResolver bean, so an injection point can
 * hold this object while each listed method call reaches the bean's contextual instance. create()
 * allocates the proxy without running any constructor, then records the bean found by identifier
 * and the first context for its scope. arc$delegate() uses that pair to fetch the live instance.
 * Each override forwards to that instance once bean is set, and falls back to the inherited
 * implementation while bean is still null.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.oidc.JavaScriptRequestChecker;
import io.quarkus.oidc.SecurityEvent;
import io.quarkus.oidc.TokenIntrospectionCache;
import io.quarkus.oidc.TokenStateManager;
import io.quarkus.oidc.UserInfoCache;
import io.smallrye.mutiny.Uni;
import io.vertx.ext.web.RoutingContext;

import jakarta.enterprise.event.Event;

import java.util.Map;

/**
 * Client proxy for the default tenant configuration resolver. It resolves the actual contextual bean instance when method
 * invoked.
 */
public class DefaultTenantConfigResolver_ClientProxy extends DefaultTenantConfigResolver implements ClientProxy {

    /**
     * Bean metadata looked up by identifier in create(); once it is non-null, every override below
     * forwards instead of running inherited code.
     */
    private InjectableBean bean;
    /**
     * First context registered for the bean's scope, used together with bean to look up the
     * delegate.
     */
    private InjectableContext context;

    // Never run: the superclass constructor needs live collaborators, so create() allocates the proxy without it.
    private DefaultTenantConfigResolver_ClientProxy() {
        super(null, null, null, false, false, null, null);
    }

    /**
     * Uses sun.misc.Unsafe.allocateInstance, so neither this class's constructor nor the
     * superclass constructor runs, and the inherited fields stay at their zero values. Forwarded
     * calls run on the delegate, so they do not depend on those fields. A missing theUnsafe field,
     * failed access or failed allocation comes out as an IllegalStateException wrapping the
     * reflective cause.
     */
    public static DefaultTenantConfigResolver_ClientProxy create(String beanIdentifier) {
        try {
            java.lang.reflect.Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            // The field is private inside Unsafe, so access has to be opened before its static
            // value can be read with get(null).
            theUnsafe.setAccessible(true);
            DefaultTenantConfigResolver_ClientProxy proxy = (DefaultTenantConfigResolver_ClientProxy) ((sun.misc.Unsafe) theUnsafe
                    .get(null)).allocateInstance(DefaultTenantConfigResolver_ClientProxy.class);
            ArcContainer container = Arc.container();
            proxy.bean = container.bean(beanIdentifier);
            // Takes the first context for the bean's scope; if container.bean found nothing, the
            // call to getScope() fails here on null.
            proxy.context = (InjectableContext) container.getContexts(proxy.bean.getScope()).get(0);
            return proxy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The proxy keeps no instance of its own; every forwarded call goes through this lookup.
     */
    private DefaultTenantConfigResolver arc$delegate() {
        DefaultTenantConfigResolver instance = (DefaultTenantConfigResolver) ClientProxies.getApplicationScopedDelegate(context,
                bean);
        return instance;
    }

    /**
     * Hands out the resolved delegate rather than the proxy, for callers that need the underlying
     * object.
     */
    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public void verifyResolvers() {
        // bean is null only on an object whose create() has not yet set it, and in that case the
        // call runs the proxy's own inherited code. Each override below uses the same check.
        if (bean != null) {
            arc$delegate().verifyResolvers();
        } else {
            super.verifyResolvers();
        }
    }

    @Override
    public Map<String, BackChannelLogoutTokenCache> getBackChannelLogoutTokens() {
        if (bean != null) {
            return arc$delegate().getBackChannelLogoutTokens();
        } else {
            return super.getBackChannelLogoutTokens();
        }
    }

    @Override
    public String getRootPath() {
        if (bean != null) {
            return arc$delegate().getRootPath();
        } else {
            return super.getRootPath();
        }
    }

    /**
     * The tenantId overload and the RoutingContext overload further down are forwarded separately,
     * each to the matching delegate method.
     */
    @Override
    public Uni<TenantConfigContext> resolveContext(String tenantId) {
        if (bean != null) {
            return arc$delegate().resolveContext(tenantId);
        } else {
            return super.resolveContext(tenantId);
        }
    }

    @Override
    public TenantConfigBean getTenantConfigBean() {
        if (bean != null) {
            return arc$delegate().getTenantConfigBean();
        } else {
            return super.getTenantConfigBean();
        }

    }

    @Override
    public Event<SecurityEvent> getSecurityEvent() {
        if (bean != null) {
            return arc$delegate().getSecurityEvent();
        } else {
            return super.getSecurityEvent();
        }

    }

    @Override
    public io.quarkus.oidc.OidcTenantConfig getResolvedConfig(String tenantId) {
        if (bean != null) {
            return arc$delegate().getResolvedConfig(tenantId);
        } else {
            return super.getResolvedConfig(tenantId);
        }
    }

    @Override
    public Uni<io.quarkus.oidc.OidcTenantConfig> resolveConfig(RoutingContext context) {
        if (bean != null) {
            return arc$delegate().resolveConfig(context);
        } else {
            return super.resolveConfig(context);
        }
    }

    @Override
    public boolean isSecurityEventObserved() {
        if (bean != null) {
            return arc$delegate().isSecurityEventObserved();
        } else {
            return super.isSecurityEventObserved();
        }
    }

    @Override
    public JavaScriptRequestChecker getJavaScriptRequestChecker() {
        if (bean != null) {
            return arc$delegate().getJavaScriptRequestChecker();
        } else {
            return super.getJavaScriptRequestChecker();
        }
    }

    @Override
    public boolean isEnableHttpForwardedPrefix() {
        if (bean != null) {
            return arc$delegate().isEnableHttpForwardedPrefix();
        } else {
            return super.isEnableHttpForwardedPrefix();
        }
    }

    /**
     * Forwarded as well, so logging the proxy prints the delegate's description.
     */
    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    @Override
    public TokenIntrospectionCache getTokenIntrospectionCache() {
        if (bean != null) {
            return arc$delegate().getTokenIntrospectionCache();
        } else {
            return super.getTokenIntrospectionCache();
        }
    }

    @Override
    public Uni<TenantConfigContext> resolveContext(RoutingContext context) {
        if (bean != null) {
            return arc$delegate().resolveContext(context);
        } else {
            return super.resolveContext(context);
        }
    }

    @Override
    public TokenStateManager getTokenStateManager() {
        if (bean != null) {
            return arc$delegate().getTokenStateManager();
        } else {
            return super.getTokenStateManager();
        }
    }

    @Override
    public UserInfoCache getUserInfoCache() {
        if (bean != null) {
            return arc$delegate().getUserInfoCache();
        } else {
            return super.getUserInfoCache();
        }
    }

}
