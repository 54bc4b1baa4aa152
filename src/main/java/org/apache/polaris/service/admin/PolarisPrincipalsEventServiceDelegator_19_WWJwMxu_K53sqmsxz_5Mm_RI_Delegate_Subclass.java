/*
 * Provides the delegate object behind the principals decorator. Each method sends its arguments
 * unchanged to the matching $$superforward method of one held subclass instance and returns its
 * Response. That entry runs the service implementation beneath the subclass's overrides, so the
 * call does not pass through interception a second time. The final subclass reference set in the
 * constructor is the only state.
 */
package org.apache.polaris.service.admin;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.admin.model.CreatePrincipalRequest;
import org.apache.polaris.core.admin.model.GrantPrincipalRoleRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRequest;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.admin.api.PolarisPrincipalsApiService;

/*
 * Delegate handed to the decorator {@link PolarisPrincipalsEventServiceDelegator}; forwards each call to
 * the super implementation of the intercepted subclass (ArC-generated shape).
 */
public class PolarisPrincipalsEventServiceDelegator_19_WWJwMxu_K53sqmsxz_5Mm_RI_Delegate_Subclass implements PolarisPrincipalsApiService {
  /**
   * This is the only target for all nine forwards; it is final and assigned once.
   */
  private final PolarisServiceImpl_Subclass subclass;

  /**
   * A null subclass is accepted and fails only when the first call is forwarded.
   */
  public PolarisPrincipalsEventServiceDelegator_19_WWJwMxu_K53sqmsxz_5Mm_RI_Delegate_Subclass(PolarisServiceImpl_Subclass subclass) {
    this.subclass = subclass;
  }

  @Override
  public Response assignPrincipalRole(
      String principalName,
      GrantPrincipalRoleRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // This must use the $$superforward variant, because the plain assignPrincipalRole on the
    // subclass would re-enter interception.
    return subclass.assignPrincipalRole$$superforward(principalName, request, realmContext, securityContext);
  }

  @Override
  public Response createPrincipal(
      CreatePrincipalRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The same request reference reaches the implementation; nothing is copied.
    return subclass.createPrincipal$$superforward(request, realmContext, securityContext);
  }

  @Override
  public Response deletePrincipal(
      String principalName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Nothing catches exceptions here, so the implementation's failures surface in the decorator.
    return subclass.deletePrincipal$$superforward(principalName, realmContext, securityContext);
  }

  @Override
  public Response getPrincipal(
      String principalName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return subclass.getPrincipal$$superforward(principalName, realmContext, securityContext);
  }

  @Override
  public Response listPrincipalRolesAssigned(
      String principalName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The implementation's Response is returned as is, without wrapping.
    return subclass.listPrincipalRolesAssigned$$superforward(principalName, realmContext, securityContext);
  }

  @Override
  public Response listPrincipals(
      RealmContext realmContext,
      SecurityContext securityContext) {
    return subclass.listPrincipals$$superforward(realmContext, securityContext);
  }

  @Override
  public Response revokePrincipalRole(
      String principalName,
      String principalRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The principal name comes before the role name. Since both are Strings, this order alone
    // keeps the target right.
    return subclass.revokePrincipalRole$$superforward(principalName, principalRoleName, realmContext, securityContext);
  }

  @Override
  public Response rotateCredentials(
      String principalName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Credential rotation is forwarded like every other call, through the super entry and with no
    // extra handling.
    return subclass.rotateCredentials$$superforward(principalName, realmContext, securityContext);
  }

  @Override
  public Response updatePrincipal(
      String principalName,
      UpdatePrincipalRequest updateRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // A method added to the interface needs a matching $$superforward forward here too, or this
    // class will not compile.
    return subclass.updatePrincipal$$superforward(principalName, updateRequest, realmContext, securityContext);
  }
}
