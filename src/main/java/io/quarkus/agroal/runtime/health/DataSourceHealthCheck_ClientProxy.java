/*
 * Stands in for DataSourceHealthCheck and forwards each overridden method to the instance that the
 * bean's context holds. The constructor looks the bean up by identifier and takes the first
 * context registered for its scope; the delegate is fetched anew on each call rather than cached.
 * While bean is still null, as it is before the constructor assigns it, each method runs the
 * superclass code on the proxy itself.
 */
package io.quarkus.agroal.runtime.health;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;

import javax.sql.DataSource;

import org.eclipse.microprofile.health.HealthCheckResponse;

public class DataSourceHealthCheck_ClientProxy extends DataSourceHealthCheck implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public DataSourceHealthCheck_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // Only the first context registered for the bean's scope is used.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private DataSourceHealthCheck arc$delegate() {
        // Looked up on every call, so each call reaches the instance the context holds at that
        // moment.
        return (DataSourceHealthCheck) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public void init() {
        if (bean != null) {
            arc$delegate().init();
        } else {
            super.init();
        }
    }

    @Override
    public HealthCheckResponse call() {
        if (bean != null) {
            return arc$delegate().call();
        } else {
            return super.call();
        }
    }

    @Override
    public Map<String, DataSource> getCheckedDataSources() {
        if (bean != null) {
            return arc$delegate().getCheckedDataSources();
        } else {
            return super.getCheckedDataSources();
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
