/*
 * Carries the JSON body that names a policy attachment target and optional string parameters.
 * Jackson builds it through the annotated constructor, the getters' @JsonProperty names set the
 * wire keys, and both builders create instances through that same constructor. Null fields are
 * left out of written JSON, and equality and hashing cover both fields.
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.Map;
import java.util.Objects;

/** Request to attach a policy to an entity. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AttachPolicyRequest {

  @NotNull
  @Valid
  private PolicyAttachmentTarget target;

  /**
   * No constraints: null and an empty map both pass, and a null map is omitted on serialization.
   */
  private Map<String, String> parameters;

  @JsonCreator
  public AttachPolicyRequest(
      @JsonProperty(value = "target", required = true) PolicyAttachmentTarget target,
      @JsonProperty("parameters") Map<String, String> parameters) {
    this.target = target;
    this.parameters = parameters;
  }

  public AttachPolicyRequest(PolicyAttachmentTarget target) {
    this(target, null);
  }

  /** A builder for {@link AttachPolicyRequest}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(AttachPolicyRequest original) {
    // Copies references, so the builder shares the original's parameters map, and changes to that
    // map show in both.
    Builder builder = new Builder();
    builder.target = original.getTarget();
    builder.parameters = original.getParameters();
    return builder;
  }

  @JsonProperty("target")
  public PolicyAttachmentTarget getTarget() {
    return target;
  }

  public void setTarget(PolicyAttachmentTarget target) {
    this.target = target;
  }

  /** Attachment parameters. */
  @JsonProperty("parameters")
  public Map<String, String> getParameters() {
    return parameters;
  }

  public void setParameters(Map<String, String> parameters) {
    this.parameters = parameters;
  }

  /**
   * Because this uses getClass, an instance of a subclass never equals an instance of this class.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AttachPolicyRequest other = (AttachPolicyRequest) o;
    return Objects.equals(target, other.target)
        && Objects.equals(parameters, other.parameters);
  }

  @Override
  public int hashCode() {
    return Objects.hash(target, parameters);
  }

  @Override
  public String toString() {
    return "AttachPolicyRequest{"
        + "target=" + getTarget()
        + ", parameters=" + getParameters()
        + "}";
  }

  /** Builder for {@link AttachPolicyRequest}. */
  public static final class Builder {
    private PolicyAttachmentTarget target;
    private Map<String, String> parameters;

    private Builder() {}

    public Builder setTarget(PolicyAttachmentTarget target) {
      this.target = target;
      return this;
    }

    public Builder setParameters(Map<String, String> parameters) {
      this.parameters = parameters;
      return this;
    }

    public AttachPolicyRequest build() {
      return new AttachPolicyRequest(target, parameters);
    }
  }
}
