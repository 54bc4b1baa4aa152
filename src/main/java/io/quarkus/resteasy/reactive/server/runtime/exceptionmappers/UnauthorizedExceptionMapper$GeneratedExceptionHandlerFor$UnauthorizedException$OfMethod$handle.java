/*
 * Adapts UnauthorizedExceptionMapper's handle to the asynchronous mapper contract. asyncResponse
 * unwraps the Vert.x RoutingContext from the request and gives handle's result, with the mapper
 * context, to AsyncExceptionMappingUtil.handleUniResponse to produce the response.
 */
package io.quarkus.resteasy.reactive.server.runtime.exceptionmappers;

import io.quarkus.security.UnauthorizedException;

import io.vertx.ext.web.RoutingContext;

import org.jboss.resteasy.reactive.server.core.ResteasyReactiveRequestContext;
import org.jboss.resteasy.reactive.server.exceptionmappers.AsyncExceptionMappingUtil;
import org.jboss.resteasy.reactive.server.spi.AsyncExceptionMapperContext;
import org.jboss.resteasy.reactive.server.spi.ResteasyReactiveAsyncExceptionMapper;

/** The exception mapper generated for the {@code @ServerExceptionMapper} method {@link UnauthorizedExceptionMapper#handle}. */
public class UnauthorizedExceptionMapper$GeneratedExceptionHandlerFor$UnauthorizedException$OfMethod$handle implements ResteasyReactiveAsyncExceptionMapper<UnauthorizedException> {

    private final UnauthorizedExceptionMapper delegate;

    public UnauthorizedExceptionMapper$GeneratedExceptionHandlerFor$UnauthorizedException$OfMethod$handle() {
        // A plain instance made with new, kept for the life of this mapper.
        this.delegate = new UnauthorizedExceptionMapper();
    }

    @Override
    public void asyncResponse(UnauthorizedException exception, AsyncExceptionMapperContext context) {
        RoutingContext routingContext = ((ResteasyReactiveRequestContext) context.serverRequestContext()).serverRequest()
                .unwrap(RoutingContext.class);
        // Unlike the authentication-failure mapper, handle here receives only the routing context;
        // the exception itself is not passed on.
        AsyncExceptionMappingUtil.handleUniResponse(delegate.handle(routingContext), context);
    }
}
