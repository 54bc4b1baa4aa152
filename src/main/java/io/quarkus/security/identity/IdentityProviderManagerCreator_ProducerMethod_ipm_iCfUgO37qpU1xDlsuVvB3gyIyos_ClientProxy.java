/*
 * Stands in for the IdentityProviderManager made by a producer method. authenticate,
 * authenticateBlocking and toString each resolve the application-scoped instance through
 * arc$delegate and forward to it. The bean and its scope's first context are looked up once in the
 * constructor.
 */
package io.quarkus.security.identity;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.security.identity.request.AuthenticationRequest;
import io.smallrye.mutiny.Uni;

public class IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_ClientProxy
        implements ClientProxy, IdentityProviderManager {

    private final InjectableBean bean;
    private final InjectableContext context;

    public IdentityProviderManagerCreator_ProducerMethod_ipm_iCfUgO37qpU1xDlsuVvB3gyIyos_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanId);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private IdentityProviderManager arc$delegate() {
        return (IdentityProviderManager) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Uni<SecurityIdentity> authenticate(AuthenticationRequest request) {
        // This class extends only Object, so nothing runs before the constructor assigns bean, and
        // each call forwards without a null check.
        return arc$delegate().authenticate(request);
    }

    @Override
    public SecurityIdentity authenticateBlocking(AuthenticationRequest request) {
        return arc$delegate().authenticateBlocking(request);
    }

    @Override
    public String toString() {
        // toString also resolves the underlying instance and prints it.
        return arc$delegate().toString();
    }
}
