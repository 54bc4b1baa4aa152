/*
 * Wraps a single GenericTable under the "table" key for JSON. Jackson constructs it through the
 * one-argument creator, and the builder and setter reach the same field. Validation cascades into
 * the table only when a validator is run.
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.Objects;

/** A generic table. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LoadGenericTableResponse {

  @NotNull
  @Valid
  private GenericTable table;

  /**
   * Jackson binding fails if the "table" key is missing.
   */
  @JsonCreator
  public LoadGenericTableResponse(
      @JsonProperty(value = "table", required = true) GenericTable table) {
    this.table = table;
  }

  /** A builder for {@link LoadGenericTableResponse}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(LoadGenericTableResponse original) {
    Builder builder = new Builder();
    // The builder refers to the same GenericTable object, not a copy.
    builder.table = original.getTable();
    return builder;
  }

  @JsonProperty("table")
  public GenericTable getTable() {
    return table;
  }

  public void setTable(GenericTable table) {
    this.table = table;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Two responses are equal when their tables are equal by GenericTable's equals; a subclass
    // instance is never equal.
    LoadGenericTableResponse other = (LoadGenericTableResponse) o;
    return Objects.equals(table, other.table);
  }

  @Override
  public int hashCode() {
    return Objects.hash(table);
  }

  @Override
  public String toString() {
    return "LoadGenericTableResponse{"
        + "table=" + getTable()
        + "}";
  }

  /** Builder for {@link LoadGenericTableResponse}. */
  public static final class Builder {
    private GenericTable table;

    private Builder() {}

    public Builder setTable(GenericTable table) {
      this.table = table;
      return this;
    }

    public LoadGenericTableResponse build() {
      return new LoadGenericTableResponse(table);
    }
  }
}
