/*
 * Builds a new IcebergCatalog for each call, for the reference catalog of the call's resolution
 * manifest. The six injected collaborators are shared by all calls and handed unchanged to every
 * catalog. The meta store manager, by contrast, is fetched per call for the call's realm. The
 * catalog entity's properties, plus its default base location as the Iceberg warehouse location,
 * are passed to initialize before the catalog is returned.
 */
package org.apache.polaris.service.context.catalog;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.core.SecurityContext;
import java.util.HashMap;
import java.util.Map;
import org.apache.iceberg.CatalogProperties;
import org.apache.iceberg.catalog.Catalog;
import org.apache.polaris.core.auth.PolarisPrincipal;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.CatalogEntity;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.persistence.resolver.PolarisResolutionManifest;
import org.apache.polaris.core.persistence.resolver.ResolverFactory;
import org.apache.polaris.core.storage.cache.StorageCredentialCache;
import org.apache.polaris.service.catalog.iceberg.IcebergCatalog;
import org.apache.polaris.service.catalog.io.FileIOFactory;
import org.apache.polaris.service.events.PolarisEventListener;
import org.apache.polaris.service.task.TaskExecutor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Creates a Polaris {@link IcebergCatalog} per call, for the realm of the call and the reference
 * catalog of the resolution manifest, initialized with the catalog entity's properties (the
 * {@code default-base-location} also as Iceberg {@code warehouse}).
 */
@ApplicationScoped
public class PolarisCallContextCatalogFactory implements CallContextCatalogFactory {
  private static final Logger LOGGER = LoggerFactory.getLogger(PolarisCallContextCatalogFactory.class);

  private final StorageCredentialCache storageCredentialCache;
  private final ResolverFactory resolverFactory;
  private final MetaStoreManagerFactory metaStoreManagerFactory;
  private final TaskExecutor taskExecutor;
  private final FileIOFactory fileIOFactory;
  private final PolarisEventListener polarisEventListener;

  /** For client proxies. */
  protected PolarisCallContextCatalogFactory() {
    // Leaves every collaborator null, so this instance can only forward calls;
    // createCallContextCatalog on it would fail at the meta store lookup.
    this(null, null, null, null, null, null);
  }

  @Inject
  public PolarisCallContextCatalogFactory(
      StorageCredentialCache storageCredentialCache,
      ResolverFactory resolverFactory,
      MetaStoreManagerFactory metaStoreManagerFactory,
      TaskExecutor taskExecutor,
      FileIOFactory fileIOFactory,
      PolarisEventListener polarisEventListener) {
    this.storageCredentialCache = storageCredentialCache;
    this.resolverFactory = resolverFactory;
    this.metaStoreManagerFactory = metaStoreManagerFactory;
    this.taskExecutor = taskExecutor;
    this.fileIOFactory = fileIOFactory;
    this.polarisEventListener = polarisEventListener;
  }

  @Override
  public Catalog createCallContextCatalog(
      CallContext context,
      PolarisPrincipal authenticatedPrincipal,
      SecurityContext securityContext,
      PolarisResolutionManifest resolvedManifest) {
    // Without a resolved reference catalog there is nothing to build, so an IllegalStateException
    // names the manifest's catalog name.
    PolarisResolvedPathWrapper catalogPath = resolvedManifest.getResolvedReferenceCatalogEntity();
    if (catalogPath == null) {
      throw new IllegalStateException(
          "The resolution manifest has no resolved catalog " + resolvedManifest.getCatalogName());
    }
    // The leaf of the resolved path is the catalog entity itself.
    CatalogEntity catalog = CatalogEntity.of(catalogPath.getRawLeafEntity());
    String catalogName = catalog.getName();
    String realm = context.getRealmContext().getRealmIdentifier();
    LOGGER.debug("Initializing catalog {} of realm {} for {}", catalogName, realm, authenticatedPrincipal);

    // The meta store manager is looked up by the call's realm context, so the catalog works on
    // that realm's metadata.
    IcebergCatalog catalogInstance =
        new IcebergCatalog(
            storageCredentialCache,
            resolverFactory,
            metaStoreManagerFactory.getOrCreateMetaStoreManager(context.getRealmContext()),
            context,
            resolvedManifest,
            securityContext,
            taskExecutor,
            fileIOFactory,
            polarisEventListener);

    Map<String, String> properties = new HashMap<>(catalog.getPropertiesAsMap());
    String defaultBaseLocation = catalog.getDefaultBaseLocation();
    if (defaultBaseLocation != null) {
      properties.put(CatalogProperties.WAREHOUSE_LOCATION, defaultBaseLocation);
    }
    // initialize receives the entity's name and the merged properties. Without a default base
    // location, the warehouse entry stays as stored, possibly absent.
    catalogInstance.initialize(catalogName, properties);
    return catalogInstance;
  }
}
