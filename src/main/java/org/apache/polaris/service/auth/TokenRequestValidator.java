package org.apache.polaris.service.auth;

import java.util.Optional;
import java.util.Set;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Sanity checks of OAuth token requests, before any credential is looked at. */
public final class TokenRequestValidator {
  private static final Logger LOGGER = LoggerFactory.getLogger(TokenRequestValidator.class);

  /** The client-credentials grant (RFC 6749 section 4.4). */
  public static final String CLIENT_CREDENTIALS = "client_credentials";

  /** The token-exchange grant (RFC 8693). */
  public static final String TOKEN_EXCHANGE = "urn:ietf:params:oauth:grant-type:token-exchange";

  /** The grant types Polaris token brokers support. */
  public static final Set<String> ALLOWED_GRANT_TYPES = Set.of(CLIENT_CREDENTIALS, TOKEN_EXCHANGE);

  private TokenRequestValidator() {}

  /**
   * Checks a client-credentials request: client id and secret present, a supported grant type, and
   * a scope made of {@value DefaultAuthenticator#PRINCIPAL_ROLE_PREFIX}{@code <name>} entries.
   *
   * @return the OAuth error to answer with, empty if the request is well-formed
   */
  public static Optional<TokenResponse.Error> validateForClientCredentialsFlow(
      String clientId, String clientSecret, String grantType, String scope) {
    if (isBlank(clientId) || isBlank(clientSecret)) {
      LOGGER.debug("Missing client id or client secret in the token request");
      return Optional.of(TokenResponse.Error.invalid_client);
    }
    if (isBlank(grantType) || !ALLOWED_GRANT_TYPES.contains(grantType)) {
      LOGGER.debug("Invalid grant type: {}", grantType);
      return Optional.of(TokenResponse.Error.unsupported_grant_type);
    }
    return validateScope(scope);
  }

  /**
   * Checks a scope: not blank, every space-separated entry is {@value
   * DefaultAuthenticator#PRINCIPAL_ROLE_PREFIX}{@code <name>} with a non-empty name.
   */
  public static Optional<TokenResponse.Error> validateScope(String scope) {
    if (isBlank(scope)) {
      LOGGER.debug("Missing scope in the token request");
      return Optional.of(TokenResponse.Error.invalid_scope);
    }
    for (String entry : scope.trim().split("\\s+")) {
      if (!entry.startsWith(DefaultAuthenticator.PRINCIPAL_ROLE_PREFIX)
          || entry.length() == DefaultAuthenticator.PRINCIPAL_ROLE_PREFIX.length()) {
        LOGGER.debug("Invalid scope entry '{}' in scope '{}'", entry, scope);
        return Optional.of(TokenResponse.Error.invalid_scope);
      }
    }
    return Optional.empty();
  }

  static boolean isBlank(String value) {
    return value == null || value.isBlank();
  }
}
