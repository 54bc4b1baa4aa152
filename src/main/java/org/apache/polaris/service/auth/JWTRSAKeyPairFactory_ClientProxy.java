/*
 * Stands in for the application-scoped JWTRSAKeyPairFactory. Each public method fetches the
 * current contextual instance through the bean and its context and forwards the call there. The
 * bean and the context are fixed at construction, looked up in the container by bean identifier.
 */
package org.apache.polaris.service.auth;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.function.Function;

import org.apache.polaris.core.context.RealmContext;

/**
 * ArC generated client proxy for <code>org.apache.polaris.service.auth.JWTRSAKeyPairFactory</code>.
 */
public class JWTRSAKeyPairFactory_ClientProxy
        extends
        JWTRSAKeyPairFactory
        implements
        ClientProxy {

    private final InjectableBean bean;

    private final InjectableContext context;

    public JWTRSAKeyPairFactory_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        bean = container.bean(beanIdentifier);
        // Takes the first context the container lists for the bean's scope.
        context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private JWTRSAKeyPairFactory arc$delegate() {
        InjectableBean bean = this.bean;
        // Asks the context for the instance on every call instead of storing it in the proxy.
        return (JWTRSAKeyPairFactory) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    public <V> Function<RealmContext, V> andThen(Function<? super TokenBroker, ? extends V> after) {
        // bean is null only before this constructor assigns it. In that case the proxy runs the
        // inherited code on its own null fields.
        if (bean != null) {
            return arc$delegate().andThen(after);
        }
        return super.andThen(after);
    }

    public <V> Function<V, TokenBroker> compose(Function<? super V, ? extends RealmContext> before) {
        if (bean != null) {
            return arc$delegate().compose(before);
        }
        return super.compose(before);
    }

    public TokenBroker apply(RealmContext realmContext) {
        if (bean != null) {
            return arc$delegate().apply(realmContext);
        }
        return super.apply(realmContext);
    }

    public java.lang.String toString() {
        if (bean != null) {
            return arc$delegate().toString();
        }
        return super.toString();
    }

}
