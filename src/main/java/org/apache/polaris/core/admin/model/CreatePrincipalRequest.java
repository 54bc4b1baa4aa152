/*
 * Carries the body of a create-principal call: a required principal plus an optional flag that,
 * when true, limits the first credentials to rotating themselves. Jackson builds it through the
 * annotated two-argument constructor. Because of the NON_NULL inclusion, an unset flag is left out
 * of the JSON instead of being written as null. The Builder and the copying builder(original) both
 * end in that same constructor, so each path yields an object that equals and hashCode treat the
 * same as one built from the same two values.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/** Request to create a principal. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CreatePrincipalRequest {

  @NotNull
  @Valid
  private Principal principal;

  private Boolean credentialRotationRequired;

  @JsonCreator
  public CreatePrincipalRequest(
      @JsonProperty(value = "principal", required = true) Principal principal,
      @JsonProperty("credentialRotationRequired") Boolean credentialRotationRequired) {
    this.principal = principal;
    this.credentialRotationRequired = credentialRotationRequired;
  }

  public CreatePrincipalRequest(Principal principal) {
    // Leaves the flag null, which is omitted on output and is a different value from an explicit
    // false under equals.
    this(principal, null);
  }

  /** A builder for {@link CreatePrincipalRequest}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(CreatePrincipalRequest original) {
    Builder builder = new Builder();
    // The getter returns the field itself, so the builder shares the same Principal object as
    // original rather than a copy.
    builder.principal = original.getPrincipal();
    builder.credentialRotationRequired = original.getCredentialRotationRequired();
    return builder;
  }

  @JsonProperty("principal")
  public Principal getPrincipal() {
    return principal;
  }

  public void setPrincipal(Principal principal) {
    this.principal = principal;
  }

  /** If true, the initial credentials can only be used to rotate the credentials. */
  @JsonProperty("credentialRotationRequired")
  public Boolean getCredentialRotationRequired() {
    return credentialRotationRequired;
  }

  public void setCredentialRotationRequired(Boolean credentialRotationRequired) {
    this.credentialRotationRequired = credentialRotationRequired;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreatePrincipalRequest other = (CreatePrincipalRequest) o;
    return Objects.equals(principal, other.principal)
        && Objects.equals(credentialRotationRequired, other.credentialRotationRequired);
  }

  @Override
  public int hashCode() {
    return Objects.hash(principal, credentialRotationRequired);
  }

  @Override
  public String toString() {
    return "CreatePrincipalRequest{"
        + "principal=" + getPrincipal()
        + ", credentialRotationRequired=" + getCredentialRotationRequired()
        + "}";
  }

  /** Builder for {@link CreatePrincipalRequest}. */
  public static final class Builder {
    private Principal principal;
    private Boolean credentialRotationRequired;

    private Builder() {}

    public Builder setPrincipal(Principal principal) {
      this.principal = principal;
      return this;
    }

    public Builder setCredentialRotationRequired(Boolean credentialRotationRequired) {
      this.credentialRotationRequired = credentialRotationRequired;
      return this;
    }

    public CreatePrincipalRequest build() {
      return new CreatePrincipalRequest(principal, credentialRotationRequired);
    }
  }
}
