/*
 * Holds the list of grants carried in one message, each element being a GrantResource subclass
 * chosen by its type. Jackson requires the grants key, and the two builder routes funnel into the
 * same constructor. Equality delegates to List.equals, so both the order and every element count.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.List;
import java.util.Objects;

/** A list of grants. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GrantResources {

  @NotNull
  @Valid
  private List<GrantResource> grants;

  @JsonCreator
  public GrantResources(
      @JsonProperty(value = "grants", required = true) List<GrantResource> grants) {
    this.grants = grants;
  }

  /** A builder for {@link GrantResources}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(GrantResources original) {
    Builder builder = new Builder();
    // The getter returns the field itself, so the builder and original share one list, and a
    // change to that list shows in both.
    builder.grants = original.getGrants();
    return builder;
  }

  @JsonProperty("grants")
  public List<GrantResource> getGrants() {
    return grants;
  }

  public void setGrants(List<GrantResource> grants) {
    this.grants = grants;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GrantResources other = (GrantResources) o;
    return Objects.equals(grants, other.grants);
  }

  @Override
  public int hashCode() {
    return Objects.hash(grants);
  }

  @Override
  public String toString() {
    return "GrantResources{"
        + "grants=" + getGrants()
        + "}";
  }

  /** Builder for {@link GrantResources}. */
  public static final class Builder {
    private List<GrantResource> grants;

    private Builder() {}

    public Builder setGrants(List<GrantResource> grants) {
      this.grants = grants;
      return this;
    }

    public GrantResources build() {
      return new GrantResources(grants);
    }
  }
}
