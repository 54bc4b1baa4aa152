/*
 * Wraps the single grant to be revoked in a JSON object under the required key grant. The field
 * has the general grant type, so it can hold any grant kind, such as a policy grant. Validation
 * cascades into that object's own constraints, and equality, hashing and the text form delegate to
 * it.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/** Request to revoke a privilege from a catalog role. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class RevokeGrantRequest {

  /**
   * For a policy grant, cascading means that an empty namespace or an empty policy name makes the
   * whole request invalid.
   */
  @NotNull
  @Valid
  private GrantResource grant;

  @JsonCreator
  public RevokeGrantRequest(@JsonProperty(value = "grant", required = true) GrantResource grant) {
    this.grant = grant;
  }

  /** A builder for {@link RevokeGrantRequest}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(RevokeGrantRequest original) {
    Builder builder = new Builder();
    builder.grant = original.getGrant();
    return builder;
  }

  @JsonProperty("grant")
  public GrantResource getGrant() {
    return grant;
  }

  public void setGrant(GrantResource grant) {
    this.grant = grant;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RevokeGrantRequest other = (RevokeGrantRequest) o;
    // For a policy grant this compares namespace, policy name and privilege along with the
    // parent's state.
    return Objects.equals(grant, other.grant);
  }

  @Override
  public int hashCode() {
    return Objects.hash(grant);
  }

  @Override
  public String toString() {
    return "RevokeGrantRequest{"
        + "grant=" + getGrant()
        + "}";
  }

  /** Builder for {@link RevokeGrantRequest}. */
  public static final class Builder {
    private GrantResource grant;

    private Builder() {}

    public Builder setGrant(GrantResource grant) {
      this.grant = grant;
      return this;
    }

    public RevokeGrantRequest build() {
      return new RevokeGrantRequest(grant);
    }
  }
}
