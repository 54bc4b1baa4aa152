/*
 * Stands in for the application-scoped parser wherever it is injected. The constructor finds the
 * bean by identifier in the ArC container and takes the first context registered for its scope.
 * Each parser call then fetches the current contextual instance and forwards to it.
 */
package org.apache.polaris.service.catalog;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.core.context.RealmContext;

public class DefaultCatalogPrefixParser_ClientProxy extends DefaultCatalogPrefixParser implements ClientProxy {

    private final InjectableBean<DefaultCatalogPrefixParser> bean;
    private final InjectableContext context;

    public DefaultCatalogPrefixParser_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        InjectableBean<DefaultCatalogPrefixParser> bean = container.bean(beanIdentifier);
        this.bean = bean;
        // get(0) takes the first context for the scope and fails if none is registered.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private DefaultCatalogPrefixParser arc$delegate() {
        // The delegate is fetched on every call and never cached, so calls reach whatever instance
        // the context holds.
        return (DefaultCatalogPrefixParser) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean<?> arc_bean() {
        return bean;
    }

    @Override
    public String prefixToCatalogName(RealmContext realmContext, String prefix) {
        // bean is null only while the superclass constructor runs, before this field is set, and
        // calls made then use the inherited code.
        return bean != null ? arc$delegate().prefixToCatalogName(realmContext,prefix) : super.prefixToCatalogName(realmContext,prefix);
    }

    @Override
    public String catalogNameToPrefix(RealmContext realmContext, String catalogName) {
        return bean != null ? arc$delegate().catalogNameToPrefix(realmContext,catalogName) : super.catalogNameToPrefix(realmContext,catalogName);
    }

    @Override
    public String toString() {
        return bean != null ? arc$delegate().toString() : super.toString();
    }
}
