/*
 * Maps a PolarisPolicyMappingRecord, which attaches a policy to a target, to one row of
 * POLARIS_POLICY_MAPPING_RECORDS under a realm, and back again. The six id and type fields form
 * the key, so a target holds at most one row per policy and policy type. Parameters is the only
 * non-key column. fromRecord and setParameters, the two paths that set it, both store {} in place
 * of null. The index on the policy columns serves lookups from the policy's side.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink.models;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.Index;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;
import java.io.Serializable;
import java.util.Objects;
import org.apache.polaris.core.policy.PolarisPolicyMappingRecord;

/** JPA row of a policy attached to a target. */
@Entity
@Table(
    name = "POLARIS_POLICY_MAPPING_RECORDS",
    indexes =
        @Index(name = "POLARIS_POLICY_MAPPING_RECORDS_BY_POLICY", columnList = "REALMID,POLICYCATALOGID,POLICYID"))
@IdClass(ModelPolicyMappingRecord.Key.class)
public class ModelPolicyMappingRecord {
  @Id
  @Column(name = "REALMID", length = 256)
  private String realmId;

  @Id
  @Column(name = "TARGETCATALOGID")
  private long targetCatalogId;

  @Id
  @Column(name = "TARGETID")
  private long targetId;

  /**
   * In the key, the policy type code sits between the target and the policy, matching the argument
   * order of the Key constructor.
   */
  @Id
  @Column(name = "POLICYTYPECODE")
  private int policyTypeCode;

  @Id
  @Column(name = "POLICYCATALOGID")
  private long policyCatalogId;

  @Id
  @Column(name = "POLICYID")
  private long policyId;

  /**
   * A large object column, kept non-null by both fromRecord and setParameters.
   */
  @Lob private String parameters;

  public ModelPolicyMappingRecord() {}

  /** Primary key: realm, target, policy type, policy. */
  public static class Key implements Serializable {
    private String realmId;
    private long targetCatalogId;
    private long targetId;
    private int policyTypeCode;
    private long policyCatalogId;
    private long policyId;

    public Key() {}

    public Key(
        String realmId, long targetCatalogId, long targetId, int policyTypeCode, long policyCatalogId, long policyId) {
      this.realmId = realmId;
      this.targetCatalogId = targetCatalogId;
      this.targetId = targetId;
      this.policyTypeCode = policyTypeCode;
      this.policyCatalogId = policyCatalogId;
      this.policyId = policyId;
    }

    @Override
    public boolean equals(Object o) {
      // The realm is compared null-safely, and hashCode covers the same six fields.
      return o instanceof Key k
          && Objects.equals(k.realmId, realmId)
          && k.targetCatalogId == targetCatalogId
          && k.targetId == targetId
          && k.policyTypeCode == policyTypeCode
          && k.policyCatalogId == policyCatalogId
          && k.policyId == policyId;
    }

    @Override
    public int hashCode() {
      return Objects.hash(realmId, targetCatalogId, targetId, policyTypeCode, policyCatalogId, policyId);
    }
  }

  public static ModelPolicyMappingRecord fromRecord(String realmId, PolarisPolicyMappingRecord r) {
    ModelPolicyMappingRecord model = new ModelPolicyMappingRecord();
    model.realmId = realmId;
    model.targetCatalogId = r.getTargetCatalogId();
    model.targetId = r.getTargetId();
    model.policyTypeCode = r.getPolicyTypeCode();
    model.policyCatalogId = r.getPolicyCatalogId();
    model.policyId = r.getPolicyId();
    // A null parameters value becomes {}, so reading the row back gives {} rather than null.
    model.parameters = r.getParameters() == null ? "{}" : r.getParameters();
    return model;
  }

  public void setParameters(String parameters) {
    this.parameters = parameters == null ? "{}" : parameters;
  }

  public PolarisPolicyMappingRecord toRecord() {
    // Unlike the field order, the record constructor takes both policy ids before the type code.
    // The realm is dropped.
    return new PolarisPolicyMappingRecord(
        targetCatalogId, targetId, policyCatalogId, policyId, policyTypeCode, parameters);
  }
}
