/*
 * Exposes the principal-role management endpoints over JAX-RS. Each method is a thin pass-through:
 * it hands its path parameters, the validated request body and the injected realm and security
 * contexts to the same-named method of the injected service, and returns that service's Response
 * unchanged. The annotations do the surrounding work. Bean validation rejects path names outside
 * 1–256 characters and missing bodies before a method runs. The "**" role admits any authenticated
 * caller. A Micrometer timer is tagged with the realm and the caller's principal name. A
 * MicroProfile timeout of 1000 ms fails slow calls. The service reference is the only state.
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
import jakarta.ws.rs.GET;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.PUT;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.Context;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import java.time.temporal.ChronoUnit;

import org.apache.polaris.core.admin.model.CreatePrincipalRoleRequest;
import org.apache.polaris.core.admin.model.GrantCatalogRoleRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRoleRequest;
import org.apache.polaris.core.context.RealmContext;
import org.eclipse.microprofile.faulttolerance.Timeout;

/**
 * Management API for principal roles and their catalog roles, under {@code
 * /api/management/v1/principal-roles}.
 */
@Path("/api/management/v1/principal-roles")
@Produces(MediaType.APPLICATION_JSON)
public class PolarisPrincipalRolesApi {

  /**
   * Delegate for every endpoint in this resource; it is assigned once in the constructor and never
   * null-checked, so a missing binding fails on the first request rather than at startup.
   */
  private final PolarisPrincipalRolesApiService service;

  /**
   * Constructor injection is the only way the delegate is set; no no-arg constructor exists here,
   * unlike the auth beans.
   */
  @Inject
  public PolarisPrincipalRolesApi(PolarisPrincipalRolesApiService service) {
    this.service = service;
  }

  /** Assigns a catalog role to a principal role. */
  @PUT
  @Path("/{principalRoleName}/catalog-roles/{catalogName}")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.principal-roles.assignCatalogRoleToPrincipalRole")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response assignCatalogRoleToPrincipalRole(
      @PathParam("principalRoleName") @Size(min = 1, max = 256) String principalRoleName,
      @PathParam("catalogName") @Size(min = 1, max = 256) String catalogName,
      @Valid @NotNull GrantCatalogRoleRequest request,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // PUT with a JSON body. The catalog role to grant travels in the GrantCatalogRoleRequest,
    // while the catalog that scopes it comes from the path. A request with no body fails @NotNull
    // and never reaches this call.
    return service.assignCatalogRoleToPrincipalRole(
        principalRoleName, catalogName, request, realmContext, securityContext);
  }

  /** Creates a principal role. */
  @POST
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.principal-roles.createPrincipalRole")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response createPrincipalRole(
      @Valid @NotNull CreatePrincipalRoleRequest request,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // POST on the collection root takes the new role's name from the body. No path parameter
    // exists, so @Valid on the request is the only input check applied here.
    return service.createPrincipalRole(request, realmContext, securityContext);
  }

  /** Deletes a principal role. */
  @DELETE
  @Path("/{principalRoleName}")
  @RolesAllowed("**")
  @Timed("polaris.principal-roles.deletePrincipalRole")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response deletePrincipalRole(
      @PathParam("principalRoleName") @Size(min = 1, max = 256) String principalRoleName,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // DELETE shares the /{principalRoleName} path with GET and PUT, and the HTTP method alone
    // picks this handler. A 257-character name fails @Size before the service is called.
    return service.deletePrincipalRole(principalRoleName, realmContext, securityContext);
  }

  /** Returns a principal role. */
  @GET
  @Path("/{principalRoleName}")
  @RolesAllowed("**")
  @Timed("polaris.principal-roles.getPrincipalRole")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response getPrincipalRole(
      @PathParam("principalRoleName") @Size(min = 1, max = 256) String principalRoleName,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // Read-only lookup by name. It has no @Consumes because no body is read, so the request needs
    // no JSON content type.
    return service.getPrincipalRole(principalRoleName, realmContext, securityContext);
  }

  /** Lists the principals a principal role is assigned to. */
  @GET
  @Path("/{principalRoleName}/principals")
  @RolesAllowed("**")
  @Timed("polaris.principal-roles.listAssigneePrincipalsForPrincipalRole")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response listAssigneePrincipalsForPrincipalRole(
      @PathParam("principalRoleName") @Size(min = 1, max = 256) String principalRoleName,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // The principals sub-path lists assignees of this role, the reverse direction of the
    // principals API's principal-roles listing.
    return service.listAssigneePrincipalsForPrincipalRole(
        principalRoleName, realmContext, securityContext);
  }

  /** Lists the catalog roles of a catalog assigned to a principal role. */
  @GET
  @Path("/{principalRoleName}/catalog-roles/{catalogName}")
  @RolesAllowed("**")
  @Timed("polaris.principal-roles.listCatalogRolesForPrincipalRole")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response listCatalogRolesForPrincipalRole(
      @PathParam("principalRoleName") @Size(min = 1, max = 256) String principalRoleName,
      @PathParam("catalogName") @Size(min = 1, max = 256) String catalogName,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // GET on the same path as the PUT that assigns a catalog role, so a client lists and grants
    // through one URL by switching the method.
    return service.listCatalogRolesForPrincipalRole(
        principalRoleName, catalogName, realmContext, securityContext);
  }

  /** Lists the principal roles. */
  @GET
  @RolesAllowed("**")
  @Timed("polaris.principal-roles.listPrincipalRoles")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response listPrincipalRoles(
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // GET on the root with no inputs besides the contexts; the realm and principal timer tags
    // still apply, so listing calls are counted per realm.
    return service.listPrincipalRoles(realmContext, securityContext);
  }

  /** Revokes a catalog role from a principal role. */
  @DELETE
  @Path("/{principalRoleName}/catalog-roles/{catalogName}/{catalogRoleName}")
  @RolesAllowed("**")
  @Timed("polaris.principal-roles.revokeCatalogRoleFromPrincipalRole")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response revokeCatalogRoleFromPrincipalRole(
      @PathParam("principalRoleName") @Size(min = 1, max = 256) String principalRoleName,
      @PathParam("catalogName") @Size(min = 1, max = 256) String catalogName,
      @PathParam("catalogRoleName") @Size(min = 1, max = 256) String catalogRoleName,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // Unlike assignment, revocation takes the catalog role name as a third path segment rather
    // than in a body, so DELETE needs no content; each of the three names is checked for 1–256
    // characters.
    return service.revokeCatalogRoleFromPrincipalRole(
        principalRoleName, catalogName, catalogRoleName, realmContext, securityContext);
  }

  /** Updates a principal role. */
  @PUT
  @Path("/{principalRoleName}")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.principal-roles.updatePrincipalRole")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response updatePrincipalRole(
      @PathParam("principalRoleName") @Size(min = 1, max = 256) String principalRoleName,
      @Valid @NotNull UpdatePrincipalRoleRequest updateRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // Both the path name and the update body are forwarded. Matching them, or handling a body that
    // names a different role, is left to the service, because nothing here compares them.
    return service.updatePrincipalRole(
        principalRoleName, updateRequest, realmContext, securityContext);
  }
}
