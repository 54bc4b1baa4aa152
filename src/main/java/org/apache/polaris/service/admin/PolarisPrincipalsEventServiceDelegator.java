/*
 * Lies on the path of every principal management call between the REST layer and the service
 * implementation. Each method passes its arguments in the order received to the injected delegate
 * and returns its Response unchanged, with exceptions passing through. The delegate field is the
 * only state and is filled by the container before use.
 */
package org.apache.polaris.service.admin;

import jakarta.annotation.Priority;
import jakarta.decorator.Decorator;
import jakarta.decorator.Delegate;
import jakarta.enterprise.inject.Any;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.admin.model.CreatePrincipalRequest;
import org.apache.polaris.core.admin.model.GrantPrincipalRoleRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRequest;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.admin.api.PolarisPrincipalsApiService;

/**
 * Decorator of {@link PolarisPrincipalsApiService} placed between the REST layer and {@link PolarisServiceImpl}, the
 * hook point for management-API events. {@link org.apache.polaris.service.events.PolarisEventListener}
 * has no management-API hooks in this version and the decorator's bean injects only the delegate,
 * so every call is forwarded unchanged.
 */
@Decorator
@Priority(1000)
public class PolarisPrincipalsEventServiceDelegator implements PolarisPrincipalsApiService {

  /** Set by the decorator's bean (same package), hence not private. */
  @Inject @Delegate @Any PolarisPrincipalsApiService delegate;

  /**
   * The principal name and the role grant body are both forwarded unchecked, so rejection of an
   * unknown role comes from the delegate.
   */
  @Override
  public Response assignPrincipalRole(
      String principalName,
      GrantPrincipalRoleRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.assignPrincipalRole(principalName, request, realmContext, securityContext);
  }

  /**
   * A null request is forwarded as is; no defaults are filled in here.
   */
  @Override
  public Response createPrincipal(
      CreatePrincipalRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.createPrincipal(request, realmContext, securityContext);
  }

  /**
   * Deletion is forwarded without a pre-check, so the outcome for a missing principal is the
   * delegate's.
   */
  @Override
  public Response deletePrincipal(
      String principalName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.deletePrincipal(principalName, realmContext, securityContext);
  }

  @Override
  public Response getPrincipal(
      String principalName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Reads share this path with writes, so a hook here would observe lookups as well.
    return delegate.getPrincipal(principalName, realmContext, securityContext);
  }

  @Override
  public Response listPrincipalRolesAssigned(
      String principalName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.listPrincipalRolesAssigned(principalName, realmContext, securityContext);
  }

  @Override
  public Response listPrincipals(
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Listing principals carries only the realm and security context.
    return delegate.listPrincipals(realmContext, securityContext);
  }

  @Override
  public Response revokePrincipalRole(
      String principalName,
      String principalRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Both names are Strings, so a swapped order would compile and revoke a different assignment.
    return delegate.revokePrincipalRole(principalName, principalRoleName, realmContext, securityContext);
  }

  @Override
  public Response rotateCredentials(
      String principalName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Whatever the delegate's Response for credential rotation contains is returned without being
    // read or copied at this layer.
    return delegate.rotateCredentials(principalName, realmContext, securityContext);
  }

  @Override
  public Response updatePrincipal(
      String principalName,
      UpdatePrincipalRequest updateRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The update body passes through as received; nothing is merged or compared here.
    return delegate.updatePrincipal(principalName, updateRequest, realmContext, securityContext);
  }
}
