/*
 * Tests that the RSA and HMAC token brokers issue tokens whose claims survive their own verify. It
 * also checks that verify throws NotAuthorizedException for altered, malformed, foreign-key,
 * expired, wrong-issuer and expiry-less tokens. Every broker gets a fixed clock and a 3600-second
 * lifetime, so claim values and the expiry edge can be compared exactly. The helpers split tokens
 * on dots, re-encode edited JSON segments and re-sign them with HMAC-SHA256, so each forged token
 * differs from a real one in only the property under test. The last test covers
 * TokenRequestValidator's scope and client-credentials checks.
 */
package org.apache.polaris.service.auth;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.Set;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.junit.jupiter.api.Test;

/** Signing and verification of the RS256 and HS256 token brokers (no metastore needed). */
class JWTBrokerTest {

  /**
   * Token segments are URL-safe base64 without padding, so every segment the tests rebuild is
   * encoded the same way as the broker's own output.
   */
  private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();
  /**
   * With a fixed clock, iat is exactly this instant's epoch second and exp is exactly 3600 later,
   * so claims can be matched as literal text and the clock shifted by exact offsets.
   */
  private static final Clock NOW = Clock.fixed(Instant.parse("2026-01-01T00:00:00Z"), ZoneOffset.UTC);
  /**
   * One key pair is shared by the tests. The foreign-key test makes a second pair to show that its
   * signatures do not verify here.
   */
  private static final KeyPair KEY_PAIR = PemUtils.generateRsaKeyPair();

  private static JWTRSAKeyPair rsa(Clock clock, KeyPair keyPair) {
    // The 3600 passed here is the lifetime that the exp claim is built from: exp = iat + 3600, as
    // asserted in the first test.
    return new JWTRSAKeyPair(null, 3600, clock, keyPair);
  }

  private static JWTSymmetricKeyBroker hs(Clock clock, String secret) {
    // The secret's UTF-8 bytes are the HMAC key, and the hmac helper rebuilds that same key to
    // sign edited tokens.
    return new JWTSymmetricKeyBroker(null, 3600, clock, secret.getBytes(StandardCharsets.UTF_8));
  }

  private static String b64(String value) {
    return B64.encodeToString(value.getBytes(StandardCharsets.UTF_8));
  }

  private static String payload(String token) {
    // Segment 1 is the claims JSON. The URL decoder accepts the unpadded segment as it is.
    return new String(Base64.getUrlDecoder().decode(token.split("\\.")[1]), StandardCharsets.UTF_8);
  }

  /**
   * Computes an HS256 signature over "header.payload" with the same key the symmetric broker uses.
   * Edited claims therefore still pass the signature check, and only claim validation can reject
   * them.
   */
  private static String hmac(String secret, String signingInput) throws Exception {
    Mac mac = Mac.getInstance("HmacSHA256");
    mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
    // ASCII is enough here because the signing input is base64url text joined by a dot.
    return B64.encodeToString(mac.doFinal(signingInput.getBytes(StandardCharsets.US_ASCII)));
  }

  @Test
  void rsaTokenRoundTripsWithTheExpectedClaims() {
    JWTRSAKeyPair broker = rsa(NOW, KEY_PAIR);
    // The arguments are client id, scope and principal id. The sub claim carries the principal id
    // as the text "42".
    String token = broker.generateTokenString("root", "PRINCIPAL_ROLE:ALL", 42L);

    DecodedToken decoded = broker.verify(token);
    assertEquals(42L, decoded.getPrincipalId());
    assertEquals("42", decoded.getSub());
    assertEquals("root", decoded.getClientId());
    assertEquals("PRINCIPAL_ROLE:ALL", decoded.getScope());
    // A scope of one PRINCIPAL_ROLE entry yields a role set with that one element.
    assertEquals(Set.of("PRINCIPAL_ROLE:ALL"), decoded.getPrincipalRoles());

    String header = new String(Base64.getUrlDecoder().decode(token.split("\\.")[0]), StandardCharsets.UTF_8);
    // The header is compared as exact text, so key order and spacing are part of the check.
    assertEquals("{\"alg\":\"RS256\",\"typ\":\"JWT\"}", header);
    String claims = payload(token);
    long iat = NOW.instant().getEpochSecond();
    // Claims are matched by substring because jti varies per token; for jti only its presence is
    // checked.
    assertEquals(true, claims.contains("\"iss\":\"polaris\""), claims);
    assertEquals(true, claims.contains("\"iat\":" + iat), claims);
    assertEquals(true, claims.contains("\"exp\":" + (iat + 3600)), claims);
    assertEquals(true, claims.contains("\"jti\":\""), claims);
  }

  @Test
  void tamperedTokensAreRejected() throws Exception {
    JWTRSAKeyPair broker = rsa(NOW, KEY_PAIR);
    String token = broker.generateTokenString("root", "PRINCIPAL_ROLE:ALL", 42L);
    String[] parts = token.split("\\.");

    // Only sub changes from 42 to 1, and the original signature is kept, so the signature no
    // longer matches the payload.
    String otherSubject = b64(payload(token).replace("\"sub\":\"42\"", "\"sub\":\"1\""));
    assertThrows(NotAuthorizedException.class, () -> broker.verify(parts[0] + "." + otherSubject + "." + parts[2]));
    String none = b64("{\"alg\":\"none\",\"typ\":\"JWT\"}");
    // An "alg":"none" header is rejected both with an empty signature and with the original RSA
    // signature.
    assertThrows(NotAuthorizedException.class, () -> broker.verify(none + "." + parts[1] + "."));
    assertThrows(NotAuthorizedException.class, () -> broker.verify(none + "." + parts[1] + "." + parts[2]));
    // algorithm confusion: HS256 keyed with the public key
    String hsHeader = b64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}");
    Mac mac = Mac.getInstance("HmacSHA256");
    // The HMAC key here is the encoded public key. The RSA broker must not accept an HS256 token
    // signed with it.
    mac.init(new SecretKeySpec(KEY_PAIR.getPublic().getEncoded(), "HmacSHA256"));
    String confused =
        hsHeader + "." + parts[1] + "." + B64.encodeToString(mac.doFinal((hsHeader + "." + parts[1]).getBytes(StandardCharsets.US_ASCII)));
    assertThrows(NotAuthorizedException.class, () -> broker.verify(confused));
    // Malformed inputs: an empty string, only two segments, and three segments that are not valid
    // base64url.
    assertThrows(NotAuthorizedException.class, () -> broker.verify(""));
    assertThrows(NotAuthorizedException.class, () -> broker.verify("a.b"));
    assertThrows(NotAuthorizedException.class, () -> broker.verify("!!.??.**"));
  }

  @Test
  void tokensOfAnotherKeyAreRejected() {
    String token = rsa(NOW, KEY_PAIR).generateTokenString("root", "PRINCIPAL_ROLE:ALL", 42L);
    // A broker with a different RSA pair, and an HMAC broker, must both refuse the RSA token.
    assertThrows(NotAuthorizedException.class, () -> rsa(NOW, PemUtils.generateRsaKeyPair()).verify(token));
    assertThrows(NotAuthorizedException.class, () -> hs(NOW, "secret").verify(token));

    String hsToken = hs(NOW, "secret-one").generateTokenString("root", "PRINCIPAL_ROLE:ALL", 7L);
    // A new broker with the same secret verifies the token, so verification depends only on the
    // secret and not on the broker instance.
    assertEquals(7L, hs(NOW, "secret-one").verify(hsToken).getPrincipalId());
    // A different secret must fail, and an RSA broker must not accept an HS256 token.
    assertThrows(NotAuthorizedException.class, () -> hs(NOW, "secret-two").verify(hsToken));
    assertThrows(NotAuthorizedException.class, () -> rsa(NOW, KEY_PAIR).verify(hsToken));
  }

  @Test
  void expiredTokensAreRejected() {
    String token = rsa(NOW, KEY_PAIR).generateTokenString("root", "PRINCIPAL_ROLE:ALL", 42L);
    // At 3599 seconds the token is still valid. At 3600 the clock equals exp and verify throws, so
    // a token is accepted only while now < exp.
    rsa(Clock.offset(NOW, Duration.ofSeconds(3599)), KEY_PAIR).verify(token);
    assertThrows(
        NotAuthorizedException.class,
        () -> rsa(Clock.offset(NOW, Duration.ofSeconds(3600)), KEY_PAIR).verify(token));
  }

  @Test
  void validlySignedTokensNeedIssuerAndExpiry() throws Exception {
    String token = hs(NOW, "secret").generateTokenString("root", "PRINCIPAL_ROLE:ALL", 7L);
    String header = token.split("\\.")[0];
    String claims = payload(token);
    // iss is swapped and the token re-signed with the right secret, so only the issuer check can
    // reject it.
    String wrongIssuer = header + "." + b64(claims.replace("\"iss\":\"polaris\"", "\"iss\":\"evil\""));
    assertThrows(NotAuthorizedException.class, () -> hs(NOW, "secret").verify(wrongIssuer + "." + hmac("secret", wrongIssuer)));
    // The regex needs a comma before exp, so it removes exp only when exp is not the first claim.
    // The re-signed token then lacks expiry.
    String noExpiry = header + "." + b64(claims.replaceAll(",\"exp\":\\d+", ""));
    assertThrows(NotAuthorizedException.class, () -> hs(NOW, "secret").verify(noExpiry + "." + hmac("secret", noExpiry)));
  }

  @Test
  void scopesAreValidated() {
    // A valid scope is a space-separated list of PRINCIPAL_ROLE:<name> entries.
    assertEquals(true, TokenRequestValidator.validateScope("PRINCIPAL_ROLE:ALL").isEmpty());
    assertEquals(true, TokenRequestValidator.validateScope("PRINCIPAL_ROLE:a PRINCIPAL_ROLE:b").isEmpty());
    // A bare word, an empty role name, or a blank string each yield invalid_scope.
    assertEquals(TokenResponse.Error.invalid_scope, TokenRequestValidator.validateScope("catalog").orElseThrow());
    assertEquals(TokenResponse.Error.invalid_scope, TokenRequestValidator.validateScope("PRINCIPAL_ROLE:").orElseThrow());
    assertEquals(TokenResponse.Error.invalid_scope, TokenRequestValidator.validateScope(" ").orElseThrow());
    // Any grant type other than client_credentials yields unsupported_grant_type.
    assertEquals(
        TokenResponse.Error.unsupported_grant_type,
        TokenRequestValidator.validateForClientCredentialsFlow("id", "secret", "password", "PRINCIPAL_ROLE:ALL").orElseThrow());
    // An empty client secret yields invalid_client.
    assertEquals(
        TokenResponse.Error.invalid_client,
        TokenRequestValidator.validateForClientCredentialsFlow("id", "", "client_credentials", "PRINCIPAL_ROLE:ALL").orElseThrow());
  }
}
