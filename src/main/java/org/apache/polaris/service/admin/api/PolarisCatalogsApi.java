/*
 * Exposes the catalog management endpoints under /api/management/v1/catalogs as a JAX-RS resource;
 * each method binds path, query and body parameters and forwards them unchanged to the injected
 * PolarisCatalogsApiService, returning its Response as is. Annotations do the shared work around
 * each delegation: Bean Validation enforces path-segment lengths of 1 to 256 characters and valid,
 * non-null bodies; @RolesAllowed("**") admits any authenticated caller; Micrometer records a timer
 * per endpoint tagged with the realm and the principal; and MicroProfile Fault Tolerance bounds
 * each call to 1000 ms. The delegate is the only state.
 */
package org.apache.polaris.service.admin.api;

import static org.apache.polaris.service.metrics.PolarisValueExpressionResolver.PRINCIPAL_NAME;
import static org.apache.polaris.service.metrics.PolarisValueExpressionResolver.REALM_IDENTIFIER;
import static org.apache.polaris.service.metrics.RealmIdTagContributor.TAG_REALM;

import io.micrometer.core.annotation.Timed;
import io.micrometer.core.aop.MeterTag;

import jakarta.annotation.security.RolesAllowed;
import jakarta.inject.Inject;
import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.DELETE;
import jakarta.ws.rs.DefaultValue;
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.QueryParam;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.time.temporal.ChronoUnit;

import org.apache.polaris.core.admin.model.AddGrantRequest;
import org.apache.polaris.core.admin.model.CreateCatalogRequest;
import org.apache.polaris.core.admin.model.CreateCatalogRoleRequest;
import org.apache.polaris.core.admin.model.RevokeGrantRequest;
import org.apache.polaris.core.admin.model.UpdateCatalogRequest;
import org.apache.polaris.core.admin.model.UpdateCatalogRoleRequest;
import org.apache.polaris.core.context.RealmContext;
import org.eclipse.microprofile.faulttolerance.Timeout;

/**
 * Management API for catalogs, catalog roles and grants, under {@code /api/management/v1/catalogs}.
 */
@Path("/api/management/v1/catalogs")
@Produces(MediaType.APPLICATION_JSON)
public class PolarisCatalogsApi {

  /**
   * Receives every call unchanged; this class adds no logic of its own beyond the annotations.
   */
  private final PolarisCatalogsApiService service;

  @Inject
  public PolarisCatalogsApi(PolarisCatalogsApiService service) {
    this.service = service;
  }

  /** Grants a privilege to a catalog role. */
  @PUT
  @Path("/{catalogName}/catalog-roles/{catalogRoleName}/grants")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.catalogs.addGrantToCatalogRole")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response addGrantToCatalogRole(
      @PathParam("catalogName") @Size(min = 1, max = 256) String catalogName,
      @PathParam("catalogRoleName") @Size(min = 1, max = 256) String catalogRoleName,
      @Valid @NotNull AddGrantRequest grantRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // Adding a grant is PUT on the grants path, while revoking is POST on the same path; the two
    // endpoints differ only by HTTP method, body type and the cascade parameter. If the delegated
    // call runs past the 1000 ms @Timeout, Fault Tolerance ends it with a timeout exception
    // instead of this response.
    return service.addGrantToCatalogRole(
        catalogName, catalogRoleName, grantRequest, realmContext, securityContext);
  }

  /** Creates a catalog. */
  @POST
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.catalogs.createCatalog")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response createCatalog(
      @Valid @NotNull CreateCatalogRequest request,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // With no @Path of its own, this method answers POST on the base path; a missing body is
    // rejected by @NotNull before delegation.
    return service.createCatalog(request, realmContext, securityContext);
  }

  /** Creates a catalog role. */
  @POST
  @Path("/{catalogName}/catalog-roles")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.catalogs.createCatalogRole")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response createCatalogRole(
      @PathParam("catalogName") @Size(min = 1, max = 256) String catalogName,
      @Valid @NotNull CreateCatalogRoleRequest request,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // The catalog name must be 1 to 256 characters, and the body must be present and valid, before
    // the service is called.
    return service.createCatalogRole(catalogName, request, realmContext, securityContext);
  }

  /** Deletes an empty catalog. */
  @DELETE
  @Path("/{catalogName}")
  @RolesAllowed("**")
  @Timed("polaris.catalogs.deleteCatalog")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response deleteCatalog(
      @PathParam("catalogName") @Size(min = 1, max = 256) String catalogName,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // A catalog name that is empty or longer than 256 characters fails validation and never
    // reaches the service.
    return service.deleteCatalog(catalogName, realmContext, securityContext);
  }

  /** Deletes a catalog role. */
  @DELETE
  @Path("/{catalogName}/catalog-roles/{catalogRoleName}")
  @RolesAllowed("**")
  @Timed("polaris.catalogs.deleteCatalogRole")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response deleteCatalogRole(
      @PathParam("catalogName") @Size(min = 1, max = 256) String catalogName,
      @PathParam("catalogRoleName") @Size(min = 1, max = 256) String catalogRoleName,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // Both path segments are length-checked before the service sees them.
    return service.deleteCatalogRole(catalogName, catalogRoleName, realmContext, securityContext);
  }

  /** Returns a catalog. */
  @GET
  @Path("/{catalogName}")
  @RolesAllowed("**")
  @Timed("polaris.catalogs.getCatalog")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response getCatalog(
      @PathParam("catalogName") @Size(min = 1, max = 256) String catalogName,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // The metric is tagged with the realm and with the principal resolved from the security
    // context.
    return service.getCatalog(catalogName, realmContext, securityContext);
  }

  /** Returns a catalog role. */
  @GET
  @Path("/{catalogName}/catalog-roles/{catalogRoleName}")
  @RolesAllowed("**")
  @Timed("polaris.catalogs.getCatalogRole")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response getCatalogRole(
      @PathParam("catalogName") @Size(min = 1, max = 256) String catalogName,
      @PathParam("catalogRoleName") @Size(min = 1, max = 256) String catalogRoleName,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // Both names are validated for length and then passed through unchanged.
    return service.getCatalogRole(catalogName, catalogRoleName, realmContext, securityContext);
  }

  /** Lists the principal roles a catalog role is assigned to. */
  @GET
  @Path("/{catalogName}/catalog-roles/{catalogRoleName}/principal-roles")
  @RolesAllowed("**")
  @Timed("polaris.catalogs.listAssigneePrincipalRolesForCatalogRole")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response listAssigneePrincipalRolesForCatalogRole(
      @PathParam("catalogName") @Size(min = 1, max = 256) String catalogName,
      @PathParam("catalogRoleName") @Size(min = 1, max = 256) String catalogRoleName,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // Lists through the principal-roles sub-path of a catalog role; the response is whatever the
    // service builds.
    return service.listAssigneePrincipalRolesForCatalogRole(
        catalogName, catalogRoleName, realmContext, securityContext);
  }

  /** Lists the catalog roles of a catalog. */
  @GET
  @Path("/{catalogName}/catalog-roles")
  @RolesAllowed("**")
  @Timed("polaris.catalogs.listCatalogRoles")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response listCatalogRoles(
      @PathParam("catalogName") @Size(min = 1, max = 256) String catalogName,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // Only the catalog name is bound; the service decides the response content.
    return service.listCatalogRoles(catalogName, realmContext, securityContext);
  }

  /** Lists the catalogs. */
  @GET
  @RolesAllowed("**")
  @Timed("polaris.catalogs.listCatalogs")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response listCatalogs(
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // Like createCatalog this binds to the base path itself, here for GET, and takes no parameters
    // beyond the context objects.
    return service.listCatalogs(realmContext, securityContext);
  }

  /** Lists the grants of a catalog role. */
  @GET
  @Path("/{catalogName}/catalog-roles/{catalogRoleName}/grants")
  @RolesAllowed("**")
  @Timed("polaris.catalogs.listGrantsForCatalogRole")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response listGrantsForCatalogRole(
      @PathParam("catalogName") @Size(min = 1, max = 256) String catalogName,
      @PathParam("catalogRoleName") @Size(min = 1, max = 256) String catalogRoleName,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // GET on the grants path lists; PUT adds and POST revokes on the same path.
    return service.listGrantsForCatalogRole(
        catalogName, catalogRoleName, realmContext, securityContext);
  }

  /** Revokes a privilege from a catalog role. */
  @POST
  @Path("/{catalogName}/catalog-roles/{catalogRoleName}/grants")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.catalogs.revokeGrantFromCatalogRole")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response revokeGrantFromCatalogRole(
      @PathParam("catalogName") @Size(min = 1, max = 256) String catalogName,
      @PathParam("catalogRoleName") @Size(min = 1, max = 256) String catalogRoleName,
      @QueryParam("cascade") @DefaultValue("false") Boolean cascade,
      @Valid @NotNull RevokeGrantRequest grantRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // cascade defaults to false when the query parameter is omitted, so the service receives false
    // rather than null in that case.
    return service.revokeGrantFromCatalogRole(
        catalogName, catalogRoleName, cascade, grantRequest, realmContext, securityContext);
  }

  /** Updates a catalog. */
  @PUT
  @Path("/{catalogName}")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.catalogs.updateCatalog")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response updateCatalog(
      @PathParam("catalogName") @Size(min = 1, max = 256) String catalogName,
      @Valid @NotNull UpdateCatalogRequest updateRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // The body is validated with @Valid and @NotNull before the service is called; the catalog
    // name comes from the path.
    return service.updateCatalog(catalogName, updateRequest, realmContext, securityContext);
  }

  /** Updates a catalog role. */
  @PUT
  @Path("/{catalogName}/catalog-roles/{catalogRoleName}")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.catalogs.updateCatalogRole")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response updateCatalogRole(
      @PathParam("catalogName") @Size(min = 1, max = 256) String catalogName,
      @PathParam("catalogRoleName") @Size(min = 1, max = 256) String catalogRoleName,
      @Valid @NotNull UpdateCatalogRoleRequest updateRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // Both path names and the validated body are forwarded in the same order the service method
    // declares.
    return service.updateCatalogRole(
        catalogName, catalogRoleName, updateRequest, realmContext, securityContext);
  }
}
