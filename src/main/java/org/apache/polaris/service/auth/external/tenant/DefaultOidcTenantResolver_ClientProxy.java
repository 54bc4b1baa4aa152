/*
 * Stands in for DefaultOidcTenantResolver wherever the bean is injected. It looks up its bean by
 * identifier, and the context for that bean's scope, once in the constructor. It then routes
 * resolveConfig and toString to the instance the application-scoped context supplies, so every
 * caller reaches the same shared resolver.
 */
package org.apache.polaris.service.auth.external.tenant;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.SecurityIdentity;

public class DefaultOidcTenantResolver_ClientProxy extends DefaultOidcTenantResolver implements ClientProxy {
    private final InjectableBean bean;

    private final InjectableContext context;

    public DefaultOidcTenantResolver_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Takes the first context registered for the bean's scope.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private DefaultOidcTenantResolver arc$delegate() {
        InjectableBean bean = this.bean;
        return (DefaultOidcTenantResolver) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public OidcTenantConfiguration resolveConfig(SecurityIdentity identity) {
        // Without a bean, the call falls back to the inherited resolver logic on this proxy object
        // itself.
        if (bean != null) {
            return arc$delegate().resolveConfig(identity);
        }
        return super.resolveConfig(identity);
    }

    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }
}
