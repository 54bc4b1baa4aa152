/*
 * Tests the OAuth token endpoint and bearer checks of the running server over HTTP on port 8181.
 * TestServer starts the server on its first send. token posts a raw form, and accessToken runs a
 * client-credentials grant and pulls the token out of the JSON with a regex. The tests cover a
 * good grant, the OAuth error codes for a wrong secret, an unsupported grant and a malformed
 * scope, the 401 challenge without a valid token, and a valid token getting through to the
 * service.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/**
 * The token endpoint and bearer authentication of the REST API, with the root credentials of
 * {@link TestServer} ({@code POLARIS,root,s3cr3t}).
 */
class AuthenticationTest {

  /**
   * Matches only compact JSON with no whitespace around the colon. The group stops at the first
   * quote.
   */
  private static final Pattern ACCESS_TOKEN = Pattern.compile("\"access_token\":\"([^\"]+)\"");

  /**
   * The form is sent as given, so its values must already be URL-encoded. The response comes back
   * whatever its status, and the caller checks it.
   */
  private static HttpResponse<String> token(String form) throws Exception {
    return TestServer.send(
        HttpRequest.newBuilder(URI.create("http://localhost:8181/api/catalog/v1/oauth/tokens"))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString(form)));
  }

  /**
   * Fails the test rather than returning null when the grant is not 200 or the body has no
   * access_token.
   */
  private static String accessToken() throws Exception {
    HttpResponse<String> response =
        token("grant_type=client_credentials&client_id=root&client_secret=s3cr3t&scope=PRINCIPAL_ROLE:ALL");
    assertEquals(200, response.statusCode(), response.body());
    Matcher matcher = ACCESS_TOKEN.matcher(response.body());
    assertTrue(matcher.find(), response.body());
    return matcher.group(1);
  }

  @Test
  void clientCredentialsGrantIssuesABearerToken() throws Exception {
    HttpResponse<String> response =
        token("grant_type=client_credentials&client_id=root&client_secret=s3cr3t&scope=PRINCIPAL_ROLE:ALL");
    assertEquals(200, response.statusCode(), response.body());
    String body = response.body();
    assertTrue(body.contains("\"token_type\":\"bearer\""), body);
    assertTrue(body.contains("\"issued_token_type\":\"urn:ietf:params:oauth:token-type:access_token\""), body);
    // The token lifetime is one hour, given in seconds.
    assertTrue(body.contains("\"expires_in\":3600"), body);
  }

  @Test
  void badClientCredentialsAndGrantsAreOAuthErrors() throws Exception {
    HttpResponse<String> wrongSecret =
        token("grant_type=client_credentials&client_id=root&client_secret=nope&scope=PRINCIPAL_ROLE:ALL");
    assertEquals(401, wrongSecret.statusCode(), wrongSecret.body());
    assertTrue(wrongSecret.body().contains("\"error\":\"invalid_client\""), wrongSecret.body());

    HttpResponse<String> unsupported =
        token("grant_type=password&client_id=root&client_secret=s3cr3t&scope=PRINCIPAL_ROLE:ALL");
    assertEquals(400, unsupported.statusCode(), unsupported.body());
    assertTrue(unsupported.body().contains("\"error\":\"unsupported_grant_type\""), unsupported.body());

    // The scope "all" lacks the PRINCIPAL_ROLE: prefix. The credentials are right, so the request
    // fails on scope with 400, not on the client with 401.
    HttpResponse<String> badScope = token("grant_type=client_credentials&client_id=root&client_secret=s3cr3t&scope=all");
    assertEquals(400, badScope.statusCode(), badScope.body());
    assertTrue(badScope.body().contains("\"error\":\"invalid_scope\""), badScope.body());
  }

  @Test
  void securedEndpointsChallengeCallersWithoutAValidToken() throws Exception {
    HttpResponse<String> anonymous = TestServer.send(TestServer.get(8181, "/api/management/v1/principals"));
    assertEquals(401, anonymous.statusCode(), anonymous.body());
    // The challenge is exactly "Bearer", with no realm or error parameters. orElse(null) turns a
    // missing header into a failed equality instead of an exception.
    assertEquals("Bearer", anonymous.headers().firstValue("WWW-Authenticate").orElse(null));

    HttpResponse<String> invalid =
        TestServer.send(
            TestServer.get(8181, "/api/management/v1/principals").header("Authorization", "Bearer a.b.c"));
    // "a.b.c" has the three-part JWT shape but no valid content, and it gets the same challenge as
    // no token at all.
    assertEquals(401, invalid.statusCode(), invalid.body());
    assertEquals("Bearer", invalid.headers().firstValue("WWW-Authenticate").orElse(null));
  }

  @Test
  void aValidTokenReachesTheService() throws Exception {
    HttpResponse<String> response =
        TestServer.send(
            TestServer.get(8181, "/api/management/v1/principals/no-such-principal")
                .header("Authorization", "Bearer " + accessToken()));
    // authenticated and authorized (root has service_admin): the service answers that the principal does not exist
    assertEquals(404, response.statusCode(), response.body());
    // The error type in the body shows the service itself answered. A 404 alone could also come
    // from an unknown path.
    assertTrue(response.body().contains("\"type\":\"NotFoundException\""), response.body());
  }
}
