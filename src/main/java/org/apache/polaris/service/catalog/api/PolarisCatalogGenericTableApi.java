/*
 * Exposes the generic-table operations of one catalog namespace as JSON REST endpoints: create and
 * list on the base path, and load or drop one table on the /{generic-table} sub-path. No method
 * does any work of its own. Each hands its path, query and body values, plus the request's realm
 * and security context, to the injected PolarisCatalogGenericTableApiService and returns that
 * Response unchanged. The annotations supply the shared behaviour: any authenticated role may
 * call, each call is timed under its own metric tagged with realm and principal, and each is
 * bounded to 1000 ms.
 */
package org.apache.polaris.service.catalog.api;

import static org.apache.polaris.service.metrics.PolarisValueExpressionResolver.PRINCIPAL_NAME;
import static org.apache.polaris.service.metrics.PolarisValueExpressionResolver.REALM_IDENTIFIER;
import static org.apache.polaris.service.metrics.RealmIdTagContributor.TAG_REALM;

import io.micrometer.core.annotation.Timed;
import io.micrometer.core.aop.MeterTag;

import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotNull;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.time.temporal.ChronoUnit;

import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.CreateGenericTableRequest;
import org.eclipse.microprofile.faulttolerance.Timeout;

/**
 * The Polaris generic table API: {@code
 * /api/catalog/polaris/v1/{prefix}/namespaces/{namespace}/generic-tables}, {@code prefix} being the
 * catalog name.
 */
@Path("/api/catalog/polaris/v1/{prefix}/namespaces/{namespace}/generic-tables")
@Produces(MediaType.APPLICATION_JSON)
public class PolarisCatalogGenericTableApi {

  /**
   * The only collaborator; every endpoint forwards here, and this resource checks nothing beyond
   * what its annotations enforce.
   */
  private final PolarisCatalogGenericTableApiService service;

  /**
   * Constructor injection keeps the field final, so the service is fixed for the resource's
   * lifetime.
   */
  @Inject
  public PolarisCatalogGenericTableApi(PolarisCatalogGenericTableApiService service) {
    this.service = service;
  }

  @POST
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.GenericTableApi.createGenericTable")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response createGenericTable(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @Valid @NotNull CreateGenericTableRequest createGenericTableRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // The namespace arrives as the JAX-RS-decoded path segment, with multi-level names joined by
    // U+001F; splitting it into levels is left to the service.
    return service.createGenericTable(
        prefix, namespace, createGenericTableRequest, realmContext, securityContext);
  }

  /**
   * Same path as loadGenericTable, so the DELETE method alone selects drop over load.
   */
  @DELETE
  @Path("/{generic-table}")
  @RolesAllowed("**")
  @Timed("polaris.GenericTableApi.dropGenericTable")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response dropGenericTable(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @PathParam("generic-table") String genericTable,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.dropGenericTable(prefix, namespace, genericTable, realmContext, securityContext);
  }

  @GET
  @RolesAllowed("**")
  @Timed("polaris.GenericTableApi.listGenericTables")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response listGenericTables(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @QueryParam("pageToken") String pageToken,
      @QueryParam("pageSize") @Min(1) Integer pageSize,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // Null paging values are forwarded untouched; whether paging applies is decided by the
    // service.
    return service.listGenericTables(
        prefix, namespace, pageToken, pageSize, realmContext, securityContext);
  }

  @GET
  @Path("/{generic-table}")
  @RolesAllowed("**")
  @Timed("polaris.GenericTableApi.loadGenericTable")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response loadGenericTable(
      @PathParam("prefix") String prefix,
      @PathParam("namespace") String namespace,
      @PathParam("generic-table") String genericTable,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    return service.loadGenericTable(prefix, namespace, genericTable, realmContext, securityContext);
  }
}
