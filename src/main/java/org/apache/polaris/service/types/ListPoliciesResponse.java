/*
 * Holds one page of policy identifiers plus an optional continuation token, in the shape Jackson
 * reads and writes. Unlike the generic-table listing, the elements need no custom serde on the
 * list, because PolicyIdentifier carries its own namespace serde annotations. Constructors,
 * setters and builder all write the same two fields with no checks.
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.List;
import java.util.Objects;

/** A page of policy identifiers. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ListPoliciesResponse {

  private String nextPageToken;

  @NotNull
  @Valid
  private List<PolicyIdentifier> identifiers;

  /**
   * A missing "identifiers" key fails Jackson binding; "next-page-token" may be absent and then
   * stays null.
   */
  @JsonCreator
  public ListPoliciesResponse(
      @JsonProperty("next-page-token") String nextPageToken,
      @JsonProperty(value = "identifiers", required = true) List<PolicyIdentifier> identifiers) {
    this.nextPageToken = nextPageToken;
    this.identifiers = identifiers;
  }

  /**
   * Builds a final page with no token.
   */
  public ListPoliciesResponse(List<PolicyIdentifier> identifiers) {
    this(null, identifiers);
  }

  /** A builder for {@link ListPoliciesResponse}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(ListPoliciesResponse original) {
    // The list is shared with the original, not copied.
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

  /** The identifiers of the policies. */
  @JsonProperty("identifiers")
  public List<PolicyIdentifier> getIdentifiers() {
    return identifiers;
  }

  public void setIdentifiers(List<PolicyIdentifier> identifiers) {
    this.identifiers = identifiers;
  }

  /**
   * Equality is by token and by list contents in order, and requires exactly the same class.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ListPoliciesResponse other = (ListPoliciesResponse) o;
    return Objects.equals(nextPageToken, other.nextPageToken)
        && Objects.equals(identifiers, other.identifiers);
  }

  @Override
  public int hashCode() {
    return Objects.hash(nextPageToken, identifiers);
  }

  @Override
  public String toString() {
    return "ListPoliciesResponse{"
        + "nextPageToken=" + getNextPageToken()
        + ", identifiers=" + getIdentifiers()
        + "}";
  }

  /** Builder for {@link ListPoliciesResponse}. */
  public static final class Builder {
    private String nextPageToken;
    private List<PolicyIdentifier> identifiers;

    private Builder() {}

    public Builder setNextPageToken(String nextPageToken) {
      this.nextPageToken = nextPageToken;
      return this;
    }

    public Builder setIdentifiers(List<PolicyIdentifier> identifiers) {
      this.identifiers = identifiers;
      return this;
    }

    /**
     * No validation happens here; a null list passes straight through.
     */
    public ListPoliciesResponse build() {
      return new ListPoliciesResponse(nextPageToken, identifiers);
    }
  }
}
