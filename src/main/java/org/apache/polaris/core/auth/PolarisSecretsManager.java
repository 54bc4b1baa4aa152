package org.apache.polaris.core.auth;

import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.persistence.dao.entity.PrincipalSecretsResult;

/** Access to principal client credentials. */
public interface PolarisSecretsManager {

  /** The stored secrets (hashes only) of a client id; {@code ENTITY_NOT_FOUND} if unknown. */
  PrincipalSecretsResult loadPrincipalSecrets(PolarisCallContext callCtx, String clientId);

  /**
   * Rotates the secrets of a principal; {@code oldSecretHash} (the current main-secret hash)
   * stays valid as the secondary secret. {@code reset} replaces both secrets and marks the
   * principal as having to rotate its credentials. The result includes the new plain secrets.
   */
  PrincipalSecretsResult rotatePrincipalSecrets(
      PolarisCallContext callCtx, String clientId, long principalId, boolean reset, String oldSecretHash);
}
