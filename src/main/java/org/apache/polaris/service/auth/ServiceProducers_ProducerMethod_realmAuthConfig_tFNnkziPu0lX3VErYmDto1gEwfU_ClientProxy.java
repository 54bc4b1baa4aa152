/*
 * Implements AuthenticationRealmConfiguration by forwarding each accessor to the instance the
 * container holds for the realmAuthConfig producer bean. The constructor resolves the bean and its
 * scope's first context from the identifier. Each accessor then fetches the current instance from
 * that context, so the proxy itself holds no configuration values.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

/**
 * ArC generated client proxy for <code>org.apache.polaris.service.auth.AuthenticationRealmConfiguration</code>.
 */
public class ServiceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_ClientProxy
        implements
        ClientProxy,
        AuthenticationRealmConfiguration {

    private final InjectableBean bean;

    private final InjectableContext context;

    public ServiceProducers_ProducerMethod_realmAuthConfig_tFNnkziPu0lX3VErYmDto1gEwfU_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        bean = container.bean(beanIdentifier);
        // The context chosen here is fixed for the proxy's lifetime; every accessor below resolves
        // through it.
        context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private AuthenticationRealmConfiguration arc$delegate() {
        InjectableBean bean = this.bean;
        // Runs on each accessor call, so two calls in a row may reach different instances if the
        // context's instance changes in between.
        return (AuthenticationRealmConfiguration) ClientProxies.getSingleContextDelegate(context, bean);
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    public AuthenticationRealmConfiguration.AuthenticatorConfiguration authenticator() {
        // The authenticator, tokenBroker and activeRolesProvider accessors return the nested
        // configuration objects straight from the delegate, without copying them.
        return arc$delegate().authenticator();
    }

    public AuthenticationRealmConfiguration.TokenBrokerConfiguration tokenBroker() {
        return arc$delegate().tokenBroker();
    }

    public AuthenticationRealmConfiguration.ActiveRolesProviderConfiguration activeRolesProvider() {
        return arc$delegate().activeRolesProvider();
    }

    public java.lang.String toString() {
        return arc$delegate().toString();
    }

    public AuthenticationType type() {
        // The type() and tokenService() accessors are forwarded the same way as the others.
        return arc$delegate().type();
    }

    public AuthenticationRealmConfiguration.TokenServiceConfiguration tokenService() {
        return arc$delegate().tokenService();
    }

}
