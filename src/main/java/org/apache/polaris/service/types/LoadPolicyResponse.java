/*
 * Wraps one Policy under the "policy" key for JSON. Jackson uses the one-argument creator, and the
 * builder, setter and constructor all store the same single field without checks.
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/** A policy. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LoadPolicyResponse {

  @NotNull
  @Valid
  private Policy policy;

  /**
   * Binding fails when the "policy" key is absent.
   */
  @JsonCreator
  public LoadPolicyResponse(@JsonProperty(value = "policy", required = true) Policy policy) {
    this.policy = policy;
  }

  /** A builder for {@link LoadPolicyResponse}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(LoadPolicyResponse original) {
    Builder builder = new Builder();
    // Shares the same Policy instance with the original.
    builder.policy = original.getPolicy();
    return builder;
  }

  @JsonProperty("policy")
  public Policy getPolicy() {
    return policy;
  }

  public void setPolicy(Policy policy) {
    this.policy = policy;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Delegates to Policy.equals, which compares all six policy fields.
    LoadPolicyResponse other = (LoadPolicyResponse) o;
    return Objects.equals(policy, other.policy);
  }

  @Override
  public int hashCode() {
    return Objects.hash(policy);
  }

  @Override
  public String toString() {
    return "LoadPolicyResponse{"
        + "policy=" + getPolicy()
        + "}";
  }

  /** Builder for {@link LoadPolicyResponse}. */
  public static final class Builder {
    private Policy policy;

    private Builder() {}

    public Builder setPolicy(Policy policy) {
      this.policy = policy;
      return this;
    }

    /**
     * A builder with no policy set yields a response whose policy is null.
     */
    public LoadPolicyResponse build() {
      return new LoadPolicyResponse(policy);
    }
  }
}
