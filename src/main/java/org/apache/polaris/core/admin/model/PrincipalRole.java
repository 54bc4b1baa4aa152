/*
 * Models a principal role: a name, an optional federated flag, free-form string properties,
 * timestamps and an entity version. Unlike the grant and catalog types it has no parent, so it
 * holds all its state itself and compares, hashes and prints all six fields. Jackson builds it
 * through the six-argument constructor and requires only the name, and the one-argument
 * constructor and the builder both end in that same constructor. The constraints on name are
 * checked only when a Bean Validation validator runs.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Pattern;
import jakarta.validation.constraints.Size;

import java.util.Map;
import java.util.Objects;

/** A principal role, granted to principals; catalog roles are granted to it. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PrincipalRole {

  /**
   * A valid name has 1 to 256 characters and must not start, after optional leading whitespace,
   * with the word system followed by a dollar sign in any letter case. So "System$admin" and "
   * SYSTEM$" fail, while "systems" and "my_system$" pass, because the lookahead only looks at the
   * start. The pattern must match the whole name and its dot does not cross line breaks, so a name
   * containing a newline also fails.
   */
  @NotNull
  @Size(min = 1, max = 256)
  @Pattern(regexp = "^(?!\\s*[s|S][y|Y][s|S][t|T][e|E][m|M]\\$).*$")
  private String name;

  /**
   * Each of these may be null, and with NON_NULL inclusion a null value is left out of the JSON
   * entirely.
   */
  private Boolean federated;
  private Map<String, String> properties;
  private Long createTimestamp;
  private Long lastUpdateTimestamp;
  private Integer entityVersion;

  @JsonCreator
  public PrincipalRole(
      @JsonProperty(value = "name", required = true) String name,
      @JsonProperty("federated") Boolean federated,
      @JsonProperty("properties") Map<String, String> properties,
      @JsonProperty("createTimestamp") Long createTimestamp,
      @JsonProperty("lastUpdateTimestamp") Long lastUpdateTimestamp,
      @JsonProperty("entityVersion") Integer entityVersion) {
    this.name = name;
    this.federated = federated;
    this.properties = properties;
    this.createTimestamp = createTimestamp;
    this.lastUpdateTimestamp = lastUpdateTimestamp;
    this.entityVersion = entityVersion;
  }

  public PrincipalRole(String name) {
    // Only the name is set; the other five start null and are omitted when written as JSON.
    this(name, null, null, null, null, null);
  }

  /** A builder for {@link PrincipalRole}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(PrincipalRole original) {
    Builder builder = new Builder();
    builder.name = original.getName();
    builder.federated = original.getFederated();
    // The properties map is shared with the original, not copied, so a change made to it through
    // either object shows in both.
    builder.properties = original.getProperties();
    builder.createTimestamp = original.getCreateTimestamp();
    builder.lastUpdateTimestamp = original.getLastUpdateTimestamp();
    builder.entityVersion = original.getEntityVersion();
    return builder;
  }

  /** The principal role name. */
  @JsonProperty("name")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /** Whether the role is managed by an external identity provider. */
  @JsonProperty("federated")
  public Boolean getFederated() {
    return federated;
  }

  public void setFederated(Boolean federated) {
    this.federated = federated;
  }

  /** Free-form properties. */
  @JsonProperty("properties")
  public Map<String, String> getProperties() {
    return properties;
  }

  public void setProperties(Map<String, String> properties) {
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // All six fields take part, so the same role read at two entity versions, or with different
    // timestamps, is not equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PrincipalRole other = (PrincipalRole) o;
    return Objects.equals(name, other.name)
        && Objects.equals(federated, other.federated)
        && Objects.equals(properties, other.properties)
        && Objects.equals(createTimestamp, other.createTimestamp)
        && Objects.equals(lastUpdateTimestamp, other.lastUpdateTimestamp)
        && Objects.equals(entityVersion, other.entityVersion);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares.
    return Objects.hash(
        name,
        federated,
        properties,
        createTimestamp,
        lastUpdateTimestamp,
        entityVersion);
  }

  @Override
  public String toString() {
    // Prints every field, including the whole properties map.
    return "PrincipalRole{"
        + "name=" + getName()
        + ", federated=" + getFederated()
        + ", properties=" + getProperties()
        + ", createTimestamp=" + getCreateTimestamp()
        + ", lastUpdateTimestamp=" + getLastUpdateTimestamp()
        + ", entityVersion=" + getEntityVersion()
        + "}";
  }

  /** Builder for {@link PrincipalRole}. */
  public static final class Builder {
    private String name;
    private Boolean federated;
    private Map<String, String> properties;
    private Long createTimestamp;
    private Long lastUpdateTimestamp;
    private Integer entityVersion;

    private Builder() {}

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setFederated(Boolean federated) {
      this.federated = federated;
      return this;
    }

    public Builder setProperties(Map<String, String> properties) {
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

    /**
     * Hands the collected values to the six-argument constructor, which accepts a null name here
     * even though JSON input must supply one.
     */
    public PrincipalRole build() {
      return new PrincipalRole(
          name,
          federated,
          properties,
          createTimestamp,
          lastUpdateTimestamp,
          entityVersion);
    }
  }
}
