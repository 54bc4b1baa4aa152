/*
 * Keeps one secrets manager per realm identifier in a concurrent map. The first request for a
 * realm creates its manager, and later requests for that realm get the same instance, so its
 * secrets stay visible for the life of the process.
 */
package org.apache.polaris.service.secrets;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.secrets.UnsafeInMemorySecretsManager;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.core.secrets.UserSecretsManagerFactory;

/**
 * One {@link UnsafeInMemorySecretsManager} per realm ({@code polaris.secrets-manager.type=in-memory},
 * the default). Secrets are lost on restart: for tests and development only.
 */
@ApplicationScoped
@Identifier("in-memory")
public class UnsafeInMemorySecretsManagerFactory implements UserSecretsManagerFactory {
  private final Map<String, UserSecretsManager> managers = new ConcurrentHashMap<>();

  @Override
  public UserSecretsManager getOrCreateUserSecretsManager(RealmContext realmContext) {
    // computeIfAbsent creates at most one manager per realm, even when a realm's first calls race.
    return managers.computeIfAbsent(realmContext.getRealmIdentifier(), realm -> new UnsafeInMemorySecretsManager());
  }
}
