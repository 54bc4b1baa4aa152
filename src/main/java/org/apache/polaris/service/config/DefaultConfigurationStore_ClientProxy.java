/*
 * Stands in for DefaultConfigurationStore wherever it is injected: each getConfiguration overload
 * and toString resolve the current application-scoped instance through the bean's context and
 * forward the call to it. The constructor looks up the bean and its context once, by identifier,
 * and arc_bean and arc_contextualInstance expose them to the container. When bean is null, the
 * overloads run the inherited implementation on the proxy object itself.
 */
package org.apache.polaris.service.config;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.core.config.PolarisConfiguration;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.CatalogEntity;

public class DefaultConfigurationStore_ClientProxy extends DefaultConfigurationStore implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;
    @Override
    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    /**
     * Asks the application context for the instance, which is created on first use; the proxy
     * keeps no copy, so each forwarded call resolves it again.
     */
    private DefaultConfigurationStore arc$delegate() {
        InjectableBean bean = this.bean;
        return (DefaultConfigurationStore)ClientProxies.getApplicationScopedDelegate(this.context, bean);
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public DefaultConfigurationStore_ClientProxy(String identifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(identifier);
        // Uses the first context registered for the bean's scope.
        this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
    }

    public <T> T getConfiguration(RealmContext realmContext, String configName) {
        // bean is null only while the superclass constructor runs, before this field is assigned;
        // calls made then use the superclass code.
        if (this.bean != null) {
            return this.arc$delegate().getConfiguration(realmContext, configName);
        } else {
            return super.getConfiguration(realmContext, configName);
        }
    }

    public <T> T getConfiguration(RealmContext realmContext, String configName, T defaultValue) {
        if (this.bean != null) {
            return this.arc$delegate().getConfiguration(realmContext, configName, defaultValue);
        } else {
            return super.getConfiguration(realmContext, configName, defaultValue);
        }
    }

    public String toString() {
        if (this.bean != null) {
            return this.arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

    public <T> T getConfiguration(RealmContext realmContext, PolarisConfiguration<T> configuration) {
        if (this.bean != null) {
            return this.arc$delegate().getConfiguration(realmContext, configuration);
        } else {
            return super.getConfiguration(realmContext, configuration);
        }
    }

    public <T> T getConfiguration(RealmContext realmContext, CatalogEntity entity, PolarisConfiguration<T> configuration) {
        if (this.bean != null) {
            return this.arc$delegate().getConfiguration(realmContext, entity, configuration);
        } else {
            return super.getConfiguration(realmContext, entity, configuration);
        }
    }

}
