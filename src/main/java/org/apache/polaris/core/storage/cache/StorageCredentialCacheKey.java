package org.apache.polaris.core.storage.cache;

import java.util.Optional;
import java.util.Set;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntityConstants;

/**
 * What vended credentials depend on: the realm, the catalog, the storage configuration and the
 * requested access. Entities sharing these share credentials.
 */
public record StorageCredentialCacheKey(
    String realmId,
    long catalogId,
    String storageConfigSerializedStr,
    boolean allowedListAction,
    Set<String> allowedReadLocations,
    Set<String> allowedWriteLocations,
    Optional<String> refreshCredentialsEndpoint) {

  public StorageCredentialCacheKey {
    allowedReadLocations = allowedReadLocations == null ? Set.of() : Set.copyOf(allowedReadLocations);
    allowedWriteLocations = allowedWriteLocations == null ? Set.of() : Set.copyOf(allowedWriteLocations);
    refreshCredentialsEndpoint = refreshCredentialsEndpoint == null ? Optional.empty() : refreshCredentialsEndpoint;
  }

  /** The key for credentials of {@code entity}, the entity carrying the storage configuration. */
  public static StorageCredentialCacheKey of(
      String realmId,
      PolarisEntity entity,
      boolean allowedListAction,
      Set<String> allowedReadLocations,
      Set<String> allowedWriteLocations,
      Optional<String> refreshCredentialsEndpoint) {
    String storageConfig =
        entity.getInternalPropertiesAsMap().get(PolarisEntityConstants.STORAGE_CONFIGURATION_INFO_PROPERTY_NAME);
    return new StorageCredentialCacheKey(
        realmId,
        entity.getCatalogId(),
        storageConfig,
        allowedListAction,
        allowedReadLocations,
        allowedWriteLocations,
        refreshCredentialsEndpoint);
  }
}
