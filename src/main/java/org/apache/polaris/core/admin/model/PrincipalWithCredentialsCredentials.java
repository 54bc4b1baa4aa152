/*
 * Carries a client id and client secret as a small JSON object, both optional when read. Length
 * limits apply only when a validator runs, and equality and hashing use both values. The text form
 * masks the secret, and the builder passes the two strings to the constructor.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.Size;

import java.util.Objects;

/** Client credentials of a principal. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class PrincipalWithCredentialsCredentials {

  /**
   * Bean Validation treats null as valid for a size constraint, so each value may be absent. A
   * value that is present must have 1 to 256 characters, so an empty string fails.
   */
  @Size(min = 1, max = 256)
  private String clientId;

  @Size(min = 1, max = 256)
  private String clientSecret;

  /**
   * Neither property is required in JSON, so a missing key simply leaves that field null.
   */
  @JsonCreator
  public PrincipalWithCredentialsCredentials(
      @JsonProperty("clientId") String clientId,
      @JsonProperty("clientSecret") String clientSecret) {
    this.clientId = clientId;
    this.clientSecret = clientSecret;
  }

  /** A builder for {@link PrincipalWithCredentialsCredentials}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(PrincipalWithCredentialsCredentials original) {
    Builder builder = new Builder();
    builder.clientId = original.getClientId();
    builder.clientSecret = original.getClientSecret();
    return builder;
  }

  /** The client id. */
  @JsonProperty("clientId")
  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  /** The client secret; only returned when the credentials are created or rotated. */
  @JsonProperty("clientSecret")
  public String getClientSecret() {
    return clientSecret;
  }

  public void setClientSecret(String clientSecret) {
    this.clientSecret = clientSecret;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PrincipalWithCredentialsCredentials other = (PrincipalWithCredentialsCredentials) o;
    // Two credentials with the same id but different secrets are unequal.
    return Objects.equals(clientId, other.clientId)
        && Objects.equals(clientSecret, other.clientSecret);
  }

  @Override
  public int hashCode() {
    return Objects.hash(clientId, clientSecret);
  }

  @Override
  public String toString() {
    // A set secret prints as four asterisks and an absent one as null, so the id is the only
    // credential value this text reveals.
    return "PrincipalWithCredentialsCredentials{"
        + "clientId=" + getClientId()
        + ", clientSecret=" + (getClientSecret() == null ? null : "****")
        + "}";
  }

  /** Builder for {@link PrincipalWithCredentialsCredentials}. */
  public static final class Builder {
    private String clientId;
    private String clientSecret;

    private Builder() {}

    public Builder setClientId(String clientId) {
      this.clientId = clientId;
      return this;
    }

    public Builder setClientSecret(String clientSecret) {
      this.clientSecret = clientSecret;
      return this;
    }

    public PrincipalWithCredentialsCredentials build() {
      return new PrincipalWithCredentialsCredentials(clientId, clientSecret);
    }
  }
}
