/*
 * Immutable row for one policy attachment, identified by target, policy and policy type code, with
 * the parameters held as a serialized string. The two comparators supply the two sort orders used
 * by the store's policy-mapping sets. Neither comparator reads parameters, so records that differ
 * only in parameters count as the same attachment.
 */
package org.apache.polaris.core.policy;

import java.util.Comparator;
import java.util.Map;
import org.apache.polaris.core.persistence.PolarisObjectMapperUtil;

/** A policy attached to a target entity, with the attachment parameters as a JSON object string. */
public record PolarisPolicyMappingRecord(
    long targetCatalogId,
    long targetId,
    long policyCatalogId,
    long policyId,
    int policyTypeCode,
    String parameters) {

  /** Orders by target, policy type, policy (prefix scans by target). Ignores the parameters. */
  public static final Comparator<PolarisPolicyMappingRecord> BY_TARGET =
      Comparator.comparingLong(PolarisPolicyMappingRecord::targetCatalogId)
          .thenComparingLong(PolarisPolicyMappingRecord::targetId)
          .thenComparingInt(PolarisPolicyMappingRecord::policyTypeCode)
          .thenComparingLong(PolarisPolicyMappingRecord::policyCatalogId)
          .thenComparingLong(PolarisPolicyMappingRecord::policyId);

  /** Orders by policy, then target (prefix scans by policy). Ignores the parameters. */
  public static final Comparator<PolarisPolicyMappingRecord> BY_POLICY =
      Comparator.comparingLong(PolarisPolicyMappingRecord::policyCatalogId)
          .thenComparingLong(PolarisPolicyMappingRecord::policyId)
          .thenComparingLong(PolarisPolicyMappingRecord::targetCatalogId)
          .thenComparingLong(PolarisPolicyMappingRecord::targetId)
          .thenComparingInt(PolarisPolicyMappingRecord::policyTypeCode);

  /**
   * Serializes the map with PolarisObjectMapperUtil, then delegates to the canonical constructor.
   */
  public PolarisPolicyMappingRecord(
      long targetCatalogId,
      long targetId,
      long policyCatalogId,
      long policyId,
      int policyTypeCode,
      Map<String, String> parameters) {
    this(
        targetCatalogId,
        targetId,
        policyCatalogId,
        policyId,
        policyTypeCode,
        PolarisObjectMapperUtil.serializeProperties(parameters));
  }

  /**
   * Getter-style accessors that return the record components unchanged.
   */
  public long getTargetCatalogId() {
    return targetCatalogId;
  }

  public long getTargetId() {
    return targetId;
  }

  public long getPolicyCatalogId() {
    return policyCatalogId;
  }

  public long getPolicyId() {
    return policyId;
  }

  public int getPolicyTypeCode() {
    return policyTypeCode;
  }

  public String getParameters() {
    return parameters;
  }

  /**
   * Deserializes parameters on each call; the string field remains the stored form.
   */
  public Map<String, String> getParametersAsMap() {
    return PolarisObjectMapperUtil.deserializeProperties(parameters);
  }
}
