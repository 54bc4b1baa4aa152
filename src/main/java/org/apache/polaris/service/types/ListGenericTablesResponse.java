/*
 * Carries one page of table identifiers and an optional token for fetching the next page, in JSON
 * form. Jackson builds it through the annotated constructor and writes it through the getters.
 * Each identifier is read and written by the IcebergJsonSerde table-identifier (de)serialisers as
 * {"namespace": [...], "name": "..."}. The constructors, setters and builder all write the same
 * two fields without checks, so @NotNull takes effect only when bean validation runs.
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import jakarta.validation.constraints.NotNull;

import java.util.List;
import java.util.Objects;

import org.apache.iceberg.catalog.TableIdentifier;

/** A page of generic table identifiers. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ListGenericTablesResponse {

  /**
   * Null means there is no further page; with NON_NULL inclusion the "next-page-token" key is then
   * left out of the JSON entirely.
   */
  private String nextPageToken;

  @NotNull
  private List<TableIdentifier> identifiers;

  /**
   * Jackson's creator: the "identifiers" key must be present, and contentUsing applies the
   * table-identifier deserializer to each array element rather than to the list itself. Neither
   * argument is checked for null here.
   */
  @JsonCreator
  public ListGenericTablesResponse(
      @JsonProperty("next-page-token") String nextPageToken,
      @JsonProperty(value = "identifiers", required = true)
          @JsonDeserialize(contentUsing = IcebergJsonSerde.TableIdentifierDeserializer.class)
          List<TableIdentifier> identifiers) {
    this.nextPageToken = nextPageToken;
    this.identifiers = identifiers;
  }

  /**
   * Convenience form for a last page: the token is null, so it is omitted when serialised.
   */
  public ListGenericTablesResponse(List<TableIdentifier> identifiers) {
    this(null, identifiers);
  }

  /** A builder for {@link ListGenericTablesResponse}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(ListGenericTablesResponse original) {
    // The new builder holds the same list instance as the original, so a later change to that list
    // affects both.
    Builder builder = new Builder();
    builder.nextPageToken = original.getNextPageToken();
    builder.identifiers = original.getIdentifiers();
    return builder;
  }

  /** Token of the next page; absent on the last page. */
  @JsonProperty("next-page-token")
  public String getNextPageToken() {
    return nextPageToken;
  }

  public void setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
  }

  /** The identifiers of the tables. */
  @JsonProperty("identifiers")
  @JsonSerialize(contentUsing = IcebergJsonSerde.TableIdentifierSerializer.class)
  public List<TableIdentifier> getIdentifiers() {
    return identifiers;
  }

  public void setIdentifiers(List<TableIdentifier> identifiers) {
    this.identifiers = identifiers;
  }

  /**
   * Uses getClass rather than instanceof, so a subclass instance never equals a
   * ListGenericTablesResponse. Two responses with the same token and element-wise equal lists, in
   * the same order, are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ListGenericTablesResponse other = (ListGenericTablesResponse) o;
    return Objects.equals(nextPageToken, other.nextPageToken)
        && Objects.equals(identifiers, other.identifiers);
  }

  @Override
  public int hashCode() {
    return Objects.hash(nextPageToken, identifiers);
  }

  @Override
  public String toString() {
    return "ListGenericTablesResponse{"
        + "nextPageToken=" + getNextPageToken()
        + ", identifiers=" + getIdentifiers()
        + "}";
  }

  /** Builder for {@link ListGenericTablesResponse}. */
  public static final class Builder {
    private String nextPageToken;
    private List<TableIdentifier> identifiers;

    private Builder() {}

    public Builder setNextPageToken(String nextPageToken) {
      this.nextPageToken = nextPageToken;
      return this;
    }

    public Builder setIdentifiers(List<TableIdentifier> identifiers) {
      this.identifiers = identifiers;
      return this;
    }

    /**
     * Goes through the JSON creator constructor, so a builder with no identifiers set produces an
     * object whose identifiers are null.
     */
    public ListGenericTablesResponse build() {
      return new ListGenericTablesResponse(nextPageToken, identifiers);
    }
  }
}
