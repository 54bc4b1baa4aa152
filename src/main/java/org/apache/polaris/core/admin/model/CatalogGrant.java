/*
 * Represents a grant of one catalog-level privilege as a GrantResource subtype whose type is fixed
 * to CATALOG. Jackson requires "privilege" in the input, and the Builder and builder(original)
 * both create instances through the same constructor. equals and hashCode combine the superclass
 * check with the privilege.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/** A privilege on the catalog itself. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CatalogGrant extends GrantResource {

  /**
   * Required by Jackson on input and by Bean Validation, though the builder and setter still
   * accept null.
   */
  @NotNull
  private CatalogPrivilege privilege;

  @JsonCreator
  public CatalogGrant(
      @JsonProperty(value = "privilege", required = true) CatalogPrivilege privilege) {
    // The grant type is fixed to CATALOG here and never read from input.
    super(TypeEnum.CATALOG);
    this.privilege = privilege;
  }

  /** A builder for {@link CatalogGrant}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(CatalogGrant original) {
    Builder builder = new Builder();
    builder.privilege = original.getPrivilege();
    return builder;
  }

  @JsonProperty("privilege")
  public CatalogPrivilege getPrivilege() {
    return privilege;
  }

  public void setPrivilege(CatalogPrivilege privilege) {
    this.privilege = privilege;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Superclass state, which includes the grant type set above, must match before the privilege
    // is compared.
    if (!super.equals(o)) {
      return false;
    }
    CatalogGrant other = (CatalogGrant) o;
    return Objects.equals(privilege, other.privilege);
  }

  @Override
  public int hashCode() {
    // Includes super.hashCode so that hashing stays consistent with equals, which also consults
    // the superclass.
    return Objects.hash(super.hashCode(), privilege);
  }

  @Override
  public String toString() {
    return "CatalogGrant{"
        + "type=" + getType()
        + ", privilege=" + getPrivilege()
        + "}";
  }

  /** Builder for {@link CatalogGrant}. */
  public static final class Builder {
    private CatalogPrivilege privilege;

    private Builder() {}

    public Builder setPrivilege(CatalogPrivilege privilege) {
      this.privilege = privilege;
      return this;
    }

    public CatalogGrant build() {
      return new CatalogGrant(privilege);
    }
  }
}
