/*
 * Stands in for the request-scoped RealmTokenBucketRateLimiter. The bean and its context are
 * resolved once, by identifier. Each call to toString or canProceed looks up the instance in that
 * context and forwards to it, so one proxy can serve different requests.
 */
package org.apache.polaris.service.ratelimiter;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class RealmTokenBucketRateLimiter_ClientProxy extends RealmTokenBucketRateLimiter implements ClientProxy {
    private final InjectableBean bean;

    private final InjectableContext context;

    public RealmTokenBucketRateLimiter_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private RealmTokenBucketRateLimiter delegate() {
        // Looks up the instance in the single context for the bean's scope on every call, so the
        // result follows the request that is active at the time of the call.
        return (RealmTokenBucketRateLimiter) ClientProxies.getSingleContextDelegate(context, bean);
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
     * When no bean is set, the superclass's own canProceed runs on this proxy.
     */
    public boolean canProceed() {
        if (bean != null) {
            return delegate().canProceed();
        }
        return super.canProceed();
    }
}
