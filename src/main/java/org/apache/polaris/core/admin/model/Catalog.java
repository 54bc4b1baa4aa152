/*
 * Abstract base for catalog payloads. Jackson reads the "type" property and builds a
 * PolarisCatalog for INTERNAL or an ExternalCatalog for EXTERNAL. Because the property is declared
 * on the class (EXISTING_PROPERTY), the value returned by getType is what gets written back out.
 * Subclasses pass their type and the shared fields through the protected constructor. The type is
 * final, while the other fields have setters, and equality requires the same runtime class plus
 * equal values in all seven fields.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.annotation.JsonValue;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Pattern;
import jakarta.validation.constraints.Size;

import java.util.Objects;

/** A catalog: an internal Polaris catalog or an external (federated) one, told apart by "type". */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"type"})
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type")
@JsonSubTypes({
  // These names must match the TypeEnum wire values, because output carries getType's value and
  // input is routed to a subtype by it.
  @JsonSubTypes.Type(value = PolarisCatalog.class, name = "INTERNAL"),
  @JsonSubTypes.Type(value = ExternalCatalog.class, name = "EXTERNAL")
})
public abstract class Catalog {

  /** Catalog types. */
  public enum TypeEnum {
    INTERNAL("INTERNAL"),
    EXTERNAL("EXTERNAL");

    private final String value;

    TypeEnum(String value) {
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
    public static TypeEnum fromValue(String value) {
      // Accepts either the exact wire value or the constant name in any letter case, so "external"
      // resolves to EXTERNAL through the name check. Null or unknown text matches no candidate and
      // ends in IllegalArgumentException.
      for (TypeEnum candidate : values()) {
        if (candidate.value.equals(value) || candidate.name().equalsIgnoreCase(value)) {
          return candidate;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }
  }

  // Final with no setter, so a catalog's type is fixed at construction by its subclass.
  @NotNull
  private final TypeEnum type;

  // The name must be 1 to 256 characters long. The pattern rejects names that start, after
  // optional whitespace, with "system$" in any letter case, such as "SYSTEM$x" or "  system$".
  @NotNull
  @Size(min = 1, max = 256)
  @Pattern(regexp = "^(?!\\s*[s|S][y|Y][s|S][t|T][e|E][m|M]\\$).*$")
  private String name;

  // @Valid cascades validation into the properties object, so its own constraints apply whenever
  // the catalog is validated.
  @NotNull
  @Valid
  private CatalogProperties properties;

  // Boxed types let absent values stay null, and the NON_NULL rule then drops them from JSON
  // output.
  private Long createTimestamp;
  private Long lastUpdateTimestamp;
  private Integer entityVersion;

  // Optional here because it has no NotNull, but it is validated when present.
  @Valid
  private StorageConfigInfo storageConfigInfo;

  protected Catalog(
      TypeEnum type,
      String name,
      CatalogProperties properties,
      Long createTimestamp,
      Long lastUpdateTimestamp,
      Integer entityVersion,
      StorageConfigInfo storageConfigInfo) {
    this.type = type;
    this.name = name;
    this.properties = properties;
    this.createTimestamp = createTimestamp;
    this.lastUpdateTimestamp = lastUpdateTimestamp;
    this.entityVersion = entityVersion;
    this.storageConfigInfo = storageConfigInfo;
  }

  /** Whether the catalog is internal (managed by Polaris) or external. */
  @JsonProperty("type")
  public TypeEnum getType() {
    return type;
  }

  /** The catalog name, unique within the realm. */
  @JsonProperty("name")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /** Catalog properties; "default-base-location" is required. */
  @JsonProperty("properties")
  public CatalogProperties getProperties() {
    return properties;
  }

  public void setProperties(CatalogProperties properties) {
    this.properties = properties;
  }

  /** Creation time, epoch milliseconds. */
  @JsonProperty("createTimestamp")
  public Long getCreateTimestamp() {
    return createTimestamp;
  }

  public void setCreateTimestamp(Long createTimestamp) {
    this.createTimestamp = createTimestamp;
  }

  /** Last update time, epoch milliseconds. */
  @JsonProperty("lastUpdateTimestamp")
  public Long getLastUpdateTimestamp() {
    return lastUpdateTimestamp;
  }

  public void setLastUpdateTimestamp(Long lastUpdateTimestamp) {
    this.lastUpdateTimestamp = lastUpdateTimestamp;
  }

  /** Version of the entity; an update must name the current version. */
  @JsonProperty("entityVersion")
  public Integer getEntityVersion() {
    return entityVersion;
  }

  public void setEntityVersion(Integer entityVersion) {
    this.entityVersion = entityVersion;
  }

  /** Storage configuration of the catalog. */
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
    // Exact class match means a PolarisCatalog never equals an ExternalCatalog, even when every
    // field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Catalog other = (Catalog) o;
    return Objects.equals(type, other.type)
        && Objects.equals(name, other.name)
        && Objects.equals(properties, other.properties)
        && Objects.equals(createTimestamp, other.createTimestamp)
        && Objects.equals(lastUpdateTimestamp, other.lastUpdateTimestamp)
        && Objects.equals(entityVersion, other.entityVersion)
        && Objects.equals(storageConfigInfo, other.storageConfigInfo);
  }

  @Override
  public int hashCode() {
    // Hashes the same seven fields that equals compares, so equal catalogs hash alike.
    return Objects.hash(
        type,
        name,
        properties,
        createTimestamp,
        lastUpdateTimestamp,
        entityVersion,
        storageConfigInfo);
  }
}
