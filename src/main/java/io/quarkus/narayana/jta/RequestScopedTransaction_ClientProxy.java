/*
 * Stands in for the RequestScopedTransaction bean and forwards each call to the instance that the
 * bean's context holds at call time. The constructor looks the bean up by identifier and keeps the
 * first context registered for its scope. Every overridden method resolves the delegate anew
 * through arc$delegate.
 */
package io.quarkus.narayana.jta;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

public class RequestScopedTransaction_ClientProxy extends RequestScopedTransaction implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public RequestScopedTransaction_ClientProxy(String beanIdentifier) {
        ArcContainer container = Arc.container();
        this.bean = container.bean(beanIdentifier);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private RequestScopedTransaction arc$delegate() {
        return (RequestScopedTransaction) ClientProxies.getSingleContextDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public void begin(BeginOptions options) {
        // bean is null only before the constructor assigns it, as when the superclass constructor
        // calls an overridden method; the inherited code then runs on the proxy itself.
        if (bean != null) {
            arc$delegate().begin(options);
        } else {
            super.begin(options);
        }
    }

    @Override
    public void destroy() {
        if (bean != null) {
            arc$delegate().destroy();
        } else {
            super.destroy();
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
