package org.apache.polaris.core.persistence;

import java.util.Optional;
import java.util.Set;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.storage.AccessConfig;

/**
 * Storage-layer hook behind {@link PolarisMetaStoreManager#getSubscopedCredsForEntity}: given the
 * (freshly loaded) entity carrying the storage configuration, produce scoped credentials.
 */
@FunctionalInterface
public interface EntityCredentialVendor {
  AccessConfig getSubscopedCreds(
      PolarisCallContext callCtx,
      PolarisBaseEntity entity,
      boolean allowListOperation,
      Set<String> allowedReadLocations,
      Set<String> allowedWriteLocations,
      Optional<String> refreshCredentialsEndpoint)
      throws Exception;
}
