package org.apache.polaris.core.admin.model;

/**
 * Privileges that can be granted on a table.
 *
 * <p>The constant names are the names of the corresponding {@code PolarisPrivilege}s.
 */
public enum TablePrivilege {
  /**
   * By default Jackson writes these by constant name, so renaming a constant changes the wire
   * value.
   */
  CATALOG_MANAGE_ACCESS,
  TABLE_DROP,
  TABLE_LIST,
  TABLE_READ_PROPERTIES,
  TABLE_WRITE_PROPERTIES,
  TABLE_READ_DATA,
  TABLE_WRITE_DATA,
  TABLE_FULL_METADATA,
  TABLE_ATTACH_POLICY,
  TABLE_DETACH_POLICY
}
