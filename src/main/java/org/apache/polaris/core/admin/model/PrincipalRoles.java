/*
 * Wraps the list of principal roles sent or returned as a single JSON object under the key roles.
 * Jackson requires that key when reading, and the builder, setter and constructor all store the
 * list reference as given. Equality and hashing rest on the list's own equality, so the order of
 * the roles and each role's fields matter.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.List;
import java.util.Objects;

/** A list of principal roles. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PrincipalRoles {

  /**
   * Besides requiring the list itself, validation cascades into each role, so one role with an
   * invalid name makes the whole list invalid.
   */
  @NotNull
  @Valid
  private List<PrincipalRole> roles;

  @JsonCreator
  public PrincipalRoles(@JsonProperty(value = "roles", required = true) List<PrincipalRole> roles) {
    this.roles = roles;
  }

  /** A builder for {@link PrincipalRoles}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(PrincipalRoles original) {
    Builder builder = new Builder();
    // The builder holds the original's list object, not a copy.
    builder.roles = original.getRoles();
    return builder;
  }

  @JsonProperty("roles")
  public List<PrincipalRole> getRoles() {
    return roles;
  }

  public void setRoles(List<PrincipalRole> roles) {
    this.roles = roles;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PrincipalRoles other = (PrincipalRoles) o;
    return Objects.equals(roles, other.roles);
  }

  @Override
  public int hashCode() {
    return Objects.hash(roles);
  }

  @Override
  public String toString() {
    return "PrincipalRoles{"
        + "roles=" + getRoles()
        + "}";
  }

  /** Builder for {@link PrincipalRoles}. */
  public static final class Builder {
    private List<PrincipalRole> roles;

    private Builder() {}

    public Builder setRoles(List<PrincipalRole> roles) {
      this.roles = roles;
      return this;
    }

    public PrincipalRoles build() {
      return new PrincipalRoles(roles);
    }
  }
}
