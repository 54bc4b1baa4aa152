package org.apache.polaris.core.storage;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.storage.aws.AwsStorageConfigurationInfo;
import org.apache.polaris.core.storage.azure.AzureStorageConfigurationInfo;
import org.apache.polaris.core.storage.gcp.GcpStorageConfigurationInfo;

/**
 * The storage configuration of a catalog (or of a namespace or table overriding it): the storage
 * type, the locations below which the catalog's data may live, and the type-specific settings used
 * to vend credentials. Stored as JSON in the entity's internal property {@value
 * PolarisEntityConstants#STORAGE_CONFIGURATION_INFO_PROPERTY_NAME}; the {@code storageType} property
 * tells the subtype.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "storageType",
    visible = true)
@JsonSubTypes({
  @JsonSubTypes.Type(value = AwsStorageConfigurationInfo.class, name = "S3"),
  @JsonSubTypes.Type(value = AzureStorageConfigurationInfo.class, name = "AZURE"),
  @JsonSubTypes.Type(value = GcpStorageConfigurationInfo.class, name = "GCS"),
  @JsonSubTypes.Type(value = FileStorageConfigurationInfo.class, name = "FILE"),
})
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class PolarisStorageConfigurationInfo {

  /** An allowed location that allows every location (only if {@code ALLOW_WILDCARD_LOCATION}). */
  public static final String WILDCARD_LOCATION = "*";

  private static final ObjectMapper MAPPER =
      new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

  private final List<String> allowedLocations;

  protected PolarisStorageConfigurationInfo(List<String> allowedLocations) {
    this.allowedLocations = allowedLocations == null ? List.of() : List.copyOf(allowedLocations);
    this.allowedLocations.forEach(this::validatePrefixForStorageType);
  }

  @JsonProperty("storageType")
  public abstract StorageType getStorageType();

  @JsonProperty("allowedLocations")
  public List<String> getAllowedLocations() {
    return allowedLocations;
  }

  /** The Iceberg FileIO implementation that accesses this kind of storage. */
  @JsonProperty("fileIoImplClassName")
  public abstract String getFileIoImplClassName();

  /**
   * Checks that a location has a scheme this storage type can serve.
   *
   * @throws IllegalArgumentException if it does not
   */
  public void validatePrefixForStorageType(String location) {
    if (location == null || location.isBlank()) {
      throw new IllegalArgumentException("A storage location must not be empty");
    }
    if (!WILDCARD_LOCATION.equals(location) && !getStorageType().accepts(location)) {
      throw new IllegalArgumentException(
          String.format(
              "Location prefix not allowed: '%s', expected prefixes: '%s'",
              location, String.join(",", getStorageType().getPrefixes())));
    }
  }

  /**
   * Checks the number of allowed locations.
   *
   * @param maxAllowedLocations the maximum; negative for no limit
   * @throws IllegalArgumentException if there are more
   */
  public void validateMaxAllowedLocations(int maxAllowedLocations) {
    if (maxAllowedLocations >= 0 && allowedLocations.size() > maxAllowedLocations) {
      throw new IllegalArgumentException(
          String.format(
              "Number of allowed locations (%d) exceeds the maximum of %d",
              allowedLocations.size(), maxAllowedLocations));
    }
  }

  /** Whether {@code location} is one of the allowed locations or lies below one. */
  public boolean isLocationAllowed(String location) {
    if (location == null || location.isBlank()) {
      return false;
    }
    StorageLocation candidate = StorageLocation.of(location);
    return allowedLocations.stream()
        .anyMatch(allowed -> WILDCARD_LOCATION.equals(allowed) || candidate.isChildOf(StorageLocation.of(allowed)));
  }

  public String serialize() {
    try {
      return MAPPER.writeValueAsString(this);
    } catch (JsonProcessingException e) {
      throw new IllegalStateException("Cannot serialize storage configuration " + this, e);
    }
  }

  /**
   * Reads a storage configuration written by {@link #serialize()}.
   *
   * @throws IllegalArgumentException if the JSON is not a valid storage configuration
   */
  public static PolarisStorageConfigurationInfo deserialize(String json) {
    try {
      return MAPPER.readValue(json, PolarisStorageConfigurationInfo.class);
    } catch (JsonProcessingException e) {
      throw new IllegalArgumentException("Invalid storage configuration: " + e.getOriginalMessage(), e);
    }
  }

  /**
   * The storage configuration that applies to the last entity of a path (catalog first): that of
   * the nearest entity carrying one.
   */
  public static Optional<PolarisStorageConfigurationInfo> forEntityPath(List<? extends PolarisBaseEntity> entityPath) {
    for (int i = entityPath.size() - 1; i >= 0; i--) {
      String json =
          entityPath.get(i).getInternalPropertiesAsMap().get(PolarisEntityConstants.STORAGE_CONFIGURATION_INFO_PROPERTY_NAME);
      if (json != null) {
        return Optional.of(deserialize(json));
      }
    }
    return Optional.empty();
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + serialize();
  }

  /** The kinds of storage, with the location prefixes each serves. */
  public enum StorageType {
    S3(List.of("s3://", "s3a://", "s3n://")),
    AZURE(List.of("abfs://", "abfss://", "wasb://", "wasbs://")),
    GCS(List.of("gs://")),
    FILE(List.of("file:/", "/")),
    ;

    private final List<String> prefixes;

    StorageType(List<String> prefixes) {
      this.prefixes = prefixes;
    }

    public List<String> getPrefixes() {
      return prefixes;
    }

    /** Whether the location starts with one of the prefixes (case-insensitive scheme). */
    public boolean accepts(String location) {
      String lower = location.trim().toLowerCase(Locale.ROOT);
      return prefixes.stream().anyMatch(lower::startsWith);
    }
  }
}
