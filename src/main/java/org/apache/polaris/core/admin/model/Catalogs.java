/*
 * Wraps a list of catalogs for JSON, with "catalogs" required on input. Jackson resolves each
 * element to PolarisCatalog or ExternalCatalog from its own "type" property. The list is kept by
 * reference, so later changes to it show through the getter, equals and hashCode.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.List;
import java.util.Objects;

/** A list of catalogs. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Catalogs {

  @NotNull
  @Valid
  private List<Catalog> catalogs;

  @JsonCreator
  public Catalogs(@JsonProperty(value = "catalogs", required = true) List<Catalog> catalogs) {
    this.catalogs = catalogs;
  }

  /** A builder for {@link Catalogs}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(Catalogs original) {
    Builder builder = new Builder();
    // The builder shares the original's list object rather than holding its own copy.
    builder.catalogs = original.getCatalogs();
    return builder;
  }

  @JsonProperty("catalogs")
  public List<Catalog> getCatalogs() {
    return catalogs;
  }

  public void setCatalogs(List<Catalog> catalogs) {
    this.catalogs = catalogs;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Catalogs other = (Catalogs) o;
    // List equality is order-sensitive, so the same catalogs listed in a different order are not
    // equal.
    return Objects.equals(catalogs, other.catalogs);
  }

  @Override
  public int hashCode() {
    return Objects.hash(catalogs);
  }

  @Override
  public String toString() {
    return "Catalogs{"
        + "catalogs=" + getCatalogs()
        + "}";
  }

  /** Builder for {@link Catalogs}. */
  public static final class Builder {
    private List<Catalog> catalogs;

    private Builder() {}

    public Builder setCatalogs(List<Catalog> catalogs) {
      this.catalogs = catalogs;
      return this;
    }

    public Catalogs build() {
      return new Catalogs(catalogs);
    }
  }
}
