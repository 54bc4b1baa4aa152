/*
 * Holds the name-index fields of an entity as a record, built either from its six components or
 * from a PolarisBaseEntity; getType and getSubType decode the stored integer codes through the
 * enums' fromCode lookups.
 */
package org.apache.polaris.core.entity;

/** The name-index entry of an entity, returned when listing. */
public record EntityNameLookupRecord(
    long catalogId, long id, long parentId, String name, int typeCode, int subTypeCode) {

  /**
   * Copies the six index fields from the entity; a null entity throws NullPointerException at the
   * first getter call.
   */
  public EntityNameLookupRecord(PolarisBaseEntity entity) {
    this(
        entity.getCatalogId(),
        entity.getId(),
        entity.getParentId(),
        entity.getName(),
        entity.getTypeCode(),
        entity.getSubTypeCode());
  }

  public long getCatalogId() {
    return catalogId;
  }

  public long getId() {
    return id;
  }

  public long getParentId() {
    return parentId;
  }

  public String getName() {
    return name;
  }

  public int getTypeCode() {
    return typeCode;
  }

  public PolarisEntityType getType() {
    return PolarisEntityType.fromCode(typeCode);
  }

  public int getSubTypeCode() {
    return subTypeCode;
  }

  public PolarisEntitySubType getSubType() {
    return PolarisEntitySubType.fromCode(subTypeCode);
  }
}
