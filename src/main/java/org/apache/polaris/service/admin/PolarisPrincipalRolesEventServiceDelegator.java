/*
 * Sits between the REST layer and the service implementation for every principal-role management
 * call. Each method passes its arguments, in the order received, to the injected delegate and
 * returns that Response object unchanged. Exceptions from below pass straight through. The
 * container-set delegate field is the only state, and it must be set before any call arrives.
 */
package org.apache.polaris.service.admin;

import jakarta.annotation.Priority;
import jakarta.decorator.Decorator;
import jakarta.decorator.Delegate;
import jakarta.enterprise.inject.Any;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.admin.model.CreatePrincipalRoleRequest;
import org.apache.polaris.core.admin.model.GrantCatalogRoleRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRoleRequest;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.admin.api.PolarisPrincipalRolesApiService;

/**
 * Decorator of {@link PolarisPrincipalRolesApiService} placed between the REST layer and {@link PolarisServiceImpl}, the
 * hook point for management-API events. {@link org.apache.polaris.service.events.PolarisEventListener}
 * has no management-API hooks in this version and the decorator's bean injects only the delegate,
 * so every call is forwarded unchanged.
 */
@Decorator
@Priority(1000)
public class PolarisPrincipalRolesEventServiceDelegator implements PolarisPrincipalRolesApiService {

  /** Set by the decorator's bean (same package), hence not private. */
  @Inject @Delegate @Any PolarisPrincipalRolesApiService delegate;

  /**
   * Three scoping values arrive here: the principal role, the catalog, and the body naming the
   * catalog role. None of them is checked before forwarding.
   */
  @Override
  public Response assignCatalogRoleToPrincipalRole(
      String principalRoleName,
      String catalogName,
      GrantCatalogRoleRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.assignCatalogRoleToPrincipalRole(principalRoleName, catalogName, request, realmContext, securityContext);
  }

  /**
   * A null or incomplete request is not rejected here, so validation happens only in the delegate.
   */
  @Override
  public Response createPrincipalRole(
      CreatePrincipalRoleRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.createPrincipalRole(request, realmContext, securityContext);
  }

  /**
   * Deletion is forwarded without any existence check, so the outcome for an unknown role is the
   * delegate's.
   */
  @Override
  public Response deletePrincipalRole(
      String principalRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.deletePrincipalRole(principalRoleName, realmContext, securityContext);
  }

  /**
   * A read goes through the same path as writes, so a hook added to this class would see lookups
   * too.
   */
  @Override
  public Response getPrincipalRole(
      String principalRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.getPrincipalRole(principalRoleName, realmContext, securityContext);
  }

  /**
   * Only the role name scopes this listing; the response is returned unfiltered.
   */
  @Override
  public Response listAssigneePrincipalsForPrincipalRole(
      String principalRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.listAssigneePrincipalsForPrincipalRole(principalRoleName, realmContext, securityContext);
  }

  /**
   * The catalog name narrows the listing to one catalog. Its position after the role name must
   * match the delegate's signature.
   */
  @Override
  public Response listCatalogRolesForPrincipalRole(
      String principalRoleName,
      String catalogName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.listCatalogRolesForPrincipalRole(principalRoleName, catalogName, realmContext, securityContext);
  }

  @Override
  public Response listPrincipalRoles(
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Listing takes only the realm and security context, so no filter is applied at this layer.
    return delegate.listPrincipalRoles(realmContext, securityContext);
  }

  @Override
  public Response revokeCatalogRoleFromPrincipalRole(
      String principalRoleName,
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // All three names are Strings, so a wrong order would compile yet target a different grant.
    return delegate.revokeCatalogRoleFromPrincipalRole(principalRoleName, catalogName, catalogRoleName, realmContext, securityContext);
  }

  @Override
  public Response updatePrincipalRole(
      String principalRoleName,
      UpdatePrincipalRoleRequest updateRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The update body is forwarded as received, with nothing merged or compared in this decorator.
    return delegate.updatePrincipalRole(principalRoleName, updateRequest, realmContext, securityContext);
  }
}
