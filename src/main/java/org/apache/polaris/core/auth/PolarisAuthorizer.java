package org.apache.polaris.core.auth;

import java.util.List;
import java.util.Set;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;

/**
 * Decides whether a principal, acting through its activated principal roles, may perform an
 * operation on resolved securables.
 */
public interface PolarisAuthorizer {

  /**
   * Throws {@code org.apache.iceberg.exceptions.ForbiddenException} unless {@code
   * polarisPrincipal}, with the principal-role entities {@code activatedEntities}, may perform
   * {@code authzOp} on {@code target} (and, for operations with a secondary securable such as
   * grants or renames, on {@code secondary}).
   *
   * @param target the resolved path of the target securable, null for operations without one
   * @param secondary the resolved path of the secondary securable, null if there is none
   */
  void authorizeOrThrow(
      PolarisPrincipal polarisPrincipal,
      Set<PolarisBaseEntity> activatedEntities,
      PolarisAuthorizableOperation authzOp,
      PolarisResolvedPathWrapper target,
      PolarisResolvedPathWrapper secondary);

  /** {@link #authorizeOrThrow} for several targets and secondaries; all must be authorized. */
  void authorizeOrThrow(
      PolarisPrincipal polarisPrincipal,
      Set<PolarisBaseEntity> activatedEntities,
      PolarisAuthorizableOperation authzOp,
      List<PolarisResolvedPathWrapper> targets,
      List<PolarisResolvedPathWrapper> secondaries);
}
