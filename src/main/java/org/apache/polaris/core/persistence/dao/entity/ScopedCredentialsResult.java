/*
 * Carries storage access configuration scoped to some locations, or a failure status and a null
 * configuration; read getAccessConfig() only after isSuccess() is true.
 */
package org.apache.polaris.core.persistence.dao.entity;

import org.apache.polaris.core.storage.AccessConfig;
/** Result carrying storage credentials scoped down to some locations. */
public class ScopedCredentialsResult extends BaseResult {
  /**
   * Null after the failure constructor.
   */
  private final AccessConfig accessConfig;

  public ScopedCredentialsResult(ReturnStatus errorStatus, String extraInformation) {
    super(errorStatus, extraInformation);
    this.accessConfig = null;
  }

  public ScopedCredentialsResult(AccessConfig accessConfig) {
    super(ReturnStatus.SUCCESS);
    this.accessConfig = accessConfig;
  }

  public AccessConfig getAccessConfig() {
    return accessConfig;
  }
}
