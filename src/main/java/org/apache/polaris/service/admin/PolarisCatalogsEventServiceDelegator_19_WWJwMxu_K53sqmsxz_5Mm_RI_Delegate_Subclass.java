/*
 * Acts as the delegate object behind the catalog decorator. Each interface method calls the
 * matching $$superforward method on one held subclass instance with the same arguments, and
 * returns its Response unchanged. The $$superforward entry reaches the service implementation
 * beneath the subclass's own overrides. This way a call that has already passed through the
 * decorator is not intercepted again and does not loop back into it. The only state is the
 * subclass reference fixed at construction.
 */
package org.apache.polaris.service.admin;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.admin.model.AddGrantRequest;
import org.apache.polaris.core.admin.model.CreateCatalogRequest;
import org.apache.polaris.core.admin.model.CreateCatalogRoleRequest;
import org.apache.polaris.core.admin.model.RevokeGrantRequest;
import org.apache.polaris.core.admin.model.UpdateCatalogRequest;
import org.apache.polaris.core.admin.model.UpdateCatalogRoleRequest;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.admin.api.PolarisCatalogsApiService;

/*
 * Delegate handed to the decorator {@link PolarisCatalogsEventServiceDelegator}; forwards each call to
 * the super implementation of the intercepted subclass (ArC-generated shape).
 */
public class PolarisCatalogsEventServiceDelegator_19_WWJwMxu_K53sqmsxz_5Mm_RI_Delegate_Subclass implements PolarisCatalogsApiService {
  /**
   * This is the single target for all fourteen forwards. It is final and assigned once, so it
   * cannot change after construction.
   */
  private final PolarisServiceImpl_Subclass subclass;

  /**
   * There is no null check. A null subclass is stored as is and fails with NullPointerException
   * only on the first forwarded call.
   */
  public PolarisCatalogsEventServiceDelegator_19_WWJwMxu_K53sqmsxz_5Mm_RI_Delegate_Subclass(PolarisServiceImpl_Subclass subclass) {
    this.subclass = subclass;
  }

  @Override
  public Response addGrantToCatalogRole(
      String catalogName,
      String catalogRoleName,
      AddGrantRequest grantRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // This must call the $$superforward variant, not addGrantToCatalogRole itself. The plain
    // method on the subclass would route the call back through interception.
    return subclass.addGrantToCatalogRole$$superforward(catalogName, catalogRoleName, grantRequest, realmContext, securityContext);
  }

  @Override
  public Response createCatalog(
      CreateCatalogRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The request object is handed on as the same reference, so the decorator and the
    // implementation see identical data.
    return subclass.createCatalog$$superforward(request, realmContext, securityContext);
  }

  @Override
  public Response createCatalogRole(
      String catalogName,
      CreateCatalogRoleRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The argument order matches the interface signature exactly. Each call keeps that alignment,
    // because all the arguments except the request share the String and context types.
    return subclass.createCatalogRole$$superforward(catalogName, request, realmContext, securityContext);
  }

  @Override
  public Response deleteCatalog(
      String catalogName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Any exception thrown by the super implementation propagates to the decorator, because
    // nothing here catches it.
    return subclass.deleteCatalog$$superforward(catalogName, realmContext, securityContext);
  }

  @Override
  public Response deleteCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Both names are Strings, so passing them in the wrong order would compile and still reach a
    // different role.
    return subclass.deleteCatalogRole$$superforward(catalogName, catalogRoleName, realmContext, securityContext);
  }

  @Override
  public Response getCatalog(
      String catalogName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Reads also use the super entry, so no call on this interface bypasses the
    // decorator-then-implementation order.
    return subclass.getCatalog$$superforward(catalogName, realmContext, securityContext);
  }

  @Override
  public Response getCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return subclass.getCatalogRole$$superforward(catalogName, catalogRoleName, realmContext, securityContext);
  }

  @Override
  public Response listAssigneePrincipalRolesForCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The returned Response is the implementation's own object. Nothing is wrapped or copied.
    return subclass.listAssigneePrincipalRolesForCatalogRole$$superforward(catalogName, catalogRoleName, realmContext, securityContext);
  }

  @Override
  public Response listCatalogRoles(
      String catalogName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return subclass.listCatalogRoles$$superforward(catalogName, realmContext, securityContext);
  }

  @Override
  public Response listCatalogs(
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Listing catalogs has only the two context arguments, so nothing else is forwarded.
    return subclass.listCatalogs$$superforward(realmContext, securityContext);
  }

  @Override
  public Response listGrantsForCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The catalog and role names pass through unchanged to select whose grants are listed.
    return subclass.listGrantsForCatalogRole$$superforward(catalogName, catalogRoleName, realmContext, securityContext);
  }

  @Override
  public Response revokeGrantFromCatalogRole(
      String catalogName,
      String catalogRoleName,
      Boolean cascade,
      RevokeGrantRequest grantRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Cascade keeps its boxed Boolean identity, so a null reaches the super implementation as
    // null.
    return subclass.revokeGrantFromCatalogRole$$superforward(catalogName, catalogRoleName, cascade, grantRequest, realmContext, securityContext);
  }

  @Override
  public Response updateCatalog(
      String catalogName,
      UpdateCatalogRequest updateRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The update body goes straight to the implementation, which alone decides how it is applied.
    return subclass.updateCatalog$$superforward(catalogName, updateRequest, realmContext, securityContext);
  }

  @Override
  public Response updateCatalogRole(
      String catalogName,
      String catalogRoleName,
      UpdateCatalogRoleRequest updateRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // This is the last of the fourteen forwards. A method added to the interface needs a matching
    // $$superforward call here too, or this class will not compile.
    return subclass.updateCatalogRole$$superforward(catalogName, catalogRoleName, updateRequest, realmContext, securityContext);
  }
}
