/*
 * Turns an entity's stored storage configuration into scoped credentials. It reads the serialized
 * configuration from the entity's internal properties, deserializes it, asks the provider for the
 * matching storage integration and delegates to it, passing the realm configuration from the call
 * context along with the requested scope.
 */
package org.apache.polaris.core.persistence;

import java.util.Optional;
import java.util.Set;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.storage.AccessConfig;
import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo;
import org.apache.polaris.core.storage.PolarisStorageIntegration;
import org.apache.polaris.core.storage.PolarisStorageIntegrationProvider;

/**
 * Vends credentials through the storage integration matching the storage configuration held in
 * the entity's internal properties.
 */
public class StorageIntegrationCredentialVendor implements EntityCredentialVendor {
  /**
   * Picks the integration for a deserialized storage configuration; supplied once at construction.
   */
  private final PolarisStorageIntegrationProvider storageIntegrationProvider;

  public StorageIntegrationCredentialVendor(PolarisStorageIntegrationProvider storageIntegrationProvider) {
    this.storageIntegrationProvider = storageIntegrationProvider;
  }

  @Override
  public AccessConfig getSubscopedCreds(
      PolarisCallContext callCtx,
      PolarisBaseEntity entity,
      boolean allowListOperation,
      Set<String> allowedReadLocations,
      Set<String> allowedWriteLocations,
      Optional<String> refreshCredentialsEndpoint) {
    // An entity without a value under STORAGE_CONFIGURATION_INFO_PROPERTY_NAME fails right away
    // with IllegalArgumentException.
    String storageConfig =
        entity.getInternalPropertiesAsMap().get(PolarisEntityConstants.STORAGE_CONFIGURATION_INFO_PROPERTY_NAME);
    if (storageConfig == null) {
      throw new IllegalArgumentException("Entity " + entity.getName() + " has no storage configuration");
    }
    PolarisStorageIntegration<PolarisStorageConfigurationInfo> integration =
        storageIntegrationProvider.getStorageIntegrationForConfig(
            PolarisStorageConfigurationInfo.deserialize(storageConfig));
    // A null from the provider means no integration handles this configuration, reported as
    // IllegalStateException, distinct from a missing configuration.
    if (integration == null) {
      throw new IllegalStateException("No storage integration for entity " + entity.getName());
    }
    // The entity itself is not passed on; only the realm configuration and the requested list,
    // read and write scope reach the integration.
    return integration.getSubscopedCreds(
        callCtx.getRealmConfig(),
        allowListOperation,
        allowedReadLocations,
        allowedWriteLocations,
        refreshCredentialsEndpoint);
  }
}
