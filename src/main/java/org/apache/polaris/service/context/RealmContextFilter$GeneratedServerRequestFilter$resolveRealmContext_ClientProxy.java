/*
 * Stands in for the application-scoped request-filter adapter wherever it is injected. The
 * constructor resolves the bean by identifier and the first context registered for its scope. Each
 * call then fetches the current contextual instance from that context and forwards to it.
 */
package org.apache.polaris.service.context;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import jakarta.ws.rs.container.ContainerRequestContext;

import java.io.IOException;

import org.jboss.resteasy.reactive.server.spi.ResteasyReactiveContainerRequestContext;

public class RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_ClientProxy
extends RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext
implements ClientProxy {
    /**
     * Bean and scope context captured at construction. A null bean makes every method fall back to
     * the inherited implementation.
     */
    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Needs a running ArC container, since it calls Arc.container() and takes index 0 of the
     * contexts list for the bean's scope.
     */
    public RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext_ClientProxy(String string) {
        ArcContainer arcContainer = Arc.container();
        this.bean = arcContainer.bean(string);
        this.context = (InjectableContext) arcContainer.getContexts(this.bean.getScope()).get(0);
    }

    /**
     * Resolved on every call rather than cached, so the proxy always reaches whatever instance the
     * context currently holds.
     */
    private RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext arc$delegate() {
        InjectableBean injectableBean = this.bean;
        return (RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext)ClientProxies.getApplicationScopedDelegate(this.context, injectableBean);
    }

    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String toString() {
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }

    /**
     * Covers the plain JAX-RS filter signature as well. With a null bean, the inherited method
     * runs on this proxy, whose delegate field is null.
     */
    public void filter(ContainerRequestContext containerRequestContext) throws IOException {
        if (this.bean != null) {
            this.arc$delegate().filter(containerRequestContext);
            return;
        }
        super.filter(containerRequestContext);
    }

    /**
     * The path RESTEasy Reactive uses. It forwards the unchanged context to the real adapter.
     */
    public void filter(ResteasyReactiveContainerRequestContext resteasyReactiveContainerRequestContext) {
        if (this.bean != null) {
            this.arc$delegate().filter(resteasyReactiveContainerRequestContext);
            return;
        }
        super.filter(resteasyReactiveContainerRequestContext);
    }
}
