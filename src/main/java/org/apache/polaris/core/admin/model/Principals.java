/*
 * Wraps the list of principals as a single JSON object under the key principals, which Jackson
 * requires when reading. The constructor, setter and builder store the list reference as given,
 * and equality, hashing and the text form all defer to the list.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.List;
import java.util.Objects;

/** A list of principals. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Principals {

  /**
   * Validation requires the list and cascades into every principal in it, so one invalid entry
   * invalidates the whole list.
   */
  @NotNull
  @Valid
  private List<Principal> principals;

  @JsonCreator
  public Principals(
      @JsonProperty(value = "principals", required = true) List<Principal> principals) {
    this.principals = principals;
  }

  /** A builder for {@link Principals}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(Principals original) {
    Builder builder = new Builder();
    // Shares the original's list object instead of copying it.
    builder.principals = original.getPrincipals();
    return builder;
  }

  @JsonProperty("principals")
  public List<Principal> getPrincipals() {
    return principals;
  }

  public void setPrincipals(List<Principal> principals) {
    this.principals = principals;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Principals other = (Principals) o;
    // List equality is order-sensitive, so the same principals in a different order are not equal.
    return Objects.equals(principals, other.principals);
  }

  @Override
  public int hashCode() {
    return Objects.hash(principals);
  }

  @Override
  public String toString() {
    return "Principals{"
        + "principals=" + getPrincipals()
        + "}";
  }

  /** Builder for {@link Principals}. */
  public static final class Builder {
    private List<Principal> principals;

    private Builder() {}

    public Builder setPrincipals(List<Principal> principals) {
      this.principals = principals;
      return this;
    }

    public Principals build() {
      return new Principals(principals);
    }
  }
}
