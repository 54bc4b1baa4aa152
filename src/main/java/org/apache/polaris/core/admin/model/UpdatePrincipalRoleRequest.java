/*
 * Carries the body of a principal role update: the expected entity version and the new property
 * map, both required. Jackson rejects a JSON body missing either property, but an explicit null
 * passes and is caught only when a validator checks the @NotNull fields. The constructor, Builder
 * and setters all assign the same two fields without checks.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;

import java.util.Map;
import java.util.Objects;

/** Request to replace the properties of a principal role. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UpdatePrincipalRoleRequest {

  @NotNull
  private Integer currentEntityVersion;

  /**
   * May be empty; only a null map fails validation.
   */
  @NotNull
  private Map<String, String> properties;

  /**
   * required = true on both creator properties makes deserialization fail when either key is
   * absent from the JSON.
   */
  @JsonCreator
  public UpdatePrincipalRoleRequest(
      @JsonProperty(value = "currentEntityVersion", required = true) Integer currentEntityVersion,
      @JsonProperty(value = "properties", required = true) Map<String, String> properties) {
    this.currentEntityVersion = currentEntityVersion;
    this.properties = properties;
  }

  /** A builder for {@link UpdatePrincipalRoleRequest}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(UpdatePrincipalRoleRequest original) {
    Builder builder = new Builder();
    builder.currentEntityVersion = original.getCurrentEntityVersion();
    // The builder keeps a reference to the original's map, not a copy.
    builder.properties = original.getProperties();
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

  /** The new properties. */
  @JsonProperty("properties")
  public Map<String, String> getProperties() {
    return properties;
  }

  public void setProperties(Map<String, String> properties) {
    this.properties = properties;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdatePrincipalRoleRequest other = (UpdatePrincipalRoleRequest) o;
    // Map equality compares entries, so maps with the same key/value pairs match whatever their
    // implementation class.
    return Objects.equals(currentEntityVersion, other.currentEntityVersion)
        && Objects.equals(properties, other.properties);
  }

  @Override
  public int hashCode() {
    return Objects.hash(currentEntityVersion, properties);
  }

  @Override
  public String toString() {
    return "UpdatePrincipalRoleRequest{"
        + "currentEntityVersion=" + getCurrentEntityVersion()
        + ", properties=" + getProperties()
        + "}";
  }

  /** Builder for {@link UpdatePrincipalRoleRequest}. */
  public static final class Builder {
    private Integer currentEntityVersion;
    private Map<String, String> properties;

    private Builder() {}

    public Builder setCurrentEntityVersion(Integer currentEntityVersion) {
      this.currentEntityVersion = currentEntityVersion;
      return this;
    }

    public Builder setProperties(Map<String, String> properties) {
      this.properties = properties;
      return this;
    }

    public UpdatePrincipalRoleRequest build() {
      // A builder left unset produces null fields, which the constructor accepts.
      return new UpdatePrincipalRoleRequest(currentEntityVersion, properties);
    }
  }
}
