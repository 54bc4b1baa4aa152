package org.apache.polaris.core.entity;

/** Types of entities with their persistent code, the type of their parent and whether they can receive grants. */
public enum PolarisEntityType {
  NULL_TYPE(0, null, false, false),
  ROOT(1, NULL_TYPE, false, false),
  PRINCIPAL(2, ROOT, true, false),
  PRINCIPAL_ROLE(3, ROOT, true, false),
  CATALOG(4, ROOT, false, false),
  CATALOG_ROLE(5, CATALOG, true, false),
  NAMESPACE(6, CATALOG, false, true),
  // generic table, iceberg table or view (see the sub-type)
  TABLE_LIKE(7, NAMESPACE, false, false),
  TASK(8, ROOT, false, false),
  FILE(9, TABLE_LIKE, false, false),
  POLICY(10, NAMESPACE, false, false);

  private static final PolarisEntityType[] BY_CODE = new PolarisEntityType[11];

  static {
    for (PolarisEntityType type : values()) {
      BY_CODE[type.code] = type;
    }
  }

  private final int code;
  private final PolarisEntityType parentType;
  private final boolean isGrantee;
  private final boolean isParentSelfReference;

  PolarisEntityType(int code, PolarisEntityType parentType, boolean isGrantee, boolean isParentSelfReference) {
    this.code = code;
    this.parentType = parentType;
    this.isGrantee = isGrantee;
    this.isParentSelfReference = isParentSelfReference;
  }

  public int getCode() {
    return code;
  }

  public boolean isGrantee() {
    return isGrantee;
  }

  /** True if an entity of this type may have a parent of the same type (namespaces nest). */
  public boolean isParentSelfReference() {
    return isParentSelfReference;
  }

  public PolarisEntityType getParentType() {
    return parentType;
  }

  /** Top-level entities live directly under the root container, outside any catalog. */
  public boolean isTopLevel() {
    return parentType == ROOT || this == ROOT;
  }

  public static PolarisEntityType fromCode(int code) {
    return code >= 0 && code < BY_CODE.length ? BY_CODE[code] : null;
  }
}
