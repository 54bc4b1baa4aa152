package org.apache.polaris.service.auth;

import java.util.Objects;

/** Outcome of a token request: an access token, or the OAuth error that prevented one. */
public class TokenResponse {

  /** OAuth 2.0 error codes (RFC 6749 section 5.2). */
  public enum Error {
    invalid_request,
    invalid_client,
    invalid_grant,
    unauthorized_client,
    unsupported_grant_type,
    invalid_scope,
  }

  private final Error error;
  private final String accessToken;
  private final String tokenType;
  private final int expiresIn;

  /** A failed token request. */
  public TokenResponse(Error error) {
    this.error = Objects.requireNonNull(error, "error");
    this.accessToken = null;
    this.tokenType = null;
    this.expiresIn = 0;
  }

  /** A successful token request. */
  public TokenResponse(String accessToken, String tokenType, int expiresIn) {
    this.error = null;
    this.accessToken = Objects.requireNonNull(accessToken, "accessToken");
    this.tokenType = tokenType;
    this.expiresIn = expiresIn;
  }

  /** Whether a token was issued. */
  public boolean isValid() {
    return error == null;
  }

  /** The error of a failed request, null if a token was issued. */
  public Error getError() {
    return error;
  }

  public String getAccessToken() {
    return accessToken;
  }

  /** The URN of the issued token's type. */
  public String getTokenType() {
    return tokenType;
  }

  /** Lifetime of the token in seconds. */
  public int getExpiresIn() {
    return expiresIn;
  }

  @Override
  public String toString() {
    return isValid()
        ? "TokenResponse{tokenType=" + tokenType + ", expiresIn=" + expiresIn + "}"
        : "TokenResponse{error=" + error + "}";
  }
}
