package org.apache.polaris.core.persistence;

import java.util.Map;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.persistence.bootstrap.BootstrapOptions;
import org.apache.polaris.core.persistence.bootstrap.RootCredentialsSet;
import org.apache.polaris.core.persistence.cache.EntityCache;
import org.apache.polaris.core.persistence.dao.entity.BaseResult;
import org.apache.polaris.core.persistence.dao.entity.PrincipalSecretsResult;

/** Gives access, per realm, to the metastore manager, the persistence session and the entity cache. */
public interface MetaStoreManagerFactory {

  PolarisMetaStoreManager getOrCreateMetaStoreManager(RealmContext realmContext);

  /** The persistence session to put in the realm's {@code PolarisCallContext}. */
  BasePersistence getOrCreateSession(RealmContext realmContext);

  EntityCache getOrCreateEntityCache(RealmContext realmContext, RealmConfig realmConfig);

  /**
   * Bootstraps the realms that are not bootstrapped yet: root container, root principal,
   * service_admin role. Returns the root principal's secrets (with plain text) per realm.
   */
  Map<String, PrincipalSecretsResult> bootstrapRealms(
      Iterable<String> realms, RootCredentialsSet rootCredentialsSet);

  default Map<String, PrincipalSecretsResult> bootstrapRealms(BootstrapOptions bootstrapOptions) {
    return bootstrapRealms(bootstrapOptions.realms(), bootstrapOptions.rootCredentialsSet());
  }

  /** Deletes all data of the realms. */
  Map<String, BaseResult> purgeRealms(Iterable<String> realms);
}
