/*
 * Models a policy as JSON with hyphenated keys: its type, inheritance flag, name, optional
 * description and content, and version. Jackson binds it through the six-argument creator. The
 * Builder and the four-argument constructor both route into that same constructor, so every way of
 * creating one fills the same six fields. The field annotations are checked only by bean
 * validation, not by the constructors or setters, and a null description or content is dropped
 * from output.
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Pattern;
import jakarta.validation.constraints.Size;

import java.util.Objects;

/** A policy. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Policy {

  /**
   * Free-form string; nothing here restricts which policy types are accepted.
   */
  @NotNull
  private String policyType;

  @NotNull
  private Boolean inheritable;

  @NotNull
  @Size(min = 1, max = 256)
  @Pattern(regexp = "^[A-Za-z0-9\\-_]+$")
  private String name;

  /**
   * Both are optional; null values are left out of the JSON.
   */
  private String description;
  private String content;

  @NotNull
  @Min(0)
  private Integer version;

  /**
   * Four keys must be present for Jackson to bind; "description" and "content" may be absent and
   * then stay null.
   */
  @JsonCreator
  public Policy(
      @JsonProperty(value = "policy-type", required = true) String policyType,
      @JsonProperty(value = "inheritable", required = true) Boolean inheritable,
      @JsonProperty(value = "name", required = true) String name,
      @JsonProperty("description") String description,
      @JsonProperty("content") String content,
      @JsonProperty(value = "version", required = true) Integer version) {
    this.policyType = policyType;
    this.inheritable = inheritable;
    this.name = name;
    this.description = description;
    this.content = content;
    this.version = version;
  }

  /**
   * For a policy without a description or content; both become null.
   */
  public Policy(String policyType, Boolean inheritable, String name, Integer version) {
    this(policyType, inheritable, name, null, null, version);
  }

  /** A builder for {@link Policy}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(Policy original) {
    // Copies each field reference. All six field types are immutable, so the builder and the
    // original can then be changed independently.
    Builder builder = new Builder();
    builder.policyType = original.getPolicyType();
    builder.inheritable = original.getInheritable();
    builder.name = original.getName();
    builder.description = original.getDescription();
    builder.content = original.getContent();
    builder.version = original.getVersion();
    return builder;
  }

  /** The policy type, for example "system.data-compaction". */
  @JsonProperty("policy-type")
  public String getPolicyType() {
    return policyType;
  }

  public void setPolicyType(String policyType) {
    this.policyType = policyType;
  }

  /** Whether the policy applies to the entities below the one it is attached to. */
  @JsonProperty("inheritable")
  public Boolean getInheritable() {
    return inheritable;
  }

  public void setInheritable(Boolean inheritable) {
    this.inheritable = inheritable;
  }

  /** The policy name. */
  @JsonProperty("name")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /** A description of the policy. */
  @JsonProperty("description")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /** The policy content (JSON text for system policy types). */
  @JsonProperty("content")
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  /** The policy version. */
  @JsonProperty("version")
  public Integer getVersion() {
    return version;
  }

  public void setVersion(Integer version) {
    this.version = version;
  }

  /**
   * All six fields must match, with null equal to null, and the other object must be exactly a
   * Policy.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Policy other = (Policy) o;
    return Objects.equals(policyType, other.policyType)
        && Objects.equals(inheritable, other.inheritable)
        && Objects.equals(name, other.name)
        && Objects.equals(description, other.description)
        && Objects.equals(content, other.content)
        && Objects.equals(version, other.version);
  }

  /**
   * Uses the same six fields as equals, so equal policies hash alike.
   */
  @Override
  public int hashCode() {
    return Objects.hash(policyType, inheritable, name, description, content, version);
  }

  /**
   * The content is printed in full, however long it is.
   */
  @Override
  public String toString() {
    return "Policy{"
        + "policyType=" + getPolicyType()
        + ", inheritable=" + getInheritable()
        + ", name=" + getName()
        + ", description=" + getDescription()
        + ", content=" + getContent()
        + ", version=" + getVersion()
        + "}";
  }

  /** Builder for {@link Policy}. */
  public static final class Builder {
    private String policyType;
    private Boolean inheritable;
    private String name;
    private String description;
    private String content;
    private Integer version;

    private Builder() {}

    public Builder setPolicyType(String policyType) {
      this.policyType = policyType;
      return this;
    }

    public Builder setInheritable(Boolean inheritable) {
      this.inheritable = inheritable;
      return this;
    }

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    public Builder setContent(String content) {
      this.content = content;
      return this;
    }

    public Builder setVersion(Integer version) {
      this.version = version;
      return this;
    }

    /**
     * No validation at build time; any field left unset, required or not, arrives as null.
     */
    public Policy build() {
      return new Policy(policyType, inheritable, name, description, content, version);
    }
  }
}
