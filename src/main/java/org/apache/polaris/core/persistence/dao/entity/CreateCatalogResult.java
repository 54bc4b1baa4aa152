/*
 * Carries the outcome of creating a catalog: a BaseResult status plus the catalog entity and its
 * catalog_admin role, both set only by the success constructor.
 */
package org.apache.polaris.core.persistence.dao.entity;

import org.apache.polaris.core.entity.PolarisBaseEntity;
/** Result of creating a catalog: the catalog and its catalog_admin role. */
public class CreateCatalogResult extends BaseResult {
  private final PolarisBaseEntity catalog;
  private final PolarisBaseEntity catalogAdminRole;

  /**
   * Failure form: both entities stay null, so read the getters only after isSuccess() returns
   * true.
   */
  public CreateCatalogResult(ReturnStatus errorStatus, String extraInformation) {
    super(errorStatus, extraInformation);
    this.catalog = null;
    this.catalogAdminRole = null;
  }

  public CreateCatalogResult(PolarisBaseEntity catalog, PolarisBaseEntity catalogAdminRole) {
    super(ReturnStatus.SUCCESS);
    this.catalog = catalog;
    this.catalogAdminRole = catalogAdminRole;
  }

  public PolarisBaseEntity getCatalog() {
    return catalog;
  }

  public PolarisBaseEntity getCatalogAdminRole() {
    return catalogAdminRole;
  }
}
