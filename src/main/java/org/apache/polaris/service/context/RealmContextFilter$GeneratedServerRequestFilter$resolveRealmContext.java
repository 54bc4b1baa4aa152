/*
 * Turns RealmContextFilter's resolveRealmContext method into a RESTEasy Reactive container request
 * filter. The application-scoped bean holds one injected RealmContextFilter. On each request it
 * hands that filter a wrapped request context, then passes the asynchronous result to
 * FilterUtil.handleUniResponse, which ties the rest of the filter chain to it.
 */
package org.apache.polaris.service.context;

import io.quarkus.arc.Unremovable;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.container.ContainerRequestContext;

import org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext;
import org.jboss.resteasy.reactive.server.filters.FilterUtil;
import org.jboss.resteasy.reactive.server.filters.PreventAbortResteasyReactiveContainerRequestContext;
import org.jboss.resteasy.reactive.server.spi.ResteasyReactiveContainerRequestContext;
import org.jboss.resteasy.reactive.server.spi.ResteasyReactiveContainerRequestFilter;

@ApplicationScoped
@Unremovable
public class RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext
implements ResteasyReactiveContainerRequestFilter {
    /**
     * The RealmContextFilter that does the real work. It is null only on instances built by the
     * no-arg constructor.
     */
    private final RealmContextFilter delegate;

    @Inject
    public RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext(RealmContextFilter realmContextFilter) {
        this.delegate = realmContextFilter;
    }

    public void filter(ResteasyReactiveContainerRequestContext resteasyReactiveContainerRequestContext) {
        ResteasyReactiveRequestContext resteasyReactiveRequestContext = (ResteasyReactiveRequestContext) (Object) resteasyReactiveContainerRequestContext.getServerRequestContext();
        // The delegate receives a PreventAbortResteasyReactiveContainerRequestContext wrapper
        // rather than the raw context. handleUniResponse receives the original context, so it
        // stays the one the chain continues with.
        FilterUtil.handleUniResponse(this.delegate.resolveRealmContext((ContainerRequestContext) new PreventAbortResteasyReactiveContainerRequestContext((ContainerRequestContext) resteasyReactiveContainerRequestContext)), resteasyReactiveContainerRequestContext);
    }

    /**
     * Leaves delegate null. The client proxy subclass runs this constructor implicitly, and its
     * filter methods forward to the contextual instance instead of using this field.
     */
    public RealmContextFilter$GeneratedServerRequestFilter$resolveRealmContext() {
        this.delegate = null;
    }
}
