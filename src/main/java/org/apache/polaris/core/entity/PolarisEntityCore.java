/*
 * Holds the fixed identifying fields of an entity: catalog id, id, parent id, type code, name and
 * version. Jackson reads and writes these fields directly because getter and setter detection is
 * turned off. The static of method strips a richer subclass down to just these six fields. equals,
 * hashCode and toString all use exactly those six fields, and equality also requires the same
 * runtime class.
 */
package org.apache.polaris.core.entity;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonAutoDetect.Visibility;
import java.util.Objects;

/** The identifying part of an entity: where it lives, what it is, its name and version. */
@JsonAutoDetect(
    fieldVisibility = Visibility.ANY,
    getterVisibility = Visibility.NONE,
    isGetterVisibility = Visibility.NONE,
    setterVisibility = Visibility.NONE)
public class PolarisEntityCore {
  /**
   * Equal to NULL_ID for entities outside any catalog; isCatalogScoped tests exactly that.
   */
  protected final long catalogId;
  protected final long id;
  protected final long parentId;
  /**
   * Kept as the raw persisted int; getType maps it to the enum on every call.
   */
  protected final int typeCode;
  protected final String name;
  protected final int entityVersion;

  public PolarisEntityCore(
      long catalogId, long id, long parentId, int typeCode, String name, int entityVersion) {
    this.catalogId = catalogId;
    this.id = id;
    this.parentId = parentId;
    this.typeCode = typeCode;
    this.name = name;
    this.entityVersion = entityVersion;
  }

  /** The core part of any entity (drops properties and timestamps). */
  public static PolarisEntityCore of(PolarisEntityCore entity) {
    // A null input gives null. A subclass input becomes a plain PolarisEntityCore, so it no longer
    // equals its source under the class check in equals.
    return entity == null
        ? null
        : new PolarisEntityCore(
            entity.catalogId, entity.id, entity.parentId, entity.typeCode, entity.name, entity.entityVersion);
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

  public int getTypeCode() {
    return typeCode;
  }

  public PolarisEntityType getType() {
    // Returns null for any code outside 0..10, and toString then prints type=null.
    return PolarisEntityType.fromCode(typeCode);
  }

  public String getName() {
    return name;
  }

  public int getEntityVersion() {
    return entityVersion;
  }

  /** True for entities of a type that lives inside a catalog. */
  public boolean isCatalogScoped() {
    return catalogId != PolarisEntityConstants.NULL_ID;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requiring identical classes keeps equals symmetric between a base core and a subclass that
    // carries the same six fields.
    if (!(o instanceof PolarisEntityCore that) || o.getClass() != getClass()) {
      return false;
    }
    return catalogId == that.catalogId
        && id == that.id
        && parentId == that.parentId
        && typeCode == that.typeCode
        && entityVersion == that.entityVersion
        && Objects.equals(name, that.name);
  }

  @Override
  public int hashCode() {
    return Objects.hash(catalogId, id, parentId, typeCode, name, entityVersion);
  }

  @Override
  public String toString() {
    return getClass().getSimpleName()
        + "{catalogId=" + catalogId + ", id=" + id + ", parentId=" + parentId
        + ", type=" + getType() + ", name='" + name + "', entityVersion=" + entityVersion + '}';
  }
}
