/*
 * Carries the outcome of creating a principal: a BaseResult status plus the principal entity and
 * its secrets, which only the success constructor fills in.
 */
package org.apache.polaris.core.persistence.dao.entity;

import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
/** Result of creating a principal: the principal and its secrets (with plain text when new). */
public class CreatePrincipalResult extends BaseResult {
  private final PolarisBaseEntity principal;
  private final PolarisPrincipalSecrets principalSecrets;

  /**
   * Failure form: principal and secrets stay null, so callers must test isSuccess() before using
   * either getter.
   */
  public CreatePrincipalResult(ReturnStatus errorStatus, String extraInformation) {
    super(errorStatus, extraInformation);
    this.principal = null;
    this.principalSecrets = null;
  }

  public CreatePrincipalResult(PolarisBaseEntity principal, PolarisPrincipalSecrets principalSecrets) {
    super(ReturnStatus.SUCCESS);
    this.principal = principal;
    this.principalSecrets = principalSecrets;
  }

  public PolarisBaseEntity getPrincipal() {
    return principal;
  }

  public PolarisPrincipalSecrets getPrincipalSecrets() {
    return principalSecrets;
  }
}
