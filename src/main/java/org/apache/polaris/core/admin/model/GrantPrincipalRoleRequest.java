/*
 * Wraps the single principal role named in a request to assign that role to a principal. Jackson
 * demands the principalRole key when it calls the annotated constructor, and both builder paths
 * end in that constructor too. equals and hashCode depend only on the wrapped role, so two
 * requests for equal roles are equal.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/** Request to assign a principal role to a principal. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GrantPrincipalRoleRequest {

  @NotNull
  @Valid
  private PrincipalRole principalRole;

  @JsonCreator
  public GrantPrincipalRoleRequest(
      @JsonProperty(value = "principalRole", required = true) PrincipalRole principalRole) {
    this.principalRole = principalRole;
  }

  /** A builder for {@link GrantPrincipalRoleRequest}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(GrantPrincipalRoleRequest original) {
    Builder builder = new Builder();
    // The getter returns the field, so the builder holds the same PrincipalRole instance as
    // original.
    builder.principalRole = original.getPrincipalRole();
    return builder;
  }

  @JsonProperty("principalRole")
  public PrincipalRole getPrincipalRole() {
    return principalRole;
  }

  public void setPrincipalRole(PrincipalRole principalRole) {
    this.principalRole = principalRole;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GrantPrincipalRoleRequest other = (GrantPrincipalRoleRequest) o;
    return Objects.equals(principalRole, other.principalRole);
  }

  @Override
  public int hashCode() {
    return Objects.hash(principalRole);
  }

  @Override
  public String toString() {
    return "GrantPrincipalRoleRequest{"
        + "principalRole=" + getPrincipalRole()
        + "}";
  }

  /** Builder for {@link GrantPrincipalRoleRequest}. */
  public static final class Builder {
    private PrincipalRole principalRole;

    private Builder() {}

    public Builder setPrincipalRole(PrincipalRole principalRole) {
      this.principalRole = principalRole;
      return this;
    }

    public GrantPrincipalRoleRequest build() {
      // Builds without checking, so an unset role gives a request holding null.
      return new GrantPrincipalRoleRequest(principalRole);
    }
  }
}
