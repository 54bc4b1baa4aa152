/*
 * Holds each realm's metadata in a TreeMapMetaStore in memory and hands out TreeMap-backed
 * transactional sessions over it. The two public lookups, getOrCreateMetaStoreManager and
 * getOrCreateSession_2, both call bootstrapIfNeeded before delegating to the parent, so the first
 * use of any realm creates its root principal. Both are synchronized on the factory, so the
 * check-then-bootstrap of one call cannot interleave with the other. Storage credentials come from
 * the injected storage integration provider through credentialVendor.
 */
package org.apache.polaris.service.persistence;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.time.Clock;
import java.util.List;
import java.util.Map;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.EntityCredentialVendor;
import org.apache.polaris.core.persistence.LocalPolarisMetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.StorageIntegrationCredentialVendor;
import org.apache.polaris.core.persistence.bootstrap.RootCredentialsSet;
import org.apache.polaris.core.persistence.dao.entity.PrincipalSecretsResult;
import org.apache.polaris.core.persistence.transactional.TransactionalPersistence;
import org.apache.polaris.core.persistence.transactional.TreeMapMetaStore;
import org.apache.polaris.core.persistence.transactional.TreeMapTransactionalPersistenceImpl;
import org.apache.polaris.core.storage.PolarisStorageIntegrationProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps every realm in memory. A realm is bootstrapped the first time it is used, with the root
 * credentials from {@link RootCredentialsSet#fromEnvironment()} or generated ones (then logged).
 */
@ApplicationScoped
@Identifier("in-memory")
public class InMemoryPolarisMetaStoreManagerFactory
    extends LocalPolarisMetaStoreManagerFactory<TreeMapMetaStore> {
  private static final Logger LOGGER = LoggerFactory.getLogger(InMemoryPolarisMetaStoreManagerFactory.class);

  /**
   * Null only when the no-argument constructor was used; credentialVendor then returns null
   * instead of a vendor.
   */
  private final PolarisStorageIntegrationProvider storageIntegrationProvider;

  /** For client proxies only. */
  protected InMemoryPolarisMetaStoreManagerFactory() {
    this(null, null, null);
  }

  @Inject
  public InMemoryPolarisMetaStoreManagerFactory(
      Clock clock,
      PolarisDiagnostics diagnostics,
      PolarisStorageIntegrationProvider storageIntegrationProvider) {
    super(clock, diagnostics);
    this.storageIntegrationProvider = storageIntegrationProvider;
  }

  @Override
  protected TreeMapMetaStore createBackingStore(PolarisDiagnostics diagnostics) {
    return new TreeMapMetaStore(diagnostics);
  }

  @Override
  public TransactionalPersistence createMetaStoreSession(
      Object store, RealmContext realmContext, RootCredentialsSet rootCredentialsSet, PolarisDiagnostics diagnostics) {
    // The cast expects the store built by createBackingStore; any other type throws
    // ClassCastException.
    return createMetaStoreSession((TreeMapMetaStore) store, realmContext, rootCredentialsSet, diagnostics);
  }

  protected TransactionalPersistence createMetaStoreSession(
      TreeMapMetaStore store,
      RealmContext realmContext,
      RootCredentialsSet rootCredentialsSet,
      PolarisDiagnostics diagnostics) {
    // Each call builds a new session object over the given store.
    return new TreeMapTransactionalPersistenceImpl(store, secretsGenerator(realmContext, rootCredentialsSet));
  }

  @Override
  protected EntityCredentialVendor credentialVendor() {
    return storageIntegrationProvider == null
        ? null
        : new StorageIntegrationCredentialVendor(storageIntegrationProvider);
  }

  @Override
  public synchronized PolarisMetaStoreManager getOrCreateMetaStoreManager(RealmContext realmContext) {
    // Bootstrapping runs first and throws on failure, so a manager is only returned for a realm
    // that has been bootstrapped.
    bootstrapIfNeeded(realmContext.getRealmIdentifier());
    return super.getOrCreateMetaStoreManager(realmContext);
  }

  @Override
  public synchronized TransactionalPersistence getOrCreateSession_2(RealmContext realmContext) {
    bootstrapIfNeeded(realmContext.getRealmIdentifier());
    return super.getOrCreateSession_2(realmContext);
  }

  /**
   * Example: the first request for realm r1 finds it uninitialized, bootstraps only r1, and throws
   * IllegalStateException if no successful result comes back for r1; later requests for r1 return
   * at the isRealmInitialized check.
   */
  private void bootstrapIfNeeded(String realmId) {
    if (isRealmInitialized(realmId)) {
      return;
    }
    RootCredentialsSet rootCredentialsSet = RootCredentialsSet.fromEnvironment();
    Map<String, PrincipalSecretsResult> results = bootstrapRealms(List.of(realmId), rootCredentialsSet);
    PrincipalSecretsResult result = results.get(realmId);
    if (result == null || !result.isSuccess()) {
      throw new IllegalStateException("Cannot bootstrap realm '" + realmId + "': " + result);
    }
    // When the environment supplied credentials for this realm, only the client id is logged;
    // otherwise the client id and the main secret are both logged at info.
    if (rootCredentialsSet.credentials().containsKey(realmId)) {
      LOGGER.info("realm: {} root principal client id: {}", realmId, result.getPrincipalSecrets().getPrincipalClientId());
    } else {
      LOGGER.info(
          "realm: {} root principal credentials: {}:{}",
          realmId,
          result.getPrincipalSecrets().getPrincipalClientId(),
          result.getPrincipalSecrets().getMainSecret());
    }
  }
}
