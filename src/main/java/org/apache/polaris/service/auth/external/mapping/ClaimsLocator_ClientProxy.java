/*
 * Stands in for ClaimsLocator at injection points. It looks up its bean by identifier and keeps
 * the first context registered for that bean's scope. It forwards locateClaim and toString to the
 * instance that context currently holds, resolving it anew on each call.
 */
package org.apache.polaris.service.auth.external.mapping;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.List;

import org.eclipse.microprofile.jwt.JsonWebToken;

public class ClaimsLocator_ClientProxy extends ClaimsLocator implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public ClaimsLocator_ClientProxy(String identifier) {
        ArcContainer container = Arc.container();
        InjectableBean bean = container.bean(identifier);
        this.bean = bean;
        List contexts = container.getContexts(bean.getScope());
        this.context = (InjectableContext)contexts.get(0);
    }

    private ClaimsLocator delegate() {
        InjectableBean bean = this.bean;
        return (ClaimsLocator)ClientProxies.getApplicationScopedDelegate(this.context, bean);
    }

    public Object arc_contextualInstance() {
        return this.delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public Object locateClaim(String byClaim, JsonWebToken jwt) {
        // bean is null only while the ClaimsLocator constructor runs, before this constructor
        // assigns it; such calls use the inherited implementation on the proxy itself.
        return this.bean != null ? this.delegate().locateClaim(byClaim, jwt) : super.locateClaim(byClaim, jwt);
    }

    public String toString() {
        return this.bean != null ? this.delegate().toString() : super.toString();
    }
}
