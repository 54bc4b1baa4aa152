/*
 * Gives every realm the same stateless broker, which refuses all token operations. Its grant-type
 * and token-type checks answer false, both token-generating methods return an
 * unsupported_grant_type error response, and verification throws NotAuthorizedException. apply
 * ignores the realm context.
 */
package org.apache.polaris.service.auth;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.types.TokenType;

/**
 * Token broker factory for realms that do not use Polaris-issued tokens (e.g. with external
 * authentication only): its broker supports no grant and accepts no token.
 */
@ApplicationScoped
@Identifier("none")
public class NoneTokenBrokerFactory implements TokenBrokerFactory {

  /** The broker that issues nothing and verifies nothing. */
  public static final TokenBroker NONE_TOKEN_BROKER =
      new TokenBroker() {
        @Override
        public boolean supportsGrantType(String grantType) {
          return false;
        }

        @Override
        public boolean supportsRequestedTokenType(TokenType tokenType) {
          return false;
        }

        @Override
        public TokenResponse generateFromClientSecrets(
            String clientId,
            String clientSecret,
            String grantType,
            String scope,
            PolarisCallContext polarisCallContext,
            TokenType requestedTokenType) {
          // The refusal is returned as an error response rather than thrown, and none of the
          // arguments are looked at.
          return new TokenResponse(TokenResponse.Error.unsupported_grant_type);
        }

        @Override
        public TokenResponse generateFromToken(
            TokenType subjectTokenType,
            String subjectToken,
            String grantType,
            String scope,
            PolarisCallContext polarisCallContext,
            TokenType requestedTokenType) {
          return new TokenResponse(TokenResponse.Error.unsupported_grant_type);
        }

        @Override
        public DecodedToken verify(String token) {
          // Thrown for every token whatever its content, so no token issued by Polaris
          // authenticates a request in such a realm.
          throw new NotAuthorizedException("Polaris-issued tokens are not accepted in this realm");
        }

        @Override
        public String toString() {
          return "NoneTokenBroker";
        }
      };

  @Override
  public TokenBroker apply(RealmContext realmContext) {
    // One shared instance serves all realms, as it holds no state.
    return NONE_TOKEN_BROKER;
  }
}
