package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.admin.model.CreatePrincipalRequest;
import org.apache.polaris.core.admin.model.GrantPrincipalRoleRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRequest;
import org.apache.polaris.core.context.RealmContext;

/** Management of principals and their principal roles ({@link PolarisPrincipalsApi}). */
public interface PolarisPrincipalsApiService {

  /** Assigns a principal role to a principal (201). */
  Response assignPrincipalRole(
      String principalName,
      GrantPrincipalRoleRequest request,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Creates a principal; answers a {@code PrincipalWithCredentials} (201). */
  Response createPrincipal(
      CreatePrincipalRequest request, RealmContext realmContext, SecurityContext securityContext);

  /** Deletes a principal (204). */
  Response deletePrincipal(
      String principalName, RealmContext realmContext, SecurityContext securityContext);

  /** Returns a principal ({@code Principal}). */
  Response getPrincipal(
      String principalName, RealmContext realmContext, SecurityContext securityContext);

  /** Lists the principal roles assigned to a principal ({@code PrincipalRoles}). */
  Response listPrincipalRolesAssigned(
      String principalName, RealmContext realmContext, SecurityContext securityContext);

  /** Lists the principals ({@code Principals}). */
  Response listPrincipals(RealmContext realmContext, SecurityContext securityContext);

  /** Revokes a principal role from a principal (204). */
  Response revokePrincipalRole(
      String principalName,
      String principalRoleName,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Issues new credentials to a principal; answers a {@code PrincipalWithCredentials}. */
  Response rotateCredentials(
      String principalName, RealmContext realmContext, SecurityContext securityContext);

  /** Updates a principal; answers the updated {@code Principal}. */
  Response updatePrincipal(
      String principalName,
      UpdatePrincipalRequest updateRequest,
      RealmContext realmContext,
      SecurityContext securityContext);
}
