/*
 * Stands in for the application-scoped JdbcMetaStoreManagerFactory. Every public call looks up the
 * current instance in the bean's context and forwards the call to it. The constructor finds the
 * bean by its identifier and takes the first context registered for the bean's scope. Each method
 * checks bean for null, because Java field initializers have not yet run while the superclass
 * constructor executes. A call made during that time therefore runs the superclass body on the
 * proxy itself.
 */
package org.apache.polaris.persistence.relational.jdbc;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;

import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.BasePersistence;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.PrincipalSecretsGenerator;
import org.apache.polaris.core.persistence.bootstrap.BootstrapOptions;
import org.apache.polaris.core.persistence.bootstrap.RootCredentialsSet;
import org.apache.polaris.core.persistence.cache.EntityCache;
import org.apache.polaris.core.persistence.dao.entity.BaseResult;
import org.apache.polaris.core.persistence.dao.entity.PrincipalSecretsResult;

public class JdbcMetaStoreManagerFactory_ClientProxy extends JdbcMetaStoreManagerFactory implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;
    public JdbcMetaStoreManagerFactory_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean((String)beanIdentifier);
        // Uses the first context returned for the scope. If no context is registered, get(0)
        // throws and no proxy is built.
        this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
    }

    private JdbcMetaStoreManagerFactory arc$delegate() {
        InjectableBean bean = this.bean;
        // The delegate is fetched on every call, so the real factory is created on the first
        // forwarded method call, not when the proxy is built.
        return (JdbcMetaStoreManagerFactory)ClientProxies.getApplicationScopedDelegate(this.context, bean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public Map<String, BaseResult> purgeRealms(Iterable<String> realms) {
        // bean is null only while the superclass constructor is running, and then the proxy's own
        // inherited method handles the call.
        return this.bean != null ? this.arc$delegate().purgeRealms(realms) : super.purgeRealms(realms);
    }

    public Map<String, PrincipalSecretsResult> bootstrapRealms(BootstrapOptions options) {
        return this.bean != null ? this.arc$delegate().bootstrapRealms(options) : super.bootstrapRealms(options);
    }

    public DatasourceOperations getDatasourceOperations() {
        return this.bean != null ? this.arc$delegate().getDatasourceOperations() : super.getDatasourceOperations();
    }

    public PolarisMetaStoreManager createNewMetaStoreManager() {
        return this.bean != null ? this.arc$delegate().createNewMetaStoreManager() : super.createNewMetaStoreManager();
    }

    /**
     * toString is forwarded too, so printing the proxy shows the real instance.
     */
    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }

    public BasePersistence getOrCreateSession(RealmContext realmContext) {
        return this.bean != null ? this.arc$delegate().getOrCreateSession(realmContext) : super.getOrCreateSession(realmContext);
    }

    public EntityCache getOrCreateEntityCache(RealmContext realmContext, RealmConfig realmConfig) {
        return this.bean != null ? this.arc$delegate().getOrCreateEntityCache(realmContext, realmConfig) : super.getOrCreateEntityCache(realmContext, realmConfig);
    }

    /**
     * This overload is forwarded separately from the BootstrapOptions overload, so each keeps its
     * own target.
     */
    public Map<String, PrincipalSecretsResult> bootstrapRealms(Iterable<String> realms, RootCredentialsSet rootCredentialsSet) {
        return this.bean != null ? this.arc$delegate().bootstrapRealms(realms, rootCredentialsSet) : super.bootstrapRealms(realms, rootCredentialsSet);
    }

    public PrincipalSecretsGenerator secretsGenerator(String realmName, RootCredentialsSet rootCredentialsSet) {
        return this.bean != null ? this.arc$delegate().secretsGenerator(realmName, rootCredentialsSet) : super.secretsGenerator(realmName, rootCredentialsSet);
    }

    public PolarisMetaStoreManager getOrCreateMetaStoreManager(RealmContext realmContext) {
        return this.bean != null ? this.arc$delegate().getOrCreateMetaStoreManager(realmContext) : super.getOrCreateMetaStoreManager(realmContext);
    }
}
