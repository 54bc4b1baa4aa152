/*
 * FileIOFactory registered as wasb that builds each FileIO exactly as the default factory does,
 * credentials included, then wraps it in WasbTranslatingFileIO so wasb[s] paths are rewritten to
 * abfs[s] on every file access.
 */
package org.apache.polaris.service.catalog.io;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.Map;
import java.util.Set;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.io.FileIO;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.storage.PolarisStorageActions;
import org.apache.polaris.core.storage.cache.StorageCredentialCache;

/**
 * {@link DefaultFileIOFactory} whose FileIOs accept {@code wasb[s]://} locations by translating
 * them to {@code abfs[s]://} (see {@link WasbTranslatingFileIO}).
 */
@ApplicationScoped
@Identifier("wasb")
public class WasbTranslatingFileIOFactory implements FileIOFactory {

  private final FileIOFactory defaultFileIOFactory;

  /** For client proxies only. */
  protected WasbTranslatingFileIOFactory() {
    // Only for the client proxy; real calls reach a fully injected instance.
    this.defaultFileIOFactory = null;
  }

  @Inject
  public WasbTranslatingFileIOFactory(
      StorageCredentialCache storageCredentialCache, MetaStoreManagerFactory metaStoreManagerFactory) {
    // Builds its own DefaultFileIOFactory over the injected cache and metastore factory, so
    // credentials still go through the same shared cache.
    this.defaultFileIOFactory = new DefaultFileIOFactory(storageCredentialCache, metaStoreManagerFactory);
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
    // Credentials are vended for tableLocations as given, before any translation; only the later
    // file paths are rewritten by the wrapper.
    return new WasbTranslatingFileIO(
        defaultFileIOFactory.loadFileIO(
            callContext,
            ioImplClassName,
            properties,
            identifier,
            tableLocations,
            storageActions,
            resolvedEntityPath));
  }
}
