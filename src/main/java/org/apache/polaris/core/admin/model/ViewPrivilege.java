package org.apache.polaris.core.admin.model;

/**
 * Privileges that can be granted on a view.
 *
 * <p>The constant names are the names of the corresponding {@code PolarisPrivilege}s.
 */
public enum ViewPrivilege {
  CATALOG_MANAGE_ACCESS,
  VIEW_DROP,
  VIEW_LIST,
  VIEW_READ_PROPERTIES,
  VIEW_WRITE_PROPERTIES,
  VIEW_FULL_METADATA
}
