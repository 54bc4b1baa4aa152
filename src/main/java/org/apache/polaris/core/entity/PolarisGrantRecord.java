package org.apache.polaris.core.entity;

import java.util.Comparator;

/** A privilege granted on a securable entity to a grantee (a role or, for role usage, a principal). */
public record PolarisGrantRecord(
    long securableCatalogId, long securableId, long granteeCatalogId, long granteeId, int privilegeCode) {

  /** Orders by securable, then grantee, then privilege (prefix scans by securable). */
  public static final Comparator<PolarisGrantRecord> BY_SECURABLE =
      Comparator.comparingLong(PolarisGrantRecord::securableCatalogId)
          .thenComparingLong(PolarisGrantRecord::securableId)
          .thenComparingLong(PolarisGrantRecord::granteeCatalogId)
          .thenComparingLong(PolarisGrantRecord::granteeId)
          .thenComparingInt(PolarisGrantRecord::privilegeCode);

  /** Orders by grantee, then securable, then privilege (prefix scans by grantee). */
  public static final Comparator<PolarisGrantRecord> BY_GRANTEE =
      Comparator.comparingLong(PolarisGrantRecord::granteeCatalogId)
          .thenComparingLong(PolarisGrantRecord::granteeId)
          .thenComparingLong(PolarisGrantRecord::securableCatalogId)
          .thenComparingLong(PolarisGrantRecord::securableId)
          .thenComparingInt(PolarisGrantRecord::privilegeCode);

  public long getSecurableCatalogId() {
    return securableCatalogId;
  }

  public long getSecurableId() {
    return securableId;
  }

  public long getGranteeCatalogId() {
    return granteeCatalogId;
  }

  public long getGranteeId() {
    return granteeId;
  }

  public int getPrivilegeCode() {
    return privilegeCode;
  }

  public PolarisPrivilege getPrivilege() {
    return PolarisPrivilege.fromCode(privilegeCode);
  }
}
