package org.apache.polaris.service.context;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.Function;
import java.util.regex.Pattern;
import org.apache.polaris.core.context.RealmContext;

/**
 * For tests and development only: takes the realm from a test bearer token of the form {@code
 * Authorization: Bearer principal:<name>;realm:<realm>}, else from the realm header, else the
 * first configured realm. Any realm is accepted.
 */
@ApplicationScoped
@Identifier("test")
public class TestRealmContextResolver implements RealmContextResolver {

  /** Key of the realm in a test bearer token. */
  public static final String REALM_PROPERTY_KEY = "realm";

  private static final Pattern TEST_TOKEN =
      Pattern.compile("[\\w=+-]+(?::[\\w=+-]+)?(?:;[\\w=+-]+:[\\w=+-]+)*");

  private final RealmContextConfiguration configuration;

  /** For client proxies only. */
  protected TestRealmContextResolver() {
    this.configuration = null;
  }

  @Inject
  public TestRealmContextResolver(RealmContextConfiguration configuration) {
    this.configuration = configuration;
  }

  @Override
  public CompletionStage<RealmContext> resolveRealmContext(
      String requestURL, String method, String path, Function<String, String> headers) {
    String realm = parseBearerTokenAsKvPairs(headers).get(REALM_PROPERTY_KEY);
    if (realm == null) {
      realm = headers.apply(configuration.headerName());
    }
    if (realm == null) {
      realm = configuration.realms().get(0);
    }
    return CompletableFuture.completedFuture(new ResolvedRealmContext(realm));
  }

  private static Map<String, String> parseBearerTokenAsKvPairs(Function<String, String> headers) {
    Map<String, String> properties = new HashMap<>();
    String authHeader = headers.apply("Authorization");
    if (authHeader != null) {
      String[] parts = authHeader.trim().split(" ");
      if (parts.length == 2
          && parts[0].equalsIgnoreCase("bearer")
          && TEST_TOKEN.matcher(parts[1]).matches()) {
        for (String property : parts[1].split(";")) {
          String[] kv = property.split(":");
          if (kv.length == 2) {
            properties.put(kv[0], kv[1]);
          }
        }
      }
    }
    return properties;
  }
}
