/*
 * Serves Iceberg client configuration by forwarding the optional warehouse query value, the realm
 * and the security context to a service and returning its Response unchanged. The call needs an
 * authenticated caller, is timed with realm and principal tags, and is bounded at 1000 ms.
 */
package org.apache.polaris.service.catalog.api;

import static org.apache.polaris.service.metrics.PolarisValueExpressionResolver.PRINCIPAL_NAME;
import static org.apache.polaris.service.metrics.PolarisValueExpressionResolver.REALM_IDENTIFIER;
import static org.apache.polaris.service.metrics.RealmIdTagContributor.TAG_REALM;

import io.micrometer.core.annotation.Timed;
import io.micrometer.core.aop.MeterTag;

import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.time.temporal.ChronoUnit;

import org.apache.polaris.core.context.RealmContext;
import org.eclipse.microprofile.faulttolerance.Timeout;

/** The Iceberg REST configuration endpoint: {@code GET /api/catalog/v1/config?warehouse=...}. */
@Path("/api/catalog/v1/config")
public class IcebergRestConfigurationApi {

  /**
   * Performs the whole lookup; this resource adds no logic of its own.
   */
  private final IcebergRestConfigurationApiService service;

  @Inject
  public IcebergRestConfigurationApi(IcebergRestConfigurationApiService service) {
    this.service = service;
  }

  /** The client configuration of the catalog named by {@code warehouse}. */
  @GET
  @Produces(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.ConfigurationApi.getConfig")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response getConfig(
      @QueryParam("warehouse") String warehouse,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // When the query omits warehouse, null is forwarded, and the service decides whether that is
    // an error.
    return service.getConfig(warehouse, realmContext, securityContext);
  }
}
