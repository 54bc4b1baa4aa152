package org.apache.polaris.service.context;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.function.Function;
import org.apache.polaris.core.context.RealmContext;

/**
 * Takes the realm from the configured header ({@code polaris.realm-context.header-name}). A realm
 * that is not in {@code polaris.realm-context.realms} is refused; without the header the first
 * configured realm is used, unless {@code polaris.realm-context.require-header} is set.
 */
@ApplicationScoped
@Identifier("default")
public class DefaultRealmContextResolver implements RealmContextResolver {

  private final RealmContextConfiguration configuration;

  /** For client proxies only. */
  protected DefaultRealmContextResolver() {
    this.configuration = null;
  }

  @Inject
  public DefaultRealmContextResolver(RealmContextConfiguration configuration) {
    this.configuration = configuration;
  }

  @Override
  public CompletionStage<RealmContext> resolveRealmContext(
      String requestURL, String method, String path, Function<String, String> headers) {
    try {
      return CompletableFuture.completedFuture(new ResolvedRealmContext(resolveRealmIdentifier(headers)));
    } catch (RuntimeException e) {
      return CompletableFuture.failedFuture(e);
    }
  }

  private String resolveRealmIdentifier(Function<String, String> headers) {
    String realm = headers.apply(configuration.headerName());
    if (realm != null) {
      if (!configuration.realms().contains(realm)) {
        throw new UnresolvableRealmContextException("Unknown realm: " + realm);
      }
      return realm;
    }
    if (configuration.requireHeader()) {
      throw new UnresolvableRealmContextException(
          "Missing required realm header: " + configuration.headerName());
    }
    return configuration.realms().get(0);
  }
}
