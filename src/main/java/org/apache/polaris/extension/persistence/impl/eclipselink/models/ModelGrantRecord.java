/*
 * Maps a PolarisGrantRecord to one row of POLARIS_GRANT_RECORDS under a realm, and back again.
 * Every column is part of the key, so a grant is either present or absent, and storing the same
 * grant twice names the same row. fromGrantRecord and Key(realmId, g) read the same getters. So
 * the key built from a record finds the row that the record produced.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink.models;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.Index;
import jakarta.persistence.Table;
import java.io.Serializable;
import java.util.Objects;
import org.apache.polaris.core.entity.PolarisGrantRecord;

/** JPA row of a grant record (all columns form the key). */
@Entity
@Table(
    name = "POLARIS_GRANT_RECORDS",
    indexes = @Index(name = "POLARIS_GRANT_RECORDS_BY_GRANTEE", columnList = "REALMID,GRANTEECATALOGID,GRANTEEID"))
@IdClass(ModelGrantRecord.Key.class)
public class ModelGrantRecord {
  @Id
  @Column(name = "REALMID", length = 256)
  private String realmId;

  @Id
  @Column(name = "SECURABLECATALOGID")
  private long securableCatalogId;

  @Id
  @Column(name = "SECURABLEID")
  private long securableId;

  @Id
  @Column(name = "GRANTEECATALOGID")
  private long granteeCatalogId;

  @Id
  @Column(name = "GRANTEEID")
  private long granteeId;

  @Id
  @Column(name = "PRIVILEGECODE")
  private int privilegeCode;

  public ModelGrantRecord() {}

  /** Primary key: every column. */
  public static class Key implements Serializable {
    private String realmId;
    private long securableCatalogId;
    private long securableId;
    private long granteeCatalogId;
    private long granteeId;
    private int privilegeCode;

    public Key() {}

    public Key(String realmId, PolarisGrantRecord g) {
      this.realmId = realmId;
      this.securableCatalogId = g.getSecurableCatalogId();
      this.securableId = g.getSecurableId();
      this.granteeCatalogId = g.getGranteeCatalogId();
      this.granteeId = g.getGranteeId();
      this.privilegeCode = g.getPrivilegeCode();
    }

    @Override
    public boolean equals(Object o) {
      // The realm is compared null-safely, and hashCode covers the same six fields.
      return o instanceof Key k
          && Objects.equals(k.realmId, realmId)
          && k.securableCatalogId == securableCatalogId
          && k.securableId == securableId
          && k.granteeCatalogId == granteeCatalogId
          && k.granteeId == granteeId
          && k.privilegeCode == privilegeCode;
    }

    @Override
    public int hashCode() {
      return Objects.hash(realmId, securableCatalogId, securableId, granteeCatalogId, granteeId, privilegeCode);
    }
  }

  public static ModelGrantRecord fromGrantRecord(String realmId, PolarisGrantRecord g) {
    ModelGrantRecord model = new ModelGrantRecord();
    model.realmId = realmId;
    model.securableCatalogId = g.getSecurableCatalogId();
    model.securableId = g.getSecurableId();
    model.granteeCatalogId = g.getGranteeCatalogId();
    model.granteeId = g.getGranteeId();
    model.privilegeCode = g.getPrivilegeCode();
    return model;
  }

  /**
   * Drops the realm; the record constructor takes the five remaining fields in key order.
   */
  public PolarisGrantRecord toGrantRecord() {
    return new PolarisGrantRecord(securableCatalogId, securableId, granteeCatalogId, granteeId, privilegeCode);
  }
}
