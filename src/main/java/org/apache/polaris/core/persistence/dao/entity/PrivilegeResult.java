/*
 * Carries the grant record affected by granting or revoking a privilege, or a failure status with
 * a null record, so isSuccess() must be checked first.
 */
package org.apache.polaris.core.persistence.dao.entity;

import org.apache.polaris.core.entity.PolarisGrantRecord;
/** Result of granting or revoking a privilege: the grant record concerned. */
public class PrivilegeResult extends BaseResult {
  private final PolarisGrantRecord grantRecord;

  /**
   * Failure form keeps the record null.
   */
  public PrivilegeResult(ReturnStatus errorStatus, String extraInformation) {
    super(errorStatus, extraInformation);
    this.grantRecord = null;
  }

  public PrivilegeResult(PolarisGrantRecord grantRecord) {
    super(ReturnStatus.SUCCESS);
    this.grantRecord = grantRecord;
  }

  public PolarisGrantRecord getGrantRecord() {
    return grantRecord;
  }
}
