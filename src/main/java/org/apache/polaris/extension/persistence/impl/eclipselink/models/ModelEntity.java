/*
 * Maps a PolarisBaseEntity to one row of POLARIS_ENTITIES under a realm, and back again.
 * fromEntity sets the three key columns (realm, catalog id, id) and then calls update for every
 * other column. So update on its own can refresh an existing row without touching its key.
 * toEntity rebuilds the entity from the columns and leaves the realm out, because the entity has
 * no field for it.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink.models;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.IdClass;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;
import jakarta.persistence.UniqueConstraint;
import java.io.Serializable;
import java.util.Objects;
import org.apache.polaris.core.entity.PolarisBaseEntity;

/** JPA row of an entity; the name is unique among the children of one type of a parent. */
@Entity
@Table(
    name = "POLARIS_ENTITIES",
    uniqueConstraints =
        @UniqueConstraint(
            name = "POLARIS_ENTITIES_NAME_UNIQUE",
            columnNames = {"REALMID", "CATALOGID", "PARENTID", "TYPECODE", "NAME"}))
@IdClass(ModelEntity.Key.class)
public class ModelEntity {
  // With @IdClass, the three @Id fields must match the fields of Key in name and type. JPA builds
  // a Key from them to look rows up and to compare row identities.
  @Id
  @Column(name = "REALMID", length = 256)
  private String realmId;

  @Id
  @Column(name = "CATALOGID")
  private long catalogId;

  @Id
  @Column(name = "ID")
  private long id;

  // Parent, type code and name are not part of the key, but with realm and catalog they make up
  // the unique constraint. So two children of one parent may share a name only if their type codes
  // differ.
  @Column(name = "PARENTID")
  private long parentId;

  @Column(name = "TYPECODE")
  private int typeCode;

  @Column(name = "NAME", length = 1024, nullable = false)
  private String name;

  // Fields without annotations are still persisted, in columns named by JPA's default mapping.
  private int entityVersion;
  private int subTypeCode;
  private long createTimestamp;
  private long dropTimestamp;
  private long purgeTimestamp;
  private long toPurgeTimestamp;
  private long lastUpdateTimestamp;

  // Stored as large objects, so property strings have no column length limit like the one on NAME.
  @Lob private String properties;

  @Lob private String internalProperties;

  private int grantRecordsVersion;

  public ModelEntity() {}

  /** Primary key: realm, catalog id, entity id. */
  public static class Key implements Serializable {
    private String realmId;
    private long catalogId;
    private long id;

    public Key() {}

    public Key(String realmId, long catalogId, long id) {
      this.realmId = realmId;
      this.catalogId = catalogId;
      this.id = id;
    }

    @Override
    public boolean equals(Object o) {
      // Compares the two numbers first and the realm null-safely. hashCode covers the same three
      // fields, so equal keys give equal hashes.
      return o instanceof Key k && k.catalogId == catalogId && k.id == id && Objects.equals(k.realmId, realmId);
    }

    @Override
    public int hashCode() {
      return Objects.hash(realmId, catalogId, id);
    }
  }

  // PolarisBaseEntity carries no realm, so the caller supplies it.
  public static ModelEntity fromEntity(String realmId, PolarisBaseEntity entity) {
    ModelEntity model = new ModelEntity();
    model.realmId = realmId;
    model.catalogId = entity.getCatalogId();
    model.id = entity.getId();
    model.update(entity);
    return model;
  }

  /** Copies everything but the key from {@code entity}. */
  public void update(PolarisBaseEntity entity) {
    // Callers pass the entity this row was built from; its catalog id and id are not checked
    // against the row's key.
    parentId = entity.getParentId();
    typeCode = entity.getTypeCode();
    name = entity.getName();
    entityVersion = entity.getEntityVersion();
    subTypeCode = entity.getSubTypeCode();
    createTimestamp = entity.getCreateTimestamp();
    dropTimestamp = entity.getDropTimestamp();
    purgeTimestamp = entity.getPurgeTimestamp();
    toPurgeTimestamp = entity.getToPurgeTimestamp();
    lastUpdateTimestamp = entity.getLastUpdateTimestamp();
    properties = entity.getProperties();
    internalProperties = entity.getInternalProperties();
    grantRecordsVersion = entity.getGrantRecordsVersion();
  }

  // Arguments follow the PolarisBaseEntity constructor's order, and the realm is dropped.
  public PolarisBaseEntity toEntity() {
    return new PolarisBaseEntity(
        catalogId, id, parentId, typeCode, name, entityVersion, subTypeCode, createTimestamp,
        dropTimestamp, purgeTimestamp, toPurgeTimestamp, lastUpdateTimestamp, properties,
        internalProperties, grantRecordsVersion);
  }

  public String getName() {
    return name;
  }

  public long getParentId() {
    return parentId;
  }

  public int getTypeCode() {
    return typeCode;
  }

  public int getEntityVersion() {
    return entityVersion;
  }

  public int getGrantRecordsVersion() {
    return grantRecordsVersion;
  }
}
