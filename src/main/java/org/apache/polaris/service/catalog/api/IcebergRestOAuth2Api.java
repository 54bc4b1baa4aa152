/*
 * Exposes the token endpoint as a single form-encoded POST that forwards the Authorization header,
 * every grant form field and both contexts to a service that issues the token. Form values arrive
 * as raw strings, except the three token-type fields, which JAX-RS converts before the call. It is
 * timed and bounded at 1000 ms like the catalog routes, but unlike them it declares no
 * @RolesAllowed.
 */
package org.apache.polaris.service.catalog.api;

import static org.apache.polaris.service.metrics.PolarisValueExpressionResolver.PRINCIPAL_NAME;
import static org.apache.polaris.service.metrics.PolarisValueExpressionResolver.REALM_IDENTIFIER;
import static org.apache.polaris.service.metrics.RealmIdTagContributor.TAG_REALM;

import io.micrometer.core.annotation.Timed;
import io.micrometer.core.aop.MeterTag;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.FormParam;
import jakarta.ws.rs.HeaderParam;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.HttpHeaders;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.time.temporal.ChronoUnit;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.TokenType;
import org.eclipse.microprofile.faulttolerance.Timeout;

/**
 * The Iceberg REST OAuth2 token endpoint: {@code POST /api/catalog/v1/oauth/tokens} with a form
 * body. It is the only endpoint that needs no bearer token.
 */
@Path("/api/catalog/v1/oauth/tokens")
public class IcebergRestOAuth2Api {

  /**
   * Validates the grant and mints the token; this class only maps the form fields.
   */
  private final IcebergRestOAuth2ApiService service;

  @Inject
  public IcebergRestOAuth2Api(IcebergRestOAuth2ApiService service) {
    this.service = service;
  }

  /** Issues an access token (client credentials or token exchange grant). */
  @POST
  @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
  @Produces(MediaType.APPLICATION_JSON)
  @Timed("polaris.OAuth2Api.getToken")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response getToken(
      @HeaderParam(HttpHeaders.AUTHORIZATION) String authHeader,
      @FormParam("grant_type") String grantType,
      @FormParam("scope") String scope,
      @FormParam("client_id") String clientId,
      @FormParam("client_secret") String clientSecret,
      @FormParam("requested_token_type") TokenType requestedTokenType,
      @FormParam("subject_token") String subjectToken,
      @FormParam("subject_token_type") TokenType subjectTokenType,
      @FormParam("actor_token") String actorToken,
      @FormParam("actor_token_type") TokenType actorTokenType,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // Client credentials may arrive either in the Authorization header or as client_id and
    // client_secret form fields; both are forwarded, and any field the client omits is null, so
    // the service chooses between them.
    return service.getToken(
        authHeader,
        grantType,
        scope,
        clientId,
        clientSecret,
        requestedTokenType,
        subjectToken,
        subjectTokenType,
        actorToken,
        actorTokenType,
        realmContext,
        securityContext);
  }
}
