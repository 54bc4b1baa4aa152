/*
 * Carries the body of a catalog update: an optional expected entity version, a full replacement
 * property map and an optional new storage configuration. All three JSON properties are optional,
 * so Jackson passes null for any that are missing, and NON_NULL leaves null fields out when
 * writing. The Builder and setters assign the same three fields, and nothing here checks their
 * values.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;

import java.util.Map;
import java.util.Objects;

/**
 * Request to update a catalog: replaces its properties and, optionally, its storage configuration.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UpdateCatalogRequest {

  /**
   * Boxed, so an absent version stays null instead of defaulting to 0.
   */
  private Integer currentEntityVersion;
  private Map<String, String> properties;

  @Valid
  private StorageConfigInfo storageConfigInfo;

  /**
   * No property is marked required, so an empty JSON object yields a request with all fields null.
   */
  @JsonCreator
  public UpdateCatalogRequest(
      @JsonProperty("currentEntityVersion") Integer currentEntityVersion,
      @JsonProperty("properties") Map<String, String> properties,
      @JsonProperty("storageConfigInfo") StorageConfigInfo storageConfigInfo) {
    this.currentEntityVersion = currentEntityVersion;
    // Stored as given with no copy, so the caller's map and this request share one object.
    this.properties = properties;
    this.storageConfigInfo = storageConfigInfo;
  }

  /** A builder for {@link UpdateCatalogRequest}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(UpdateCatalogRequest original) {
    Builder builder = new Builder();
    builder.currentEntityVersion = original.getCurrentEntityVersion();
    // Copies references, so the builder and the original share the same properties map and storage
    // configuration object.
    builder.properties = original.getProperties();
    builder.storageConfigInfo = original.getStorageConfigInfo();
    return builder;
  }

  /** The entity version the update is based on; a mismatch is a conflict. */
  @JsonProperty("currentEntityVersion")
  public Integer getCurrentEntityVersion() {
    return currentEntityVersion;
  }

  public void setCurrentEntityVersion(Integer currentEntityVersion) {
    this.currentEntityVersion = currentEntityVersion;
  }

  /** The new catalog properties. */
  @JsonProperty("properties")
  public Map<String, String> getProperties() {
    return properties;
  }

  public void setProperties(Map<String, String> properties) {
    this.properties = properties;
  }

  /** The new storage configuration. */
  @JsonProperty("storageConfigInfo")
  public StorageConfigInfo getStorageConfigInfo() {
    return storageConfigInfo;
  }

  public void setStorageConfigInfo(StorageConfigInfo storageConfigInfo) {
    this.storageConfigInfo = storageConfigInfo;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdateCatalogRequest other = (UpdateCatalogRequest) o;
    // Relies on the map's and storage configuration's own equals, so two requests with
    // equal-content maps compare equal even when the map objects differ.
    return Objects.equals(currentEntityVersion, other.currentEntityVersion)
        && Objects.equals(properties, other.properties)
        && Objects.equals(storageConfigInfo, other.storageConfigInfo);
  }

  @Override
  public int hashCode() {
    return Objects.hash(currentEntityVersion, properties, storageConfigInfo);
  }

  @Override
  public String toString() {
    return "UpdateCatalogRequest{"
        + "currentEntityVersion=" + getCurrentEntityVersion()
        + ", properties=" + getProperties()
        + ", storageConfigInfo=" + getStorageConfigInfo()
        + "}";
  }

  /** Builder for {@link UpdateCatalogRequest}. */
  public static final class Builder {
    private Integer currentEntityVersion;
    private Map<String, String> properties;
    private StorageConfigInfo storageConfigInfo;

    private Builder() {}

    public Builder setCurrentEntityVersion(Integer currentEntityVersion) {
      this.currentEntityVersion = currentEntityVersion;
      return this;
    }

    public Builder setProperties(Map<String, String> properties) {
      this.properties = properties;
      return this;
    }

    public Builder setStorageConfigInfo(StorageConfigInfo storageConfigInfo) {
      this.storageConfigInfo = storageConfigInfo;
      return this;
    }

    public UpdateCatalogRequest build() {
      // Builds without checks; fields never set stay null.
      return new UpdateCatalogRequest(currentEntityVersion, properties, storageConfigInfo);
    }
  }
}
