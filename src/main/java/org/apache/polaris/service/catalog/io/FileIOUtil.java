/*
 * Stateless helpers that find the entity holding a storage configuration and turn requested
 * storage actions into a credential request; DefaultFileIOFactory passes the result of
 * findStorageInfoFromHierarchy to refreshAccessConfig.
 */
package org.apache.polaris.service.catalog.io;

import java.util.List;
import java.util.Optional;
import java.util.Set;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.storage.AccessConfig;
import org.apache.polaris.core.storage.PolarisCredentialVendor;
import org.apache.polaris.core.storage.PolarisStorageActions;
import org.apache.polaris.core.storage.cache.StorageCredentialCache;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Helpers for giving a FileIO the storage credentials of an entity. */
public final class FileIOUtil {
  private static final Logger LOGGER = LoggerFactory.getLogger(FileIOUtil.class);

  private FileIOUtil() {}

  /**
   * The entity closest to the leaf of {@code resolvedStorageEntity} that carries a storage
   * configuration (a table, namespace or, usually, the catalog).
   */
  public static Optional<PolarisEntity> findStorageInfoFromHierarchy(
      PolarisResolvedPathWrapper resolvedStorageEntity) {
    List<PolarisEntity> path = resolvedStorageEntity.getRawFullPath();
    // Starts at the last element, so the entity nearest the leaf wins; for catalog, namespace,
    // table where only the catalog has a configuration, table and namespace are checked and the
    // catalog is returned.
    for (int i = path.size() - 1; i >= 0; i--) {
      PolarisEntity entity = path.get(i);
      // Null entries are skipped rather than ending the search.
      if (entity != null
          && entity
              .getInternalPropertiesAsMap()
              .containsKey(PolarisEntityConstants.STORAGE_CONFIGURATION_INFO_PROPERTY_NAME)) {
        return Optional.of(entity);
      }
    }
    return Optional.empty();
  }

  /**
   * Credentials scoped to {@code tableLocations} for {@code storageActions}, vended for the
   * storage configuration of {@code entity} (cached). Empty when credential subscoping is skipped
   * by configuration.
   */
  public static AccessConfig refreshAccessConfig(
      CallContext callContext,
      StorageCredentialCache storageCredentialCache,
      PolarisCredentialVendor credentialVendor,
      TableIdentifier tableIdentifier,
      Set<String> tableLocations,
      Set<PolarisStorageActions> storageActions,
      PolarisEntity entity,
      Optional<String> refreshCredentialsEndpoint) {
    // Read from the realm's configuration on each call, so the choice can differ per realm.
    boolean skipCredentialSubscopingIndirection =
        callContext
            .getRealmConfig()
            .getConfig(FeatureConfiguration.SKIP_CREDENTIAL_SUBSCOPING_INDIRECTION);
    if (skipCredentialSubscopingIndirection) {
      LOGGER.debug("Skipping generation of subscoped creds for table {}", tableIdentifier);
      // An AccessConfig with nothing set, so callers merge no credentials into their properties.
      return AccessConfig.builder().build();
    }

    // Listing is granted only for LIST or ALL; READ alone gives false.
    boolean allowList =
        storageActions.contains(PolarisStorageActions.LIST)
            || storageActions.contains(PolarisStorageActions.ALL);
    // Read locations are always tableLocations; write locations are all of them for WRITE, DELETE
    // or ALL, else none. Example: {READ} gives writes {} and no listing, {DELETE} gives writes
    // equal to tableLocations and no listing.
    Set<String> writeLocations =
        storageActions.contains(PolarisStorageActions.WRITE)
                || storageActions.contains(PolarisStorageActions.DELETE)
                || storageActions.contains(PolarisStorageActions.ALL)
            ? tableLocations
            : Set.of();
    // The refresh endpoint, when present, is passed along unchanged with the call context and the
    // configured entity.
    return storageCredentialCache.getOrGenerateSubScopeCreds(
        credentialVendor,
        callContext.getPolarisCallContext(),
        entity,
        allowList,
        tableLocations,
        writeLocations,
        refreshCredentialsEndpoint);
  }
}
