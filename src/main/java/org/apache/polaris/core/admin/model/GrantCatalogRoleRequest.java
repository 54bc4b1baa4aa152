/*
 * Wraps the single catalog role named in a request to grant that role to a principal role. Jackson
 * requires the catalogRole key in the constructor, and the Builder and builder(original) produce
 * instances through the same one-argument constructor. Equality and hashing rest only on the
 * wrapped role.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/** Request to assign a catalog role to a principal role. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GrantCatalogRoleRequest {

  @NotNull
  @Valid
  private CatalogRole catalogRole;

  @JsonCreator
  public GrantCatalogRoleRequest(
      @JsonProperty(value = "catalogRole", required = true) CatalogRole catalogRole) {
    this.catalogRole = catalogRole;
  }

  /** A builder for {@link GrantCatalogRoleRequest}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(GrantCatalogRoleRequest original) {
    Builder builder = new Builder();
    // The getter returns the field itself, so the builder shares the original's CatalogRole object
    // instead of copying it.
    builder.catalogRole = original.getCatalogRole();
    return builder;
  }

  @JsonProperty("catalogRole")
  public CatalogRole getCatalogRole() {
    return catalogRole;
  }

  public void setCatalogRole(CatalogRole catalogRole) {
    this.catalogRole = catalogRole;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GrantCatalogRoleRequest other = (GrantCatalogRoleRequest) o;
    return Objects.equals(catalogRole, other.catalogRole);
  }

  @Override
  public int hashCode() {
    return Objects.hash(catalogRole);
  }

  @Override
  public String toString() {
    return "GrantCatalogRoleRequest{"
        + "catalogRole=" + getCatalogRole()
        + "}";
  }

  /** Builder for {@link GrantCatalogRoleRequest}. */
  public static final class Builder {
    private CatalogRole catalogRole;

    private Builder() {}

    public Builder setCatalogRole(CatalogRole catalogRole) {
      this.catalogRole = catalogRole;
      return this;
    }

    public GrantCatalogRoleRequest build() {
      // No check happens here, so a builder without setCatalogRole yields a request whose role is
      // null.
      return new GrantCatalogRoleRequest(catalogRole);
    }
  }
}
