/*
 * Holds one page of a listing of applicable policies, together with an optional token for fetching
 * the next page. Jackson reads it through the annotated constructor, where the policy list is
 * required, and writes it through the getters with null fields omitted, so a null token disappears
 * from the JSON. The builder and the copy builder pass their values to that same constructor.
 */
package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import java.util.List;
import java.util.Objects;

/** A page of the policies that apply to an entity. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GetApplicablePoliciesResponse {

  /**
   * No constraints apply, and a null token is left out of serialized JSON.
   */
  private String nextPageToken;

  @NotNull
  @Valid
  private List<ApplicablePolicy> applicablePolicies;

  @JsonCreator
  public GetApplicablePoliciesResponse(
      @JsonProperty("next-page-token") String nextPageToken,
      @JsonProperty(value = "applicable-policies", required = true)
          List<ApplicablePolicy> applicablePolicies) {
    this.nextPageToken = nextPageToken;
    this.applicablePolicies = applicablePolicies;
  }

  /**
   * Leaves the token null, which makes the response look like a final page to a reader of the
   * JSON.
   */
  public GetApplicablePoliciesResponse(List<ApplicablePolicy> applicablePolicies) {
    this(null, applicablePolicies);
  }

  /** A builder for {@link GetApplicablePoliciesResponse}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(GetApplicablePoliciesResponse original) {
    Builder builder = new Builder();
    builder.nextPageToken = original.getNextPageToken();
    // Copies the list reference, so the builder shares the original's list rather than a copy.
    builder.applicablePolicies = original.getApplicablePolicies();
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

  /** The applicable policies. */
  @JsonProperty("applicable-policies")
  public List<ApplicablePolicy> getApplicablePolicies() {
    return applicablePolicies;
  }

  public void setApplicablePolicies(List<ApplicablePolicy> applicablePolicies) {
    this.applicablePolicies = applicablePolicies;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetApplicablePoliciesResponse other = (GetApplicablePoliciesResponse) o;
    // Two pages are equal only if both the token and the list match, with the list compared
    // element by element in order.
    return Objects.equals(nextPageToken, other.nextPageToken)
        && Objects.equals(applicablePolicies, other.applicablePolicies);
  }

  @Override
  public int hashCode() {
    return Objects.hash(nextPageToken, applicablePolicies);
  }

  @Override
  public String toString() {
    return "GetApplicablePoliciesResponse{"
        + "nextPageToken=" + getNextPageToken()
        + ", applicablePolicies=" + getApplicablePolicies()
        + "}";
  }

  /** Builder for {@link GetApplicablePoliciesResponse}. */
  public static final class Builder {
    private String nextPageToken;
    private List<ApplicablePolicy> applicablePolicies;

    private Builder() {}

    public Builder setNextPageToken(String nextPageToken) {
      this.nextPageToken = nextPageToken;
      return this;
    }

    public Builder setApplicablePolicies(List<ApplicablePolicy> applicablePolicies) {
      this.applicablePolicies = applicablePolicies;
      return this;
    }

    public GetApplicablePoliciesResponse build() {
      return new GetApplicablePoliciesResponse(nextPageToken, applicablePolicies);
    }
  }
}
