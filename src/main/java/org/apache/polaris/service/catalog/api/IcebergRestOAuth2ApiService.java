package org.apache.polaris.service.catalog.api;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.SecurityContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.TokenType;

/**
 * Implementation of the Iceberg REST OAuth2 token endpoint ({@code POST v1/oauth/tokens}). The
 * implementation in use is selected by {@code polaris.authentication.token-service.type}.
 */
public interface IcebergRestOAuth2ApiService {

  /**
   * Issues an access token.
   *
   * @param authHeader the {@code Authorization} header; client credentials may be passed as HTTP
   *     Basic authentication instead of the form fields
   */
  Response getToken(
      String authHeader,
      String grantType,
      String scope,
      String clientId,
      String clientSecret,
      TokenType requestedTokenType,
      String subjectToken,
      TokenType subjectTokenType,
      String actorToken,
      TokenType actorTokenType,
      RealmContext realmContext,
      SecurityContext securityContext);
}
