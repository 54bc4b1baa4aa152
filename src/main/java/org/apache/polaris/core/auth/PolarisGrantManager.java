package org.apache.polaris.core.auth;

import java.util.List;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.entity.PolarisEntityCore;
import org.apache.polaris.core.entity.PolarisPrivilege;
import org.apache.polaris.core.persistence.dao.entity.LoadGrantsResult;
import org.apache.polaris.core.persistence.dao.entity.PrivilegeResult;

/** Grants and revokes privileges and role usage; every change bumps the grant-records versions. */
public interface PolarisGrantManager {

  /**
   * Grants usage of a role to a grantee: a catalog role to a principal role ({@code
   * CATALOG_ROLE_USAGE}) or a principal role to a principal ({@code PRINCIPAL_ROLE_USAGE}).
   *
   * @param catalog the catalog of a catalog role, null for a principal role
   */
  PrivilegeResult grantUsageOnRoleToGrantee(
      PolarisCallContext callCtx, PolarisEntityCore catalog, PolarisEntityCore role, PolarisEntityCore grantee);

  PrivilegeResult revokeUsageOnRoleFromGrantee(
      PolarisCallContext callCtx, PolarisEntityCore catalog, PolarisEntityCore role, PolarisEntityCore grantee);

  /**
   * Grants a privilege on a securable to a role.
   *
   * @param catalogPath path from the catalog to the parent of the securable (null or empty for
   *     top-level securables)
   */
  PrivilegeResult grantPrivilegeOnSecurableToRole(
      PolarisCallContext callCtx,
      PolarisEntityCore grantee,
      List<PolarisEntityCore> catalogPath,
      PolarisEntityCore securable,
      PolarisPrivilege privilege);

  PrivilegeResult revokePrivilegeOnSecurableFromRole(
      PolarisCallContext callCtx,
      PolarisEntityCore grantee,
      List<PolarisEntityCore> catalogPath,
      PolarisEntityCore securable,
      PolarisPrivilege privilege);

  /** All grants on a securable, with the grantees. */
  LoadGrantsResult loadGrantsOnSecurable(PolarisCallContext callCtx, PolarisEntityCore securable);

  /** All grants to a grantee, with the securables. */
  LoadGrantsResult loadGrantsToGrantee(PolarisCallContext callCtx, PolarisEntityCore grantee);
}
