/*
 * Keeps one backing store, persistence session, metastore manager and entity cache per realm, in
 * four maps keyed by realm identifier. A realm is set up lazily on first access and must then
 * already have a root principal; otherwise its entries are dropped and an exception is thrown.
 * bootstrapRealms sets up and bootstraps only realms not yet present, returning the root secrets.
 * purgeRealms purges through the manager and removes all four entries. The public methods that
 * read or write the maps are synchronized on the factory, and the private helpers rely on their
 * callers holding that lock.
 */
package org.apache.polaris.core.persistence;

import java.time.Clock;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.persistence.bootstrap.RootCredentialsSet;
import org.apache.polaris.core.persistence.cache.EntityCache;
import org.apache.polaris.core.persistence.dao.entity.BaseResult;
import org.apache.polaris.core.persistence.dao.entity.CreatePrincipalResult;
import org.apache.polaris.core.persistence.dao.entity.PrincipalSecretsResult;
import org.apache.polaris.core.persistence.transactional.TransactionalMetaStoreManagerImpl;
import org.apache.polaris.core.persistence.transactional.TransactionalPersistence;

/**
 * Base of the factories whose realms live in a local backing store ({@code StoreType}): keeps one
 * backing store, persistence session, metastore manager and entity cache per realm.
 *
 * <p>Subclasses create the backing store ({@link #createBackingStore}) and the session over it
 * (the {@code Object}-typed {@link #createMetaStoreSession} plus a typed overload of their own).
 *
 * @param <StoreType> the backing store of one realm
 */
public abstract class LocalPolarisMetaStoreManagerFactory<StoreType> implements MetaStoreManagerFactory {

  /**
   * Plain HashMaps, guarded by the factory's monitor; a key in metaStoreManagerMap is what marks a
   * realm as initialized.
   */
  private final Map<String, StoreType> backingStoreMap = new HashMap<>();
  private final Map<String, TransactionalPersistence> sessionMap = new HashMap<>();
  private final Map<String, PolarisMetaStoreManager> metaStoreManagerMap = new HashMap<>();
  private final Map<String, EntityCache> entityCacheMap = new HashMap<>();

  protected final Clock clock;
  protected final PolarisDiagnostics diagnostics;

  protected LocalPolarisMetaStoreManagerFactory(Clock clock, PolarisDiagnostics diagnostics) {
    this.clock = clock;
    this.diagnostics = diagnostics;
  }

  /**
   * Called once per realm initialization, so every realm gets its own store.
   */
  protected abstract StoreType createBackingStore(PolarisDiagnostics diagnostics);

  /** {@link #createBackingStore} with an untyped result. */
  public Object createBackingStore_2(PolarisDiagnostics diagnostics) {
    return createBackingStore(diagnostics);
  }

  /**
   * Creates the persistence session over {@code store}, a backing store made by {@link
   * #createBackingStore}; principal secrets come from {@link #secretsGenerator}.
   */
  public abstract TransactionalPersistence createMetaStoreSession(
      Object store, RealmContext realmContext, RootCredentialsSet rootCredentialsSet, PolarisDiagnostics diagnostics);

  protected PrincipalSecretsGenerator secretsGenerator(
      RealmContext realmContext, RootCredentialsSet rootCredentialsSet) {
    // A null rootCredentialsSet, as passed on the lazy and purge paths, yields random secrets for
    // every principal.
    return PrincipalSecretsGenerator.bootstrap(realmContext.getRealmIdentifier(), rootCredentialsSet);
  }

  protected PolarisMetaStoreManager createNewMetaStoreManager(Clock clock, PolarisDiagnostics diagnostics) {
    return new TransactionalMetaStoreManagerImpl(clock, diagnostics, credentialVendor());
  }

  /** The storage hook for credential vending, null if there is none. */
  protected EntityCredentialVendor credentialVendor() {
    return null;
  }

  /**
   * Becomes false again after a purge or after checkBootstrapped rejects the realm, since both
   * remove the manager entry.
   */
  protected synchronized boolean isRealmInitialized(String realmId) {
    return metaStoreManagerMap.containsKey(realmId);
  }

  /**
   * Overwrites any earlier entries for the realm and leaves entityCacheMap alone; the store is
   * made first because the session is built over it.
   */
  private void initializeForRealm(RealmContext realmContext, RootCredentialsSet rootCredentialsSet) {
    String realmId = realmContext.getRealmIdentifier();
    StoreType store = createBackingStore(diagnostics);
    backingStoreMap.put(realmId, store);
    sessionMap.put(realmId, createMetaStoreSession(store, realmContext, rootCredentialsSet, diagnostics));
    metaStoreManagerMap.put(realmId, createNewMetaStoreManager(clock, diagnostics));
  }

  private PolarisCallContext callContext(RealmContext realmContext) {
    String realmId = realmContext.getRealmIdentifier();
    // The session is looked up from sessionMap, so it is null unless the realm has been
    // initialized first.
    return new PolarisCallContext(realmContext, sessionMap.get(realmId), diagnostics, null, clock);
  }

  private PrincipalSecretsResult bootstrapRealm(RealmContext realmContext) {
    String realmId = realmContext.getRealmIdentifier();
    PolarisMetaStoreManager metaStoreManager = metaStoreManagerMap.get(realmId);
    PolarisCallContext callContext = callContext(realmContext);
    // Catches a realm whose store already holds a root principal; the exception leaves
    // bootstrapRealms and stops its loop, so realms before it stay bootstrapped.
    if (metaStoreManager.findRootPrincipal(callContext).isPresent()) {
      throw new IllegalArgumentException("Realm '" + realmId + "' is already bootstrapped");
    }
    BaseResult result = metaStoreManager.bootstrapPolarisService(callContext);
    // A successful CreatePrincipalResult carries the new secrets; a failure keeps its status and
    // extra information; any other success falls through to reading the stored root secrets.
    if (result instanceof CreatePrincipalResult created && created.isSuccess()) {
      return new PrincipalSecretsResult(created.getPrincipalSecrets());
    }
    if (!result.isSuccess()) {
      return new PrincipalSecretsResult(result.getReturnStatus(), result.getExtraInformation());
    }
    // Throws NoSuchElementException if bootstrap reported success but no root principal can be
    // found.
    PrincipalEntity root = metaStoreManager.findRootPrincipal(callContext).orElseThrow();
    return metaStoreManager.loadPrincipalSecrets(callContext, root.getClientId());
  }

  private void checkBootstrapped(RealmContext realmContext) {
    String realmId = realmContext.getRealmIdentifier();
    // Removing the entries makes the next call retry initialization instead of serving a realm
    // with no root principal; no cache exists yet, because the cache is only created after this
    // check passes.
    if (metaStoreManagerMap.get(realmId).findRootPrincipal(callContext(realmContext)).isEmpty()) {
      backingStoreMap.remove(realmId);
      sessionMap.remove(realmId);
      metaStoreManagerMap.remove(realmId);
      throw new IllegalStateException(
          "Realm '" + realmId + "' is not bootstrapped, please run server in bootstrap mode.");
    }
  }

  @Override
  public synchronized Map<String, PrincipalSecretsResult> bootstrapRealms(
      Iterable<String> realms, RootCredentialsSet rootCredentialsSet) {
    Map<String, PrincipalSecretsResult> results = new LinkedHashMap<>();
    for (String realmId : realms) {
      // Already initialized realms, including a duplicate later in the iterable, get no entry in
      // the results; the LinkedHashMap keeps the input order.
      if (!metaStoreManagerMap.containsKey(realmId)) {
        RealmContext realmContext = () -> realmId;
        initializeForRealm(realmContext, rootCredentialsSet);
        results.put(realmId, bootstrapRealm(realmContext));
      }
    }
    return results;
  }

  @Override
  public synchronized Map<String, BaseResult> purgeRealms(Iterable<String> realms) {
    Map<String, BaseResult> results = new LinkedHashMap<>();
    for (String realmId : realms) {
      RealmContext realmContext = () -> realmId;
      if (!metaStoreManagerMap.containsKey(realmId)) {
        // Initialized without the bootstrap check, so a realm can be purged even if it was never
        // bootstrapped.
        initializeForRealm(realmContext, null);
      }
      results.put(realmId, metaStoreManagerMap.get(realmId).purge(callContext(realmContext)));
      // With every entry gone, the next access re-initializes the realm and then fails
      // checkBootstrapped until it is bootstrapped again.
      backingStoreMap.remove(realmId);
      sessionMap.remove(realmId);
      metaStoreManagerMap.remove(realmId);
      entityCacheMap.remove(realmId);
    }
    return results;
  }

  @Override
  public synchronized PolarisMetaStoreManager getOrCreateMetaStoreManager(RealmContext realmContext) {
    String realmId = realmContext.getRealmIdentifier();
    if (!metaStoreManagerMap.containsKey(realmId)) {
      initializeForRealm(realmContext, null);
      checkBootstrapped(realmContext);
    }
    return metaStoreManagerMap.get(realmId);
  }

  @Override
  public BasePersistence getOrCreateSession(RealmContext realmContext) {
    return getOrCreateSession_2(realmContext);
  }

  /** {@link #getOrCreateSession} with the transactional type of the sessions made here. */
  public synchronized TransactionalPersistence getOrCreateSession_2(RealmContext realmContext) {
    String realmId = realmContext.getRealmIdentifier();
    // Tests sessionMap rather than the manager map; initializeForRealm fills both, and every
    // removal path clears both.
    if (!sessionMap.containsKey(realmId)) {
      initializeForRealm(realmContext, null);
      checkBootstrapped(realmContext);
    }
    return sessionMap.get(realmId);
  }

  @Override
  public synchronized EntityCache getOrCreateEntityCache(RealmContext realmContext, RealmConfig realmConfig) {
    PolarisMetaStoreManager metaStoreManager = getOrCreateMetaStoreManager(realmContext);
    // The manager is fetched first so that an unbootstrapped realm throws before a cache is made;
    // later calls reuse the cache, and realmConfig is not used here.
    return entityCacheMap.computeIfAbsent(realmContext.getRealmIdentifier(), r -> new EntityCache(metaStoreManager));
  }
}
