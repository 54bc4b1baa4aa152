/*
 * Holds an immutable persisted entity on top of PolarisEntityCore's identity fields: a sub-type,
 * lifecycle timestamps, two property sets kept as JSON strings, and a grant-records version.
 * Jackson builds it through the annotated constructor. The other two constructors and the nested
 * Builder all go through that same constructor, so its null-to-empty-object rule applies to every
 * instance. The map accessors decode the JSON through PolarisObjectMapperUtil on each call. Each
 * with* method loads the entity into a Builder, changes one field and builds a new instance,
 * leaving the receiver unchanged.
 */
package org.apache.polaris.core.entity;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.Map;
import java.util.Objects;
import org.apache.polaris.core.persistence.PolarisObjectMapperUtil;

/**
 * A persisted entity: core identity plus sub-type, timestamps, the two JSON property maps and the
 * version of the grants that reference it. Immutable; use {@link Builder} or the {@code with*}
 * methods to derive modified copies.
 */
public class PolarisBaseEntity extends PolarisEntityCore {
  protected final int subTypeCode;
  /**
   * The convenience constructor sets all lifecycle timestamps to 0, and the Builder leaves any it
   * is not given at 0.
   */
  protected final long createTimestamp;
  protected final long dropTimestamp;
  protected final long purgeTimestamp;
  protected final long toPurgeTimestamp;
  protected final long lastUpdateTimestamp;
  /**
   * Both property sets are kept as JSON object text and are never null after construction; the map
   * views are rebuilt from this text.
   */
  protected final String properties;
  protected final String internalProperties;
  /**
   * This version counts changes to the grants that reference the entity and is kept apart from
   * entityVersion; both versions start at 1 for new entities.
   */
  protected final int grantRecordsVersion;

  @JsonCreator
  public PolarisBaseEntity(
      @JsonProperty("catalogId") long catalogId,
      @JsonProperty("id") long id,
      @JsonProperty("parentId") long parentId,
      @JsonProperty("typeCode") int typeCode,
      @JsonProperty("name") String name,
      @JsonProperty("entityVersion") int entityVersion,
      @JsonProperty("subTypeCode") int subTypeCode,
      @JsonProperty("createTimestamp") long createTimestamp,
      @JsonProperty("dropTimestamp") long dropTimestamp,
      @JsonProperty("purgeTimestamp") long purgeTimestamp,
      @JsonProperty("toPurgeTimestamp") long toPurgeTimestamp,
      @JsonProperty("lastUpdateTimestamp") long lastUpdateTimestamp,
      @JsonProperty("properties") String properties,
      @JsonProperty("internalProperties") String internalProperties,
      @JsonProperty("grantRecordsVersion") int grantRecordsVersion) {
    // PolarisEntityCore keeps the identity fields and entityVersion; the fields below belong to
    // this class.
    super(catalogId, id, parentId, typeCode, name, entityVersion);
    this.subTypeCode = subTypeCode;
    this.createTimestamp = createTimestamp;
    this.dropTimestamp = dropTimestamp;
    this.purgeTimestamp = purgeTimestamp;
    this.toPurgeTimestamp = toPurgeTimestamp;
    this.lastUpdateTimestamp = lastUpdateTimestamp;
    // If the JSON omits a property field, Jackson passes null here, and it becomes an empty
    // object.
    this.properties = properties == null ? "{}" : properties;
    this.internalProperties = internalProperties == null ? "{}" : internalProperties;
    this.grantRecordsVersion = grantRecordsVersion;
  }

  /** A fresh entity at version 1 with empty properties. */
  public PolarisBaseEntity(
      long catalogId,
      long id,
      PolarisEntityType type,
      PolarisEntitySubType subType,
      long parentId,
      String name) {
    // Both property strings start as an empty object, all timestamps start at 0 and both versions
    // start at 1.
    this(catalogId, id, parentId, type.getCode(), name, 1, subType.getCode(), 0, 0, 0, 0, 0, "{}", "{}", 1);
  }

  /** Copy constructor, used by the typed entity wrappers. */
  protected PolarisBaseEntity(PolarisBaseEntity e) {
    // Passes the stored strings through unchanged, so the copy shares the source's immutable
    // property text instead of reparsing it.
    this(
        e.catalogId, e.id, e.parentId, e.typeCode, e.name, e.entityVersion, e.subTypeCode,
        e.createTimestamp, e.dropTimestamp, e.purgeTimestamp, e.toPurgeTimestamp,
        e.lastUpdateTimestamp, e.properties, e.internalProperties, e.grantRecordsVersion);
  }

  public int getSubTypeCode() {
    return subTypeCode;
  }

  public PolarisEntitySubType getSubType() {
    return PolarisEntitySubType.fromCode(subTypeCode);
  }

  public long getCreateTimestamp() {
    return createTimestamp;
  }

  public long getDropTimestamp() {
    return dropTimestamp;
  }

  public long getPurgeTimestamp() {
    return purgeTimestamp;
  }

  public long getToPurgeTimestamp() {
    return toPurgeTimestamp;
  }

  public long getLastUpdateTimestamp() {
    return lastUpdateTimestamp;
  }

  /** The properties as a JSON object string. */
  public String getProperties() {
    return properties;
  }

  /** The internal (never shown to users) properties as a JSON object string. */
  public String getInternalProperties() {
    return internalProperties;
  }

  public int getGrantRecordsVersion() {
    return grantRecordsVersion;
  }

  /** A new mutable map of the properties. */
  public Map<String, String> getPropertiesAsMap() {
    // Parses the stored JSON on every call, so read the returned map once when several keys are
    // needed.
    return PolarisObjectMapperUtil.deserializeProperties(properties);
  }

  /** A new mutable map of the internal properties. */
  public Map<String, String> getInternalPropertiesAsMap() {
    return PolarisObjectMapperUtil.deserializeProperties(internalProperties);
  }

  /**
   * The result is always a plain PolarisBaseEntity, even when called on a subclass such as
   * CatalogEntity, because Builder.build constructs that class.
   */
  public PolarisBaseEntity withEntityVersion(int version) {
    return new Builder(this).entityVersion(version).build();
  }

  public PolarisBaseEntity withGrantRecordsVersion(int version) {
    return new Builder(this).grantRecordsVersion(version).build();
  }

  /**
   * Replaces the whole properties string with the serialized map rather than merging keys into the
   * existing properties.
   */
  public PolarisBaseEntity withPropertiesAsMap(Map<String, String> props) {
    return new Builder(this).propertiesAsMap(props).build();
  }

  public PolarisBaseEntity withInternalPropertiesAsMap(Map<String, String> props) {
    return new Builder(this).internalPropertiesAsMap(props).build();
  }

  /**
   * Keeps only the catalog id and the id; name, type and versions are not carried over.
   */
  public PolarisEntityId toEntityId() {
    return new PolarisEntityId(catalogId, id);
  }

  @Override
  public boolean equals(Object o) {
    // Compares the core identity first and returns early on a mismatch; the remaining fields are
    // compared only after that.
    if (!super.equals(o)) {
      return false;
    }
    PolarisBaseEntity that = (PolarisBaseEntity) o;
    // The property strings are compared as text, so the same map serialized with a different key
    // order counts as different.
    return subTypeCode == that.subTypeCode
        && createTimestamp == that.createTimestamp
        && dropTimestamp == that.dropTimestamp
        && purgeTimestamp == that.purgeTimestamp
        && toPurgeTimestamp == that.toPurgeTimestamp
        && lastUpdateTimestamp == that.lastUpdateTimestamp
        && grantRecordsVersion == that.grantRecordsVersion
        && Objects.equals(properties, that.properties)
        && Objects.equals(internalProperties, that.internalProperties);
  }

  @Override
  public int hashCode() {
    // Uses only part of what equals compares: entities that differ only in create, drop or purge
    // timestamps or in internal properties get the same hash.
    return Objects.hash(super.hashCode(), subTypeCode, lastUpdateTimestamp, grantRecordsVersion, properties);
  }

  @Override
  public String toString() {
    // Uses the runtime class name, so a wrapper prints as, for example, CatalogEntity; timestamps
    // and internal properties are left out.
    return getClass().getSimpleName()
        + "{catalogId=" + catalogId + ", id=" + id + ", parentId=" + parentId
        + ", type=" + getType() + ", subType=" + getSubType() + ", name='" + name
        + "', entityVersion=" + entityVersion + ", grantRecordsVersion=" + grantRecordsVersion
        + ", properties=" + properties + '}';
  }

  /** Builder of {@link PolarisBaseEntity}; defaults: versions 1, empty properties. */
  public static class Builder {
    /**
     * Fields mirror the entity's fields; any field not set stays 0 or null, except the versions
     * and property strings defaulted below.
     */
    private long catalogId;
    private long id;
    private long parentId;
    private int typeCode;
    private String name;
    /**
     * The versions default to 1 and the property strings to an empty object, matching the
     * convenience constructor.
     */
    private int entityVersion = 1;
    private int subTypeCode;
    private long createTimestamp;
    private long dropTimestamp;
    private long purgeTimestamp;
    private long toPurgeTimestamp;
    private long lastUpdateTimestamp;
    private String properties = "{}";
    private String internalProperties = "{}";
    private int grantRecordsVersion = 1;

    public Builder() {}

    /**
     * Starts from every field of e, so build() with no setter calls gives an entity with the same
     * field values.
     */
    public Builder(PolarisBaseEntity e) {
      catalogId = e.catalogId;
      id = e.id;
      parentId = e.parentId;
      typeCode = e.typeCode;
      name = e.name;
      entityVersion = e.entityVersion;
      subTypeCode = e.subTypeCode;
      createTimestamp = e.createTimestamp;
      dropTimestamp = e.dropTimestamp;
      purgeTimestamp = e.purgeTimestamp;
      toPurgeTimestamp = e.toPurgeTimestamp;
      lastUpdateTimestamp = e.lastUpdateTimestamp;
      properties = e.properties;
      internalProperties = e.internalProperties;
      grantRecordsVersion = e.grantRecordsVersion;
    }

    public Builder catalogId(long v) { catalogId = v; return this; }

    public Builder id(long v) { id = v; return this; }

    public Builder parentId(long v) { parentId = v; return this; }

    public Builder typeCode(int v) { typeCode = v; return this; }

    /**
     * Stores only the numeric code, so type(v) and typeCode(v.getCode()) have the same effect.
     */
    public Builder type(PolarisEntityType v) { typeCode = v.getCode(); return this; }

    public Builder name(String v) { name = v; return this; }

    public Builder entityVersion(int v) { entityVersion = v; return this; }

    public Builder subTypeCode(int v) { subTypeCode = v; return this; }

    public Builder subType(PolarisEntitySubType v) { subTypeCode = v.getCode(); return this; }

    public Builder createTimestamp(long v) { createTimestamp = v; return this; }

    public Builder dropTimestamp(long v) { dropTimestamp = v; return this; }

    public Builder purgeTimestamp(long v) { purgeTimestamp = v; return this; }

    public Builder toPurgeTimestamp(long v) { toPurgeTimestamp = v; return this; }

    public Builder lastUpdateTimestamp(long v) { lastUpdateTimestamp = v; return this; }

    /**
     * Takes the JSON text as given; a null here is turned into an empty object by the entity
     * constructor.
     */
    public Builder properties(String v) { properties = v; return this; }

    public Builder internalProperties(String v) { internalProperties = v; return this; }

    public Builder propertiesAsMap(Map<String, String> v) {
      // Replaces the JSON text with the serialized map; if properties(String) is also called,
      // whichever setter runs last decides the value.
      properties = PolarisObjectMapperUtil.serializeProperties(v);
      return this;
    }

    public Builder internalPropertiesAsMap(Map<String, String> v) {
      internalProperties = PolarisObjectMapperUtil.serializeProperties(v);
      return this;
    }

    public Builder grantRecordsVersion(int v) { grantRecordsVersion = v; return this; }

    /**
     * Each call creates a new entity from the current values, so one builder can produce several
     * independent entities.
     */
    public PolarisBaseEntity build() {
      return new PolarisBaseEntity(
          catalogId, id, parentId, typeCode, name, entityVersion, subTypeCode, createTimestamp,
          dropTimestamp, purgeTimestamp, toPurgeTimestamp, lastUpdateTimestamp, properties,
          internalProperties, grantRecordsVersion);
    }
  }
}
