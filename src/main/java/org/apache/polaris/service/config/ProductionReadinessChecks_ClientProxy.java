/*
 * Stands in for the application-scoped ProductionReadinessChecks bean as its subclass. The
 * constructor finds the bean by its identifier in the Arc container and keeps the first context
 * registered for the bean's scope. Each public method, toString included, forwards to the instance
 * held in that context when a bean is set, and otherwise runs the superclass's own code on this
 * object. So a call on the proxy reaches the current contextual instance, obtained per call
 * through ClientProxies.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.enterprise.event.Startup;
import jakarta.enterprise.inject.Instance;

import org.apache.polaris.core.config.ProductionReadinessCheck;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.service.auth.AuthenticationConfiguration;
import org.apache.polaris.service.context.RealmContextResolver;
import org.apache.polaris.service.events.PolarisEventListener;
import org.apache.polaris.service.metrics.MetricsConfiguration;
import org.eclipse.microprofile.config.Config;

public class ProductionReadinessChecks_ClientProxy extends ProductionReadinessChecks implements ClientProxy {
    /**
     * The bean this proxy resolves; when null, every method falls back to the superclass body.
     */
    private final InjectableBean bean;
    /**
     * Context of the bean's scope, from which each call obtains the contextual instance.
     */
    private final InjectableContext context;
    @Override
    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    /**
     * Fetched anew on every call through ClientProxies rather than cached in a field.
     */
    private ProductionReadinessChecks arc$delegate() {
        InjectableBean bean = this.bean;
        return (ProductionReadinessChecks)ClientProxies.getApplicationScopedDelegate(this.context, bean);
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    /**
     * The identifier must name a bean known to the container; its scope must have at least one
     * context, since get(0) takes the first.
     */
    public ProductionReadinessChecks_ClientProxy(String identifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(identifier);
        this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
    }

    public void warnOnFailedChecks(Startup event, Instance<ProductionReadinessCheck> checks, ReadinessConfiguration config) {
        // Without a bean the superclass code runs on the proxy itself, with the proxy's own state.
        if (this.bean != null) {
            this.arc$delegate().warnOnFailedChecks(event, checks, config);
        } else {
            super.warnOnFailedChecks(event, checks, config);
        }
    }

    public ProductionReadinessCheck checkInsecureStorageSettings(FeaturesConfiguration featuresConfiguration) {
        if (this.bean != null) {
            return this.arc$delegate().checkInsecureStorageSettings(featuresConfiguration);
        } else {
            return super.checkInsecureStorageSettings(featuresConfiguration);
        }
    }

    public ProductionReadinessCheck checkMetastore(MetaStoreManagerFactory metaStoreManagerFactory) {
        if (this.bean != null) {
            return this.arc$delegate().checkMetastore(metaStoreManagerFactory);
        } else {
            return super.checkMetastore(metaStoreManagerFactory);
        }
    }

    public ProductionReadinessCheck checkPolarisEventListener(PolarisEventListener polarisEventListener) {
        if (this.bean != null) {
            return this.arc$delegate().checkPolarisEventListener(polarisEventListener);
        } else {
            return super.checkPolarisEventListener(polarisEventListener);
        }
    }

    public ProductionReadinessCheck checkRealmResolver(Config config, RealmContextResolver realmContextResolver) {
        if (this.bean != null) {
            return this.arc$delegate().checkRealmResolver(config, realmContextResolver);
        } else {
            return super.checkRealmResolver(config, realmContextResolver);
        }
    }

    public ProductionReadinessCheck checkTokenBrokers(AuthenticationConfiguration configuration) {
        if (this.bean != null) {
            return this.arc$delegate().checkTokenBrokers(configuration);
        } else {
            return super.checkTokenBrokers(configuration);
        }
    }

    public ProductionReadinessCheck checkUserPrincipalMetricTag(MetricsConfiguration config) {
        if (this.bean != null) {
            return this.arc$delegate().checkUserPrincipalMetricTag(config);
        } else {
            return super.checkUserPrincipalMetricTag(config);
        }
    }

    public ProductionReadinessCheck checkUserPrincipalAndRealmIdMetricTags(MetricsConfiguration config) {
        if (this.bean != null) {
            return this.arc$delegate().checkUserPrincipalAndRealmIdMetricTags(config);
        } else {
            return super.checkUserPrincipalAndRealmIdMetricTags(config);
        }
    }

    /**
     * toString is forwarded too, so the proxy prints the same text as the contextual instance.
     */
    public String toString() {
        if (this.bean != null) {
            return this.arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

}
