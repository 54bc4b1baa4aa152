/*
 * Maps each sub-type to the integer code persisted with an entity and to the type it refines.
 * fromCode scans the five constants in order and returns null for any code without a constant,
 * such as 1.
 */
package org.apache.polaris.core.entity;

/** Sub-types of {@link PolarisEntityType#TABLE_LIKE}; every other type uses {@link #NULL_SUBTYPE}. */
public enum PolarisEntitySubType {
  /** Matches any sub-type when listing. */
  ANY_SUBTYPE(-1, null),
  /**
   * Code 0 is used by every type that has no sub-type.
   */
  NULL_SUBTYPE(0, null),
  ICEBERG_TABLE(2, PolarisEntityType.TABLE_LIKE),
  ICEBERG_VIEW(3, PolarisEntityType.TABLE_LIKE),
  GENERIC_TABLE(4, PolarisEntityType.TABLE_LIKE);

  private final int code;
  private final PolarisEntityType parentType;

  PolarisEntitySubType(int code, PolarisEntityType parentType) {
    this.code = code;
    this.parentType = parentType;
  }

  public int getCode() {
    return code;
  }

  public PolarisEntityType getParentType() {
    return parentType;
  }

  public static PolarisEntitySubType fromCode(int code) {
    for (PolarisEntitySubType subType : values()) {
      if (subType.code == code) {
        return subType;
      }
    }
    return null;
  }
}
