/*
 * Describes an internal catalog: every constructor path fixes the catalog type to INTERNAL and
 * passes the name, properties, timestamps, entity version and storage configuration up to the
 * parent, which holds all of them. The class adds no fields of its own, so its getters and its
 * equality come from the parent. Jackson uses the six-argument constructor, the two-argument one
 * leaves the optional values null, and the builder gathers values and calls the six-argument
 * constructor.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/** An internal catalog whose tables and views Polaris manages. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PolarisCatalog extends Catalog {

  /**
   * Jackson fails deserialisation when name or properties is absent from the JSON, while the other
   * four may be missing and then arrive as null.
   */
  @JsonCreator
  public PolarisCatalog(
      @JsonProperty(value = "name", required = true) String name,
      @JsonProperty(value = "properties", required = true) CatalogProperties properties,
      @JsonProperty("createTimestamp") Long createTimestamp,
      @JsonProperty("lastUpdateTimestamp") Long lastUpdateTimestamp,
      @JsonProperty("entityVersion") Integer entityVersion,
      @JsonProperty("storageConfigInfo") StorageConfigInfo storageConfigInfo) {
    super(
        TypeEnum.INTERNAL,
        name,
        properties,
        createTimestamp,
        lastUpdateTimestamp,
        entityVersion,
        storageConfigInfo);
  }

  public PolarisCatalog(String name, CatalogProperties properties) {
    // Timestamps, entity version and storage configuration start null here.
    this(name, properties, null, null, null, null);
  }

  /** A builder for {@link PolarisCatalog}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(PolarisCatalog original) {
    // The builder takes the original's references, so the properties and storage configuration
    // objects are shared with it rather than copied.
    Builder builder = new Builder();
    builder.name = original.getName();
    builder.properties = original.getProperties();
    builder.createTimestamp = original.getCreateTimestamp();
    builder.lastUpdateTimestamp = original.getLastUpdateTimestamp();
    builder.entityVersion = original.getEntityVersion();
    builder.storageConfigInfo = original.getStorageConfigInfo();
    return builder;
  }

  @Override
  public String toString() {
    // Prints the fixed type first, then every value the parent holds, each rendered by its own
    // toString.
    return "PolarisCatalog{"
        + "type=" + getType()
        + ", name=" + getName()
        + ", properties=" + getProperties()
        + ", createTimestamp=" + getCreateTimestamp()
        + ", lastUpdateTimestamp=" + getLastUpdateTimestamp()
        + ", entityVersion=" + getEntityVersion()
        + ", storageConfigInfo=" + getStorageConfigInfo()
        + "}";
  }

  /** Builder for {@link PolarisCatalog}. */
  public static final class Builder {
    private String name;
    private CatalogProperties properties;
    private Long createTimestamp;
    private Long lastUpdateTimestamp;
    private Integer entityVersion;
    private StorageConfigInfo storageConfigInfo;

    private Builder() {}

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setProperties(CatalogProperties properties) {
      this.properties = properties;
      return this;
    }

    public Builder setCreateTimestamp(Long createTimestamp) {
      this.createTimestamp = createTimestamp;
      return this;
    }

    public Builder setLastUpdateTimestamp(Long lastUpdateTimestamp) {
      this.lastUpdateTimestamp = lastUpdateTimestamp;
      return this;
    }

    public Builder setEntityVersion(Integer entityVersion) {
      this.entityVersion = entityVersion;
      return this;
    }

    public Builder setStorageConfigInfo(StorageConfigInfo storageConfigInfo) {
      this.storageConfigInfo = storageConfigInfo;
      return this;
    }

    /**
     * Unlike JSON input, the builder enforces nothing, so a missing name or properties reaches the
     * constructor as null.
     */
    public PolarisCatalog build() {
      return new PolarisCatalog(
          name,
          properties,
          createTimestamp,
          lastUpdateTimestamp,
          entityVersion,
          storageConfigInfo);
    }
  }
}
