/*
 * Carries a principal's secrets with a SUCCESS status, or a failure status and null secrets;
 * callers check isSuccess() before reading them.
 */
package org.apache.polaris.core.persistence.dao.entity;

import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
/** Result carrying the secrets of a principal. */
public class PrincipalSecretsResult extends BaseResult {
  private final PolarisPrincipalSecrets principalSecrets;

  public PrincipalSecretsResult(ReturnStatus errorStatus, String extraInformation) {
    super(errorStatus, extraInformation);
    this.principalSecrets = null;
  }

  /**
   * Stores the secrets object as given; SUCCESS is set regardless of its value.
   */
  public PrincipalSecretsResult(PolarisPrincipalSecrets principalSecrets) {
    super(ReturnStatus.SUCCESS);
    this.principalSecrets = principalSecrets;
  }

  public PolarisPrincipalSecrets getPrincipalSecrets() {
    return principalSecrets;
  }
}
