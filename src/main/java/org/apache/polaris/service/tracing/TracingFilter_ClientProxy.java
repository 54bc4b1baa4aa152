/*
 * Stands in for TracingFilter: the constructor looks up the bean by its identifier and takes the
 * first context registered for that bean's scope. Each call resolves the current contextual
 * instance through ClientProxies.getApplicationScopedDelegate and forwards to it. When the bean is
 * null, calls fall back to the superclass's own methods.
 */
package org.apache.polaris.service.tracing;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.container.ContainerRequestContext;

public class TracingFilter_ClientProxy extends org.apache.polaris.service.tracing.TracingFilter implements ClientProxy   {

    private final InjectableBean<org.apache.polaris.service.tracing.TracingFilter> bean;
    private final InjectableContext context;

    public TracingFilter_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        InjectableBean<org.apache.polaris.service.tracing.TracingFilter> bean = (InjectableBean)container.bean(beanId);
        this.bean = bean;
        // Only the first context registered for the bean's scope is used.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }


    private TracingFilter delegate() {
        InjectableBean<org.apache.polaris.service.tracing.TracingFilter> bean = this.bean;
        // The instance is resolved on every call, not held here.
        return (org.apache.polaris.service.tracing.TracingFilter) ClientProxies.getApplicationScopedDelegate(context, bean);
    }


    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public InjectableBean<?> arc_bean() {
        return bean;
    }

    @Override
    public String toString() {
        // A null bean uses the superclass, so no lookup is attempted.
        if (bean != null) {
           return delegate().toString();
        }
        return super.toString();
    }


    @Override
    public void filter(ContainerRequestContext requestContext) {
        if (bean != null) {
            // Each request is forwarded to the current application-scoped instance.
            delegate().filter(requestContext);
        } else {
          super.filter(requestContext);
        }
    }

}
