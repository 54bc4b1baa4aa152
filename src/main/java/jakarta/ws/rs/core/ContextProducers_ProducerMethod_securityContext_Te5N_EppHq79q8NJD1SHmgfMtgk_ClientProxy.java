/*
 * Stands in for a SecurityContext: it resolves the bean and the first context for its scope once,
 * then forwards each call, toString included, to the instance that
 * ClientProxies.getSingleContextDelegate currently returns.
 */
package jakarta.ws.rs.core;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.security.Principal;

public class ContextProducers_ProducerMethod_securityContext_Te5N_EppHq79q8NJD1SHmgfMtgk_ClientProxy implements ClientProxy, SecurityContext {

    private final InjectableBean bean;
    private final InjectableContext context;

    public ContextProducers_ProducerMethod_securityContext_Te5N_EppHq79q8NJD1SHmgfMtgk_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        // Index 0 assumes the container has at least one context registered for the bean's scope.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private SecurityContext arc$delegate() {
        // Not cached, so role and principal checks always read the current instance.
        return (SecurityContext) ClientProxies.getSingleContextDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Principal getUserPrincipal() {
        return arc$delegate().getUserPrincipal();
    }

    @Override
    public boolean isUserInRole(String role) {
        return arc$delegate().isUserInRole(role);
    }

    @Override
    public String toString() {
        // Printing the proxy also resolves the current instance.
        return arc$delegate().toString();
    }

    @Override
    public String getAuthenticationScheme() {
        return arc$delegate().getAuthenticationScheme();
    }

    @Override
    public boolean isSecure() {
        return arc$delegate().isSecure();
    }
}
