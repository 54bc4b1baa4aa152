/*
 * Stands in for the request-scoped OidcConfigurationAndProviderProducer, forwarding
 * produceMetadata, produceProviderClient and toString to the producer instance. The constructor
 * records the bean found by identifier and the first context for its scope. arc$delegate() gets
 * the instance from them through getSingleContextDelegate on every call, and each override
 * forwards only once bean is set.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.oidc.OidcConfigurationMetadata;
import io.quarkus.oidc.OidcProviderClient;

/**
 * Client proxy for the OidcConfigurationAndProviderProducer producer. It resolves the actual contextual bean instance when
 * method invoked.
 */
public class OidcConfigurationAndProviderProducer_ClientProxy extends OidcConfigurationAndProviderProducer
        implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * The implicit superclass constructor runs before bean is assigned, so any override it calls
     * uses the inherited code.
     */
    public OidcConfigurationAndProviderProducer_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private OidcConfigurationAndProviderProducer arc$delegate() {
        OidcConfigurationAndProviderProducer instance = (OidcConfigurationAndProviderProducer) ClientProxies
                .getSingleContextDelegate(context, bean);
        return instance;
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public OidcConfigurationMetadata produceMetadata() {
        // Each produced object comes from the resolved producer instance, whose identity and
        // tenantConfig fields were injected when that instance was created.
        if (bean != null) {
            return arc$delegate().produceMetadata();
        } else {
            return super.produceMetadata();
        }
    }

    @Override
    public OidcProviderClient produceProviderClient() {
        if (bean != null) {
            return arc$delegate().produceProviderClient();
        } else {
            return super.produceProviderClient();
        }
    }

    @Override
    public String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

}
