/*
 * Holds the token endpoint, client id, client secret and scopes for OAuth2 client-credentials
 * authentication, and tags each instance with the OAUTH authentication type through the parent
 * constructor. Jackson builds instances through the annotated four-argument constructor. Callers
 * can instead use the no-argument constructor with setters, or the builder, which collects values
 * and hands them to that same constructor. Equality and hashing cover the parent's state and all
 * four fields, and the text form hides the secret.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

/** OAuth2 client-credentials authentication. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OAuthClientCredentialsParameters extends AuthenticationParameters {

  /**
   * All four fields may be null, nothing here checks them, and setters can change them after
   * construction.
   */
  private String tokenUri;
  private String clientId;
  private String clientSecret;
  private List<String> scopes;

  @JsonCreator
  public OAuthClientCredentialsParameters(
      @JsonProperty("tokenUri") String tokenUri,
      @JsonProperty("clientId") String clientId,
      @JsonProperty("clientSecret") String clientSecret,
      @JsonProperty("scopes") List<String> scopes) {
    // The authentication type is fixed to OAUTH here, so every instance carries it whichever path
    // created it.
    super(AuthenticationTypeEnum.OAUTH);
    this.tokenUri = tokenUri;
    this.clientId = clientId;
    this.clientSecret = clientSecret;
    this.scopes = scopes;
  }

  public OAuthClientCredentialsParameters() {
    // Every field starts null, so a caller fills in values through the setters.
    this(null, null, null, null);
  }

  /** A builder for {@link OAuthClientCredentialsParameters}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(OAuthClientCredentialsParameters original) {
    // Copies field references, not contents: the builder's scopes list is the same object the
    // original holds, so a change to that list shows in both.
    Builder builder = new Builder();
    builder.tokenUri = original.getTokenUri();
    builder.clientId = original.getClientId();
    builder.clientSecret = original.getClientSecret();
    builder.scopes = original.getScopes();
    return builder;
  }

  /** The token endpoint. */
  @JsonProperty("tokenUri")
  public String getTokenUri() {
    return tokenUri;
  }

  public void setTokenUri(String tokenUri) {
    this.tokenUri = tokenUri;
  }

  /** The OAuth client id. */
  @JsonProperty("clientId")
  public String getClientId() {
    return clientId;
  }

  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

  /** The OAuth client secret (write only). */
  @JsonProperty("clientSecret")
  public String getClientSecret() {
    return clientSecret;
  }

  public void setClientSecret(String clientSecret) {
    this.clientSecret = clientSecret;
  }

  /** The scopes to request. */
  @JsonProperty("scopes")
  public List<String> getScopes() {
    return scopes;
  }

  public void setScopes(List<String> scopes) {
    this.scopes = scopes;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes means a subclass instance never equals this class, even with
    // identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // Parent state is checked first, then the four fields below, including the secret and the
    // order-sensitive scopes list.
    if (!super.equals(o)) {
      return false;
    }
    OAuthClientCredentialsParameters other = (OAuthClientCredentialsParameters) o;
    return Objects.equals(tokenUri, other.tokenUri)
        && Objects.equals(clientId, other.clientId)
        && Objects.equals(clientSecret, other.clientSecret)
        && Objects.equals(scopes, other.scopes);
  }

  @Override
  public int hashCode() {
    // Combines the parent's hash with the same four fields that equals compares, which keeps the
    // two consistent.
    return Objects.hash(super.hashCode(), tokenUri, clientId, clientSecret, scopes);
  }

  @Override
  public String toString() {
    // The secret prints as null when absent and as four asterisks when set, so this text never
    // shows its value, while the other fields print as they are.
    return "OAuthClientCredentialsParameters{"
        + "authenticationType=" + getAuthenticationType()
        + ", tokenUri=" + getTokenUri()
        + ", clientId=" + getClientId()
        + ", clientSecret=" + (getClientSecret() == null ? null : "****")
        + ", scopes=" + getScopes()
        + "}";
  }

  /** Builder for {@link OAuthClientCredentialsParameters}. */
  public static final class Builder {
    private String tokenUri;
    private String clientId;
    private String clientSecret;
    private List<String> scopes;

    private Builder() {}

    public Builder setTokenUri(String tokenUri) {
      this.tokenUri = tokenUri;
      return this;
    }

    public Builder setClientId(String clientId) {
      this.clientId = clientId;
      return this;
    }

    public Builder setClientSecret(String clientSecret) {
      this.clientSecret = clientSecret;
      return this;
    }

    public Builder setScopes(List<String> scopes) {
      this.scopes = scopes;
      return this;
    }

    /**
     * No field is required, so build succeeds even when every value was left null.
     */
    public OAuthClientCredentialsParameters build() {
      return new OAuthClientCredentialsParameters(tokenUri, clientId, clientSecret, scopes);
    }
  }
}
