package org.apache.polaris.core.admin.model;

/**
 * Privileges that can be granted on a policy.
 *
 * <p>The constant names are the names of the corresponding {@code PolarisPrivilege}s.
 */
public enum PolicyPrivilege {
  CATALOG_MANAGE_ACCESS,
  POLICY_READ,
  POLICY_DROP,
  POLICY_WRITE,
  POLICY_LIST,
  POLICY_FULL_METADATA,
  POLICY_ATTACH,
  POLICY_DETACH
}
