/*
 * Issues and checks signed compact JWTs for the principals of one realm, and leaves the signing
 * algorithm to subclasses through algorithm(), sign and verifySignature. A client-credentials
 * request is validated, matched to a principal through the secrets stored in the metastore, and
 * answered by generateTokenString. A token-exchange request first passes its subject token through
 * verify, may narrow that token's scope, and then issues a new token for the same principal and
 * client id. verify wraps doVerify, which checks structure, header, signature, issuer, expiry and
 * not-before in that order. The injected clock sets both the issue time and the expiry check.
 */
package org.apache.polaris.service.auth;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.Clock;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.dao.entity.EntityResult;
import org.apache.polaris.core.persistence.dao.entity.PrincipalSecretsResult;
import org.apache.polaris.service.types.TokenType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A token broker issuing signed JSON Web Tokens (RFC 7519, compact JWS serialisation) for the
 * principals of one realm. Claims: {@code iss} = {@value #ISSUER}, {@code sub} = the principal id,
 * {@code client_id}, {@code scope}, {@code iat}, {@code exp} = {@code iat} + the realm's {@code
 * max-token-generation}, and a random {@code jti}. Subclasses provide the signature algorithm.
 */
public abstract class JWTBroker implements TokenBroker {
  private static final Logger LOGGER = LoggerFactory.getLogger(JWTBroker.class);

  /** The issuer of Polaris tokens. */
  public static final String ISSUER = "polaris";

  /**
   * Claim names shared by generateTokenString and doVerify, so the writer and the reader of a
   * token agree.
   */
  static final String CLAIM_CLIENT_ID = "client_id";
  static final String CLAIM_SCOPE = "scope";

  private static final ObjectMapper MAPPER = new ObjectMapper();
  /**
   * Compact JWS needs base64url without '=' padding, so the three parts never contain '+', '/' or
   * '='.
   */
  private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();
  /**
   * The URL decoder accepts the unpadded parts written by B64 and throws IllegalArgumentException
   * on '+', '/' or any other non-base64url character.
   */
  private static final Base64.Decoder B64D = Base64.getUrlDecoder();

  private final PolarisMetaStoreManager metaStoreManager;
  /**
   * Fixed for the broker's lifetime: used for every exp claim and reported as expires_in, so the
   * two always agree.
   */
  private final int maxTokenGenerationInSeconds;
  /**
   * One time source for both iat/exp when issuing and the expiry check when verifying.
   */
  private final Clock clock;

  protected JWTBroker(
      PolarisMetaStoreManager metaStoreManager, int maxTokenGenerationInSeconds, Clock clock) {
    // A lifetime of zero would set exp equal to iat, and doVerify rejects a token once now >= exp,
    // so such a token would be dead on issue.
    if (maxTokenGenerationInSeconds <= 0) {
      throw new IllegalArgumentException(
          "max-token-generation must be positive: " + maxTokenGenerationInSeconds + "s");
    }
    this.metaStoreManager = metaStoreManager;
    this.maxTokenGenerationInSeconds = maxTokenGenerationInSeconds;
    this.clock = clock;
  }

  /** The JWS {@code alg} of the tokens, e.g. {@code RS256}. */
  public abstract String algorithm();

  /** Signs the JWS signing input ({@code base64url(header) '.' base64url(payload)}). */
  protected abstract byte[] sign(byte[] signingInput) throws GeneralSecurityException;

  /** Whether {@code signature} is a valid signature of {@code signingInput}. */
  protected abstract boolean verifySignature(byte[] signingInput, byte[] signature)
      throws GeneralSecurityException;

  /** Lifetime of the issued tokens in seconds. */
  public int getMaxTokenGenerationInSeconds() {
    return maxTokenGenerationInSeconds;
  }

  @Override
  public boolean supportsGrantType(String grantType) {
    // The null check comes first because contains(null) on a Set.of set throws
    // NullPointerException.
    return grantType != null && TokenRequestValidator.ALLOWED_GRANT_TYPES.contains(grantType);
  }

  @Override
  public boolean supportsRequestedTokenType(TokenType tokenType) {
    // A missing requested_token_type (null) is treated as a request for an access token.
    return tokenType == null || tokenType == TokenType.ACCESS_TOKEN;
  }

  @Override
  public TokenResponse generateFromClientSecrets(
      String clientId,
      String clientSecret,
      String grantType,
      String scope,
      PolarisCallContext polarisCallContext,
      TokenType requestedTokenType) {
    // The token type is checked before the credentials, so an unsupported type yields
    // invalid_request without any metastore lookup.
    if (!supportsRequestedTokenType(requestedTokenType)) {
      return new TokenResponse(TokenResponse.Error.invalid_request);
    }
    Optional<TokenResponse.Error> invalid =
        TokenRequestValidator.validateForClientCredentialsFlow(clientId, clientSecret, grantType, scope);
    if (invalid.isPresent()) {
      return new TokenResponse(invalid.get());
    }
    Optional<PrincipalEntity> principal =
        findPrincipalEntity(metaStoreManager, clientId, clientSecret, polarisCallContext);
    // An unknown client id, a wrong secret and a vanished principal all give the same
    // invalid_client, so the caller cannot tell them apart.
    if (principal.isEmpty()) {
      return new TokenResponse(TokenResponse.Error.invalid_client);
    }
    // The scope is stored normalised, e.g. "  a  a b " becomes "a b": trimmed, single-spaced,
    // duplicates dropped, first order kept.
    String token = generateTokenString(clientId, normalizeScope(scope), principal.get().getId());
    return new TokenResponse(token, TokenType.ACCESS_TOKEN.getValue(), maxTokenGenerationInSeconds);
  }

  @Override
  public TokenResponse generateFromToken(
      TokenType subjectTokenType,
      String subjectToken,
      String grantType,
      String scope,
      PolarisCallContext polarisCallContext,
      TokenType requestedTokenType) {
    // Only the token-exchange grant is served here; a client_credentials grant sent to this method
    // gets unsupported_grant_type.
    if (!TokenRequestValidator.TOKEN_EXCHANGE.equals(grantType)) {
      return new TokenResponse(TokenResponse.Error.unsupported_grant_type);
    }
    // The subject token must be a non-blank access token; an absent requested type counts as an
    // access token.
    if (!supportsRequestedTokenType(requestedTokenType)
        || subjectTokenType != TokenType.ACCESS_TOKEN
        || TokenRequestValidator.isBlank(subjectToken)) {
      return new TokenResponse(TokenResponse.Error.invalid_request);
    }
    DecodedToken decoded;
    try {
      // verify checks the signature and the time claims, so an expired or forged subject token
      // ends here.
      decoded = verify(subjectToken);
    } catch (NotAuthorizedException e) {
      // RFC 8693 section 2.2.2: an invalid subject token is an invalid request
      LOGGER.debug("Token exchange with an invalid subject token: {}", e.getMessage());
      return new TokenResponse(TokenResponse.Error.invalid_request);
    }
    // With no requested scope, the new token keeps the subject token's scope unchanged.
    String newScope = decoded.getScope();
    if (!TokenRequestValidator.isBlank(scope)) {
      Optional<TokenResponse.Error> invalidScope = TokenRequestValidator.validateScope(scope);
      if (invalidScope.isPresent()) {
        return new TokenResponse(invalidScope.get());
      }
      // the exchanged token may narrow the scope of the subject token, not widen it
      Set<String> granted = decoded.getPrincipalRoles();
      if (!granted.contains(DefaultAuthenticator.PRINCIPAL_ROLE_ALL)
          && !granted.containsAll(scopeEntries(scope))) {
        return new TokenResponse(TokenResponse.Error.invalid_scope);
      }
      newScope = normalizeScope(scope);
    }
    // The principal is reloaded by id, so a token whose principal no longer exists, or whose id
    // now names another entity type, is not reissued.
    EntityResult principal =
        metaStoreManager.loadEntity(
            polarisCallContext, PolarisEntityConstants.NULL_ID, decoded.getPrincipalId(), PolarisEntityType.PRINCIPAL);
    if (!principal.isSuccess() || principal.getEntity().getType() != PolarisEntityType.PRINCIPAL) {
      return new TokenResponse(TokenResponse.Error.invalid_request);
    }
    // The client id is carried over from the subject token, and exp restarts at now plus the
    // lifetime rather than keeping the subject token's exp.
    String token = generateTokenString(decoded.getClientId(), newScope, decoded.getPrincipalId());
    return new TokenResponse(token, TokenType.ACCESS_TOKEN.getValue(), maxTokenGenerationInSeconds);
  }

  @Override
  public DecodedToken verify(String token) {
    // Every internal rejection becomes NotAuthorizedException carrying the reason; the reason is
    // also logged at debug level.
    try {
      return doVerify(token);
    } catch (InvalidTokenException e) {
      LOGGER.debug("Rejected token: {}", e.getMessage());
      throw new NotAuthorizedException("Failed to verify the token: %s", e.getMessage());
    }
  }

  private DecodedToken doVerify(String token) {
    if (token == null || token.isBlank()) {
      throw new InvalidTokenException("empty token");
    }
    // The limit -1 keeps trailing empty strings, so "h.p.s." splits into four parts and is
    // rejected; the default split would drop the last one and accept three.
    String[] parts = token.trim().split("\\.", -1);
    // Each part must be non-empty, so a token with an empty signature segment fails here, before
    // any key is used.
    if (parts.length != 3 || parts[0].isEmpty() || parts[1].isEmpty() || parts[2].isEmpty()) {
      throw new InvalidTokenException("not a signed JWT");
    }
    JsonNode header = parseJson(parts[0], "header");
    // alg must equal this broker's algorithm exactly; a missing alg gives null from asText(null),
    // which never matches.
    if (!algorithm().equals(header.path("alg").asText(null))) {
      throw new InvalidTokenException("unexpected algorithm " + header.path("alg"));
    }
    // No critical header parameter is understood, so any crit header makes the token invalid.
    if (header.has("crit")) {
      throw new InvalidTokenException("unsupported critical header parameters");
    }
    // The signature is checked over the header and payload text exactly as received, not over
    // re-encoded JSON, so the bytes match what sign saw.
    byte[] signingInput = (parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII);
    boolean validSignature;
    try {
      // The signature is checked before the payload is parsed, so the claims of an unsigned or
      // tampered token are never read.
      validSignature = verifySignature(signingInput, decodeBase64(parts[2], "signature"));
    } catch (GeneralSecurityException e) {
      throw new InvalidTokenException("signature check failed: " + e.getMessage());
    }
    if (!validSignature) {
      throw new InvalidTokenException("invalid signature");
    }
    JsonNode claims = parseJson(parts[1], "payload");
    // iss must be exactly ISSUER; a missing iss yields null and is rejected.
    if (!ISSUER.equals(claims.path("iss").asText(null))) {
      throw new InvalidTokenException("unexpected issuer " + claims.path("iss"));
    }
    long now = clock.instant().getEpochSecond();
    JsonNode exp = claims.get("exp");
    // exp is required and must be numeric; a string such as "123" fails canConvertToLong.
    if (exp == null || !exp.canConvertToLong()) {
      throw new InvalidTokenException("no expiry");
    }
    // The expiry bound is exclusive and allows no clock leeway: a token with exp 4600 is accepted
    // at second 4599 and rejected at 4600.
    if (now >= exp.asLong()) {
      throw new InvalidTokenException("expired");
    }
    JsonNode nbf = claims.get("nbf");
    // nbf is optional, but if present it must be numeric and not later than now.
    if (nbf != null && (!nbf.canConvertToLong() || now < nbf.asLong())) {
      throw new InvalidTokenException("not valid yet");
    }
    String sub = claims.path("sub").asText(null);
    long principalId;
    try {
      // sub must be a decimal long; a missing sub arrives as null, which parseLong also rejects
      // with NumberFormatException.
      principalId = Long.parseLong(sub);
    } catch (NumberFormatException e) {
      throw new InvalidTokenException("invalid subject");
    }
    // client_id and scope are passed on as found, so either is null when absent from the claims.
    return new JWTDecodedToken(
        principalId,
        claims.path(CLAIM_CLIENT_ID).asText(null),
        sub,
        claims.path(CLAIM_SCOPE).asText(null));
  }

  /** A signed token for the principal {@code principalId}, valid for the configured lifetime. */
  public String generateTokenString(String clientId, String scope, long principalId) {
    // One timestamp feeds both iat and exp: with now 1000 and a lifetime of 3600, exp is 4600 and
    // doVerify accepts the token up to second 4599.
    long now = clock.instant().getEpochSecond();
    ObjectNode header = MAPPER.createObjectNode();
    header.put("alg", algorithm());
    header.put("typ", "JWT");
    ObjectNode claims = MAPPER.createObjectNode();
    claims.put("iss", ISSUER);
    claims.put("sub", String.valueOf(principalId));
    claims.put("iat", now);
    claims.put("exp", now + maxTokenGenerationInSeconds);
    // The random jti makes two tokens for the same principal, issued in the same second, still
    // differ.
    claims.put("jti", UUID.randomUUID().toString());
    claims.put(CLAIM_CLIENT_ID, clientId);
    claims.put(CLAIM_SCOPE, scope);
    try {
      // Header and claims are serialised once; that exact text is both signed and returned as the
      // first two segments.
      String signingInput =
          B64.encodeToString(MAPPER.writeValueAsBytes(header))
              + "."
              + B64.encodeToString(MAPPER.writeValueAsBytes(claims));
      // Base64url output is pure ASCII, so US_ASCII encodes the signing input byte for byte.
      byte[] signature = sign(signingInput.getBytes(StandardCharsets.US_ASCII));
      return signingInput + "." + B64.encodeToString(signature);
    } catch (JsonProcessingException | GeneralSecurityException e) {
      // Serialisation or key failures surface as IllegalStateException, not as an OAuth error
      // response.
      throw new IllegalStateException("Cannot sign a token with " + algorithm(), e);
    }
  }

  /**
   * The principal owning the client credentials, if the client id is known, the secret matches its
   * main or secondary secret, and the principal entity still exists.
   */
  static Optional<PrincipalEntity> findPrincipalEntity(
      PolarisMetaStoreManager metaStoreManager,
      String clientId,
      String clientSecret,
      PolarisCallContext polarisCallContext) {
    PrincipalSecretsResult secretsResult =
        metaStoreManager.loadPrincipalSecrets(polarisCallContext, clientId);
    // A successful lookup carrying no secrets is treated the same as an unknown client id.
    if (!secretsResult.isSuccess() || secretsResult.getPrincipalSecrets() == null) {
      LOGGER.debug("Unknown client id {}", clientId);
      return Optional.empty();
    }
    PolarisPrincipalSecrets secrets = secretsResult.getPrincipalSecrets();
    if (!secrets.matchesSecret(clientSecret)) {
      LOGGER.debug("Wrong client secret for client id {}", clientId);
      return Optional.empty();
    }
    // The entity is looked up by the id stored with the secrets, with NULL_ID as the catalog id.
    EntityResult result =
        metaStoreManager.loadEntity(
            polarisCallContext, PolarisEntityConstants.NULL_ID, secrets.getPrincipalId(), PolarisEntityType.PRINCIPAL);
    // Beyond a successful load, the entity must really be a principal before it is wrapped as a
    // PrincipalEntity.
    if (!result.isSuccess() || result.getEntity().getType() != PolarisEntityType.PRINCIPAL) {
      LOGGER.debug("No principal entity {} for client id {}", secrets.getPrincipalId(), clientId);
      return Optional.empty();
    }
    return Optional.of(PrincipalEntity.of(result.getEntity()));
  }

  /**
   * The authentication settings of {@code realmContext}'s realm: its own {@code
   * polaris.authentication.<realm>.*} entry if there is one, else the defaults.
   */
  static AuthenticationRealmConfiguration realmConfiguration(
      AuthenticationConfiguration configuration, RealmContext realmContext) {
    Map<String, AuthenticationRealmConfiguration> realms = configuration.realms();
    String realm = realmContext.getRealmIdentifier();
    // A realm's own entry wins over the default. A realm key that is present but mapped to null
    // does not fall back to the default; it ends in the exception below.
    AuthenticationRealmConfiguration realmConfig =
        realms.containsKey(realm)
            ? realms.get(realm)
            : realms.get(AuthenticationConfiguration.DEFAULT_REALM_KEY);
    if (realmConfig == null) {
      throw new IllegalStateException("No authentication configuration for realm " + realm);
    }
    return realmConfig;
  }

  /** {@code max-token-generation} in whole seconds (at least 1). */
  static int maxTokenGenerationInSeconds(AuthenticationRealmConfiguration realmConfig) {
    Duration duration = realmConfig.tokenBroker().maxTokenGeneration();
    // getSeconds drops fractions: 1500 ms gives 1, while 500 ms gives 0 and is rejected.
    long seconds = duration.getSeconds();
    if (seconds <= 0) {
      throw new IllegalStateException(
          "polaris.authentication.token-broker.max-token-generation must be at least 1 second: "
              + duration);
    }
    // Lifetimes beyond int range are clamped to Integer.MAX_VALUE seconds rather than wrapping to
    // a negative number.
    return (int) Math.min(Integer.MAX_VALUE, seconds);
  }

  private static Set<String> scopeEntries(String scope) {
    // Splits on runs of whitespace after trimming; the LinkedHashSet drops duplicates but keeps
    // first-seen order. A blank scope would yield one empty entry, so callers pass only non-blank
    // scopes.
    return new LinkedHashSet<>(Arrays.asList(scope.trim().split("\\s+")));
  }

  private static String normalizeScope(String scope) {
    return String.join(" ", scopeEntries(scope));
  }

  private static JsonNode parseJson(String part, String what) {
    // A base64 error in the header or payload is reported before any JSON parsing is tried.
    byte[] json = decodeBase64(part, what);
    try {
      JsonNode node = MAPPER.readTree(json);
      // Valid JSON that is not an object, such as an array or a number, is rejected; so is input
      // for which readTree returns null.
      if (node == null || !node.isObject()) {
        throw new InvalidTokenException("the " + what + " is not a JSON object");
      }
      return node;
    } catch (java.io.IOException e) {
      throw new InvalidTokenException("the " + what + " is not valid JSON");
    }
  }

  private static byte[] decodeBase64(String part, String what) {
    try {
      return B64D.decode(part);
    } catch (IllegalArgumentException e) {
      throw new InvalidTokenException("the " + what + " is not base64url");
    }
  }

  /** Why a token is rejected; never leaves this class. */
  private static final class InvalidTokenException extends RuntimeException {
    InvalidTokenException(String message) {
      // Suppression and stack traces are disabled: only the message is used, so each throw is
      // cheap.
      super(message, null, false, false);
    }
  }

  /** The verified content of a Polaris JWT. */
  static final class JWTDecodedToken implements DecodedToken {
    private final long principalId;
    private final String clientId;
    /**
     * The subject claim text of the token, which holds the same value as principalId.
     */
    private final String sub;
    private final String scope;

    JWTDecodedToken(long principalId, String clientId, String sub, String scope) {
      this.principalId = principalId;
      this.clientId = clientId;
      this.sub = sub;
      this.scope = scope;
    }

    @Override
    public Long getPrincipalId() {
      return principalId;
    }

    @Override
    public String getPrincipalName() {
      // Tokens carry only the principal id, so no name is available here.
      return null;
    }

    @Override
    public String getClientId() {
      return clientId;
    }

    @Override
    public String getSub() {
      return sub;
    }

    @Override
    public String getScope() {
      return scope;
    }

    @Override
    public String toString() {
      // sub is left out because it repeats principalId.
      return "DecodedToken{principalId="
          + principalId
          + ", clientId="
          + clientId
          + ", scope="
          + scope
          + "}";
    }
  }
}
