/*
 * Implements Authenticator by forwarding authenticate and toString to the instance the container
 * holds for the authenticator producer bean. The bean and its context are resolved once from the
 * identifier, and each call looks up the current instance again.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.iceberg.exceptions.ServiceFailureException;
import org.apache.polaris.core.auth.PolarisPrincipal;

/**
 * ArC generated client proxy for <code>org.apache.polaris.service.auth.Authenticator</code>.
 */
public class ServiceProducers_ProducerMethod_authenticator_oPZhnnXSCvvtb9FlHY14q_AvJLY_ClientProxy
        implements
        ClientProxy,
        Authenticator {

    private final InjectableBean bean;

    private final InjectableContext context;

    public ServiceProducers_ProducerMethod_authenticator_oPZhnnXSCvvtb9FlHY14q_AvJLY_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        bean = container.bean(beanIdentifier);
        // Keeps the first context for the bean's scope; every delegate lookup uses it.
        context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private Authenticator arc$delegate() {
        InjectableBean bean = this.bean;
        // Unlike the factory proxy, this proxy has no null check on bean, because it only
        // implements interfaces and has no superclass behaviour to fall back to.
        return (Authenticator) ClientProxies.getSingleContextDelegate(context, bean);
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    public PolarisPrincipal authenticate(PolarisCredential credential)
            throws NotAuthorizedException, ServiceFailureException {
        // NotAuthorizedException and ServiceFailureException from the delegate reach the caller
        // unchanged.
        return arc$delegate().authenticate(credential);
    }

    public java.lang.String toString() {
        return arc$delegate().toString();
    }

}
