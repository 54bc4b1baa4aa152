/*
 * Client proxy for the DefaultPrincipalMapper bean. It resolves its bean by identifier from the
 * ArC container and holds the first context for that bean's scope. It routes mapPrincipalName,
 * mapPrincipalId and toString to the instance that context holds at call time.
 */
package org.apache.polaris.service.auth.external.mapping;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.SecurityIdentity;

import java.util.Optional;
import java.util.OptionalLong;

public class DefaultPrincipalMapper_ClientProxy extends DefaultPrincipalMapper implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public DefaultPrincipalMapper_ClientProxy(String identifier) {
        ArcContainer container = Arc.container();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        // The scope comes from the bean, here ApplicationScoped, and only the first registered
        // context for it is used.
        this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
    }

    private DefaultPrincipalMapper delegate() {
        return (DefaultPrincipalMapper)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public Optional<String> mapPrincipalName(SecurityIdentity identity) {
        // The super path runs only while the DefaultPrincipalMapper constructor executes, before
        // bean is assigned. Afterwards bean is never null, because the constructor already
        // dereferenced it.
        return this.bean != null ? this.delegate().mapPrincipalName(identity) : super.mapPrincipalName(identity);
    }

    @Override
    public OptionalLong mapPrincipalId(SecurityIdentity identity) {
        return this.bean != null ? this.delegate().mapPrincipalId(identity) : super.mapPrincipalId(identity);
    }

    public String toString() {
        return this.bean != null ? this.delegate().toString() : super.toString();
    }
}
