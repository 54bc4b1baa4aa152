/*
 * Stands in for DefaultTokenBucketFactory by extending it. Each call is forwarded to the
 * application-scoped instance that the bean's context holds, and the bean is found by its
 * identifier at construction. Holders can therefore keep the factory type while the real instance
 * is created on first use.
 */
package org.apache.polaris.service.ratelimiter;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import org.apache.polaris.core.context.RealmContext;

public class DefaultTokenBucketFactory_ClientProxy extends DefaultTokenBucketFactory implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public DefaultTokenBucketFactory_ClientProxy(String beanId) {
        ArcContainer container = Arc.container();
        bean = container.bean(beanId);
        // Takes the first context registered for the bean's scope.
        context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private DefaultTokenBucketFactory arc$delegate() {
        return (DefaultTokenBucketFactory) ClientProxies.getApplicationScopedDelegate(context, bean);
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

    public TokenBucket getOrCreateTokenBucket(RealmContext realmContext) {
        // When bean is null, as it is while the superclass constructor runs, the call falls back
        // to the inherited method.
        return bean != null ? arc$delegate().getOrCreateTokenBucket(realmContext) : super.getOrCreateTokenBucket(realmContext);
    }

}
