/*
 * Stands in for a LoggingMDCFilter and forwards each call to the instance held by the bean's
 * context, looking that instance up on every call rather than caching it. The constructor resolves
 * the bean from the Arc container by identifier and keeps a context for the bean's scope.
 * arc$delegate then asks ClientProxies for the current application-scoped instance.
 */
package org.apache.polaris.service.logging;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.container.ContainerRequestContext;

public class LoggingMDCFilter_ClientProxy extends org.apache.polaris.service.logging.LoggingMDCFilter
      implements ClientProxy {

    private final InjectableBean<org.apache.polaris.service.logging.LoggingMDCFilter> bean;
    private final io.quarkus.arc.InjectableContext context;

    public LoggingMDCFilter_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        InjectableBean<LoggingMDCFilter> bean = container.bean(beanIdentifier);
        this.bean = bean;
        // If several contexts are registered for the scope, only the first one in the list is
        // kept.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private LoggingMDCFilter arc$delegate() {
        InjectableBean<org.apache.polaris.service.logging.LoggingMDCFilter> bean = this.bean;
        return (LoggingMDCFilter) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public String toString() {
        // The bean field is still null while the superclass constructor runs, so calls made during
        // that time fall back to the superclass.
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

    @Override
    public void filter(ContainerRequestContext requestContext) {
        // This is the same null guard as in toString: until the constructor body assigns bean, the
        // request is handled by the superclass itself.
        if (bean != null) {
            arc$delegate().filter(requestContext);
            return;
        }
        super.filter(requestContext);
    }
}
