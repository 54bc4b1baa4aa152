/*
 * Holds the body of a policy update: an optional new description, optional new content, and the
 * policy version the caller last saw. Jackson builds the object through the annotated constructor
 * and reads the version from the JSON property "current-policy-version". On output, the
 * class-level NON_NULL setting leaves out any field that is null. The setters and the nested
 * Builder are another way to set the same three values, and builder(original) copies an existing
 * request into a builder for editing.
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/** Request to update a policy. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class UpdatePolicyRequest {

  private String description;
  private String content;

  @NotNull
  private Integer currentPolicyVersion;

  /**
   * Jackson calls this constructor with each JSON property mapped to its parameter by name.
   * Because of required = true, a body that lacks current-policy-version is rejected when it is
   * read.
   */
  @JsonCreator
  public UpdatePolicyRequest(
      @JsonProperty("description") String description,
      @JsonProperty("content") String content,
      @JsonProperty(value = "current-policy-version", required = true)
          Integer currentPolicyVersion) {
    this.description = description;
    this.content = content;
    this.currentPolicyVersion = currentPolicyVersion;
  }

  /**
   * Shorthand for a request that changes neither description nor content. Both stay null, so
   * neither is written to JSON output.
   */
  public UpdatePolicyRequest(Integer currentPolicyVersion) {
    this(null, null, currentPolicyVersion);
  }

  /** A builder for {@link UpdatePolicyRequest}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(UpdatePolicyRequest original) {
    // Copies the three values one at a time, so later builder calls do not change original.
    // Passing a null original throws NullPointerException at the first getter call.
    Builder builder = new Builder();
    builder.description = original.getDescription();
    builder.content = original.getContent();
    builder.currentPolicyVersion = original.getCurrentPolicyVersion();
    return builder;
  }

  /** The new description. */
  @JsonProperty("description")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /** The new content. */
  @JsonProperty("content")
  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  /** The policy version the update is based on; a mismatch is a conflict. */
  @JsonProperty("current-policy-version")
  public Integer getCurrentPolicyVersion() {
    return currentPolicyVersion;
  }

  public void setCurrentPolicyVersion(Integer currentPolicyVersion) {
    this.currentPolicyVersion = currentPolicyVersion;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing the exact classes, rather than using instanceof, means an instance of a subclass
    // never equals an instance of this class, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UpdatePolicyRequest other = (UpdatePolicyRequest) o;
    return Objects.equals(description, other.description)
        && Objects.equals(content, other.content)
        && Objects.equals(currentPolicyVersion, other.currentPolicyVersion);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, so two equal requests have the same hash
    // code.
    return Objects.hash(description, content, currentPolicyVersion);
  }

  @Override
  public String toString() {
    // Includes the full content, so the length of this string grows with the size of the policy
    // body.
    return "UpdatePolicyRequest{"
        + "description=" + getDescription()
        + ", content=" + getContent()
        + ", currentPolicyVersion=" + getCurrentPolicyVersion()
        + "}";
  }

  /** Builder for {@link UpdatePolicyRequest}. */
  public static final class Builder {
    private String description;
    private String content;
    private Integer currentPolicyVersion;

    /**
     * The constructor is private, so a builder can only be obtained from the two static builder
     * methods.
     */
    private Builder() {}

    public Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    public Builder setContent(String content) {
      this.content = content;
      return this;
    }

    public Builder setCurrentPolicyVersion(Integer currentPolicyVersion) {
      this.currentPolicyVersion = currentPolicyVersion;
      return this;
    }

    /**
     * Each call builds a new request from the builder's current values. The version is not checked
     * here, so a builder that never received a version produces a request whose version is null.
     */
    public UpdatePolicyRequest build() {
      return new UpdatePolicyRequest(description, content, currentPolicyVersion);
    }
  }
}
