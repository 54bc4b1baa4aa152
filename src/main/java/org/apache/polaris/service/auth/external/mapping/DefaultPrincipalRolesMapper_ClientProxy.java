/*
 * Client proxy through which callers reach the DefaultPrincipalRolesMapper bean. The constructor
 * binds the bean and the first context for its scope. mapPrincipalRoles and toString each fetch
 * the current instance from that context before delegating.
 */
package org.apache.polaris.service.auth.external.mapping;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.SecurityIdentity;

import java.util.Set;

public class DefaultPrincipalRolesMapper_ClientProxy extends DefaultPrincipalRolesMapper implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public DefaultPrincipalRolesMapper_ClientProxy(String identifier) {
        ArcContainer container = Arc.container();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
    }

    private DefaultPrincipalRolesMapper delegate() {
        // Resolved on every call rather than cached, so the proxy reaches whatever instance the
        // context holds at that moment.
        return (DefaultPrincipalRolesMapper)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    public Object arc_contextualInstance() {
        return this.delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public Set<String> mapPrincipalRoles(SecurityIdentity identity) {
        // Falls back to the inherited method only while bean is unassigned during superclass
        // construction.
        return this.bean != null ? this.delegate().mapPrincipalRoles(identity) : super.mapPrincipalRoles(identity);
    }

    public String toString() {
        return this.bean != null ? this.delegate().toString() : super.toString();
    }
}
