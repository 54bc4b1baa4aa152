package org.apache.polaris.core.entity;

/** Well-known names, ids and property keys. */
public final class PolarisEntityConstants {
  private PolarisEntityConstants() {}

  /** Id of "nothing": the catalog id of top-level entities and the parent id of the root. */
  public static final long NULL_ID = 0L;

  /** Id of the root container, the parent of all top-level entities. */
  public static final long ROOT_ENTITY_ID = 0L;

  public static final String ROOT_CONTAINER_NAME = "root_container";
  public static final String ROOT_PRINCIPAL_NAME = "root";
  public static final String SERVICE_ADMIN_PRINCIPAL_ROLE_NAME = "service_admin";
  public static final String CATALOG_ADMIN_ROLE_NAME = "catalog_admin";

  /** Internal property of a principal: its client id. */
  public static final String CLIENT_ID_PROPERTY_NAME = "client_id";

  /** Internal property of a principal: present while the principal must rotate its credentials. */
  public static final String PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_STATE = "credential_rotation_required";

  /** Internal property of a catalog, namespace or table: serialized storage configuration. */
  public static final String STORAGE_CONFIGURATION_INFO_PROPERTY_NAME = "storage_configuration_info";

  /** Property holding the base location of a namespace, table or view. */
  public static final String ENTITY_BASE_LOCATION = "location";

  public static long getNullId() {
    return NULL_ID;
  }

  public static long getRootEntityId() {
    return ROOT_ENTITY_ID;
  }

  public static String getRootContainerName() {
    return ROOT_CONTAINER_NAME;
  }

  public static String getRootPrincipalName() {
    return ROOT_PRINCIPAL_NAME;
  }

  public static String getNameOfPrincipalServiceAdminRole() {
    return SERVICE_ADMIN_PRINCIPAL_ROLE_NAME;
  }

  public static String getNameOfCatalogAdminRole() {
    return CATALOG_ADMIN_ROLE_NAME;
  }
}
