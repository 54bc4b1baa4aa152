/*
 * Sits on the path of every catalog and catalog-role management call from the REST layer to the
 * service implementation, and passes each one on through the injected delegate. Each method hands
 * over its arguments in the order it received them. It returns the delegate's Response object as
 * is, so status codes, bodies and thrown exceptions all come from the layers beneath, with no try
 * or catch here. The delegate field is the only state. The container sets it before any method
 * runs, and the priority value 1000 fixes this decorator's place among other decorators of the
 * same interface.
 */
package org.apache.polaris.service.admin;

import jakarta.annotation.Priority;
import jakarta.decorator.Decorator;
import jakarta.decorator.Delegate;
import jakarta.enterprise.inject.Any;
import jakarta.inject.Inject;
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

/**
 * Decorator of {@link PolarisCatalogsApiService} placed between the REST layer and {@link PolarisServiceImpl}, the
 * hook point for management-API events. {@link org.apache.polaris.service.events.PolarisEventListener}
 * has no management-API hooks in this version and the decorator's bean injects only the delegate,
 * so every call is forwarded unchanged.
 */
@Decorator
@Priority(1000)
public class PolarisCatalogsEventServiceDelegator implements PolarisCatalogsApiService {

  /** Set by the decorator's bean (same package), hence not private. */
  @Inject @Delegate @Any PolarisCatalogsApiService delegate;

  /**
   * Neither the two names nor the grant body are checked here, so any rejection of a bad grant
   * comes from the delegate.
   */
  @Override
  public Response addGrantToCatalogRole(
      String catalogName,
      String catalogRoleName,
      AddGrantRequest grantRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.addGrantToCatalogRole(catalogName, catalogRoleName, grantRequest, realmContext, securityContext);
  }

  /**
   * A null or incomplete request reaches the delegate unchanged, because this layer adds no
   * validation and no defaults.
   */
  @Override
  public Response createCatalog(
      CreateCatalogRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.createCatalog(request, realmContext, securityContext);
  }

  /**
   * The catalog name comes from the path and the role details from the body, and both are passed
   * on separately in that order.
   */
  @Override
  public Response createCatalogRole(
      String catalogName,
      CreateCatalogRoleRequest request,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.createCatalogRole(catalogName, request, realmContext, securityContext);
  }

  /**
   * There is no existence pre-check, so the response for a missing catalog is whatever the
   * delegate returns.
   */
  @Override
  public Response deleteCatalog(
      String catalogName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.deleteCatalog(catalogName, realmContext, securityContext);
  }

  /**
   * The catalog name and role name keep their positions; swapping them here would address a
   * different role without any error at this layer.
   */
  @Override
  public Response deleteCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.deleteCatalogRole(catalogName, catalogRoleName, realmContext, securityContext);
  }

  /**
   * Read-only lookups go through the same decorator path as writes, so a hook added here would
   * also see every read.
   */
  @Override
  public Response getCatalog(
      String catalogName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.getCatalog(catalogName, realmContext, securityContext);
  }

  @Override
  public Response getCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.getCatalogRole(catalogName, catalogRoleName, realmContext, securityContext);
  }

  /**
   * Only names and contexts are passed on; the returned list response is not filtered or paged at
   * this layer.
   */
  @Override
  public Response listAssigneePrincipalRolesForCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.listAssigneePrincipalRolesForCatalogRole(catalogName, catalogRoleName, realmContext, securityContext);
  }

  @Override
  public Response listCatalogRoles(
      String catalogName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    // The catalog name is the only scope argument. Roles of other catalogs are not reachable
    // through this call.
    return delegate.listCatalogRoles(catalogName, realmContext, securityContext);
  }

  @Override
  public Response listCatalogs(
      RealmContext realmContext,
      SecurityContext securityContext) {
    // Listing catalogs takes no name at all; only the realm and security context travel on.
    return delegate.listCatalogs(realmContext, securityContext);
  }

  @Override
  public Response listGrantsForCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.listGrantsForCatalogRole(catalogName, catalogRoleName, realmContext, securityContext);
  }

  /**
   * The cascade flag is a boxed Boolean and is passed as the same object, null included, so
   * choosing a default for an absent flag is left to the delegate.
   */
  @Override
  public Response revokeGrantFromCatalogRole(
      String catalogName,
      String catalogRoleName,
      Boolean cascade,
      RevokeGrantRequest grantRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.revokeGrantFromCatalogRole(catalogName, catalogRoleName, cascade, grantRequest, realmContext, securityContext);
  }

  /**
   * The update body is forwarded as received, with nothing merged or compared here.
   */
  @Override
  public Response updateCatalog(
      String catalogName,
      UpdateCatalogRequest updateRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.updateCatalog(catalogName, updateRequest, realmContext, securityContext);
  }

  /**
   * Like the catalog update, the role update body passes straight through and the delegate's
   * Response is returned as is.
   */
  @Override
  public Response updateCatalogRole(
      String catalogName,
      String catalogRoleName,
      UpdateCatalogRoleRequest updateRequest,
      RealmContext realmContext,
      SecurityContext securityContext) {
    return delegate.updateCatalogRole(catalogName, catalogRoleName, updateRequest, realmContext, securityContext);
  }
}
