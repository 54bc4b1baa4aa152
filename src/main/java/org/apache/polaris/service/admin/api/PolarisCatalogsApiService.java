package org.apache.polaris.service.admin.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;

import org.apache.polaris.core.admin.model.AddGrantRequest;
import org.apache.polaris.core.admin.model.CreateCatalogRequest;
import org.apache.polaris.core.admin.model.CreateCatalogRoleRequest;
import org.apache.polaris.core.admin.model.RevokeGrantRequest;
import org.apache.polaris.core.admin.model.UpdateCatalogRequest;
import org.apache.polaris.core.admin.model.UpdateCatalogRoleRequest;
import org.apache.polaris.core.context.RealmContext;

/**
 * Management of catalogs, their catalog roles and the grants on them ({@link PolarisCatalogsApi}).
 */
public interface PolarisCatalogsApiService {

  /** Grants a privilege to a catalog role (201). */
  Response addGrantToCatalogRole(
      String catalogName,
      String catalogRoleName,
      AddGrantRequest grantRequest,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Creates a catalog (201). */
  Response createCatalog(
      CreateCatalogRequest request, RealmContext realmContext, SecurityContext securityContext);

  /** Creates a catalog role (201). */
  Response createCatalogRole(
      String catalogName,
      CreateCatalogRoleRequest request,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Deletes an empty catalog (204). */
  Response deleteCatalog(
      String catalogName, RealmContext realmContext, SecurityContext securityContext);

  /** Deletes a catalog role (204). */
  Response deleteCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Returns a catalog ({@code Catalog}). */
  Response getCatalog(
      String catalogName, RealmContext realmContext, SecurityContext securityContext);

  /** Returns a catalog role ({@code CatalogRole}). */
  Response getCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Lists the principal roles a catalog role is assigned to ({@code PrincipalRoles}). */
  Response listAssigneePrincipalRolesForCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Lists the catalog roles of a catalog ({@code CatalogRoles}). */
  Response listCatalogRoles(
      String catalogName, RealmContext realmContext, SecurityContext securityContext);

  /** Lists the catalogs ({@code Catalogs}). */
  Response listCatalogs(RealmContext realmContext, SecurityContext securityContext);

  /** Lists the grants of a catalog role ({@code GrantResources}). */
  Response listGrantsForCatalogRole(
      String catalogName,
      String catalogRoleName,
      RealmContext realmContext,
      SecurityContext securityContext);

  /**
   * Revokes a privilege from a catalog role (201).
   *
   * @param cascade the {@code cascade} query parameter: also revoke dependent grants
   */
  Response revokeGrantFromCatalogRole(
      String catalogName,
      String catalogRoleName,
      Boolean cascade,
      RevokeGrantRequest grantRequest,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Updates a catalog; answers the updated {@code Catalog}. */
  Response updateCatalog(
      String catalogName,
      UpdateCatalogRequest updateRequest,
      RealmContext realmContext,
      SecurityContext securityContext);

  /** Updates a catalog role; answers the updated {@code CatalogRole}. */
  Response updateCatalogRole(
      String catalogName,
      String catalogRoleName,
      UpdateCatalogRoleRequest updateRequest,
      RealmContext realmContext,
      SecurityContext securityContext);
}
