/*
 * Implements GenericTableCatalog on the Polaris metastore for one catalog and one request. Each
 * operation finds its namespace or table in the handler's resolution manifest, then reads or
 * writes GenericTableEntity records through PolarisMetaStoreManager along the resolved path. The
 * constructor takes the catalog id from the manifest's reference catalog, so an instance is tied
 * to that manifest and can only be built once the catalog is resolved. Metastore failures are
 * turned into Iceberg exceptions, and listings pass the caller's PageToken through, so the
 * metastore does the paging.
 */
package org.apache.polaris.service.catalog.generic;

import java.util.List;
import java.util.Map;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.AlreadyExistsException;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.NoSuchNamespaceException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.iceberg.exceptions.NotFoundException;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.catalog.GenericTableCatalog;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.table.GenericTableEntity;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.persistence.dao.entity.DropEntityResult;
import org.apache.polaris.core.persistence.dao.entity.EntityResult;
import org.apache.polaris.core.persistence.dao.entity.GenerateEntityIdResult;
import org.apache.polaris.core.persistence.dao.entity.ListEntitiesResult;
import org.apache.polaris.core.persistence.pagination.Page;
import org.apache.polaris.core.persistence.pagination.PageToken;
import org.apache.polaris.core.persistence.resolver.PolarisResolutionManifest;

/**
 * The generic tables of a Polaris-managed catalog, stored as {@link GenericTableEntity}s in the
 * metastore. Works on the entities resolved by the handler: namespaces are looked up in the
 * resolution manifest under their {@link Namespace}, tables under their {@link TableIdentifier}
 * (as passthrough paths, re-resolved afresh where the current state matters).
 *
 * <p>Generic tables share the name space of Iceberg tables and views: a name taken by any
 * table-like entity in the namespace cannot be used again.
 */
public class PolarisGenericTableCatalog implements GenericTableCatalog {
  private final PolarisMetaStoreManager metaStoreManager;
  private final PolarisCallContext polarisCallContext;
  /**
   * The handler's manifest; every namespace and table lookup goes through it.
   */
  private final PolarisResolutionManifest resolvedEntityView;
  /**
   * Id of the reference catalog, set as the catalog id of every entity this instance creates.
   */
  private final long catalogId;
  /**
   * Starts as the manifest's catalog name; initialize may replace it.
   */
  private String name;

  public PolarisGenericTableCatalog(
      PolarisMetaStoreManager metaStoreManager,
      CallContext callContext,
      PolarisResolutionManifest resolvedEntityView) {
    this.metaStoreManager = metaStoreManager;
    this.polarisCallContext = callContext.getPolarisCallContext();
    this.resolvedEntityView = resolvedEntityView;
    PolarisResolvedPathWrapper catalog = resolvedEntityView.getResolvedReferenceCatalogEntity();
    // A manifest with no resolved reference catalog is refused here, before any operation can run.
    if (catalog == null) {
      throw new NotFoundException("Catalog does not exist: %s", resolvedEntityView.getCatalogName());
    }
    this.catalogId = catalog.getRawLeafEntity().getId();
    this.name = resolvedEntityView.getCatalogName();
  }

  @Override
  public void initialize(String name, Map<String, String> properties) {
    // Only the name is kept; the properties map is not read.
    this.name = name;
  }

  public String name() {
    return name;
  }

  private PolarisResolvedPathWrapper namespacePath(Namespace namespace) {
    // The empty (root) namespace never resolves. Generic tables can therefore be neither created
    // nor listed at the root: both get NoSuchNamespaceException.
    PolarisResolvedPathWrapper path =
        namespace.isEmpty()
            ? null
            : resolvedEntityView.getResolvedPath(
                namespace, PolarisEntityType.NAMESPACE, PolarisEntitySubType.ANY_SUBTYPE);
    if (path == null) {
      throw new NoSuchNamespaceException("Namespace does not exist: %s", namespace);
    }
    return path;
  }

  @Override
  public GenericTableEntity createGenericTable(
      TableIdentifier tableIdentifier,
      String format,
      String baseLocation,
      String doc,
      Map<String, String> properties) {
    // The same rule as the adapter's, so callers that reach this public method directly are held
    // to it too.
    if (format == null || format.isBlank()) {
      throw new BadRequestException("Generic table format must not be empty");
    }
    PolarisResolvedPathWrapper parent = namespacePath(tableIdentifier.namespace());
    // ANY_SUBTYPE means an Iceberg table or view of the same name also blocks the create, not only
    // a generic table.
    PolarisResolvedPathWrapper existing =
        resolvedEntityView.getPassthroughResolvedPath(
            tableIdentifier, PolarisEntityType.TABLE_LIKE, PolarisEntitySubType.ANY_SUBTYPE);
    if (existing != null) {
      throw new AlreadyExistsException(
          "Iceberg table, view, or generic table already exists: %s", tableIdentifier);
    }
    // The id is drawn before the write; if the write then fails, the id is left unused.
    GenerateEntityIdResult id = metaStoreManager.generateNewEntityId(polarisCallContext);
    if (!id.isSuccess()) {
      throw new IllegalStateException("Failed to generate an entity id: " + id);
    }
    // The parent id is the leaf of the resolved namespace path, and the creation time comes from
    // the call context's clock.
    GenericTableEntity entity =
        new GenericTableEntity.Builder(tableIdentifier, format)
            .setCatalogId(catalogId)
            .setParentId(parent.getRawLeafEntity().getId())
            .setId(id.getId())
            .setProperties(properties)
            .setDoc(doc)
            .setBaseLocation(baseLocation)
            .setCreateTimestamp(polarisCallContext.getClock().millis())
            .build();
    // createEntityIfNotExists checks again along the full namespace path. It catches a namespace
    // removed, or a name taken, after the manifest was resolved.
    EntityResult result =
        metaStoreManager.createEntityIfNotExists(
            polarisCallContext, PolarisEntity.toCoreList(parent.getRawFullPath()), entity);
    if (!result.isSuccess()) {
      // Only the two expected statuses become Iceberg errors. Any other status becomes an
      // IllegalStateException that carries the status and the extra information.
      switch (result.getReturnStatus()) {
        case CATALOG_PATH_CANNOT_BE_RESOLVED ->
            throw new NoSuchNamespaceException(
                "Namespace does not exist: %s", tableIdentifier.namespace());
        case ENTITY_ALREADY_EXISTS ->
            throw new AlreadyExistsException(
                "Iceberg table, view, or generic table already exists: %s", tableIdentifier);
        default ->
            throw new IllegalStateException(
                String.format(
                    "Unknown error status for identifier %s: %s with extraInfo: %s",
                    tableIdentifier, result.getReturnStatus(), result.getExtraInformation()));
      }
    }
    // Wraps the entity the metastore returns, not the locally built one.
    return GenericTableEntity.of(result.getEntity());
  }

  @Override
  public GenericTableEntity loadGenericTable(TableIdentifier tableIdentifier) {
    // With subtype GENERIC_TABLE, an Iceberg table or view of the same name resolves to null, so
    // it is reported as a missing generic table.
    PolarisResolvedPathWrapper path =
        resolvedEntityView.getPassthroughResolvedPath(
            tableIdentifier, PolarisEntityType.TABLE_LIKE, PolarisEntitySubType.GENERIC_TABLE);
    GenericTableEntity entity = path == null ? null : GenericTableEntity.of(path.getRawLeafEntity());
    if (entity == null) {
      throw new NoSuchTableException("Generic table does not exist: %s", tableIdentifier);
    }
    return entity;
  }

  @Override
  public boolean dropGenericTable(TableIdentifier tableIdentifier) {
    PolarisResolvedPathWrapper path =
        resolvedEntityView.getPassthroughResolvedPath(
            tableIdentifier, PolarisEntityType.TABLE_LIKE, PolarisEntitySubType.GENERIC_TABLE);
    // A missing generic table gives false rather than an exception, leaving the caller to report
    // it.
    if (path == null) {
      return false;
    }
    // Drops by the resolved parent path and the leaf entity, with an empty properties map and a
    // final flag of false.
    DropEntityResult result =
        metaStoreManager.dropEntityIfExists(
            polarisCallContext,
            PolarisEntity.toCoreList(path.getRawParentPath()),
            path.getRawLeafEntity(),
            Map.of(),
            false);
    // Any unsuccessful result is reported as false, whatever its status.
    return result.isSuccess();
  }

  @Override
  public List<TableIdentifier> listGenericTables(Namespace namespace) {
    // readEverything asks for all entries at once, so this overload returns the full list.
    return listGenericTables(namespace, PageToken.readEverything()).items();
  }

  @Override
  public Page<TableIdentifier> listGenericTables(Namespace namespace, PageToken pageToken) {
    PolarisResolvedPathWrapper path = namespacePath(namespace);
    // Filters to TABLE_LIKE entities of subtype GENERIC_TABLE, so Iceberg tables and views in the
    // same namespace are left out.
    ListEntitiesResult result =
        metaStoreManager.listEntities(
            polarisCallContext,
            PolarisEntity.toCoreList(path.getRawFullPath()),
            PolarisEntityType.TABLE_LIKE,
            PolarisEntitySubType.GENERIC_TABLE,
            pageToken);
    if (!result.isSuccess()) {
      // Any unsuccessful listing is reported as a missing namespace, whatever its status.
      throw new NoSuchNamespaceException("Namespace does not exist: %s", namespace);
    }
    // Each record name becomes an identifier under the requested namespace; mapping the page keeps
    // its continuation token.
    return result.getPage().map(record -> TableIdentifier.of(namespace, record.getName()));
  }
}
