package org.apache.polaris.service.auth;

import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.service.types.TokenType;

/** Issues Polaris access tokens and verifies them. One broker serves one realm. */
public interface TokenBroker {

  /** Whether tokens can be requested with the OAuth grant type {@code grantType}. */
  boolean supportsGrantType(String grantType);

  /** Whether tokens of the type {@code tokenType} can be issued. */
  boolean supportsRequestedTokenType(TokenType tokenType);

  /** Issues a token for the principal owning the client credentials (client_credentials grant). */
  TokenResponse generateFromClientSecrets(
      String clientId,
      String clientSecret,
      String grantType,
      String scope,
      PolarisCallContext polarisCallContext,
      TokenType requestedTokenType);

  /** Issues a token in exchange for another one (token-exchange grant). */
  TokenResponse generateFromToken(
      TokenType subjectTokenType,
      String subjectToken,
      String grantType,
      String scope,
      PolarisCallContext polarisCallContext,
      TokenType requestedTokenType);

  /**
   * Verifies {@code token} and returns its content.
   *
   * @throws org.apache.iceberg.exceptions.NotAuthorizedException if the token is not valid
   */
  DecodedToken verify(String token);
}
