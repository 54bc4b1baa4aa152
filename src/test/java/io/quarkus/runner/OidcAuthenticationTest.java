package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import io.smallrye.jwt.build.Jwt;
import java.io.InputStream;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import org.junit.jupiter.api.Test;

/**
 * External (OIDC) authentication in the {@code mixed} mode of the test configuration: Quarkus OIDC
 * verifies bearer JWTs with the local public key {@code oidc/public-key.pem} ({@code
 * quarkus.oidc.public-key}, no OIDC server), and the Polaris OIDC augmentors map the claims to the
 * bootstrapped {@code root} principal ({@code polaris.oidc.principal-mapper.name-claim-path}) and
 * its principal roles ({@code groups} → {@code PRINCIPAL_ROLE:ALL}).
 */
class OidcAuthenticationTest {

  private static final String ISSUER = "https://idp.polaris-test.example";

  /**
   * Reads an unencrypted PKCS#8 RSA key in PEM form from the classpath.
   */
  private static PrivateKey privateKey(String resource) throws Exception {
    String pem;
    try (InputStream in = OidcAuthenticationTest.class.getResourceAsStream(resource)) {
      // getResourceAsStream returns null for a missing resource; failing here names the file
      // instead of failing later with a NullPointerException.
      if (in == null) {
        throw new IllegalStateException("missing test resource " + resource);
      }
      pem = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
    }
    // Strips the PEM armor and all whitespace, leaving the base64 of the DER bytes.
    String base64 = pem.replaceAll("-----(BEGIN|END) PRIVATE KEY-----", "").replaceAll("\\s", "");
    return KeyFactory.getInstance("RSA")
        .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(base64)));
  }

  /** A JWT of the test identity provider for the user mapped to {@code root}, signed with {@code key}. */
  private static String oidcToken(String keyResource) throws Exception {
    // The token expires in 300 seconds, so it stays valid for the single request made with it.
    return Jwt.issuer(ISSUER)
        .subject("oidc-user-4711")
        .claim("polaris", Map.of("principal_name", "root"))
        .groups(Set.of("polaris-admin", "unrelated-group"))
        .expiresIn(300)
        .jws()
        .keyId("polaris-test")
        .sign(privateKey(keyResource));
  }

  @Test
  void anOidcTokenAuthenticatesTheMappedPrincipal() throws Exception {
    HttpResponse<String> response =
        TestServer.call("GET", "/api/management/v1/principals", oidcToken("/oidc/private-key.pem"), null);
    // A 200 on this admin endpoint shows that the claims were mapped to a principal with the
    // needed roles.
    assertEquals(200, response.statusCode(), response.body());
    boolean rootListed = false;
    for (JsonNode principal : TestServer.json(response.body()).get("principals")) {
      rootListed |= "root".equals(principal.path("name").asText());
    }
    assertTrue(rootListed, response.body());
  }

  @Test
  void aTokenSignedWithAnotherKeyIsRejected() throws Exception {
    HttpResponse<String> response =
        TestServer.call(
            "GET", "/api/management/v1/principals", oidcToken("/oidc/other-private-key.pem"), null);
    // The signature does not verify against the configured public key, so the request is refused
    // with a 401.
    assertEquals(401, response.statusCode(), response.body());
  }
}
