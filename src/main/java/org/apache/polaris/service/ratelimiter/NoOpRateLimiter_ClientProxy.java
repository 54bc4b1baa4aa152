/*
 * Subclasses NoOpRateLimiter and sends each call to the application-scoped instance held by the
 * bean's context. The bean is found by identifier when the proxy is built, so holders keep one
 * reference while the real limiter is created lazily.
 */
package org.apache.polaris.service.ratelimiter;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class NoOpRateLimiter_ClientProxy extends NoOpRateLimiter implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public NoOpRateLimiter_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        bean = container.bean(beanId);
        // Uses the first context returned for the bean's scope.
        context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private NoOpRateLimiter arc$delegate() {
        return (NoOpRateLimiter) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public String toString() {
        return bean != null ? arc$delegate().toString() : super.toString();
    }

    /**
     * Falls back to the inherited method only while bean is still null, such as during superclass
     * construction.
     */
    public boolean canProceed() {
        return bean != null ? arc$delegate().canProceed() : super.canProceed();
    }

}
