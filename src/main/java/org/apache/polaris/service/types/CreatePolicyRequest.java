/*
 * Holds the JSON body for creating a policy: a required name and type plus an optional description
 * and content string. Jackson reads it through the annotated constructor and writes it through the
 * getters, omitting null fields. The builder gathers values and passes them to that constructor,
 * and validation annotations on the fields limit the name's length and characters.
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Pattern;
import jakarta.validation.constraints.Size;

import java.util.Objects;

/** Request to create a policy. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CreatePolicyRequest {

  @NotNull
  @Size(min = 1, max = 256)
  @Pattern(regexp = "^[A-Za-z0-9\\-_]+$")
  private String name;

  /**
   * Only null is rejected; the type string is not checked against any list here.
   */
  @NotNull
  private String type;

  private String description;
  /**
   * The content is kept as a plain string; this class does not parse or check it.
   */
  private String content;

  @JsonCreator
  public CreatePolicyRequest(
      @JsonProperty(value = "name", required = true) String name,
      @JsonProperty(value = "type", required = true) String type,
      @JsonProperty("description") String description,
      @JsonProperty("content") String content) {
    this.name = name;
    this.type = type;
    this.description = description;
    this.content = content;
  }

  /**
   * Builds a request with only the required fields, so description and content are null and left
   * out of written JSON.
   */
  public CreatePolicyRequest(String name, String type) {
    this(name, type, null, null);
  }

  /** A builder for {@link CreatePolicyRequest}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(CreatePolicyRequest original) {
    Builder builder = new Builder();
    builder.name = original.getName();
    builder.type = original.getType();
    builder.description = original.getDescription();
    builder.content = original.getContent();
    return builder;
  }

  /** The policy name. */
  @JsonProperty("name")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /** The policy type, for example "system.data-compaction". */
  @JsonProperty("type")
  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  /** A description of the policy. */
  @JsonProperty("description")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /** The policy content. */
  @JsonProperty("content")
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreatePolicyRequest other = (CreatePolicyRequest) o;
    return Objects.equals(name, other.name)
        && Objects.equals(type, other.type)
        && Objects.equals(description, other.description)
        && Objects.equals(content, other.content);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, type, description, content);
  }

  @Override
  public String toString() {
    // Prints every field, including the full content string, so the output grows with the policy
    // content.
    return "CreatePolicyRequest{"
        + "name=" + getName()
        + ", type=" + getType()
        + ", description=" + getDescription()
        + ", content=" + getContent()
        + "}";
  }

  /** Builder for {@link CreatePolicyRequest}. */
  public static final class Builder {
    private String name;
    private String type;
    private String description;
    private String content;

    private Builder() {}

    public Builder setName(String name) {
      this.name = name;
      return this;
    }

    public Builder setType(String type) {
      this.type = type;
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

    /**
     * Passes the collected values straight through: unset fields stay null, and no constraint is
     * checked until Bean Validation runs.
     */
    public CreatePolicyRequest build() {
      return new CreatePolicyRequest(name, type, description, content);
    }
  }
}
