/*
 * Serves as the delegate behind the principal-role decorator. Each method forwards its arguments
 * unchanged to the corresponding $$superforward method of one held subclass instance and returns
 * its Response. The $$superforward entry runs the service implementation beneath the subclass's
 * overrides, so the call does not re-enter interception and loop back into the decorator. The
 * subclass reference, set once at construction, is the only state.
 */
package org.apache.polaris.service.admin;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.admin.model.CreatePrincipalRoleRequest;
import org.apache.polaris.core.admin.model.GrantCatalogRoleRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRoleRequest;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.admin.api.PolarisPrincipalRolesApiService;

/*
 * Delegate handed to the decorator {@link PolarisPrincipalRolesEventServiceDelegator}; forwards each call to
 * the super implementation of the intercepted subclass (ArC-generated shape).
 */
public class PolarisPrincipalRolesEventServiceDelegator_19_WWJwMxu_K53sqmsxz_5Mm_RI_Delegate_Subclass implements PolarisPrincipalRolesApiService {
  /**
   * This is the single, final target for all nine forwards; it never changes after construction.
   */
  private final PolarisServiceImpl_Subclass subclass;

  /**
   * Nothing checks for null, so a null subclass fails only on the first call, with
   * NullPointerException.
   */
  public PolarisPrincipalRolesEventServiceDelegator_19_WWJwMxu_K53sqmsxz_5Mm_RI_Delegate_Subclass(PolarisServiceImpl_Subclass subclass) {
    this.subclass = subclass;
  }

  @Override
  public Response assignCatalogRoleToPrincipalRole(
      String principalRoleName,
      String catalogName,
      GrantCatalogRoleRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // This must use the $$superforward variant. Calling assignCatalogRoleToPrincipalRole on the
    // subclass would go through interception again.
    return subclass.assignCatalogRoleToPrincipalRole$$superforward(principalRoleName, catalogName, request, realmContext, securityContext);
  }

  @Override
  public Response createPrincipalRole(
      CreatePrincipalRoleRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The request reference is passed as is, so the decorator and the implementation see the same
    // object.
    return subclass.createPrincipalRole$$superforward(request, realmContext, securityContext);
  }

  @Override
  public Response deletePrincipalRole(
      String principalRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // No exception handling exists here, so failures of the super implementation reach the
    // decorator directly.
    return subclass.deletePrincipalRole$$superforward(principalRoleName, realmContext, securityContext);
  }

  @Override
  public Response getPrincipalRole(
      String principalRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Lookups use the super entry like writes, keeping the decorator-then-implementation order for
    // every call.
    return subclass.getPrincipalRole$$superforward(principalRoleName, realmContext, securityContext);
  }

  @Override
  public Response listAssigneePrincipalsForPrincipalRole(
      String principalRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The implementation's Response is returned without wrapping or copying.
    return subclass.listAssigneePrincipalsForPrincipalRole$$superforward(principalRoleName, realmContext, securityContext);
  }

  @Override
  public Response listCatalogRolesForPrincipalRole(
      String principalRoleName,
      String catalogName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The catalog name follows the role name, and both are Strings, so keeping this order is what
    // keeps the right scope.
    return subclass.listCatalogRolesForPrincipalRole$$superforward(principalRoleName, catalogName, realmContext, securityContext);
  }

  @Override
  public Response listPrincipalRoles(
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Only the two context arguments exist for this listing.
    return subclass.listPrincipalRoles$$superforward(realmContext, securityContext);
  }

  @Override
  public Response revokeCatalogRoleFromPrincipalRole(
      String principalRoleName,
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The three String names must stay in signature order; a swap would compile but target another
    // catalog role.
    return subclass.revokeCatalogRoleFromPrincipalRole$$superforward(principalRoleName, catalogName, catalogRoleName, realmContext, securityContext);
  }

  @Override
  public Response updatePrincipalRole(
      String principalRoleName,
      UpdatePrincipalRoleRequest updateRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // A method added to the interface needs a matching $$superforward call here as well, or this
    // class will not compile.
    return subclass.updatePrincipalRole$$superforward(principalRoleName, updateRequest, realmContext, securityContext);
  }
}
