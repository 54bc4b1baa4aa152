/*
 * Builds a FileIO for table access with credentials for the table's storage. The realm's metastore
 * manager acts as the credential vendor. FileIOUtil finds the nearest entity on the resolved path
 * that holds a storage configuration and gets scoped credentials for the requested actions. Those
 * properties are merged over the caller's before Iceberg instantiates the implementation class.
 * Without any storage configuration on the path, or with subscoping skipped, the caller's
 * properties pass through unchanged.
 */
package org.apache.polaris.service.catalog.io;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import org.apache.iceberg.CatalogUtil;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.io.FileIO;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.storage.AccessConfig;
import org.apache.polaris.core.storage.PolarisCredentialVendor;
import org.apache.polaris.core.storage.PolarisStorageActions;
import org.apache.polaris.core.storage.cache.StorageCredentialCache;

/**
 * Loads the requested {@link FileIO} implementation with Iceberg's {@link CatalogUtil#loadFileIO},
 * adding credentials scoped to the table locations, vended for the storage configuration found on
 * the table's resolved path, with the storage's client properties (endpoint, path-style access,
 * region). Vended credentials and properties override same-named table properties.
 */
@ApplicationScoped
@Identifier("default")
public class DefaultFileIOFactory implements FileIOFactory {

  private final StorageCredentialCache storageCredentialCache;
  private final MetaStoreManagerFactory metaStoreManagerFactory;

  /** For client proxies only. */
  protected DefaultFileIOFactory() {
    // Client proxies of an application-scoped bean need a non-private no-arg constructor; the
    // nulls stored here are not used for real calls.
    this(null, null);
  }

  @Inject
  public DefaultFileIOFactory(
      StorageCredentialCache storageCredentialCache, MetaStoreManagerFactory metaStoreManagerFactory) {
    this.storageCredentialCache = storageCredentialCache;
    this.metaStoreManagerFactory = metaStoreManagerFactory;
  }

  @Override
  public FileIO loadFileIO(
      CallContext callContext,
      String ioImplClassName,
      Map<String, String> properties,
      TableIdentifier identifier,
      Set<String> tableLocations,
      Set<PolarisStorageActions> storageActions,
      PolarisResolvedPathWrapper resolvedEntityPath) {
    // Resolved on each call because the manager depends on the request's realm; it is fetched even
    // when no storage configuration is found.
    PolarisCredentialVendor credentialVendor =
        metaStoreManagerFactory.getOrCreateMetaStoreManager(callContext.getRealmContext());

    // Empty when no entity on the path has a storage configuration; no refresh-credentials
    // endpoint is passed.
    Optional<AccessConfig> accessConfig =
        FileIOUtil.findStorageInfoFromHierarchy(resolvedEntityPath)
            .map(
                storageInfo ->
                    FileIOUtil.refreshAccessConfig(
                        callContext,
                        storageCredentialCache,
                        credentialVendor,
                        identifier,
                        tableLocations,
                        storageActions,
                        storageInfo,
                        Optional.empty()));

    // Copied so the caller's map is left untouched; later putAll calls win, so for a key present
    // in all three maps the internal property beats the client one, which beats the caller's.
    Map<String, String> fileIOProperties = new HashMap<>(properties);
    accessConfig.ifPresent(
        access -> {
          fileIOProperties.putAll(access.clientProperties());
          fileIOProperties.putAll(access.internalProperties());
        });
    return loadFileIOInternal(ioImplClassName, fileIOProperties);
  }

  /** Instantiates and initializes {@code ioImplClassName}; no Hadoop configuration is passed. */
  public FileIO loadFileIOInternal(String ioImplClassName, Map<String, String> properties) {
    return CatalogUtil.loadFileIO(ioImplClassName, properties, null);
  }
}
