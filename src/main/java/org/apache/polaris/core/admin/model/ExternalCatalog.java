/*
 * Models a catalog of the external kind, which adds connection settings for a remote catalog to
 * the common catalog fields held by the Catalog parent. Every constructor passes TypeEnum.EXTERNAL
 * up, so neither JSON input nor the Builder can set another type. Jackson reads all seven
 * properties through the annotated constructor and requires name and properties. The two-argument
 * constructor and Builder.build funnel into that constructor as well. equals and hashCode first
 * defer to the parent and then add connectionConfigInfo, so two instances match only if both the
 * parent's check and the connection settings match.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;

import java.util.Objects;

/** An external catalog, federated through a connection to a remote catalog. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ExternalCatalog extends Catalog {

  @Valid
  private ConnectionConfigInfo connectionConfigInfo;

  @JsonCreator
  public ExternalCatalog(
      @JsonProperty(value = "name", required = true) String name,
      @JsonProperty(value = "properties", required = true) CatalogProperties properties,
      @JsonProperty("createTimestamp") Long createTimestamp,
      @JsonProperty("lastUpdateTimestamp") Long lastUpdateTimestamp,
      @JsonProperty("entityVersion") Integer entityVersion,
      @JsonProperty("storageConfigInfo") StorageConfigInfo storageConfigInfo,
      @JsonProperty("connectionConfigInfo") ConnectionConfigInfo connectionConfigInfo) {
    // The type is fixed rather than read from input; the parent receives EXTERNAL whatever the
    // JSON held.
    super(
        TypeEnum.EXTERNAL,
        name,
        properties,
        createTimestamp,
        lastUpdateTimestamp,
        entityVersion,
        storageConfigInfo);
    this.connectionConfigInfo = connectionConfigInfo;
  }

  public ExternalCatalog(String name, CatalogProperties properties) {
    // Leaves the timestamps, version, storage settings and connection settings null, and NON_NULL
    // then keeps those keys out of the serialized form.
    this(name, properties, null, null, null, null, null);
  }

  /** A builder for {@link ExternalCatalog}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(ExternalCatalog original) {
    // Reads every value back through the getters, including the inherited ones, so build() on an
    // unchanged builder passes the same seven values back into the constructor.
    Builder builder = new Builder();
    builder.name = original.getName();
    builder.properties = original.getProperties();
    builder.createTimestamp = original.getCreateTimestamp();
    builder.lastUpdateTimestamp = original.getLastUpdateTimestamp();
    builder.entityVersion = original.getEntityVersion();
    builder.storageConfigInfo = original.getStorageConfigInfo();
    builder.connectionConfigInfo = original.getConnectionConfigInfo();
    return builder;
  }

  /** How to connect to the remote catalog. */
  @JsonProperty("connectionConfigInfo")
  public ConnectionConfigInfo getConnectionConfigInfo() {
    return connectionConfigInfo;
  }

  public void setConnectionConfigInfo(ConnectionConfigInfo connectionConfigInfo) {
    this.connectionConfigInfo = connectionConfigInfo;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The parent's equality decides first; the connection setting is compared only when that check
    // holds.
    if (!super.equals(o)) {
      return false;
    }
    ExternalCatalog other = (ExternalCatalog) o;
    return Objects.equals(connectionConfigInfo, other.connectionConfigInfo);
  }

  @Override
  public int hashCode() {
    // Folds the parent's hash in so that the hash stays consistent with equals, which also
    // consults the parent.
    return Objects.hash(super.hashCode(), connectionConfigInfo);
  }

  @Override
  public String toString() {
    return "ExternalCatalog{"
        + "type=" + getType()
        + ", name=" + getName()
        + ", properties=" + getProperties()
        + ", createTimestamp=" + getCreateTimestamp()
        + ", lastUpdateTimestamp=" + getLastUpdateTimestamp()
        + ", entityVersion=" + getEntityVersion()
        + ", storageConfigInfo=" + getStorageConfigInfo()
        + ", connectionConfigInfo=" + getConnectionConfigInfo()
        + "}";
  }

  /** Builder for {@link ExternalCatalog}. */
  public static final class Builder {
    private String name;
    private CatalogProperties properties;
    private Long createTimestamp;
    private Long lastUpdateTimestamp;
    private Integer entityVersion;
    private StorageConfigInfo storageConfigInfo;
    private ConnectionConfigInfo connectionConfigInfo;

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

    public Builder setConnectionConfigInfo(ConnectionConfigInfo connectionConfigInfo) {
      this.connectionConfigInfo = connectionConfigInfo;
      return this;
    }

    /**
     * The builder has no type setter; the constructor supplies EXTERNAL, even for an empty
     * builder.
     */
    public ExternalCatalog build() {
      return new ExternalCatalog(
          name,
          properties,
          createTimestamp,
          lastUpdateTimestamp,
          entityVersion,
          storageConfigInfo,
          connectionConfigInfo);
    }
  }
}
