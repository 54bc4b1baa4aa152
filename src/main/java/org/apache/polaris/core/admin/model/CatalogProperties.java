package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Properties of a catalog: the required {@code default-base-location} plus any other string
 * entries, which are kept as they are.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CatalogProperties {

  /** The JSON name (and property key) of the default base location. */
  public static final String DEFAULT_BASE_LOCATION = "default-base-location";

  @NotNull
  @Size(min = 1)
  private String defaultBaseLocation;

  private final Map<String, String> additionalProperties = new LinkedHashMap<>();

  @JsonCreator
  public CatalogProperties(
      @JsonProperty(value = DEFAULT_BASE_LOCATION, required = true) String defaultBaseLocation) {
    this.defaultBaseLocation = defaultBaseLocation;
  }

  /** Properties from a map; its {@code default-base-location} entry becomes the base location. */
  public static CatalogProperties fromMap(Map<String, String> properties) {
    CatalogProperties result = new CatalogProperties(null);
    if (properties != null) {
      result.putAll(properties);
    }
    return result;
  }

  /** A builder for {@link CatalogProperties}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder with the given default base location. */
  public static Builder builder(String defaultBaseLocation) {
    return new Builder().setDefaultBaseLocation(defaultBaseLocation);
  }

  /** The location under which new namespaces and tables are placed by default. */
  @JsonProperty(DEFAULT_BASE_LOCATION)
  public String getDefaultBaseLocation() {
    return defaultBaseLocation;
  }

  public void setDefaultBaseLocation(String defaultBaseLocation) {
    this.defaultBaseLocation = defaultBaseLocation;
  }

  /** The entries other than {@code default-base-location} (read only view). */
  @JsonAnyGetter
  public Map<String, String> getAdditionalProperties() {
    return Collections.unmodifiableMap(additionalProperties);
  }

  /** Sets an entry other than {@code default-base-location}; used for JSON deserialisation. */
  @JsonAnySetter
  public void putAdditionalProperty(String key, String value) {
    put(key, value);
  }

  /** The value of any entry, including {@code default-base-location}. */
  public String get(String key) {
    return DEFAULT_BASE_LOCATION.equals(key) ? defaultBaseLocation : additionalProperties.get(key);
  }

  /** Sets any entry, including {@code default-base-location}. */
  public CatalogProperties put(String key, String value) {
    if (DEFAULT_BASE_LOCATION.equals(key)) {
      defaultBaseLocation = value;
    } else {
      additionalProperties.put(key, value);
    }
    return this;
  }

  /** Sets all entries of {@code properties}, including {@code default-base-location}. */
  public CatalogProperties putAll(Map<String, String> properties) {
    properties.forEach(this::put);
    return this;
  }

  /** Removes an entry other than {@code default-base-location}. */
  public CatalogProperties remove(String key) {
    additionalProperties.remove(key);
    return this;
  }

  /** All entries as a new mutable map, {@code default-base-location} included if set. */
  public Map<String, String> toMap() {
    Map<String, String> map = new LinkedHashMap<>();
    if (defaultBaseLocation != null) {
      map.put(DEFAULT_BASE_LOCATION, defaultBaseLocation);
    }
    map.putAll(additionalProperties);
    return map;
  }

  @JsonIgnore
  public boolean isEmpty() {
    return defaultBaseLocation == null && additionalProperties.isEmpty();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CatalogProperties other = (CatalogProperties) o;
    return Objects.equals(defaultBaseLocation, other.defaultBaseLocation)
        && additionalProperties.equals(other.additionalProperties);
  }

  @Override
  public int hashCode() {
    return Objects.hash(defaultBaseLocation, additionalProperties);
  }

  @Override
  public String toString() {
    return "CatalogProperties" + toMap();
  }

  /** Builder for {@link CatalogProperties}. */
  public static final class Builder {
    private final Map<String, String> properties = new LinkedHashMap<>();

    private Builder() {}

    public Builder setDefaultBaseLocation(String defaultBaseLocation) {
      properties.put(DEFAULT_BASE_LOCATION, defaultBaseLocation);
      return this;
    }

    /** Adds an entry; {@code default-base-location} sets the base location. */
    public Builder addProperty(String key, String value) {
      properties.put(key, value);
      return this;
    }

    /** Adds all entries of {@code properties}. */
    public Builder putAll(Map<String, String> properties) {
      this.properties.putAll(properties);
      return this;
    }

    public CatalogProperties build() {
      return CatalogProperties.fromMap(properties);
    }
  }
}
