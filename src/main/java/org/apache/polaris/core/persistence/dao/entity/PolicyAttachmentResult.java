/*
 * Carries the outcome of attaching or detaching a policy: a status plus the mapping record
 * involved, which the failure constructor leaves null.
 */
package org.apache.polaris.core.persistence.dao.entity;

import org.apache.polaris.core.policy.PolarisPolicyMappingRecord;
/** Result of attaching or detaching a policy. */
public class PolicyAttachmentResult extends BaseResult {
  private final PolarisPolicyMappingRecord policyMappingRecord;

  /**
   * Failure form: read getPolicyMappingRecord() only after isSuccess() is true.
   */
  public PolicyAttachmentResult(ReturnStatus errorStatus, String extraInformation) {
    super(errorStatus, extraInformation);
    this.policyMappingRecord = null;
  }

  public PolicyAttachmentResult(PolarisPolicyMappingRecord policyMappingRecord) {
    super(ReturnStatus.SUCCESS);
    this.policyMappingRecord = policyMappingRecord;
  }

  public PolarisPolicyMappingRecord getPolicyMappingRecord() {
    return policyMappingRecord;
  }
}
