/*
 * Request body for creating a catalog, wrapping one Catalog whose concrete subtype Jackson picks
 * from that catalog's "type" property. "catalog" must be present in the input. Through @Valid, the
 * nested catalog's name, properties and storage rules are checked along with the request.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/** Request to create a catalog. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CreateCatalogRequest {

  @NotNull
  @Valid
  private Catalog catalog;

  @JsonCreator
  public CreateCatalogRequest(@JsonProperty(value = "catalog", required = true) Catalog catalog) {
    this.catalog = catalog;
  }

  /** A builder for {@link CreateCatalogRequest}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(CreateCatalogRequest original) {
    Builder builder = new Builder();
    // The builder holds the same Catalog object, so setter calls on it change the original
    // request's catalog too.
    builder.catalog = original.getCatalog();
    return builder;
  }

  @JsonProperty("catalog")
  public Catalog getCatalog() {
    return catalog;
  }

  public void setCatalog(Catalog catalog) {
    this.catalog = catalog;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CreateCatalogRequest other = (CreateCatalogRequest) o;
    return Objects.equals(catalog, other.catalog);
  }

  @Override
  public int hashCode() {
    return Objects.hash(catalog);
  }

  @Override
  public String toString() {
    // The catalog part of the string is whatever the nested catalog's own toString produces.
    return "CreateCatalogRequest{"
        + "catalog=" + getCatalog()
        + "}";
  }

  /** Builder for {@link CreateCatalogRequest}. */
  public static final class Builder {
    private Catalog catalog;

    private Builder() {}

    public Builder setCatalog(Catalog catalog) {
      this.catalog = catalog;
      return this;
    }

    public CreateCatalogRequest build() {
      return new CreateCatalogRequest(catalog);
    }
  }
}
