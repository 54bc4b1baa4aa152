/*
 * Proxies StsClientsPool so holders of the proxy reach the application-scoped instance, looked up
 * on each call from the bean's context. The constructor resolves the bean by id and takes the
 * first context registered for its scope. Methods fall back to the superclass when bean is null.
 * This happens for calls made while the StsClientsPool constructor is still running, before this
 * class's fields are assigned.
 */
package org.apache.polaris.service.storage.aws;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.core.storage.aws.StsClientProvider;

import software.amazon.awssdk.services.sts.StsClient;

/**
 * Client proxy for org.apache.polaris.service.storage.aws.StsClientsPool.
 */
public class ServiceProducers_ProducerMethod_stsClientsPool_6mA1qHJaczFN70cpJbmQ39tbEXo_ClientProxy extends StsClientsPool implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public ServiceProducers_ProducerMethod_stsClientsPool_6mA1qHJaczFN70cpJbmQ39tbEXo_ClientProxy(String beanId) {
        ArcContainer arcContainer = Arc.container();
        bean = arcContainer.bean(beanId);
        // Only the first context for the scope is used.
        context = (InjectableContext) arcContainer.getContexts(bean.getScope()).get(0);
    }

    /**
     * @return the target instance
     */
    private StsClientsPool delegate() {
        // Fetched on every call rather than cached, so the current contextual instance is always
        // used.
        return ((StsClientsPool) ClientProxies.getApplicationScopedDelegate(context, bean));
    }

    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public StsClient stsClient(StsClientProvider.StsDestination x) {
        if (bean != null) {
            // Forwards to the real pool instance.
            return delegate().stsClient(x);
        }

        return super.stsClient(x);
    }

    public String toString() {
        if (bean != null) {
            // Shows the real instance's text rather than the proxy's own.
            return delegate().toString();
        }

        return super.toString();
    }

}
