package org.apache.polaris.core.storage;

import java.util.Optional;
import java.util.Set;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.persistence.dao.entity.ScopedCredentialsResult;

/** Vends storage credentials scoped down to the locations of an entity. */
public interface PolarisCredentialVendor {

  /**
   * Credentials for the storage configured on the given entity (a catalog, namespace or table
   * carrying a storage configuration), limited to the given locations.
   */
  ScopedCredentialsResult getSubscopedCredsForEntity(
      PolarisCallContext callCtx,
      long catalogId,
      long entityId,
      PolarisEntityType entityType,
      boolean allowListOperation,
      Set<String> allowedReadLocations,
      Set<String> allowedWriteLocations,
      Optional<String> refreshCredentialsEndpoint);
}
