/*
 * Wraps a list of catalog roles for JSON, with "roles" required on input. The list is stored and
 * returned as the same reference that was passed in. Changes made to that list after construction
 * therefore show through getRoles, equals and hashCode.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.List;
import java.util.Objects;

/** A list of catalog roles. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CatalogRoles {

  @NotNull
  @Valid
  private List<CatalogRole> roles;

  @JsonCreator
  public CatalogRoles(@JsonProperty(value = "roles", required = true) List<CatalogRole> roles) {
    this.roles = roles;
  }

  /** A builder for {@link CatalogRoles}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(CatalogRoles original) {
    Builder builder = new Builder();
    // The builder holds the original's list object itself, so edits to that list before build
    // affect both objects.
    builder.roles = original.getRoles();
    return builder;
  }

  @JsonProperty("roles")
  public List<CatalogRole> getRoles() {
    return roles;
  }

  public void setRoles(List<CatalogRole> roles) {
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
    CatalogRoles other = (CatalogRoles) o;
    // List equality compares elements pairwise in order, so the same roles in a different order
    // are not equal.
    return Objects.equals(roles, other.roles);
  }

  @Override
  public int hashCode() {
    return Objects.hash(roles);
  }

  @Override
  public String toString() {
    return "CatalogRoles{"
        + "roles=" + getRoles()
        + "}";
  }

  /** Builder for {@link CatalogRoles}. */
  public static final class Builder {
    private List<CatalogRole> roles;

    private Builder() {}

    public Builder setRoles(List<CatalogRole> roles) {
      this.roles = roles;
      return this;
    }

    public CatalogRoles build() {
      return new CatalogRoles(roles);
    }
  }
}
