/*
 * Builds and caches, per realm id, a JDBC-backed persistence session and a transactional metastore
 * manager, plus an entity cache on request, all over one lazily created DatasourceOperations.
 * Bootstrap and purge build a realm's session and manager, work through a call context made from
 * them, and drop the entries again in a finally block, so later requests rebuild them.
 * Request-time getters go through ensureRealm, which keeps the entries only once the realm's root
 * principal is found. The maps are plain HashMaps, so every public method that reads or writes
 * them is synchronized on the factory.
 */
package org.apache.polaris.persistence.relational.jdbc;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Instance;
import jakarta.inject.Inject;
import java.time.Clock;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import javax.sql.DataSource;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.persistence.BasePersistence;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.PrincipalSecretsGenerator;
import org.apache.polaris.core.persistence.StorageIntegrationCredentialVendor;
import org.apache.polaris.core.persistence.bootstrap.RootCredentialsSet;
import org.apache.polaris.core.persistence.cache.EntityCache;
import org.apache.polaris.core.persistence.dao.entity.BaseResult;
import org.apache.polaris.core.persistence.dao.entity.CreatePrincipalResult;
import org.apache.polaris.core.persistence.dao.entity.PrincipalSecretsResult;
import org.apache.polaris.core.persistence.transactional.TransactionalMetaStoreManagerImpl;
import org.apache.polaris.core.storage.PolarisStorageIntegrationProvider;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The relational JDBC metastore ({@code polaris.persistence.type=relational-jdbc}): every realm is
 * kept in the tables of {@code postgres/schema-v1.sql} in the default Quarkus datasource ({@code
 * quarkus.datasource.*}).
 *
 * <p>Bootstrapping ({@link #bootstrapRealms}) creates the schema if needed and then creates the
 * root container, the root principal and the {@code service_admin} role of each realm that has none
 * yet; realms that are already bootstrapped are left alone and omitted from the result. A realm
 * that was never bootstrapped cannot be used.
 */
@ApplicationScoped
@Identifier("relational-jdbc")
public class JdbcMetaStoreManagerFactory implements MetaStoreManagerFactory {
  private static final Logger LOGGER = LoggerFactory.getLogger(JdbcMetaStoreManagerFactory.class);

  // field-injected by the bean (the glue assigns them directly): not private
  @Inject Clock clock;
  @Inject PolarisDiagnostics diagnostics;
  @Inject PolarisStorageIntegrationProvider storageIntegrationProvider;
  @Inject Instance<DataSource> dataSource;
  @Inject RelationalJdbcConfiguration relationalJdbcConfiguration;

  /**
   * Keyed by realm id. initializeForRealm fills this map and metaStoreManagerMap together, and
   * forgetRealm clears them along with entityCacheMap, so they stay in step.
   */
  private final Map<String, JdbcBasePersistenceImpl> sessionMap = new HashMap<>();
  private final Map<String, PolarisMetaStoreManager> metaStoreManagerMap = new HashMap<>();
  /**
   * Filled only by getOrCreateEntityCache, at most one cache per realm until the realm is
   * forgotten.
   */
  private final Map<String, EntityCache> entityCacheMap = new HashMap<>();
  /**
   * Created on the first getDatasourceOperations call and shared by every realm's session
   * afterwards.
   */
  private DatasourceOperations datasourceOperations;

  public JdbcMetaStoreManagerFactory() {}

  /** Access to the datasource; fails if no datasource is configured. */
  public synchronized DatasourceOperations getDatasourceOperations() {
    // The synchronized method ensures a single instance. An Instance that is not resolvable, such
    // as when no datasource bean exists, fails here and not on first use of a session.
    if (datasourceOperations == null) {
      if (dataSource == null || !dataSource.isResolvable()) {
        throw new IllegalStateException(
            "The relational-jdbc persistence needs a datasource: configure quarkus.datasource.*");
      }
      datasourceOperations = new DatasourceOperations(dataSource.get(), relationalJdbcConfiguration);
    }
    return datasourceOperations;
  }

  public PolarisMetaStoreManager createNewMetaStoreManager() {
    // Each call returns a new manager. A null storage integration provider gives a manager without
    // a credential vendor.
    return new TransactionalMetaStoreManagerImpl(
        clock,
        diagnostics,
        storageIntegrationProvider == null
            ? null
            : new StorageIntegrationCredentialVendor(storageIntegrationProvider));
  }

  protected PrincipalSecretsGenerator secretsGenerator(
      String realmName, RootCredentialsSet rootCredentialsSet) {
    // Purge and ensureRealm pass a null credentials set here. Only bootstrapRealms passes the
    // caller's set.
    return PrincipalSecretsGenerator.bootstrap(realmName, rootCredentialsSet);
  }

  private void initializeForRealm(String realmId, RootCredentialsSet rootCredentialsSet) {
    // Overwrites any earlier session and manager for the realm but leaves its entity cache
    // untouched. Because it goes through getDatasourceOperations, it throws IllegalStateException
    // when no datasource is configured.
    sessionMap.put(
        realmId,
        new JdbcBasePersistenceImpl(
            getDatasourceOperations(), realmId, secretsGenerator(realmId, rootCredentialsSet), diagnostics));
    metaStoreManagerMap.put(realmId, createNewMetaStoreManager());
  }

  private void forgetRealm(String realmId) {
    sessionMap.remove(realmId);
    metaStoreManagerMap.remove(realmId);
    entityCacheMap.remove(realmId);
  }

  private PolarisCallContext callContext(String realmId) {
    // The session is read from sessionMap, so initializeForRealm must run first or the context
    // carries a null session.
    return new PolarisCallContext(() -> realmId, sessionMap.get(realmId), diagnostics, null, clock);
  }

  private Optional<PrincipalEntity> findRootPrincipal(String realmId) {
    // Precondition: the realm has a manager, otherwise get returns null and this throws
    // NullPointerException.
    return metaStoreManagerMap.get(realmId).findRootPrincipal(callContext(realmId));
  }

  @Override
  public synchronized Map<String, PrincipalSecretsResult> bootstrapRealms(
      Iterable<String> realms, RootCredentialsSet rootCredentialsSet) {
    Map<String, PrincipalSecretsResult> results = new LinkedHashMap<>();
    boolean schemaReady = false;
    for (String realmId : realms) {
      // Realms already in use are neither checked nor listed in the result.
      if (metaStoreManagerMap.containsKey(realmId)) {
        continue; // in use, hence bootstrapped
      }
      // The schema script runs at most once per call, and only if some realm needs checking. For
      // realms [a, b] with a in use, it runs once, just before b.
      if (!schemaReady) {
        getDatasourceOperations().executeScript(DatasourceOperations.SCHEMA_RESOURCE);
        schemaReady = true;
      }
      initializeForRealm(realmId, rootCredentialsSet);
      try {
        // The continue still runs the finally block, so the realm is forgotten and left out of the
        // results.
        if (findRootPrincipal(realmId).isPresent()) {
          LOGGER.info("Realm '{}' is already bootstrapped in the relational-jdbc metastore", realmId);
          continue;
        }
        results.put(realmId, bootstrapRealm(realmId));
      } finally {
        // the session made for bootstrapping holds the root credentials: later ones draw random secrets
        forgetRealm(realmId);
      }
    }
    return results;
  }

  private PrincipalSecretsResult bootstrapRealm(String realmId) {
    PolarisMetaStoreManager metaStoreManager = metaStoreManagerMap.get(realmId);
    PolarisCallContext callContext = callContext(realmId);
    BaseResult result = metaStoreManager.bootstrapPolarisService(callContext);
    // Three outcomes: a successful create returns the new secrets, a failure returns its status
    // and extra information, and any other success falls through to load the existing root's
    // secrets.
    if (result instanceof CreatePrincipalResult created && created.isSuccess()) {
      return new PrincipalSecretsResult(created.getPrincipalSecrets());
    }
    if (!result.isSuccess()) {
      return new PrincipalSecretsResult(result.getReturnStatus(), result.getExtraInformation());
    }
    // Throws NoSuchElementException if the service reported success but no root principal can be
    // found.
    PrincipalEntity root = metaStoreManager.findRootPrincipal(callContext).orElseThrow();
    return metaStoreManager.loadPrincipalSecrets(callContext, root.getClientId());
  }

  @Override
  public synchronized Map<String, BaseResult> purgeRealms(Iterable<String> realms) {
    Map<String, BaseResult> results = new LinkedHashMap<>();
    for (String realmId : realms) {
      // Realms that were never bootstrapped are still purged, through a session built with a null
      // credentials set.
      if (!metaStoreManagerMap.containsKey(realmId)) {
        initializeForRealm(realmId, null);
      }
      try {
        results.put(realmId, metaStoreManagerMap.get(realmId).purge(callContext(realmId)));
      } finally {
        // Runs even when purge throws, so the next request rebuilds the realm and ensureRealm
        // rejects it if its root principal is gone.
        forgetRealm(realmId);
      }
    }
    return results;
  }

  /** Makes the realm's session and manager, failing if the realm is not bootstrapped. */
  private void ensureRealm(String realmId) {
    if (metaStoreManagerMap.containsKey(realmId)) {
      return;
    }
    // The root-principal check runs only when the realm has no manager yet. Both failure paths
    // forget the realm, so a later call checks again from scratch.
    initializeForRealm(realmId, null);
    boolean bootstrapped;
    try {
      bootstrapped = findRootPrincipal(realmId).isPresent();
    } catch (RuntimeException e) {
      forgetRealm(realmId);
      throw new IllegalStateException(
          "Realm '" + realmId + "' is not bootstrapped (cannot read the relational-jdbc metastore: "
              + e.getMessage() + "); bootstrap it first, e.g. with"
              + " polaris.persistence.auto-bootstrap-types=relational-jdbc",
          e);
    }
    if (!bootstrapped) {
      forgetRealm(realmId);
      throw new IllegalStateException(
          "Realm '" + realmId + "' is not bootstrapped, please run server in bootstrap mode.");
    }
  }

  @Override
  public synchronized PolarisMetaStoreManager getOrCreateMetaStoreManager(RealmContext realmContext) {
    ensureRealm(realmContext.getRealmIdentifier());
    // ensureRealm either throws or leaves an entry for this realm, so this get does not return
    // null.
    return metaStoreManagerMap.get(realmContext.getRealmIdentifier());
  }

  @Override
  public synchronized BasePersistence getOrCreateSession(RealmContext realmContext) {
    ensureRealm(realmContext.getRealmIdentifier());
    return sessionMap.get(realmContext.getRealmIdentifier());
  }

  @Override
  public synchronized EntityCache getOrCreateEntityCache(RealmContext realmContext, RealmConfig realmConfig) {
    // Going through getOrCreateMetaStoreManager first means an unbootstrapped realm throws before
    // any cache is made. The nested synchronized call is allowed because the lock is reentrant.
    PolarisMetaStoreManager metaStoreManager = getOrCreateMetaStoreManager(realmContext);
    return entityCacheMap.computeIfAbsent(
        realmContext.getRealmIdentifier(), r -> new EntityCache(metaStoreManager));
  }
}
