/*
 * Describes storage on the local file system, adding nothing to the parent StorageConfigInfo
 * beyond fixing the storage type to FILE. Jackson builds it from the optional allowedLocations
 * list, and the no-argument constructor and the Builder route through that same constructor. It
 * declares no equals or hashCode, so comparison falls to whatever StorageConfigInfo provides.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/** Local file system storage configuration. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FileStorageConfigInfo extends StorageConfigInfo {

  @JsonCreator
  public FileStorageConfigInfo(@JsonProperty("allowedLocations") List<String> allowedLocations) {
    super(StorageTypeEnum.FILE, allowedLocations);
  }

  public FileStorageConfigInfo() {
    // Gives a FILE config with no allowed locations set; NON_NULL drops the null list on output.
    this(null);
  }

  /** A builder for {@link FileStorageConfigInfo}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(FileStorageConfigInfo original) {
    Builder builder = new Builder();
    builder.allowedLocations = original.getAllowedLocations();
    return builder;
  }

  @Override
  public String toString() {
    return "FileStorageConfigInfo{"
        + "storageType=" + getStorageType()
        + ", allowedLocations=" + getAllowedLocations()
        + "}";
  }

  /** Builder for {@link FileStorageConfigInfo}. */
  public static final class Builder {
    private List<String> allowedLocations;

    private Builder() {}

    public Builder setAllowedLocations(List<String> allowedLocations) {
      this.allowedLocations = allowedLocations;
      return this;
    }

    public FileStorageConfigInfo build() {
      return new FileStorageConfigInfo(allowedLocations);
    }
  }
}
