package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.admin.model.CreatePrincipalRoleRequest;
import org.apache.polaris.core.admin.model.GrantCatalogRoleRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRoleRequest;
import org.apache.polaris.core.context.RealmContext;

/** Management of principal roles and their catalog roles ({@link PolarisPrincipalRolesApi}). */
public interface PolarisPrincipalRolesApiService {

  /** Assigns a catalog role of a catalog to a principal role (201). */
  Response assignCatalogRoleToPrincipalRole(
      String principalRoleName,
      String catalogName,
      GrantCatalogRoleRequest request,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Creates a principal role (201). */
  Response createPrincipalRole(
      CreatePrincipalRoleRequest request,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Deletes a principal role (204). */
  Response deletePrincipalRole(
      String principalRoleName, RealmContext realmContext, SecurityContext securityContext);

  /** Returns a principal role ({@code PrincipalRole}). */
  Response getPrincipalRole(
      String principalRoleName, RealmContext realmContext, SecurityContext securityContext);

  /** Lists the principals a principal role is assigned to ({@code Principals}). */
  Response listAssigneePrincipalsForPrincipalRole(
      String principalRoleName, RealmContext realmContext, SecurityContext securityContext);

  /** Lists the catalog roles of a catalog assigned to a principal role ({@code CatalogRoles}). */
  Response listCatalogRolesForPrincipalRole(
      String principalRoleName,
      String catalogName,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Lists the principal roles ({@code PrincipalRoles}). */
  Response listPrincipalRoles(RealmContext realmContext, SecurityContext securityContext);

  /** Revokes a catalog role from a principal role (204). */
  Response revokeCatalogRoleFromPrincipalRole(
      String principalRoleName,
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Updates a principal role; answers the updated {@code PrincipalRole}. */
  Response updatePrincipalRole(
      String principalRoleName,
      UpdatePrincipalRoleRequest updateRequest,
      RealmContext realmContext,
      SecurityContext securityContext);
}
