/*
 * Stands in for LegacyManagementEndpoints wherever it is injected: each proxied call fetches the
 * current application-scoped instance from the container and forwards to it. The constructor
 * resolves the bean by identifier and keeps the first context registered for that bean's scope.
 */
package org.apache.polaris.service.legacy;

public class LegacyManagementEndpoints_ClientProxy extends org.apache.polaris.service.legacy.LegacyManagementEndpoints implements io.quarkus.arc.ClientProxy {

    private final io.quarkus.arc.InjectableBean bean;

    private final io.quarkus.arc.InjectableContext context;

    public LegacyManagementEndpoints_ClientProxy(java.lang.String beanId) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        bean = container.bean(beanId);
        // Takes the first context returned for the scope and reuses it for every later lookup.
        context = (io.quarkus.arc.InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private org.apache.polaris.service.legacy.LegacyManagementEndpoints arc$delegate() {
        io.quarkus.arc.InjectableBean bean = this.bean;
        // Asks the application context for the bean's instance on every call, so the proxy holds
        // no instance of its own.
        return (org.apache.polaris.service.legacy.LegacyManagementEndpoints) io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
    }


    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    public void registerLegacyManagementRoutes(io.quarkus.vertx.http.ManagementInterface managementInterface, java.lang.String quarkusManagementRootPath) {
        // bean is null only before this constructor has assigned it, for example when the
        // superclass constructor calls this method; the inherited code then runs on the proxy
        // itself.
        if (bean != null) {
            arc$delegate().registerLegacyManagementRoutes(managementInterface, quarkusManagementRootPath);
        } else {
            super.registerLegacyManagementRoutes(managementInterface, quarkusManagementRootPath);
        }
    }


    @Override
    public java.lang.String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }

}
