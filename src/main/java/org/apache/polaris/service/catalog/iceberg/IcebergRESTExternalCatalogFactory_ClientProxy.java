/*
 * Stands in for the application-scoped IcebergRESTExternalCatalogFactory bean. Each call looks up
 * the current contextual instance through Arc and forwards to it, so callers can keep holding this
 * object. The constructor fixes the bean and its context once. arcDelegate then resolves the
 * instance again on every call, and the two create methods and toString all go through it.
 */
package org.apache.polaris.service.catalog.iceberg;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.iceberg.catalog.Catalog;
import org.apache.polaris.core.catalog.GenericTableCatalog;
import org.apache.polaris.core.connection.ConnectionConfigInfoDpo;
import org.apache.polaris.core.secrets.UserSecretsManager;

public class IcebergRESTExternalCatalogFactory_ClientProxy extends IcebergRESTExternalCatalogFactory implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public IcebergRESTExternalCatalogFactory_ClientProxy(String ejns) {
        ArcContainer cn = Arc.container();
        this.bean = cn.bean(ejns);
        // The bean id must resolve to a bean, because that bean's scope picks the context list;
        // the first context in the list is kept and used for every later lookup.
        this.context = (InjectableContext) cn.getContexts(this.bean.getScope()).get(0);
    }

    private IcebergRESTExternalCatalogFactory arcDelegate() {
        InjectableBean bean = this.bean;
        return (IcebergRESTExternalCatalogFactory) ClientProxies.getApplicationScopedDelegate(this.context, bean);
    }

    public Object arc_contextualInstance() {
        return arcDelegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public GenericTableCatalog createGenericCatalog(ConnectionConfigInfoDpo connectionConfigInfoDpo, UserSecretsManager secretsManager) {
        // bean is assigned only after the superclass constructor returns. A call made from that
        // constructor therefore sees null and runs the inherited code instead of a delegate.
        if (this.bean != null) {
            return arcDelegate().createGenericCatalog(connectionConfigInfoDpo, secretsManager);
        }
        return super.createGenericCatalog(connectionConfigInfoDpo, secretsManager);
    }

    public Catalog createCatalog(ConnectionConfigInfoDpo connectionConfigInfoDpo, UserSecretsManager secretsManager) {
        if (this.bean != null) {
            return arcDelegate().createCatalog(connectionConfigInfoDpo, secretsManager);
        }
        return super.createCatalog(connectionConfigInfoDpo, secretsManager);
    }

    public String toString() {
        if (this.bean != null) {
            return arcDelegate().toString();
        }
        return super.toString();
    }
}
