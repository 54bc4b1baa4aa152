/*
 * Adapts AuthenticationFailedExceptionMapper's handle to the asynchronous mapper contract.
 * asyncResponse unwraps the Vert.x RoutingContext and passes it with the exception to handle. It
 * then gives handle's result and the mapper context to
 * AsyncExceptionMappingUtil.handleUniResponse, because asyncResponse itself returns nothing.
 */
package io.quarkus.resteasy.reactive.server.runtime.exceptionmappers;

import io.quarkus.security.AuthenticationFailedException;

import io.vertx.ext.web.RoutingContext;

import org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext;
import org.jboss.resteasy.reactive.server.exceptionmappers.AsyncExceptionMappingUtil;
import org.jboss.resteasy.reactive.server.spi.AsyncExceptionMapperContext;
import org.jboss.resteasy.reactive.server.spi.ResteasyReactiveAsyncExceptionMapper;

/** The exception mapper generated for the {@code @ServerExceptionMapper} method {@link AuthenticationFailedExceptionMapper#handle}. */
public class AuthenticationFailedExceptionMapper$GeneratedExceptionHandlerFor$AuthenticationFailedException$OfMethod$handle implements ResteasyReactiveAsyncExceptionMapper<AuthenticationFailedException> {

    private final AuthenticationFailedExceptionMapper delegate;

    public AuthenticationFailedExceptionMapper$GeneratedExceptionHandlerFor$AuthenticationFailedException$OfMethod$handle() {
        // A plain instance made with new, created once per mapper object and reused for every
        // exception it maps.
        this.delegate = new AuthenticationFailedExceptionMapper();
    }

    @Override
    public void asyncResponse(AuthenticationFailedException exception, AsyncExceptionMapperContext context) {
        // The cast requires the server request context to be a ResteasyReactiveRequestContext; any
        // other type fails with ClassCastException before handle runs.
        RoutingContext routingContext = ((ResteasyReactiveRequestContext) context.serverRequestContext()).serverRequest()
                .unwrap(RoutingContext.class);
        AsyncExceptionMappingUtil.handleUniResponse(delegate.handle(routingContext, exception), context);
    }
}
