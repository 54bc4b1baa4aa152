/*
 * Holds a bearer token for authenticating to a remote service, as an AuthenticationParameters
 * subtype whose authentication type is fixed to BEARER. The Jackson constructor, the no-argument
 * constructor and the Builder all end in the one-argument constructor. toString masks the token,
 * while the getter, equals and hashCode use the real value.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

/** Authentication with a static bearer token. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BearerAuthenticationParameters extends AuthenticationParameters {

  private String bearerToken;

  @JsonCreator
  public BearerAuthenticationParameters(@JsonProperty("bearerToken") String bearerToken) {
    // The authentication type is set here and never read from input.
    super(AuthenticationTypeEnum.BEARER);
    this.bearerToken = bearerToken;
  }

  public BearerAuthenticationParameters() {
    // Leaves the token null, so "bearerToken" is omitted when the object is serialised.
    this(null);
  }

  /** A builder for {@link BearerAuthenticationParameters}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(BearerAuthenticationParameters original) {
    Builder builder = new Builder();
    builder.bearerToken = original.getBearerToken();
    return builder;
  }

  /** The bearer token (write only). */
  @JsonProperty("bearerToken")
  public String getBearerToken() {
    return bearerToken;
  }

  public void setBearerToken(String bearerToken) {
    this.bearerToken = bearerToken;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BearerAuthenticationParameters other = (BearerAuthenticationParameters) o;
    return Objects.equals(bearerToken, other.bearerToken);
  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode(), bearerToken);
  }

  @Override
  public String toString() {
    return "BearerAuthenticationParameters{"
        + "authenticationType=" + getAuthenticationType()
        + ", bearerToken=" + (getBearerToken() == null ? null : "****")
        + "}";
  }

  /** Builder for {@link BearerAuthenticationParameters}. */
  public static final class Builder {
    private String bearerToken;

    private Builder() {}

    public Builder setBearerToken(String bearerToken) {
      this.bearerToken = bearerToken;
      return this;
    }

    public BearerAuthenticationParameters build() {
      return new BearerAuthenticationParameters(bearerToken);
    }
  }
}
