/*
 * Forwards each PostgreSQLAgroalConnectionConfigurer method to the instance that the bean's
 * application context currently holds. The constructor finds the bean by identifier and keeps the
 * first context registered for its scope. arc$delegate asks ClientProxies for the instance on
 * every call, so the proxy itself keeps no instance.
 */
package io.quarkus.jdbc.postgresql.runtime;

// Forwards each call to the current contextual instance of the bean
public class PostgreSQLAgroalConnectionConfigurer_ClientProxy extends io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer implements io.quarkus.arc.ClientProxy {

    private final io.quarkus.arc.InjectableBean bean;
    private final io.quarkus.arc.InjectableContext context;

    public PostgreSQLAgroalConnectionConfigurer_ClientProxy(java.lang.String beanId) {
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        this.bean = container.bean(beanId);
        // Only the first context for the scope is used; an empty list would throw
        // IndexOutOfBoundsException here.
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer arc$delegate() {
        // The instance is looked up on each call rather than cached, so the proxy always reaches
        // whatever the context currently holds.
        return (io.quarkus.jdbc.postgresql.runtime.PostgreSQLAgroalConnectionConfigurer) io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public void disableSslSupport(java.lang.String arg0, io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier arg1, java.util.Map<java.lang.String, java.lang.String> arg2) {
        // bean is null only during the superclass constructor, before this class's fields are set.
        // A call made then runs the superclass code on the proxy itself.
        if (bean != null) {
            arc$delegate().disableSslSupport(arg0, arg1, arg2);
            return;
        }
        super.disableSslSupport(arg0, arg1, arg2);
    }

    @Override
    public void setExceptionSorter(java.lang.String arg0, io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier arg1) {
        if (bean != null) {
            arc$delegate().setExceptionSorter(arg0, arg1);
            return;
        }
        super.setExceptionSorter(arg0, arg1);
    }

    @Override
    public void disableSslSupport(java.lang.String arg0, io.agroal.api.configuration.supplier.AgroalDataSourceConfigurationSupplier arg1) {
        if (bean != null) {
            arc$delegate().disableSslSupport(arg0, arg1);
            return;
        }
        super.disableSslSupport(arg0, arg1);
    }
}
