/*
 * Stands in for the application-scoped RateLimiterFilter. It resolves the bean by identifier and
 * that bean's context once, at construction. On every call to toString or filter it looks up the
 * current contextual instance and forwards the call to it.
 */
package org.apache.polaris.service.ratelimiter;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.container.ContainerRequestContext;

import java.io.IOException;

public class RateLimiterFilter_ClientProxy extends RateLimiterFilter implements ClientProxy {
    private final InjectableBean bean;

    private final InjectableContext context;

    public RateLimiterFilter_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        // Takes the first context registered for the bean's scope.
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private RateLimiterFilter delegate() {
        // Runs on every forwarded call, so the instance is fetched from the context each time
        // instead of being held by the proxy.
        return (RateLimiterFilter) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public String toString() {
        if (bean != null) {
            return delegate().toString();
        }
        return super.toString();
    }

    /**
     * When no bean is set, the superclass filter runs on this proxy object itself instead of on a
     * contextual instance.
     */
    public void filter(ContainerRequestContext containerRequestContext) throws IOException {
        if (bean != null) {
            delegate().filter(containerRequestContext);
        } else {
            super.filter(containerRequestContext);
        }
    }
}
