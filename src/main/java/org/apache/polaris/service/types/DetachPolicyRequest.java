/*
 * Holds the JSON body for detaching a policy, whose only field is the attachment target. Jackson
 * reads it through the annotated constructor, where target is marked required, and both builders
 * go through that same constructor. Equality, hashing and the string form depend on the target
 * alone.
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/** Request to detach a policy from an entity. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DetachPolicyRequest {

  @NotNull
  @Valid
  private PolicyAttachmentTarget target;

  @JsonCreator
  public DetachPolicyRequest(
      @JsonProperty(value = "target", required = true) PolicyAttachmentTarget target) {
    this.target = target;
  }

  /** A builder for {@link DetachPolicyRequest}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(DetachPolicyRequest original) {
    Builder builder = new Builder();
    // Copies the target reference, so the built request and the original share one target object.
    builder.target = original.getTarget();
    return builder;
  }

  @JsonProperty("target")
  public PolicyAttachmentTarget getTarget() {
    return target;
  }

  public void setTarget(PolicyAttachmentTarget target) {
    this.target = target;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DetachPolicyRequest other = (DetachPolicyRequest) o;
    return Objects.equals(target, other.target);
  }

  @Override
  public int hashCode() {
    return Objects.hash(target);
  }

  @Override
  public String toString() {
    return "DetachPolicyRequest{"
        + "target=" + getTarget()
        + "}";
  }

  /** Builder for {@link DetachPolicyRequest}. */
  public static final class Builder {
    private PolicyAttachmentTarget target;

    private Builder() {}

    public Builder setTarget(PolicyAttachmentTarget target) {
      this.target = target;
      return this;
    }

    public DetachPolicyRequest build() {
      // No check for a null target happens here.
      return new DetachPolicyRequest(target);
    }
  }
}
