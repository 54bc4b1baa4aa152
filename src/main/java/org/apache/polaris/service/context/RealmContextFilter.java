package org.apache.polaris.service.context;

import io.smallrye.common.vertx.ContextLocals;
import io.smallrye.common.vertx.VertxContext;
import io.smallrye.mutiny.Uni;
import jakarta.inject.Inject;
import jakarta.ws.rs.Priorities;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import org.apache.iceberg.rest.responses.ErrorResponse;
import org.apache.iceberg.rest.responses.ErrorResponseParser;
import org.apache.polaris.core.context.RealmContext;
import org.jboss.resteasy.reactive.server.ServerRequestFilter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Resolves the realm of every request with the configured {@link RealmContextResolver} and stores
 * it in the request property {@value #REALM_CONTEXT_KEY}, from where the request-scoped {@code
 * RealmContext} is produced, and under the same key in the local data of the request's Vert.x
 * (duplicated) context. Requests whose realm cannot be resolved are answered with 404 and an
 * Iceberg error body.
 */
public class RealmContextFilter {

  /** Request property holding the resolved {@link RealmContext}. */
  public static final String REALM_CONTEXT_KEY = "realmContext";

  /** Runs before authentication, which needs the realm. */
  public static final int PRIORITY = Priorities.AUTHENTICATION - 100;

  private static final Logger LOGGER = LoggerFactory.getLogger(RealmContextFilter.class);

  @Inject RealmContextResolver realmContextResolver;

  @ServerRequestFilter(preMatching = true, priority = PRIORITY)
  public Uni<Response> resolveRealmContext(ContainerRequestContext rc) {
    return Uni.createFrom()
        .completionStage(
            () ->
                realmContextResolver.resolveRealmContext(
                    rc.getUriInfo().getRequestUri().toString(),
                    rc.getMethod(),
                    rc.getUriInfo().getPath(),
                    rc.getHeaders()::getFirst))
        .onItemOrFailure()
        .transform(
            (realmContext, error) -> {
              if (error == null) {
                rc.setProperty(REALM_CONTEXT_KEY, realmContext);
                // also for code without access to the request (HTTP server metrics tags)
                if (VertxContext.isOnDuplicatedContext()) {
                  ContextLocals.put(REALM_CONTEXT_KEY, realmContext);
                }
                return null;
              }
              return errorResponse(error);
            });
  }

  private static Response errorResponse(Throwable error) {
    LOGGER.debug("Cannot resolve the realm of the request", error);
    String message = error.getMessage() == null ? "Missing or invalid realm" : error.getMessage();
    ErrorResponse body =
        ErrorResponse.builder()
            .responseCode(Response.Status.NOT_FOUND.getStatusCode())
            .withType("MissingOrInvalidRealm")
            .withMessage(message)
            .build();
    return Response.status(Response.Status.NOT_FOUND)
        .type(MediaType.APPLICATION_JSON_TYPE)
        .entity(ErrorResponseParser.toJson(body))
        .build();
  }
}
