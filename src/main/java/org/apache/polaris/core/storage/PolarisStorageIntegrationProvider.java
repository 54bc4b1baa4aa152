package org.apache.polaris.core.storage;

/** Finds the {@link PolarisStorageIntegration} serving a storage configuration. */
public interface PolarisStorageIntegrationProvider {

  /**
   * The integration for the configuration's storage type, or null if the type is not supported.
   */
  <T extends PolarisStorageConfigurationInfo> PolarisStorageIntegration<T> getStorageIntegrationForConfig(
      PolarisStorageConfigurationInfo polarisStorageConfigurationInfo);
}
