/*
 * Registers the in-memory store under a second identifier, reusing the parent's TreeMap-backed
 * sessions and lazy realm bootstrap.
 */
package org.apache.polaris.service.persistence;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.time.Clock;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.transactional.TransactionalPersistence;
import org.apache.polaris.core.storage.PolarisStorageIntegrationProvider;

/**
 * The in-memory store selected by {@code polaris.persistence.type=in-memory-atomic}. Every
 * metastore operation is atomic, as each runs in one transaction of the in-memory store.
 */
@ApplicationScoped
@Identifier("in-memory-atomic")
public class InMemoryAtomicOperationMetaStoreManagerFactory extends InMemoryPolarisMetaStoreManagerFactory {

  /** For client proxies only. */
  protected InMemoryAtomicOperationMetaStoreManagerFactory() {
    super();
  }

  /**
   * The injected constructor hands every collaborator to the parent, which keeps the storage
   * integration provider for credential vending.
   */
  @Inject
  public InMemoryAtomicOperationMetaStoreManagerFactory(
      Clock clock,
      PolarisDiagnostics diagnostics,
      PolarisStorageIntegrationProvider storageIntegrationProvider) {
    super(clock, diagnostics, storageIntegrationProvider);
  }

  /**
   * Returns the parent's manager as is; nothing is added here.
   */
  @Override
  protected PolarisMetaStoreManager createNewMetaStoreManager(Clock clock, PolarisDiagnostics diagnostics) {
    return super.createNewMetaStoreManager(clock, diagnostics);
  }

  /**
   * Routes session lookups through getOrCreateSession_2, whose override in the parent is
   * synchronized and bootstraps the realm on first use before returning its session.
   */
  @Override
  public TransactionalPersistence getOrCreateSession(RealmContext realmContext) {
    return getOrCreateSession_2(realmContext);
  }
}
