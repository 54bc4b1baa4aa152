/*
 * Tests realm resolution over HTTP against a running server on port 8181, and directly on
 * DefaultRealmContextResolver with a hand-built configuration. Over HTTP, an unknown realm header
 * gets a 404 with error type MissingOrInvalidRealm even without credentials, and a token issued
 * without the header works once POLARIS is named. Directly, the resolver takes a header naming a
 * configured realm and falls back to the first realm when the header is absent, unless the header
 * is required. Unknown names are refused in both modes.
 */
package org.apache.polaris.service.context;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonNode;
import io.quarkus.runner.TestServer;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import org.junit.jupiter.api.Test;

/** The realm of a request comes from header {@code Polaris-Realm}, defaulting to the first configured realm. */
class RealmContextTest {

  @Test
  void unknownRealmIsRefusedBeforeAuthenticationAndMissingHeaderMeansPolaris() throws Exception {
    // Both the management and the catalog API are probed, so the refusal is shown on both paths.
    for (String path : List.of("/api/management/v1/principals", "/api/catalog/v1/config")) {
      // No Authorization header is sent, so a 404 instead of an authentication error shows that
      // the realm is checked first.
      HttpResponse<String> response =
          TestServer.send(TestServer.get(8181, path).header("Polaris-Realm", "no-such-realm"));
      assertEquals(404, response.statusCode(), response.body());
      JsonNode error = TestServer.json(response.body()).get("error");
      assertEquals("MissingOrInvalidRealm", error.get("type").asText());
      assertEquals("Unknown realm: no-such-realm", error.get("message").asText());
    }
    // root's token, issued without the header, is a token of realm POLARIS
    String token = TestServer.rootToken();
    HttpResponse<String> polaris = TestServer.send(TestServer.get(8181, "/api/management/v1/principals/root")
        .header("Authorization", "Bearer " + token).header("Polaris-Realm", "POLARIS"));
    assertEquals(200, polaris.statusCode(), polaris.body());
  }

  @Test
  void resolverTakesAKnownHeaderRealmElseTheFirstRealmUnlessTheHeaderIsRequired() throws Exception {
    DefaultRealmContextResolver optional = resolver(false);
    // Realms are listed as A then B, so an empty header map yields A.
    assertEquals("A", realm(optional, Map.of()));
    assertEquals("B", realm(optional, Map.of("X-Realm", "B")));
    // An unknown name is refused rather than replaced by the default, even when the header is
    // optional.
    assertEquals("Unknown realm: C", refusal(optional, Map.of("X-Realm", "C")));

    DefaultRealmContextResolver required = resolver(true);
    assertEquals("B", realm(required, Map.of("X-Realm", "B")));
    // When the header is required and absent, the message names the missing header instead of any
    // realm.
    assertEquals("Missing required realm header: X-Realm", refusal(required, Map.of()));
    assertEquals("Unknown realm: C", refusal(required, Map.of("X-Realm", "C")));
  }

  private static DefaultRealmContextResolver resolver(boolean requireHeader) {
    // Only these four settings are supplied; the list order decides the default realm.
    return new DefaultRealmContextResolver(new RealmContextConfiguration() {
      public String type() { return "default"; }
      public List<String> realms() { return List.of("A", "B"); }
      public String headerName() { return "X-Realm"; }
      public boolean requireHeader() { return requireHeader; }
    });
  }

  private static String realm(DefaultRealmContextResolver resolver, Map<String, String> headers) throws Exception {
    // Map.get returns null for a header that isn't present. Waiting on the future rethrows a
    // refusal as an ExecutionException.
    return resolver.resolveRealmContext("http://h/p", "GET", "p", headers::get)
        .toCompletableFuture().get().getRealmIdentifier();
  }

  private static String refusal(DefaultRealmContextResolver resolver, Map<String, String> headers) {
    // The refusal must arrive as the cause of the ExecutionException and be an
    // UnresolvableRealmContextException; its message is returned for comparison.
    ExecutionException e = assertThrows(ExecutionException.class, () -> realm(resolver, headers));
    return assertInstanceOf(UnresolvableRealmContextException.class, e.getCause()).getMessage();
  }
}
