/*
 * Adds a typed-entity layer over PolarisBaseEntity. The of methods wrap either a plain entity or
 * the entity of a successful EntityResult. BaseBuilder keeps editable fields, with the type and
 * sub-type as enums and both property sets as HashMaps. Subclass builders set their defaults, and
 * callers chain the self-typed setters. Each build() then calls buildBase, which serializes the
 * maps into a PolarisBaseEntity that the concrete class wraps. A builder started from an entity
 * decodes its property JSON once, so later add* calls edit that decoded copy.
 */
package org.apache.polaris.core.entity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.polaris.core.persistence.dao.entity.EntityResult;

/** Convenience view of a {@link PolarisBaseEntity} with builders based on property maps. */
public class PolarisEntity extends PolarisBaseEntity {

  public PolarisEntity(PolarisBaseEntity sourceEntity) {
    super(sourceEntity);
  }

  public static PolarisEntity of(PolarisBaseEntity entity) {
    if (entity == null) {
      return null;
    }
    // An instance of this class or of any subclass, such as CatalogEntity, is returned as is; a
    // plain PolarisBaseEntity is copied into a new wrapper.
    return entity instanceof PolarisEntity polarisEntity ? polarisEntity : new PolarisEntity(entity);
  }

  /** The entity of a successful result, else null. */
  public static PolarisEntity of(EntityResult result) {
    // A null result, a failed result, or a successful result with a null entity all give null.
    return result != null && result.isSuccess() ? of(result.getEntity()) : null;
  }

  public static PolarisEntityCore toCore(PolarisBaseEntity entity) {
    return PolarisEntityCore.of(entity);
  }

  public static List<PolarisEntityCore> toCoreList(List<? extends PolarisEntityCore> path) {
    // Keeps null as null and otherwise returns an unmodifiable list from Stream.toList, converting
    // each element through PolarisEntityCore.of.
    return path == null ? null : path.stream().map(PolarisEntityCore::of).toList();
  }

  /**
   * Common builder of {@link PolarisEntity} and its typed subclasses.
   *
   * @param <T> the entity class built
   * @param <B> the concrete builder, returned by the setters
   */
  public abstract static class BaseBuilder<T extends PolarisEntity, B extends BaseBuilder<T, B>> {
    protected long catalogId;
    protected long id;
    protected long parentId;
    /**
     * Type and sub-type start at the NULL enum values, so a builder that never calls setType
     * builds an entity of the null type.
     */
    protected PolarisEntityType type = PolarisEntityType.NULL_TYPE;
    protected PolarisEntitySubType subType = PolarisEntitySubType.NULL_SUBTYPE;
    protected String name;
    protected long createTimestamp;
    protected long dropTimestamp;
    protected long purgeTimestamp;
    protected long toPurgeTimestamp;
    protected long lastUpdateTimestamp;
    /**
     * add* calls write directly into these mutable maps; setProperties and setInternalProperties
     * replace them with copies.
     */
    protected Map<String, String> properties = new HashMap<>();
    protected Map<String, String> internalProperties = new HashMap<>();
    protected int entityVersion = 1;
    protected int grantRecordsVersion = 1;

    protected BaseBuilder() {}

    /**
     * Copies every field of the original and decodes both property strings into fresh maps through
     * the getters.
     */
    protected BaseBuilder(PolarisBaseEntity original) {
      catalogId = original.getCatalogId();
      id = original.getId();
      parentId = original.getParentId();
      type = original.getType();
      subType = original.getSubType();
      name = original.getName();
      createTimestamp = original.getCreateTimestamp();
      dropTimestamp = original.getDropTimestamp();
      purgeTimestamp = original.getPurgeTimestamp();
      toPurgeTimestamp = original.getToPurgeTimestamp();
      lastUpdateTimestamp = original.getLastUpdateTimestamp();
      properties = original.getPropertiesAsMap();
      internalProperties = original.getInternalPropertiesAsMap();
      entityVersion = original.getEntityVersion();
      grantRecordsVersion = original.getGrantRecordsVersion();
    }

    /**
     * Returns the builder as its concrete type B, so chained calls keep subclass methods such as
     * setDefaultBaseLocation; this holds only while each subclass names itself as B.
     */
    @SuppressWarnings("unchecked")
    protected B self() {
      return (B) this;
    }

    public B setCatalogId(long catalogId) {
      this.catalogId = catalogId;
      return self();
    }

    public B setId(long id) {
      this.id = id;
      return self();
    }

    public B setParentId(long parentId) {
      this.parentId = parentId;
      return self();
    }

    public B setType(PolarisEntityType type) {
      this.type = type;
      return self();
    }

    public B setSubType(PolarisEntitySubType subType) {
      this.subType = subType;
      return self();
    }

    public B setName(String name) {
      this.name = name;
      return self();
    }

    public B setCreateTimestamp(long createTimestamp) {
      this.createTimestamp = createTimestamp;
      return self();
    }

    public B setDropTimestamp(long dropTimestamp) {
      this.dropTimestamp = dropTimestamp;
      return self();
    }

    public B setPurgeTimestamp(long purgeTimestamp) {
      this.purgeTimestamp = purgeTimestamp;
      return self();
    }

    public B setToPurgeTimestamp(long toPurgeTimestamp) {
      this.toPurgeTimestamp = toPurgeTimestamp;
      return self();
    }

    public B setLastUpdateTimestamp(long lastUpdateTimestamp) {
      this.lastUpdateTimestamp = lastUpdateTimestamp;
      return self();
    }

    public B setProperties(Map<String, String> properties) {
      // Copies the given map, so later changes to the caller's map do not reach the builder; null
      // clears the properties.
      this.properties = new HashMap<>(properties == null ? Map.of() : properties);
      return self();
    }

    /**
     * Writes into the builder's current map; after setProperties this edits the builder's copy,
     * not the caller's map.
     */
    public B addProperty(String key, String value) {
      this.properties.put(key, value);
      return self();
    }

    public B setInternalProperties(Map<String, String> internalProperties) {
      this.internalProperties =
          new HashMap<>(internalProperties == null ? Map.of() : internalProperties);
      return self();
    }

    public B addInternalProperty(String key, String value) {
      this.internalProperties.put(key, value);
      return self();
    }

    public B setEntityVersion(int entityVersion) {
      this.entityVersion = entityVersion;
      return self();
    }

    public B setGrantRecordsVersion(int grantRecordsVersion) {
      this.grantRecordsVersion = grantRecordsVersion;
      return self();
    }

    /** The plain entity with the builder's current values. */
    protected PolarisBaseEntity buildBase() {
      // Goes through PolarisBaseEntity.Builder, which reduces the enums to their codes and
      // serializes both maps to JSON; each call serializes again, so build() can be called
      // repeatedly.
      return new PolarisBaseEntity.Builder()
          .catalogId(catalogId)
          .id(id)
          .parentId(parentId)
          .type(type)
          .subType(subType)
          .name(name)
          .createTimestamp(createTimestamp)
          .dropTimestamp(dropTimestamp)
          .purgeTimestamp(purgeTimestamp)
          .toPurgeTimestamp(toPurgeTimestamp)
          .lastUpdateTimestamp(lastUpdateTimestamp)
          .propertiesAsMap(properties)
          .internalPropertiesAsMap(internalProperties)
          .entityVersion(entityVersion)
          .grantRecordsVersion(grantRecordsVersion)
          .build();
    }

    /**
     * Subclasses wrap the result of buildBase in their own class; for example,
     * CatalogEntity.Builder returns new CatalogEntity(buildBase()).
     */
    public abstract T build();
  }

  /** Builder of plain {@link PolarisEntity}s. */
  public static class Builder extends BaseBuilder<PolarisEntity, Builder> {
    public Builder() {}

    public Builder(PolarisBaseEntity original) {
      super(original);
    }

    @Override
    public PolarisEntity build() {
      // The wrapper copies every field of the freshly built base entity through the
      // copy-constructor chain.
      return new PolarisEntity(buildBase());
    }
  }
}
