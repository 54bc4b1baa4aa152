/*
 * Forwards every AgroalDataSource and javax.sql.DataSource call to the application-scoped data
 * source. The constructor resolves the bean by its identifier and takes the first context
 * registered for the bean's scope. Each method then fetches the current contextual instance
 * through ClientProxies and passes its arguments through unchanged. The real instance is therefore
 * only created on the first forwarded call, or when the startup observer calls
 * arc_contextualInstance to force it.
 */
package io.agroal.api;

// Forwards each call to the current contextual instance of the bean
public class AgroalDataSource_zZO_ew_MmrAHqMMis6KDHGkOm6k_Synthetic_ClientProxy implements io.quarkus.arc.ClientProxy, io.agroal.api.AgroalDataSource {

    /**
     * Bean looked up by identifier; supplies the scope here and is passed on each delegate lookup.
     */
    private final io.quarkus.arc.InjectableBean bean;
    /**
     * The first context registered for the bean's scope; if several are registered, the others are
     * never consulted.
     */
    private final io.quarkus.arc.InjectableContext context;

    public AgroalDataSource_zZO_ew_MmrAHqMMis6KDHGkOm6k_Synthetic_ClientProxy(java.lang.String beanId) {
        // The container must already be running when a proxy is built, because the bean and its
        // context are resolved right here.
        io.quarkus.arc.ArcContainer container = io.quarkus.arc.Arc.container();
        this.bean = container.bean(beanId);
        this.context = (io.quarkus.arc.InjectableContext) container.getContexts(this.bean.getScope()).get(0);
    }

    private io.agroal.api.AgroalDataSource arc$delegate() {
        // Resolves the instance on every call without caching it here, so each method sees
        // whatever instance the context holds at that moment.
        return (io.agroal.api.AgroalDataSource) io.quarkus.arc.impl.ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        // Returns the real instance and creates it if the context does not hold one yet.
        return arc$delegate();
    }

    @Override
    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public void flush(io.agroal.api.AgroalDataSource.FlushMode arg0) {
        arc$delegate().flush(arg0);
    }

    @Override
    public void close() {
        // Closes the single shared instance, which affects every holder of this proxy, not just
        // the caller.
        arc$delegate().close();
    }

    @Override
    public io.agroal.api.configuration.AgroalDataSourceConfiguration getConfiguration() {
        return arc$delegate().getConfiguration();
    }

    @Override
    public io.agroal.api.AgroalDataSourceMetrics getMetrics() {
        return arc$delegate().getMetrics();
    }

    @Override
    public void setPoolInterceptors(java.util.Collection<? extends io.agroal.api.AgroalPoolInterceptor> arg0) {
        arc$delegate().setPoolInterceptors(arg0);
    }

    @Override
    public java.util.List<io.agroal.api.AgroalPoolInterceptor> getPoolInterceptors() {
        return arc$delegate().getPoolInterceptors();
    }

    @Override
    public boolean isHealthy(boolean arg0) throws java.sql.SQLException {
        return arc$delegate().isHealthy(arg0);
    }

    @Override
    public java.sql.Connection getConnection() throws java.sql.SQLException {
        // Connections come from the shared instance, so all holders of the proxy draw on the same
        // instance.
        return arc$delegate().getConnection();
    }

    @Override
    public java.sql.Connection getConnection(java.lang.String arg0, java.lang.String arg1) throws java.sql.SQLException {
        return arc$delegate().getConnection(arg0, arg1);
    }

    @Override
    public java.io.PrintWriter getLogWriter() throws java.sql.SQLException {
        return arc$delegate().getLogWriter();
    }

    @Override
    public void setLogWriter(java.io.PrintWriter arg0) throws java.sql.SQLException {
        arc$delegate().setLogWriter(arg0);
    }

    @Override
    public void setLoginTimeout(int arg0) throws java.sql.SQLException {
        arc$delegate().setLoginTimeout(arg0);
    }

    @Override
    public int getLoginTimeout() throws java.sql.SQLException {
        return arc$delegate().getLoginTimeout();
    }

    @Override
    public java.sql.ConnectionBuilder createConnectionBuilder() throws java.sql.SQLException {
        return arc$delegate().createConnectionBuilder();
    }

    @Override
    public java.util.logging.Logger getParentLogger() throws java.sql.SQLFeatureNotSupportedException {
        return arc$delegate().getParentLogger();
    }

    @Override
    public java.sql.ShardingKeyBuilder createShardingKeyBuilder() throws java.sql.SQLException {
        return arc$delegate().createShardingKeyBuilder();
    }

    @Override
    public <T> T unwrap(java.lang.Class<T> arg0) throws java.sql.SQLException {
        // Runs on the real instance, so the type checks made by unwrap and isWrapperFor apply to
        // that instance and not to the proxy class.
        return arc$delegate().unwrap(arg0);
    }

    @Override
    public boolean isWrapperFor(java.lang.Class<?> arg0) throws java.sql.SQLException {
        return arc$delegate().isWrapperFor(arg0);
    }

    @Override
    public java.lang.String toString() {
        // toString is forwarded too, so even logging the proxy creates the instance if it does not
        // exist yet.
        return arc$delegate().toString();
    }
}
