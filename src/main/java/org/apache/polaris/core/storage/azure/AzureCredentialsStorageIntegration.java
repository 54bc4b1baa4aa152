package org.apache.polaris.core.storage.azure;

import java.util.Optional;
import java.util.Set;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.storage.AccessConfig;
import org.apache.polaris.core.storage.PolarisStorageIntegration;

/**
 * Azure storage. Location checks work; vending SAS tokens needs an Azure user delegation key,
 * which this build cannot obtain (it has no Azure identity client), so credential requests fail
 * with a clear error and clients must bring their own Azure credentials.
 */
public class AzureCredentialsStorageIntegration extends PolarisStorageIntegration<AzureStorageConfigurationInfo> {

  public AzureCredentialsStorageIntegration(AzureStorageConfigurationInfo config) {
    super(config, AzureCredentialsStorageIntegration.class.getName());
  }

  @Override
  public AccessConfig getSubscopedCreds(
      RealmConfig realmConfig,
      boolean allowListOperation,
      Set<String> allowedReadLocations,
      Set<String> allowedWriteLocations,
      Optional<String> refreshCredentialsEndpoint) {
    throw new UnsupportedOperationException(
        "Credential vending for Azure storage (tenant "
            + getStorageConfig().getTenantId()
            + ") is not available in this server");
  }
}
