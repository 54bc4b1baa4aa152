/*
 * Carries the policy mapping records of a target and the policy entities they refer to; only the
 * success constructor fills both lists, and failure leaves them null.
 */
package org.apache.polaris.core.persistence.dao.entity;

import java.util.List;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.policy.PolarisPolicyMappingRecord;
/** Policy mappings of a target entity and the policy entities they refer to. */
public class LoadPolicyMappingsResult extends BaseResult {
  private final List<PolarisPolicyMappingRecord> policyMappingRecords;
  private final List<PolarisBaseEntity> policyEntities;

  public LoadPolicyMappingsResult(ReturnStatus errorStatus, String extraInformation) {
    super(errorStatus, extraInformation);
    this.policyMappingRecords = null;
    this.policyEntities = null;
  }

  /**
   * Both lists are stored as given, without copying them or matching records to entities.
   */
  public LoadPolicyMappingsResult(
      List<PolarisPolicyMappingRecord> policyMappingRecords, List<PolarisBaseEntity> policyEntities) {
    super(ReturnStatus.SUCCESS);
    this.policyMappingRecords = policyMappingRecords;
    this.policyEntities = policyEntities;
  }

  public List<PolarisPolicyMappingRecord> getPolicyMappingRecords() {
    return policyMappingRecords;
  }

  /** The attached policies. */
  public List<PolarisBaseEntity> getEntities() {
    // Returns the list passed as policyEntities to the success constructor, or null on failure.
    return policyEntities;
  }
}
