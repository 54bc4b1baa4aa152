/*
 * Base type for a catalog's storage configuration, from which Jackson picks the concrete subclass
 * by the "storageType" value S3, GCS, AZURE or FILE. Because the discriminator is an existing
 * property, Jackson writes no separate type id and relies on the regular property produced by
 * getStorageType, while on reading it uses that value to choose the subclass. The property order
 * puts storageType first in the output.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonValue;

import jakarta.validation.constraints.NotNull;

import java.util.List;
import java.util.Objects;

/** Storage configuration of a catalog, told apart by "storageType". */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"storageType"})
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "storageType")
@JsonSubTypes({
  // Each name here must equal the wire value of the matching StorageTypeEnum constant, because
  // that string is both what getStorageType writes and what selects the subclass on reading.
  @JsonSubTypes.Type(value = AwsStorageConfigInfo.class, name = "S3"),
  @JsonSubTypes.Type(value = GcpStorageConfigInfo.class, name = "GCS"),
  @JsonSubTypes.Type(value = AzureStorageConfigInfo.class, name = "AZURE"),
  @JsonSubTypes.Type(value = FileStorageConfigInfo.class, name = "FILE")
})
public abstract class StorageConfigInfo {

  /** Storage types. */
  public enum StorageTypeEnum {
    S3("S3"),
    GCS("GCS"),
    AZURE("AZURE"),
    FILE("FILE");

    private final String value;

    StorageTypeEnum(String value) {
      this.value = value;
    }

    /** The value used on the wire. */
    @JsonValue
    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return value;
    }

    /** The constant with the given wire value (or constant name, ignoring case). */
    @JsonCreator
    public static StorageTypeEnum fromValue(String value) {
      // Matches either the exact wire value or the constant name ignoring case, so "S3" and "s3"
      // both give S3 and "Azure" gives AZURE; anything else, null included, falls through to the
      // exception.
      for (StorageTypeEnum candidate : values()) {
        if (candidate.value.equals(value) || candidate.name().equalsIgnoreCase(value)) {
          return candidate;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  // Final with no setter, so the type chosen at construction never changes.
  @NotNull
  private final StorageTypeEnum storageType;

  private List<String> allowedLocations;

  protected StorageConfigInfo(StorageTypeEnum storageType, List<String> allowedLocations) {
    this.storageType = storageType;
    this.allowedLocations = allowedLocations;
  }

  /** The storage type. */
  @JsonProperty("storageType")
  public StorageTypeEnum getStorageType() {
    return storageType;
  }

  /** Locations (URI prefixes) under which tables of the catalog may be placed. */
  @JsonProperty("allowedLocations")
  public List<String> getAllowedLocations() {
    return allowedLocations;
  }

  public void setAllowedLocations(List<String> allowedLocations) {
    this.allowedLocations = allowedLocations;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The getClass comparison keeps configs of different subclasses unequal even when type and
    // locations match; only the two base fields are compared here.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    StorageConfigInfo other = (StorageConfigInfo) o;
    return Objects.equals(storageType, other.storageType)
        && Objects.equals(allowedLocations, other.allowedLocations);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields equals compares.
    return Objects.hash(storageType, allowedLocations);
  }
}
