/*
 * Exposes the principal management endpoints under the principals path. It also handles credential
 * rotation and the granting of principal roles. Each method forwards its validated path names, its
 * request body and the injected realm and security contexts to the same-named service method, and
 * returns the service's Response as-is. The annotations bound each name to 1–256 characters and
 * require a body where one is read. They admit any authenticated caller through the "**" role and
 * record a timer tagged by realm and principal name. They also cap each call at 1000 ms. The
 * injected service is the only state.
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

import org.apache.polaris.core.admin.model.CreatePrincipalRequest;
import org.apache.polaris.core.admin.model.GrantPrincipalRoleRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRequest;
import org.apache.polaris.core.context.RealmContext;
import org.eclipse.microprofile.faulttolerance.Timeout;

/**
 * Management API for principals and their principal roles, under {@code
 * /api/management/v1/principals}.
 */
@Path("/api/management/v1/principals")
@Produces(MediaType.APPLICATION_JSON)
public class PolarisPrincipalsApi {

  /**
   * Delegate that does all the work; assigned once and used without null checks.
   */
  private final PolarisPrincipalsApiService service;

  /**
   * Constructor injection is the only way to obtain this resource with a service.
   */
  @Inject
  public PolarisPrincipalsApi(PolarisPrincipalsApiService service) {
    this.service = service;
  }

  /** Assigns a principal role to a principal. */
  @PUT
  @Path("/{principalName}/principal-roles")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.principals.assignPrincipalRole")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response assignPrincipalRole(
      @PathParam("principalName") @Size(min = 1, max = 256) String principalName,
      @Valid @NotNull GrantPrincipalRoleRequest request,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // PUT on the principal's principal-roles sub-path. The role to grant comes from the
    // GrantPrincipalRoleRequest body, not the path. A missing body fails @NotNull first.
    return service.assignPrincipalRole(principalName, request, realmContext, securityContext);
  }

  /** Creates a principal and returns its credentials. */
  @POST
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.principals.createPrincipal")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response createPrincipal(
      @Valid @NotNull CreatePrincipalRequest request,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // POST on the root. The principal's name is in the body, so only @Valid guards the input. Per
    // the method's doc, the service's response carries the new credentials.
    return service.createPrincipal(request, realmContext, securityContext);
  }

  /** Deletes a principal. */
  @DELETE
  @Path("/{principalName}")
  @RolesAllowed("**")
  @Timed("polaris.principals.deletePrincipal")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response deletePrincipal(
      @PathParam("principalName") @Size(min = 1, max = 256) String principalName,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // DELETE shares /{principalName} with GET and PUT; the HTTP method chooses the handler.
    return service.deletePrincipal(principalName, realmContext, securityContext);
  }

  /** Returns a principal. */
  @GET
  @Path("/{principalName}")
  @RolesAllowed("**")
  @Timed("polaris.principals.getPrincipal")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response getPrincipal(
      @PathParam("principalName") @Size(min = 1, max = 256) String principalName,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // Read by name; no body and no @Consumes.
    return service.getPrincipal(principalName, realmContext, securityContext);
  }

  /** Lists the principal roles assigned to a principal. */
  @GET
  @Path("/{principalName}/principal-roles")
  @RolesAllowed("**")
  @Timed("polaris.principals.listPrincipalRolesAssigned")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response listPrincipalRolesAssigned(
      @PathParam("principalName") @Size(min = 1, max = 256) String principalName,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // GET on the same sub-path as the PUT that assigns roles, so one URL both lists and grants.
    return service.listPrincipalRolesAssigned(principalName, realmContext, securityContext);
  }

  /** Lists the principals. */
  @GET
  @RolesAllowed("**")
  @Timed("polaris.principals.listPrincipals")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response listPrincipals(
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // Lists every principal of the realm given by the realm context; no filters are taken from the
    // request.
    return service.listPrincipals(realmContext, securityContext);
  }

  /** Revokes a principal role from a principal. */
  @DELETE
  @Path("/{principalName}/principal-roles/{principalRoleName}")
  @RolesAllowed("**")
  @Timed("polaris.principals.revokePrincipalRole")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response revokePrincipalRole(
      @PathParam("principalName") @Size(min = 1, max = 256) String principalName,
      @PathParam("principalRoleName") @Size(min = 1, max = 256) String principalRoleName,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // Revocation names the role as a second path segment, so DELETE carries no body. Both names
    // must be 1–256 characters.
    return service.revokePrincipalRole(
        principalName, principalRoleName, realmContext, securityContext);
  }

  /** Issues new credentials to a principal. */
  @POST
  @Path("/{principalName}/rotate")
  @RolesAllowed("**")
  @Timed("polaris.principals.rotateCredentials")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response rotateCredentials(
      @PathParam("principalName") @Size(min = 1, max = 256) String principalName,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // POST without @Consumes or a body parameter, so the rotate call needs only the principal name
    // in the path.
    return service.rotateCredentials(principalName, realmContext, securityContext);
  }

  /** Updates a principal. */
  @PUT
  @Path("/{principalName}")
  @Consumes(MediaType.APPLICATION_JSON)
  @RolesAllowed("**")
  @Timed("polaris.principals.updatePrincipal")
  @Timeout(value = 1000, unit = ChronoUnit.MILLIS)
  public Response updatePrincipal(
      @PathParam("principalName") @Size(min = 1, max = 256) String principalName,
      @Valid @NotNull UpdatePrincipalRequest updateRequest,
      @Context @MeterTag(key = TAG_REALM, expression = REALM_IDENTIFIER) RealmContext realmContext,
      @Context @MeterTag(key = "principal", expression = PRINCIPAL_NAME)
          SecurityContext securityContext) {
    // The path name and the update body are both forwarded; this method does not compare them.
    return service.updatePrincipal(principalName, updateRequest, realmContext, securityContext);
  }
}
