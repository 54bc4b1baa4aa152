/*
 * Implements an Iceberg catalog whose namespaces, tables and views are entities handled through
 * PolarisMetaStoreManager, with each operation resolving the paths it needs again through a new
 * Resolver instead of reusing earlier results. Namespace and listing calls go straight to the
 * metastore, while table and view loads and commits run through the inner operations classes: they
 * get a FileIO from loadFileIOForTableLike, read or write metadata files, then move the entity to
 * the new metadata location with a compare-and-set update and delete the freshly written file if
 * that update fails. commitTransaction stages several tables through the same prepareCommit and
 * persists them in one metastore call. initialize has to run before any FileIO is loaded, because
 * it sets the FileIO class and the CloseableGroup that each loaded FileIO joins and that close()
 * releases. sendNotification is the entry point for tables of external catalogs, whose metadata
 * files are written elsewhere.
 */
package org.apache.polaris.service.catalog.iceberg;

import jakarta.ws.rs.core.SecurityContext;
import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import org.apache.iceberg.BaseMetastoreTableOperations;
import org.apache.iceberg.BaseTable;
import org.apache.iceberg.CatalogProperties;
import org.apache.iceberg.MetadataUpdate;
import org.apache.iceberg.Table;
import org.apache.iceberg.TableMetadata;
import org.apache.iceberg.TableMetadataParser;
import org.apache.iceberg.TableOperations;
import org.apache.iceberg.TableProperties;
import org.apache.iceberg.UpdateRequirement;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.SupportsNamespaces;
import org.apache.iceberg.catalog.TableCommit;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.AlreadyExistsException;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.CommitFailedException;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.iceberg.exceptions.NamespaceNotEmptyException;
import org.apache.iceberg.exceptions.NoSuchNamespaceException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.iceberg.exceptions.NoSuchViewException;
import org.apache.iceberg.exceptions.NotFoundException;
import org.apache.iceberg.exceptions.ValidationException;
import org.apache.iceberg.io.CloseableGroup;
import org.apache.iceberg.io.FileIO;
import org.apache.iceberg.io.InputFile;
import org.apache.iceberg.util.LocationUtil;
import org.apache.iceberg.view.BaseMetastoreViewCatalog;
import org.apache.iceberg.view.BaseViewOperations;
import org.apache.iceberg.view.ViewMetadata;
import org.apache.iceberg.view.ViewMetadataParser;
import org.apache.iceberg.view.ViewOperations;
import org.apache.iceberg.view.ViewProperties;
import org.apache.iceberg.view.ViewUtil;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.config.BehaviorChangeConfiguration;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.config.PolarisConfiguration;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.CatalogEntity;
import org.apache.polaris.core.entity.LocationBasedEntity;
import org.apache.polaris.core.entity.NamespaceEntity;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.entity.PolarisEntityCore;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.table.GenericTableEntity;
import org.apache.polaris.core.entity.table.IcebergTableLikeEntity;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.persistence.dao.entity.BaseResult;
import org.apache.polaris.core.persistence.dao.entity.DropEntityResult;
import org.apache.polaris.core.persistence.dao.entity.EntitiesResult;
import org.apache.polaris.core.persistence.dao.entity.EntityResult;
import org.apache.polaris.core.persistence.dao.entity.EntityWithPath;
import org.apache.polaris.core.persistence.dao.entity.ListEntitiesResult;
import org.apache.polaris.core.persistence.pagination.Page;
import org.apache.polaris.core.persistence.pagination.PageToken;
import org.apache.polaris.core.persistence.resolver.PolarisResolutionManifest;
import org.apache.polaris.core.persistence.resolver.Resolver;
import org.apache.polaris.core.persistence.resolver.ResolverFactory;
import org.apache.polaris.core.persistence.resolver.ResolverPath;
import org.apache.polaris.core.persistence.resolver.ResolverStatus;
import org.apache.polaris.core.storage.AccessConfig;
import org.apache.polaris.core.storage.PolarisStorageActions;
import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo;
import org.apache.polaris.core.storage.StorageLocation;
import org.apache.polaris.core.storage.cache.StorageCredentialCache;
import org.apache.polaris.service.catalog.io.FileIOFactory;
import org.apache.polaris.service.catalog.io.FileIOUtil;
import org.apache.polaris.service.events.AfterTableCommitedEvent;
import org.apache.polaris.service.events.AfterTableRefreshedEvent;
import org.apache.polaris.service.events.AfterViewCommitedEvent;
import org.apache.polaris.service.events.AfterViewRefreshedEvent;
import org.apache.polaris.service.events.BeforeTableCommitedEvent;
import org.apache.polaris.service.events.BeforeTableRefreshedEvent;
import org.apache.polaris.service.events.BeforeViewCommitedEvent;
import org.apache.polaris.service.events.BeforeViewRefreshedEvent;
import org.apache.polaris.service.events.PolarisEventListener;
import org.apache.polaris.service.task.TaskExecutor;
import org.apache.polaris.service.task.TaskFileIOSupplier;
import org.apache.polaris.service.types.NotificationRequest;
import org.apache.polaris.service.types.NotificationType;
import org.apache.polaris.service.types.TableUpdateNotification;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The Iceberg catalog of an INTERNAL Polaris catalog. Namespaces, tables and views are Polaris
 * entities in the realm's metastore (children of the catalog entity); a table or view entity
 * points to its current metadata file, which is written with a FileIO from the {@link
 * FileIOFactory} (credentials vended for the storage configuration found on the entity's path).
 *
 * <p>Commits are optimistic: the new metadata file is written, then the entity is updated to point
 * to it only if the entity still has the version (and metadata location) the commit was based on;
 * otherwise the commit fails with {@link CommitFailedException} and the file is deleted.
 *
 * <p>Paths are resolved afresh for every operation (through the entity cache, which revalidates
 * entity versions), so the catalog sees entities created or changed after the call's resolution
 * manifest was resolved.
 */
public class IcebergCatalog extends BaseMetastoreViewCatalog implements SupportsNamespaces, Closeable {
  private static final Logger LOGGER = LoggerFactory.getLogger(IcebergCatalog.class);

  /** Namespace property holding its base location. */
  public static final String LOCATION_PROPERTY = PolarisEntityConstants.ENTITY_BASE_LOCATION;

  /**
   * FileIO class that initialize falls back to when the catalog properties name none and the
   * catalog's storage configuration is absent or yields no class name (Optional.map turns a null
   * class name into empty, so the default also applies then).
   */
  static final String DEFAULT_FILE_IO = "org.apache.iceberg.io.ResolvingFileIO";

  /**
   * Decides which failures during a metadata refresh are retried: every exception except
   * NotFoundException, ForbiddenException and IllegalArgumentException. A missing file, denied
   * access or a bad argument ends the refresh at once instead of using up the retries.
   */
  private static final Predicate<Exception> SHOULD_RETRY_REFRESH_PREDICATE =
      ex -> !(ex instanceof NotFoundException) && !(ex instanceof ForbiddenException)
          && !(ex instanceof IllegalArgumentException);

  /**
   * Passed on to FileIOUtil when vending credentials in getAccessConfig; the FileIO path goes
   * through fileIOFactory instead.
   */
  private final StorageCredentialCache storageCredentialCache;
  private final ResolverFactory resolverFactory;
  private final PolarisMetaStoreManager metaStoreManager;
  private final CallContext callContext;
  private final PolarisCallContext polarisCallContext;
  private final RealmConfig realmConfig;
  private final PolarisResolutionManifest resolvedEntityView;
  private final SecurityContext securityContext;
  private final TaskExecutor taskExecutor;
  private final FileIOFactory fileIOFactory;
  private final PolarisEventListener eventListener;
  /**
   * Snapshot of the catalog entity taken at construction; config lookups, the default base
   * location check and the storage configuration all read this copy, not a freshly resolved one.
   */
  private final CatalogEntity catalogEntity;
  private final long catalogId;

  /**
   * Starts as the entity's name and may be replaced by initialize; table and view operations
   * capture it for their full names when they are created.
   */
  private String catalogName;
  /**
   * Empty until initialize runs, so properties() and the property merges in loadFileIOForTableLike
   * and dropTable never see null.
   */
  private Map<String, String> catalogProperties = Map.of();
  /**
   * Null until initialize; it is handed to every FileIO the factory builds and stored in purge
   * cleanup properties.
   */
  private String ioImplClassName;
  /**
   * Null until initialize; loadFileIOForTableLike adds each FileIO to it, so loading a FileIO
   * before initialize fails.
   */
  private CloseableGroup closeableGroup;

  /**
   * Fails with NotFoundException when the resolution manifest has no resolved catalog entity;
   * otherwise caches the entity, its id and its name so they are usable before initialize is
   * called.
   */
  public IcebergCatalog(
      StorageCredentialCache storageCredentialCache,
      ResolverFactory resolverFactory,
      PolarisMetaStoreManager metaStoreManager,
      CallContext callContext,
      PolarisResolutionManifest resolvedEntityView,
      SecurityContext securityContext,
      TaskExecutor taskExecutor,
      FileIOFactory fileIOFactory,
      PolarisEventListener eventListener) {
    this.storageCredentialCache = storageCredentialCache;
    this.resolverFactory = resolverFactory;
    this.metaStoreManager = metaStoreManager;
    this.callContext = callContext;
    // The Polaris call context and realm config are extracted once; metastore calls use the
    // former, config() the latter.
    this.polarisCallContext = callContext.getPolarisCallContext();
    this.realmConfig = callContext.getRealmConfig();
    this.resolvedEntityView = resolvedEntityView;
    this.securityContext = securityContext;
    this.taskExecutor = taskExecutor;
    this.fileIOFactory = fileIOFactory;
    this.eventListener = eventListener;
    // The manifest is read only here, for the catalog entity; later lookups resolve through
    // resolverFactory.
    PolarisResolvedPathWrapper catalogPath = resolvedEntityView.getResolvedReferenceCatalogEntity();
    if (catalogPath == null) {
      throw new NotFoundException("Catalog does not exist: %s", resolvedEntityView.getCatalogName());
    }
    this.catalogEntity = CatalogEntity.of(catalogPath.getRawLeafEntity());
    this.catalogId = catalogEntity.getId();
    this.catalogName = catalogEntity.getName();
  }

  // =========================================================================================
  // Initialization and configuration
  // =========================================================================================

  @Override
  public void initialize(String name, Map<String, String> properties) {
    // A null name keeps the catalog entity's name.
    this.catalogName = name == null ? catalogEntity.getName() : name;
    // Null keys and values are dropped before copying, because Map.copyOf throws on nulls; e.g.
    // {a=1, b=null} becomes {a=1}.
    Map<String, String> props = new HashMap<>();
    if (properties != null) {
      properties.forEach(
          (k, v) -> {
            if (k != null && v != null) {
              props.put(k, v);
            }
          });
    }
    this.catalogProperties = Map.copyOf(props);

    // An explicit FILE_IO_IMPL is accepted only when ALLOW_SPECIFYING_FILE_IO_IMPL is true for
    // this catalog; otherwise the class comes from the catalog's storage configuration, then
    // DEFAULT_FILE_IO.
    String ioImpl = props.get(CatalogProperties.FILE_IO_IMPL);
    if (ioImpl != null) {
      if (!Boolean.TRUE.equals(config(FeatureConfiguration.ALLOW_SPECIFYING_FILE_IO_IMPL))) {
        throw new ValidationException(
            "Cannot set property '%s' to '%s' for this catalog.", CatalogProperties.FILE_IO_IMPL, ioImpl);
      }
    } else {
      ioImpl = storageConfiguration().map(PolarisStorageConfigurationInfo::getFileIoImplClassName).orElse(DEFAULT_FILE_IO);
    }
    this.ioImplClassName = ioImpl;
    // The group starts with the metrics reporter; FileIOs join it as they are loaded, and with
    // suppression on, failures while closing its members are not thrown out of close().
    this.closeableGroup = new CloseableGroup();
    this.closeableGroup.addCloseable(metricsReporter());
    this.closeableGroup.setSuppressCloseFailure(true);
  }

  @Override
  public String name() {
    return catalogName;
  }

  @Override
  protected Map<String, String> properties() {
    return catalogProperties;
  }

  public CatalogEntity getCatalogEntity() {
    return catalogEntity;
  }

  public String getIoImplClassName() {
    return ioImplClassName;
  }

  /**
   * Without a realm config the configuration's default is returned. Configurations that have a
   * catalog-level key are looked up against the catalog entity, the rest against the realm only.
   * Callers test Boolean results with Boolean.TRUE.equals, so a null counts as false.
   */
  private <T> T config(PolarisConfiguration<T> configuration) {
    if (realmConfig == null) {
      return configuration.defaultValue();
    }
    return configuration.hasCatalogConfig() || configuration.hasCatalogConfigUnsafe()
        ? realmConfig.getConfig(configuration, catalogEntity)
        : realmConfig.getConfig(configuration);
  }

  /**
   * Reads the storage configuration stored on the catalog entity only, not on namespaces; empty
   * when the entity holds no JSON for it.
   */
  private Optional<PolarisStorageConfigurationInfo> storageConfiguration() {
    String json = catalogEntity.getStorageConfigurationInfoJson();
    return json == null ? Optional.empty() : Optional.of(PolarisStorageConfigurationInfo.deserialize(json));
  }

  /**
   * Each call asks the metastore for a new id, so building a new entity costs one extra metastore
   * round trip.
   */
  private long newId() {
    return metaStoreManager.generateNewEntityId(polarisCallContext).getId();
  }

  /**
   * Creation timestamps and notification defaults come from the call context's clock, so they
   * follow whatever clock that context carries.
   */
  private long now() {
    return polarisCallContext.getClock().millis();
  }

  /**
   * Before initialize there is no group and nothing to close.
   */
  @Override
  public void close() throws IOException {
    if (closeableGroup != null) {
      closeableGroup.close();
    }
  }

  // =========================================================================================
  // Resolution helpers
  // =========================================================================================

  /**
   * Resolves {@code names} (namespaces, then a leaf of {@code leafType}) in this catalog, now;
   * null unless the whole path exists. The returned path starts with the catalog entity.
   */
  private PolarisResolvedPathWrapper resolve(List<String> names, PolarisEntityType leafType) {
    // A new resolver per call, named by the catalog entity's name, with one path whose leaf must
    // have leafType; nothing from an earlier resolution is reused.
    Resolver resolver = resolverFactory.createResolver(callContext, null, catalogEntity.getName());
    resolver.addPath(new ResolverPath(names, leafType, true));
    ResolverStatus status = resolver.resolveAll();
    // Any status other than SUCCESS means some part of the path is missing and yields null rather
    // than an exception, so callers choose the exception to throw.
    if (status.getStatus() != ResolverStatus.StatusEnum.SUCCESS) {
      return null;
    }
    List<org.apache.polaris.core.persistence.ResolvedPolarisEntity> path = resolver.getResolvedPath();
    // A full path holds the catalog plus one entity per name: names [db, t] must give three
    // entries. For names [] (the root namespace) the path is just the catalog, so
    // resolveNamespace(Namespace.empty()) returns the catalog's path.
    if (path.size() != names.size() + 1 || path.get(0) == null) {
      return null;
    }
    return new PolarisResolvedPathWrapper(path);
  }

  /**
   * Works for the root too: an empty namespace yields the catalog-only path, which listNamespaces
   * and sendNotification rely on.
   */
  PolarisResolvedPathWrapper resolveNamespace(Namespace namespace) {
    return resolve(Arrays.asList(namespace.levels()), PolarisEntityType.NAMESPACE);
  }

  /** The resolved table-like entity of any sub-type, null if there is none. */
  PolarisResolvedPathWrapper resolveTableLike(TableIdentifier identifier) {
    // The lookup names are the namespace levels followed by the table name, e.g. a.b.t becomes [a,
    // b, t], so a complete path has four entries.
    List<String> names = new ArrayList<>(Arrays.asList(identifier.namespace().levels()));
    names.add(identifier.name());
    return resolve(names, PolarisEntityType.TABLE_LIKE);
  }

  private PolarisResolvedPathWrapper resolveTableLike(TableIdentifier identifier, PolarisEntitySubType subType) {
    // Filters by sub-type after resolving, so a view named like a table makes a table lookup
    // return null and the other way round.
    PolarisResolvedPathWrapper path = resolveTableLike(identifier);
    return path != null && path.getRawLeafEntity().getSubType() == subType ? path : null;
  }

  /**
   * Catalog-to-leaf cores, used when the resolved entity is the parent of an entity being created,
   * listed or loaded.
   */
  private static List<PolarisEntityCore> cores(PolarisResolvedPathWrapper path) {
    return PolarisEntity.toCoreList(path.getRawFullPath());
  }

  /**
   * Catalog-to-parent cores, used when the resolved leaf itself is updated, dropped or renamed.
   */
  private static List<PolarisEntityCore> parentCores(PolarisResolvedPathWrapper path) {
    return PolarisEntity.toCoreList(path.getRawParentPath());
  }

  /**
   * Drops the last level: a.b.c gives a.b, and a one-level namespace gives the empty root.
   */
  private static Namespace parentOf(Namespace namespace) {
    return namespace.length() <= 1
        ? Namespace.empty()
        : Namespace.of(Arrays.copyOf(namespace.levels(), namespace.length() - 1));
  }

  /**
   * Appends one level: parent a.b with name c gives a.b.c; used to turn listed entity names into
   * full namespaces.
   */
  private static Namespace child(Namespace parent, String name) {
    String[] levels = Arrays.copyOf(parent.levels(), parent.length() + 1);
    levels[parent.length()] = name;
    return Namespace.of(levels);
  }

  /**
   * The base location of the leaf of {@code path}: its own, else that of the nearest ancestor
   * with one, extended by the names of the entities below it.
   */
  private static String resolveLocationForPath(List<PolarisEntity> path) {
    List<String> suffix = new ArrayList<>();
    for (int i = path.size() - 1; i >= 0; i--) {
      PolarisEntity entity = path.get(i);
      String location = baseLocationOf(entity);
      if (location != null && !location.isBlank()) {
        StringBuilder result = new StringBuilder(LocationUtil.stripTrailingSlash(location));
        for (int j = suffix.size() - 1; j >= 0; j--) {
          result.append('/').append(suffix.get(j));
        }
        return result.toString();
      }
      // The walk stops at the catalog even if more entries precede it; with no location found by
      // then, or on a path without a catalog entity, a BadRequestException follows.
      if (entity.getType() == PolarisEntityType.CATALOG) {
        break;
      }
      suffix.add(entity.getName());
    }
    throw new BadRequestException(
        "Cannot derive a location: no default-base-location on the catalog or its namespaces");
  }

  /**
   * Each entity type keeps its location in its own wrapper; generic tables and Iceberg tables or
   * views are told apart by sub-type, and other types give null, which callers treat as having no
   * location.
   */
  private static String baseLocationOf(PolarisBaseEntity entity) {
    return switch (entity.getType()) {
      case CATALOG -> CatalogEntity.of(entity).getDefaultBaseLocation();
      case NAMESPACE -> NamespaceEntity.of(entity).getBaseLocation();
      case TABLE_LIKE ->
          entity.getSubType() == PolarisEntitySubType.GENERIC_TABLE
              ? GenericTableEntity.of(entity).getBaseLocation()
              : IcebergTableLikeEntity.of(entity).getBaseLocation();
      default -> null;
    };
  }

  /**
   * True when StorageLocation reports either location as a child of the other, so containment in
   * either direction counts as overlap.
   */
  private static boolean overlaps(String a, String b) {
    StorageLocation la = StorageLocation.of(a);
    StorageLocation lb = StorageLocation.of(b);
    return la.isChildOf(lb) || lb.isChildOf(la);
  }

  // =========================================================================================
  // Namespaces
  // =========================================================================================

  @Override
  public void createNamespace(Namespace namespace) {
    // Same as creating with no properties, so the namespace's location is derived from its parent.
    createNamespace(namespace, Map.of());
  }

  @Override
  public void createNamespace(Namespace namespace, Map<String, String> metadata) {
    // The root always exists implicitly; empty or null levels are rejected before any metastore
    // lookup.
    if (namespace.isEmpty()) {
      throw new AlreadyExistsException("Cannot create root namespace, as it already exists implicitly.");
    }
    for (String level : namespace.levels()) {
      if (level == null || level.isEmpty()) {
        throw new BadRequestException("Invalid namespace %s: empty level", namespace);
      }
    }
    // The parent is needed both for the existence check and as the base for a derived location;
    // the root parent resolves to the catalog.
    PolarisResolvedPathWrapper parent = resolveNamespace(parentOf(namespace));
    if (parent == null) {
      throw new NoSuchNamespaceException(
          "Cannot create namespace %s. Parent namespace does not exist.", namespace);
    }
    // This pre-check gives the usual error early; a concurrent creation after it is still caught
    // by createEntityIfNotExists returning ENTITY_ALREADY_EXISTS.
    if (resolveNamespace(namespace) != null) {
      throw new AlreadyExistsException("Cannot create namespace %s. Namespace already exists", namespace);
    }
    // Null keys and values in the request are dropped, as in initialize.
    Map<String, String> properties = new HashMap<>();
    if (metadata != null) {
      metadata.forEach(
          (k, v) -> {
            if (k != null && v != null) {
              properties.put(k, v);
            }
          });
    }
    String explicitLocation = properties.get(LOCATION_PROPERTY);
    String baseLocation =
        explicitLocation != null
            ? explicitLocation
            : resolveLocationForPath(parent.getRawFullPath()) + "/" + namespace.level(namespace.length() - 1);
    // Only an explicit location is checked against the storage configuration's allowed locations;
    // the overlap check below covers both kinds.
    if (explicitLocation != null) {
      validateLocationAllowed(namespace.toString(), Set.of(explicitLocation), parent);
    }
    if (!Boolean.TRUE.equals(config(FeatureConfiguration.ALLOW_NAMESPACE_LOCATION_OVERLAP))) {
      // -1 is passed as the id to skip since the new namespace has no stored entity yet.
      validateNoLocationOverlap(namespace.toString(), Set.of(baseLocation), parent, -1, "namespace");
    }
    // The location is always stored on the entity, so children, tables and later overlap checks
    // read it directly instead of deriving it again.
    properties.put(LOCATION_PROPERTY, baseLocation);

    NamespaceEntity entity =
        new NamespaceEntity.Builder(namespace)
            .setCatalogId(catalogId)
            .setId(newId())
            .setParentId(parent.getRawLeafEntity().getId())
            .setProperties(properties)
            .setCreateTimestamp(now())
            .build();
    // The parent's full core path anchors the new entity; the statuses below translate metastore
    // races into Iceberg exceptions.
    EntityResult result = metaStoreManager.createEntityIfNotExists(polarisCallContext, cores(parent), entity);
    if (!result.isSuccess()) {
      switch (result.getReturnStatus()) {
        case ENTITY_ALREADY_EXISTS ->
            throw new AlreadyExistsException(
                "Cannot create namespace %s. Namespace already exists", namespace);
        case CATALOG_PATH_CANNOT_BE_RESOLVED ->
            throw new NoSuchNamespaceException(
                "Cannot create namespace %s. Parent namespace does not exist.", namespace);
        default ->
            throw new IllegalStateException(
                "Cannot create namespace " + namespace + ": " + result.getReturnStatus());
      }
    }
    LOGGER.debug("Created namespace {} in catalog {}", namespace, catalogName);
  }

  @Override
  public boolean namespaceExists(Namespace namespace) {
    // The root exists by definition; any other namespace exists only if its whole path resolves.
    return namespace.isEmpty() || resolveNamespace(namespace) != null;
  }

  @Override
  public Map<String, String> loadNamespaceMetadata(Namespace namespace) throws NoSuchNamespaceException {
    // The root has no entity, so it returns a new empty map.
    if (namespace.isEmpty()) {
      return new HashMap<>();
    }
    PolarisResolvedPathWrapper path = resolveNamespace(namespace);
    if (path == null) {
      throw new NoSuchNamespaceException("Namespace does not exist: %s", namespace);
    }
    // The returned properties include the base location that createNamespace stores.
    return path.getRawLeafEntity().getPropertiesAsMap();
  }

  @Override
  public boolean dropNamespace(Namespace namespace) throws NamespaceNotEmptyException {
    // The root cannot be dropped; a namespace that does not resolve yields false rather than an
    // exception.
    if (namespace.isEmpty()) {
      throw new BadRequestException("Cannot drop the root namespace");
    }
    PolarisResolvedPathWrapper path = resolveNamespace(namespace);
    if (path == null) {
      return false;
    }
    // Whether cleanup runs is read from CLEANUP_ON_NAMESPACE_DROP; the namespace passes no cleanup
    // properties.
    boolean cleanup = Boolean.TRUE.equals(config(FeatureConfiguration.CLEANUP_ON_NAMESPACE_DROP));
    DropEntityResult result =
        metaStoreManager.dropEntityIfExists(
            polarisCallContext, parentCores(path), path.getRawLeafEntity(), Map.of(), cleanup);
    if (!result.isSuccess()) {
      switch (result.getReturnStatus()) {
        // If the namespace disappeared between resolution and the drop, the result is still false,
        // as for a namespace that never existed.
        case ENTITY_NOT_FOUND, CATALOG_PATH_CANNOT_BE_RESOLVED -> {
          return false;
        }
        case NAMESPACE_NOT_EMPTY ->
            throw new NamespaceNotEmptyException("Namespace %s is not empty", namespace);
        default ->
            throw new IllegalStateException(
                "Cannot drop namespace " + namespace + ": " + result.getReturnStatus());
      }
    }
    // A cleanup task is scheduled only after a successful drop.
    scheduleCleanup(result);
    return true;
  }

  /**
   * Scheduling needs both a task id from the metastore and a task executor; otherwise the drop
   * completes with no task handed over.
   */
  private void scheduleCleanup(DropEntityResult result) {
    if (result.getCleanupTaskId() != null && taskExecutor != null) {
      taskExecutor.addTaskHandlerContext(result.getCleanupTaskId(), callContext);
    }
  }

  @Override
  public boolean setProperties(Namespace namespace, Map<String, String> properties)
      throws NoSuchNamespaceException {
    // New non-null entries overwrite existing ones; the new location is passed on only when the
    // request sets LOCATION_PROPERTY, so that it is validated.
    return updateNamespaceProperties(
        namespace,
        current -> {
          properties.forEach(
              (k, v) -> {
                if (k != null && v != null) {
                  current.put(k, v);
                }
              });
          return current;
        },
        properties.get(LOCATION_PROPERTY));
  }

  @Override
  public boolean removeProperties(Namespace namespace, Set<String> properties)
      throws NoSuchNamespaceException {
    // Removal passes no new location, so removing LOCATION_PROPERTY triggers no location check.
    return updateNamespaceProperties(
        namespace,
        current -> {
          properties.forEach(current::remove);
          return current;
        },
        null);
  }

  /**
   * Applies change to a copy of the entity's properties and persists the result with a
   * compare-and-set update; the location checks run only when newLocation differs from the stored
   * one, so setting the same location again validates nothing.
   */
  private boolean updateNamespaceProperties(
      Namespace namespace,
      java.util.function.UnaryOperator<Map<String, String>> change,
      String newLocation) {
    if (namespace.isEmpty()) {
      throw new BadRequestException("Cannot change the properties of the root namespace");
    }
    PolarisResolvedPathWrapper path = resolveNamespace(namespace);
    if (path == null) {
      throw new NoSuchNamespaceException("Namespace does not exist: %s", namespace);
    }
    NamespaceEntity entity = NamespaceEntity.of(path.getRawLeafEntity());
    String oldLocation = entity.getBaseLocation();
    Map<String, String> newProperties = change.apply(entity.getPropertiesAsMap());
    if (newLocation != null && !newLocation.equals(oldLocation)) {
      // The parent wrapper is rebuilt from the resolved parent path, so allowed locations and
      // siblings are taken relative to the parent, and the namespace's own id is skipped in the
      // overlap check.
      PolarisResolvedPathWrapper parent = new PolarisResolvedPathWrapper(path.getResolvedParentPath());
      validateLocationAllowed(namespace.toString(), Set.of(newLocation), parent);
      if (!Boolean.TRUE.equals(config(FeatureConfiguration.ALLOW_NAMESPACE_LOCATION_OVERLAP))) {
        validateNoLocationOverlap(namespace.toString(), Set.of(newLocation), parent, entity.getId(), "namespace");
      }
    }
    NamespaceEntity updated = new NamespaceEntity.Builder(entity).setProperties(newProperties).build();
    EntityResult result =
        metaStoreManager.updateEntityPropertiesIfNotChanged(polarisCallContext, parentCores(path), updated);
    // ENTITY_NOT_FOUND means the namespace was dropped meanwhile; any other failure, such as a
    // concurrent change, becomes CommitFailedException. Success always returns true, even when no
    // property actually changed.
    if (!result.isSuccess()) {
      if (result.getReturnStatus() == BaseResult.ReturnStatus.ENTITY_NOT_FOUND) {
        throw new NoSuchNamespaceException("Namespace does not exist: %s", namespace);
      }
      throw new CommitFailedException(
          "Cannot update the properties of namespace %s: %s", namespace, result.getReturnStatus());
    }
    return true;
  }

  @Override
  public List<Namespace> listNamespaces() {
    // Lists the top level by using the empty root, which resolves to the catalog.
    return listNamespaces(Namespace.empty());
  }

  @Override
  public List<Namespace> listNamespaces(Namespace namespace) throws NoSuchNamespaceException {
    return listNamespaces(namespace, PageToken.readEverything()).items();
  }

  /**
   * A null token, or pagination disabled by LIST_PAGINATION_ENABLED, reads the whole listing, so
   * client tokens are ignored while pagination is off.
   */
  private PageToken effective(PageToken pageToken) {
    if (pageToken == null || !Boolean.TRUE.equals(config(FeatureConfiguration.LIST_PAGINATION_ENABLED))) {
      return PageToken.readEverything();
    }
    return pageToken;
  }

  /** A page of the direct children of {@code parent} (the catalog root if empty). */
  public Page<Namespace> listNamespaces(Namespace parent, PageToken pageToken) {
    // An empty parent resolves to the catalog and lists the top-level namespaces; each listed name
    // becomes a full namespace, e.g. parent a with child b gives a.b.
    PolarisResolvedPathWrapper path = resolveNamespace(parent);
    if (path == null) {
      throw new NoSuchNamespaceException(
          "Cannot list namespaces for namespace. Namespace does not exist: '%s'", parent);
    }
    ListEntitiesResult result =
        metaStoreManager.listEntities(
            polarisCallContext,
            cores(path),
            PolarisEntityType.NAMESPACE,
            PolarisEntitySubType.ANY_SUBTYPE,
            effective(pageToken));
    checkListResult(result, parent);
    return result.getPage().map(record -> child(parent, record.getName()));
  }

  /**
   * CATALOG_PATH_CANNOT_BE_RESOLVED means the namespace vanished between resolution and listing;
   * other failures are unexpected states.
   */
  private static void checkListResult(ListEntitiesResult result, Namespace namespace) {
    if (!result.isSuccess()) {
      if (result.getReturnStatus() == BaseResult.ReturnStatus.CATALOG_PATH_CANNOT_BE_RESOLVED) {
        throw new NoSuchNamespaceException("Namespace does not exist: %s", namespace);
      }
      throw new IllegalStateException("Cannot list namespace " + namespace + ": " + result.getReturnStatus());
    }
  }

  // =========================================================================================
  // Tables
  // =========================================================================================

  @Override
  public List<TableIdentifier> listTables(Namespace namespace) {
    // Lists ICEBERG_TABLE entities only; views and generic tables share the TABLE_LIKE type but
    // are filtered out by sub-type.
    return listTables(namespace, PageToken.readEverything()).items();
  }

  public Page<TableIdentifier> listTables(Namespace namespace, PageToken pageToken) {
    return listTableLike(namespace, PolarisEntitySubType.ICEBERG_TABLE, pageToken, "tables");
  }

  @Override
  public List<TableIdentifier> listViews(Namespace namespace) {
    return listViews(namespace, PageToken.readEverything()).items();
  }

  /**
   * Same listing as tables, filtered on ICEBERG_VIEW.
   */
  public Page<TableIdentifier> listViews(Namespace namespace, PageToken pageToken) {
    return listTableLike(namespace, PolarisEntitySubType.ICEBERG_VIEW, pageToken, "views");
  }

  private Page<TableIdentifier> listTableLike(
      Namespace namespace, PolarisEntitySubType subType, PageToken pageToken, String what) {
    PolarisResolvedPathWrapper path = resolveNamespace(namespace);
    if (path == null) {
      throw new NoSuchNamespaceException(
          "Cannot list %s for namespace. Namespace does not exist: '%s'", what, namespace);
    }
    // The namespace's full core path is the parent of the listed entities; names are mapped back
    // to identifiers within that namespace.
    ListEntitiesResult result =
        metaStoreManager.listEntities(
            polarisCallContext, cores(path), PolarisEntityType.TABLE_LIKE, subType, effective(pageToken));
    checkListResult(result, namespace);
    return result.getPage().map(record -> TableIdentifier.of(namespace, record.getName()));
  }

  @Override
  public boolean tableExists(TableIdentifier identifier) {
    // Only an ICEBERG_TABLE entity counts here; a view or generic table with that name makes this
    // lookup fail and falls through to the metadata-table check.
    if (resolveTableLike(identifier, PolarisEntitySubType.ICEBERG_TABLE) != null) {
      return true;
    }
    // metadata tables (e.g. db.table.snapshots)
    return isValidMetadataIdentifier(identifier) && super.tableExists(identifier);
  }

  @Override
  public boolean viewExists(TableIdentifier identifier) {
    // True only for an ICEBERG_VIEW entity of that name.
    return resolveTableLike(identifier, PolarisEntitySubType.ICEBERG_VIEW) != null;
  }

  @Override
  protected String defaultWarehouseLocation(TableIdentifier tableIdentifier) {
    PolarisResolvedPathWrapper namespacePath = resolveNamespace(tableIdentifier.namespace());
    if (namespacePath == null) {
      throw new NoSuchNamespaceException("Namespace does not exist: %s", tableIdentifier.namespace());
    }
    return resolveLocationForPath(namespacePath.getRawFullPath()) + "/" + tableIdentifier.name();
  }

  @Override
  protected TableOperations newTableOps(TableIdentifier tableIdentifier) {
    // A new operations object per call, each holding its own FileIO and loaded metadata.
    return new PolarisIcebergTableOperations(tableIdentifier);
  }

  @Override
  protected ViewOperations newViewOps(TableIdentifier identifier) {
    return new PolarisIcebergViewOperations(identifier);
  }

  @Override
  public Table registerTable(TableIdentifier identifier, String metadataFileLocation) {
    // Empty locations are rejected; tableExists also answers for metadata-table identifiers.
    if (metadataFileLocation == null || metadataFileLocation.isEmpty()) {
      throw new BadRequestException("Cannot register an empty metadata file location as a table");
    }
    if (tableExists(identifier)) {
      throw new AlreadyExistsException("Table already exists: %s", identifier);
    }
    PolarisResolvedPathWrapper namespacePath = resolveNamespace(identifier.namespace());
    if (namespacePath == null) {
      throw new NoSuchNamespaceException(
          "Cannot register table %s. Namespace does not exist: %s", identifier, identifier.namespace());
    }
    int slash = metadataFileLocation.lastIndexOf('/');
    String metadataDir = slash > 0 ? metadataFileLocation.substring(0, slash) : metadataFileLocation;
    validateLocationAllowed(identifier.toString(), Set.of(metadataDir), namespacePath);
    // A read-and-list FileIO is enough here, since registration only reads the existing file.
    FileIO fileIO =
        loadFileIOForTableLike(
            identifier,
            Set.of(metadataDir),
            namespacePath,
            Map.of(),
            Set.of(PolarisStorageActions.READ, PolarisStorageActions.LIST));
    // The FileIO is closed even when reading or parsing fails.
    TableMetadata metadata;
    try {
      InputFile metadataFile = fileIO.newInputFile(metadataFileLocation);
      metadata = TableMetadataParser.read(fileIO, metadataFile);
    } finally {
      fileIO.close();
    }
    // commit(null, ...) follows the create path through doCommit and prepareCommit. Because the
    // metadata carries its own file location, writeNewMetadataIfRequired reuses that file instead
    // of writing a new one, so fileWritten is false and a failed registration never deletes the
    // registered file.
    TableOperations ops = newTableOps(identifier);
    ops.commit(null, metadata);
    return new BaseTable(ops, fullTableName(name(), identifier), metricsReporter());
  }

  @Override
  public boolean dropTable(TableIdentifier identifier, boolean purge) {
    // Only ICEBERG_TABLE entities are dropped here; a missing table yields false.
    PolarisResolvedPathWrapper path = resolveTableLike(identifier, PolarisEntitySubType.ICEBERG_TABLE);
    if (path == null) {
      return false;
    }
    // Purging needs DROP_WITH_PURGE_ENABLED at realm or catalog level; the check happens before
    // anything is dropped.
    if (purge && !Boolean.TRUE.equals(config(FeatureConfiguration.DROP_WITH_PURGE_ENABLED))) {
      throw new ForbiddenException(
          "Unable to purge entity: %s. To enable this feature, set the Polaris configuration %s "
              + "or the catalog configuration %s",
          identifier.name(),
          FeatureConfiguration.DROP_WITH_PURGE_ENABLED.key(),
          FeatureConfiguration.DROP_WITH_PURGE_ENABLED.catalogConfig());
    }
    // a purge leaves the deletion of the table's files to a cleanup task, which builds its FileIO
    // from these properties (see TaskFileIOSupplier)
    Map<String, String> cleanupProperties = new HashMap<>();
    // The storage configuration JSON comes from the nearest entity on the table's path that holds
    // one, so a namespace- or catalog-level configuration is found; the table's base location
    // tells the task what to delete.
    if (purge) {
      cleanupProperties.putAll(catalogProperties);
      FileIOUtil.findStorageInfoFromHierarchy(path)
          .map(e -> e.getInternalPropertiesAsMap().get(PolarisEntityConstants.STORAGE_CONFIGURATION_INFO_PROPERTY_NAME))
          .ifPresent(json -> cleanupProperties.put(PolarisEntityConstants.STORAGE_CONFIGURATION_INFO_PROPERTY_NAME, json));
      cleanupProperties.put(CatalogProperties.FILE_IO_IMPL, ioImplClassName);
      cleanupProperties.put(
          TaskFileIOSupplier.STORAGE_LOCATION,
          IcebergTableLikeEntity.of(path.getRawLeafEntity()).getBaseLocation());
    }
    // The purge flag also tells the metastore to create a cleanup task; without purge the cleanup
    // properties stay empty.
    DropEntityResult result =
        metaStoreManager.dropEntityIfExists(
            polarisCallContext, parentCores(path), path.getRawLeafEntity(), cleanupProperties, purge);
    if (!result.isSuccess()) {
      switch (result.getReturnStatus()) {
        // A concurrent drop between resolution and this call gives false, as for a missing table.
        case ENTITY_NOT_FOUND, CATALOG_PATH_CANNOT_BE_RESOLVED -> {
          return false;
        }
        default ->
            throw new IllegalStateException(
                "Cannot drop table " + identifier + ": " + result.getReturnStatus());
      }
    }
    scheduleCleanup(result);
    LOGGER.debug("Dropped table {} (purge={})", identifier, purge);
    return true;
  }

  @Override
  public void renameTable(TableIdentifier from, TableIdentifier to) {
    // Tables and views share one rename path, differing only in sub-type and exception types.
    renameTableLike(PolarisEntitySubType.ICEBERG_TABLE, from, to);
  }

  @Override
  public void renameView(TableIdentifier from, TableIdentifier to) {
    renameTableLike(PolarisEntitySubType.ICEBERG_VIEW, from, to);
  }

  private void renameTableLike(PolarisEntitySubType subType, TableIdentifier from, TableIdentifier to) {
    // Renaming to the same identifier returns before any lookup, so it succeeds even when the
    // source does not exist.
    if (from.equals(to)) {
      return;
    }
    boolean isView = subType == PolarisEntitySubType.ICEBERG_VIEW;
    PolarisResolvedPathWrapper source = resolveTableLike(from, subType);
    if (source == null) {
      if (isView) {
        throw new NoSuchViewException("Cannot rename %s to %s. View does not exist", from, to);
      }
      throw new NoSuchTableException("Cannot rename %s to %s. Table does not exist", from, to);
    }
    // The destination namespace must exist; it anchors the renamed entity.
    PolarisResolvedPathWrapper destinationParent = resolveNamespace(to.namespace());
    if (destinationParent == null) {
      throw new NoSuchNamespaceException(
          "Cannot rename %s to %s. Namespace does not exist: %s", from, to, to.namespace());
    }
    // The destination check ignores sub-type, so a table cannot take a view's name and the other
    // way round; the error names the kind of entity occupying it.
    PolarisResolvedPathWrapper existing = resolveTableLike(to);
    if (existing != null) {
      throw alreadyExistsOnRename(from, to, existing.getRawLeafEntity().getSubType());
    }
    // The entity is rebuilt with the new identifier and handed to renameEntity with both the old
    // parent path and the new parent path.
    IcebergTableLikeEntity entity = IcebergTableLikeEntity.of(source.getRawLeafEntity());
    IcebergTableLikeEntity renamed = new IcebergTableLikeEntity.Builder(entity).setTableIdentifier(to).build();
    EntityResult result =
        metaStoreManager.renameEntity(
            polarisCallContext, parentCores(source), entity, cores(destinationParent), renamed);
    if (!result.isSuccess()) {
      switch (result.getReturnStatus()) {
        // ENTITY_ALREADY_EXISTS here means the destination was taken after the pre-check; the
        // sub-type reported by the metastore picks the message.
        case ENTITY_ALREADY_EXISTS -> throw alreadyExistsOnRename(from, to, result.getAlreadyExistsEntitySubType());
        case ENTITY_NOT_FOUND -> {
          if (isView) {
            throw new NoSuchViewException("Cannot rename %s to %s. View does not exist", from, to);
          }
          throw new NoSuchTableException("Cannot rename %s to %s. Table does not exist", from, to);
        }
        case CATALOG_PATH_CANNOT_BE_RESOLVED ->
            throw new NoSuchNamespaceException(
                "Cannot rename %s to %s. Namespace does not exist: %s", from, to, to.namespace());
        case ENTITY_CANNOT_BE_RENAMED ->
            throw new BadRequestException("Cannot rename %s to %s", from, to);
        // Any unlisted status is treated as a concurrent modification.
        default ->
            throw new CommitFailedException(
                "Cannot rename %s to %s: concurrently modified (%s)", from, to, result.getReturnStatus());
      }
    }
  }

  /**
   * The message depends on the sub-type occupying the destination: view, generic table, or
   * anything else as a table.
   */
  private static AlreadyExistsException alreadyExistsOnRename(
      TableIdentifier from, TableIdentifier to, PolarisEntitySubType existingSubType) {
    if (existingSubType == PolarisEntitySubType.ICEBERG_VIEW) {
      return new AlreadyExistsException("Cannot rename %s to %s. View already exists", from, to);
    }
    if (existingSubType == PolarisEntitySubType.GENERIC_TABLE) {
      return new AlreadyExistsException("Cannot rename %s to %s. Generic table already exists", from, to);
    }
    return new AlreadyExistsException("Cannot rename %s to %s. Table already exists", from, to);
  }

  @Override
  public boolean dropView(TableIdentifier identifier) {
    // Views are dropped without purge or cleanup properties, so no cleanup task is scheduled.
    PolarisResolvedPathWrapper path = resolveTableLike(identifier, PolarisEntitySubType.ICEBERG_VIEW);
    if (path == null) {
      return false;
    }
    DropEntityResult result =
        metaStoreManager.dropEntityIfExists(
            polarisCallContext, parentCores(path), path.getRawLeafEntity(), Map.of(), false);
    if (!result.isSuccess()) {
      switch (result.getReturnStatus()) {
        // A view dropped concurrently gives false.
        case ENTITY_NOT_FOUND, CATALOG_PATH_CANNOT_BE_RESOLVED -> {
          return false;
        }
        default ->
            throw new IllegalStateException(
                "Cannot drop view " + identifier + ": " + result.getReturnStatus());
      }
    }
    return true;
  }

  // =========================================================================================
  // Multi-table transactions
  // =========================================================================================

  /**
   * Commits changes to several tables atomically: each change is validated against and applied
   * to the table's current metadata, the new metadata files are written, then all entities are
   * updated in one metastore operation that fails as a whole if any of them changed meanwhile.
   */
  public void commitTransaction(List<TableCommit> commits) {
    // Each table may appear once per transaction; a second change to the same identifier is
    // rejected before any metadata is loaded.
    Set<TableIdentifier> seen = new HashSet<>();
    List<PendingCommit> pending = new ArrayList<>();
    for (TableCommit commit : commits) {
      if (!seen.add(commit.identifier())) {
        throw new BadRequestException(
            "Unsupported operation: commitTransaction with several changes for table %s", commit.identifier());
      }
      // Table creation is rejected, as each commit must start from existing metadata.
      if (commit.requirements().stream().anyMatch(UpdateRequirement.AssertTableDoesNotExist.class::isInstance)) {
        throw new BadRequestException(
            "Unsupported operation: creating table %s in a multi-table transaction", commit.identifier());
      }
      // ops.current() loads the table's current metadata; a table without an entity has none,
      // which is reported as NoSuchTableException.
      PolarisIcebergTableOperations ops = new PolarisIcebergTableOperations(commit.identifier());
      TableMetadata base = ops.current();
      if (base == null) {
        throw new NoSuchTableException("Table does not exist: %s", commit.identifier());
      }
      // Requirements are checked against the freshly loaded metadata, and updates are applied to a
      // builder over it; requirement failures propagate before any file is written.
      commit.requirements().forEach(requirement -> requirement.validate(base));
      TableMetadata.Builder builder = TableMetadata.buildFrom(base);
      for (MetadataUpdate update : commit.updates()) {
        update.applyTo(builder);
      }
      TableMetadata updated = builder.build();
      // Commits whose updates produce no changes are left out; e.g. three commits where one only
      // repeats existing state leave two pending. With none pending, nothing is written or
      // persisted.
      if (!updated.changes().isEmpty()) {
        pending.add(new PendingCommit(ops, base, updated));
      }
    }
    if (pending.isEmpty()) {
      return;
    }
    List<EntityWithPath> entities = new ArrayList<>();
    try {
      // For each pending table the before-event fires and prepareCommit checks locations and
      // writes the new metadata file; its entity is collected with the parent path.
      for (PendingCommit commit : pending) {
        eventListener.onBeforeTableCommited(
            new BeforeTableCommitedEvent(commit.ops.identifier, commit.base, commit.updated));
        commit.prepared = commit.ops.prepareCommit(commit.base, commit.updated);
        if (commit.prepared.existingPath() == null) {
          throw new NoSuchTableException("Table does not exist: %s", commit.ops.identifier);
        }
        entities.add(new EntityWithPath(parentCores(commit.prepared.existingPath()), commit.prepared.entity()));
      }
      // One metastore call updates all entities; it fails as a whole if any of them changed since
      // it was resolved.
      EntitiesResult result = metaStoreManager.updateEntitiesPropertiesIfNotChanged(polarisCallContext, entities);
      if (!result.isSuccess()) {
        throw new CommitFailedException(
            "Transaction commit failed with status: %s, extraInfo: %s",
            result.getReturnStatus(), result.getExtraInformation());
      }
    } catch (RuntimeException e) {
      for (PendingCommit commit : pending) {
        if (commit.prepared != null) {
          commit.ops.deleteWrittenMetadata(commit.prepared);
        }
      }
      throw e;
    }
    // Only after the whole batch is persisted do the operations drop their cached metadata and the
    // after-events fire, one per table.
    for (PendingCommit commit : pending) {
      commit.ops.committed();
      eventListener.onAfterTableCommited(
          new AfterTableCommitedEvent(commit.ops.identifier, commit.base, commit.updated));
    }
  }

  /**
   * Tracks one table of a transaction; prepared stays null until prepareCommit returns, which
   * tells the rollback which tables wrote a file.
   */
  private static final class PendingCommit {
    final PolarisIcebergTableOperations ops;
    final TableMetadata base;
    final TableMetadata updated;
    PreparedTableCommit prepared;

    PendingCommit(PolarisIcebergTableOperations ops, TableMetadata base, TableMetadata updated) {
      this.ops = ops;
      this.base = base;
      this.updated = updated;
    }
  }

  // =========================================================================================
  // Notifications (EXTERNAL catalogs whose tables are managed elsewhere)
  // =========================================================================================

  /**
   * Applies a notification about a table managed outside of Polaris to its entity: CREATE/UPDATE
   * point the entity to the notified metadata file (creating missing namespaces), DROP drops it,
   * VALIDATE only checks that the notification would be accepted.
   *
   * @return false if the notification was not applied: a DROP of a table that does not exist, or
   *     a CREATE/UPDATE older than the last one applied
   */
  public boolean sendNotification(TableIdentifier identifier, NotificationRequest request) {
    // Notifications are accepted only for external catalogs, and each needs a type.
    if (!catalogEntity.isExternal()) {
      throw new BadRequestException("Cannot update internal catalog via notifications");
    }
    if (request == null || request.getNotificationType() == null) {
      throw new BadRequestException("A notification needs a notification-type");
    }
    NotificationType type = request.getNotificationType();
    // DROP drops without purge and returns false when the table does not exist; it needs no
    // payload.
    if (type == NotificationType.DROP) {
      return dropTable(identifier, false);
    }
    TableUpdateNotification payload = request.getPayload();
    if (payload == null || payload.getMetadataLocation() == null) {
      throw new BadRequestException("A %s notification needs a payload with a metadata-location", type);
    }
    String metadataLocation = payload.getMetadataLocation();
    int slash = metadataLocation.lastIndexOf('/');
    String metadataDir = slash > 0 ? metadataLocation.substring(0, slash) : metadataLocation;

    // validate the location against the storage configuration of the closest existing ancestor
    Namespace existingAncestor = identifier.namespace();
    // Climbs until a namespace resolves: for a.b.c.t with only a existing, a.b.c and a.b fail and
    // a is found. The climb ends at the root, which resolves to the catalog, so null afterwards
    // means the catalog itself did not resolve.
    PolarisResolvedPathWrapper ancestorPath = resolveNamespace(existingAncestor);
    while (ancestorPath == null && !existingAncestor.isEmpty()) {
      existingAncestor = parentOf(existingAncestor);
      ancestorPath = resolveNamespace(existingAncestor);
    }
    if (ancestorPath == null) {
      throw new IllegalStateException("The catalog " + catalogName + " cannot be resolved");
    }
    // The metadata directory is checked against the storage configuration of that closest existing
    // ancestor, since the table's own namespace may not exist yet.
    validateLocationAllowed(identifier.toString(), Set.of(metadataDir), ancestorPath);
    // VALIDATE stops after the location check, creating and changing nothing.
    if (type == NotificationType.VALIDATE) {
      return true;
    }

    // create missing namespaces
    Namespace namespace = identifier.namespace();
    // Missing levels are created top-down, each deriving its location from its parent: with a
    // existing and a.b.c requested, it creates a.b then a.b.c. A namespace created concurrently is
    // accepted.
    for (int i = existingAncestor.length() + 1; i <= namespace.length(); i++) {
      Namespace toCreate = Namespace.of(Arrays.copyOf(namespace.levels(), i));
      try {
        createNamespace(toCreate, Map.of());
      } catch (AlreadyExistsException e) {
        LOGGER.debug("Namespace {} created concurrently", toCreate);
      }
    }
    PolarisResolvedPathWrapper namespacePath = resolveNamespace(namespace);
    if (namespacePath == null) {
      throw new NoSuchNamespaceException("Namespace does not exist: %s", namespace);
    }

    // Without inline metadata the file is read with a read-only FileIO, closed afterwards even on
    // failure.
    TableMetadata metadata = payload.getMetadata();
    if (metadata == null) {
      FileIO io =
          loadFileIOForTableLike(
              identifier, Set.of(metadataDir), namespacePath, Map.of(), Set.of(PolarisStorageActions.READ));
      try {
        metadata = TableMetadataParser.read(io, metadataLocation);
      } finally {
        io.close();
      }
    }
    // The table's own locations from the metadata are checked against the namespace's storage
    // configuration.
    Set<String> locations = tableLocations(metadata.location(), metadata.properties());
    validateLocationAllowed(identifier.toString(), locations, namespacePath);

    PolarisResolvedPathWrapper existingPath = resolveTableLike(identifier);
    // The payload timestamp orders notifications; without one the current clock time is used.
    long timestamp = payload.getTimestamp() == null ? now() : payload.getTimestamp();
    // A table without an entity is created pointing directly at the notified metadata file,
    // recording the timestamp; a concurrent creation surfaces as AlreadyExistsException.
    if (existingPath == null) {
      IcebergTableLikeEntity entity =
          new IcebergTableLikeEntity.Builder(PolarisEntitySubType.ICEBERG_TABLE, identifier, metadataLocation)
              .setCatalogId(catalogId)
              .setId(newId())
              .setParentId(namespacePath.getRawLeafEntity().getId())
              .setBaseLocation(metadata.location())
              .setLastNotificationTimestamp(timestamp)
              .setCreateTimestamp(now())
              .build();
      EntityResult result = metaStoreManager.createEntityIfNotExists(polarisCallContext, cores(namespacePath), entity);
      if (!result.isSuccess()) {
        if (result.getReturnStatus() == BaseResult.ReturnStatus.ENTITY_ALREADY_EXISTS) {
          throw new AlreadyExistsException("Table already exists: %s", identifier);
        }
        throw new CommitFailedException(
            "Cannot apply notification for table %s: %s", identifier, result.getReturnStatus());
      }
      return true;
    }
    PolarisEntity leaf = existingPath.getRawLeafEntity();
    // A view or generic table with the same name is not replaced.
    if (leaf.getSubType() != PolarisEntitySubType.ICEBERG_TABLE) {
      throw new AlreadyExistsException("A non-table entity with the same name exists: %s", identifier);
    }
    IcebergTableLikeEntity existing = IcebergTableLikeEntity.of(leaf);
    Long last = existing.getLastNotificationTimestamp();
    // Stale notifications are skipped: with 1000 recorded, a notification at 1000 or earlier
    // returns false, one at 1001 is applied. An entity without a recorded timestamp accepts any.
    if (last != null && timestamp <= last) {
      LOGGER.debug("Ignoring notification for {}: a newer one was applied already", identifier);
      return false;
    }
    // The entity is moved to the new metadata file and location, with a compare-and-set update
    // that fails on concurrent changes.
    IcebergTableLikeEntity updated =
        new IcebergTableLikeEntity.Builder(existing)
            .setMetadataLocation(metadataLocation)
            .setBaseLocation(metadata.location())
            .setLastNotificationTimestamp(timestamp)
            .build();
    EntityResult result =
        metaStoreManager.updateEntityPropertiesIfNotChanged(polarisCallContext, parentCores(existingPath), updated);
    if (!result.isSuccess()) {
      throw new CommitFailedException(
          "Cannot apply notification for table %s: %s", identifier, result.getReturnStatus());
    }
    return true;
  }

  // =========================================================================================
  // Storage: FileIO, credentials and location validation
  // =========================================================================================

  /** The locations a table's files may live in: its location and the data/metadata paths. */
  static Set<String> tableLocations(String location, Map<String, String> properties) {
    Set<String> locations = new LinkedHashSet<>();
    if (location != null) {
      locations.add(location);
    }
    if (properties != null) {
      String dataPath = properties.get(TableProperties.WRITE_DATA_LOCATION);
      if (dataPath != null) {
        locations.add(dataPath);
      }
      String metadataPath = properties.get(TableProperties.WRITE_METADATA_LOCATION);
      if (metadataPath != null) {
        locations.add(metadataPath);
      }
    }
    return locations;
  }

  /** Throws unless local-file storage is enabled (it is insecure, for tests only). */
  private void checkStorageTypeAllowed(PolarisResolvedPathWrapper storagePath) {
    // The storage configuration is looked up along the whole path; with none, or a type other than
    // FILE, nothing is checked.
    Optional<PolarisStorageConfigurationInfo> storage =
        PolarisStorageConfigurationInfo.forEntityPath(storagePath.getRawFullPath());
    boolean localFiles =
        storage.map(s -> s.getStorageType() == PolarisStorageConfigurationInfo.StorageType.FILE).orElse(false);
    if (!localFiles) {
      return;
    }
    List<String> supported = config(FeatureConfiguration.SUPPORTED_CATALOG_STORAGE_TYPES);
    // FILE needs both an entry in SUPPORTED_CATALOG_STORAGE_TYPES, compared ignoring case, and
    // ALLOW_INSECURE_STORAGE_TYPES set to true.
    boolean fileSupported = supported != null && supported.stream().anyMatch("FILE"::equalsIgnoreCase);
    if (!fileSupported || !Boolean.TRUE.equals(config(FeatureConfiguration.ALLOW_INSECURE_STORAGE_TYPES))) {
      throw new ForbiddenException(
          "Local FILE storage is not allowed for catalog %s: it needs FILE among %s and %s=true",
          catalogName,
          FeatureConfiguration.SUPPORTED_CATALOG_STORAGE_TYPES.key(),
          FeatureConfiguration.ALLOW_INSECURE_STORAGE_TYPES.key());
    }
  }

  /**
   * A FileIO for a table or view, with credentials for {@code locations} vended for the storage
   * configuration found on {@code resolvedStoragePath} (the table's path, or its namespace's).
   */
  FileIO loadFileIOForTableLike(
      TableIdentifier identifier,
      Set<String> locations,
      PolarisResolvedPathWrapper resolvedStoragePath,
      Map<String, String> tableProperties,
      Set<PolarisStorageActions> storageActions) {
    // The storage type check runs before the factory is asked for a FileIO.
    checkStorageTypeAllowed(resolvedStoragePath);
    // Table properties are laid over the catalog properties, so on a shared key the table's value
    // wins.
    Map<String, String> properties = new HashMap<>(catalogProperties);
    if (tableProperties != null) {
      properties.putAll(tableProperties);
    }
    FileIO io =
        fileIOFactory.loadFileIO(
            callContext,
            ioImplClassName,
            properties,
            identifier,
            locations,
            storageActions,
            resolvedStoragePath);
    closeableGroup.addCloseable(io); // closed with the catalog, at the end of the request
    return io;
  }

  /**
   * The storage access to hand to a client for a table ({@code X-Iceberg-Access-Delegation:
   * vended-credentials}): credentials scoped to the table's locations for the given actions.
   */
  public AccessConfig getAccessConfig(
      TableIdentifier identifier,
      TableMetadata metadata,
      Set<PolarisStorageActions> storageActions,
      Optional<String> refreshCredentialsEndpoint) {
    // Falls back to the namespace path when the table has no entity yet, so credentials can be
    // vended for a table being created; a missing namespace as well gives NoSuchTableException.
    PolarisResolvedPathWrapper path = resolveTableLike(identifier);
    if (path == null) {
      path = resolveNamespace(identifier.namespace());
    }
    if (path == null) {
      throw new NoSuchTableException("Table does not exist: %s", identifier);
    }
    // External catalogs vend credentials only with ALLOW_EXTERNAL_CATALOG_CREDENTIAL_VENDING
    // enabled.
    if (catalogEntity.isExternal()
        && !Boolean.TRUE.equals(config(FeatureConfiguration.ALLOW_EXTERNAL_CATALOG_CREDENTIAL_VENDING))) {
      throw new ForbiddenException("Access credential vending is disabled for catalog %s", catalogName);
    }
    // With no storage configuration anywhere on the path, an empty access config is returned
    // instead of failing.
    Optional<PolarisEntity> storageInfo = FileIOUtil.findStorageInfoFromHierarchy(path);
    if (storageInfo.isEmpty()) {
      LOGGER.debug("No storage configuration for table {}: no credentials vended", identifier);
      return AccessConfig.empty();
    }
    // Credentials are scoped to the table location plus any data and metadata paths in the given
    // metadata.
    return FileIOUtil.refreshAccessConfig(
        callContext,
        storageCredentialCache,
        metaStoreManager,
        identifier,
        tableLocations(metadata.location(), metadata.properties()),
        storageActions,
        storageInfo.get(),
        refreshCredentialsEndpoint);
  }

  /** Throws {@link ForbiddenException} unless the storage configuration allows the locations. */
  private void validateLocationAllowed(
      String what, Set<String> locations, PolarisResolvedPathWrapper resolvedStoragePath) {
    Optional<PolarisStorageConfigurationInfo> storage =
        PolarisStorageConfigurationInfo.forEntityPath(resolvedStoragePath.getRawFullPath());
    if (storage.isEmpty()) {
      return; // nothing to validate against (e.g. external catalogs without storage)
    }
    // Each location is checked first for a scheme matching the storage type, then against the
    // allowed locations; the first failing location throws and later ones are not checked.
    for (String location : locations) {
      if (!storage.get().getStorageType().accepts(location)) {
        throw new ForbiddenException(
            "Invalid location '%s' for identifier '%s': not a %s location",
            location, what, storage.get().getStorageType());
      }
      if (!storage.get().isLocationAllowed(location)) {
        throw new ForbiddenException(
            "Invalid locations '%s' for identifier '%s': %s is not in the list of allowed locations: %s",
            locations, what, location, storage.get().getAllowedLocations());
      }
    }
  }

  /**
   * Structure rules for table and view locations: below the namespace location unless {@code
   * ALLOW_UNSTRUCTURED_TABLE_LOCATION}, below the catalog's default base location unless {@code
   * ALLOW_EXTERNAL_TABLE_LOCATION}.
   */
  private void validateTableLikeLocationStructure(
      TableIdentifier identifier, String location, PolarisResolvedPathWrapper namespacePath) {
    // A null location has no structure to check.
    if (location == null) {
      return;
    }
    StorageLocation candidate = StorageLocation.of(location);
    // The catalog rule is skipped when the catalog has no default base location.
    if (!Boolean.TRUE.equals(config(FeatureConfiguration.ALLOW_EXTERNAL_TABLE_LOCATION))) {
      String catalogLocation = catalogEntity.getDefaultBaseLocation();
      if (catalogLocation != null && !candidate.isChildOf(StorageLocation.of(catalogLocation))) {
        throw new ForbiddenException(
            "Invalid location '%s' for identifier '%s': outside of the catalog location %s "
                + "(allowed with %s)",
            location, identifier, catalogLocation, FeatureConfiguration.ALLOW_EXTERNAL_TABLE_LOCATION.key());
      }
    }
    if (!Boolean.TRUE.equals(config(FeatureConfiguration.ALLOW_UNSTRUCTURED_TABLE_LOCATION))) {
      String namespaceLocation = resolveLocationForPath(namespacePath.getRawFullPath());
      if (!candidate.isChildOf(StorageLocation.of(namespaceLocation))) {
        throw new ForbiddenException(
            "Invalid location '%s' for identifier '%s': not below the namespace location %s "
                + "(allowed with %s)",
            location, identifier, namespaceLocation, FeatureConfiguration.ALLOW_UNSTRUCTURED_TABLE_LOCATION.key());
      }
    }
  }

  /**
   * Throws {@link ForbiddenException} if one of the locations overlaps the location of a sibling
   * (table, view or namespace under the same parent), other than the entity {@code selfId}.
   */
  private void validateNoLocationOverlap(
      String what,
      Set<String> locations,
      PolarisResolvedPathWrapper parentPath,
      long selfId,
      String kind) {
    // Loads every table-like entity and namespace under the parent, so each check reads all
    // siblings from the metastore.
    List<PolarisBaseEntity> siblings = new ArrayList<>();
    siblings.addAll(
        metaStoreManager.loadEntitiesAll(
            polarisCallContext, cores(parentPath), PolarisEntityType.TABLE_LIKE, PolarisEntitySubType.ANY_SUBTYPE));
    siblings.addAll(
        metaStoreManager.loadEntitiesAll(
            polarisCallContext, cores(parentPath), PolarisEntityType.NAMESPACE, PolarisEntitySubType.ANY_SUBTYPE));
    for (PolarisBaseEntity sibling : siblings) {
      // The entity being updated is skipped so its own old location does not conflict with its new
      // one.
      if (sibling.getId() == selfId) {
        continue;
      }
      String siblingLocation = sibling instanceof LocationBasedEntity l ? l.getBaseLocation() : baseLocationOf(sibling);
      if (siblingLocation == null || siblingLocation.isBlank()) {
        continue;
      }
      for (String location : locations) {
        if (overlaps(location, siblingLocation)) {
          throw new ForbiddenException(
              "Unable to create %s %s at location '%s' because it conflicts with existing table or "
                  + "namespace '%s' at location '%s'",
              kind, what, location, sibling.getName(), siblingLocation);
        }
      }
    }
  }

  /** Result of writing the metadata of a commit: the entity to persist and the file written. */
  record PreparedTableCommit(
      PolarisResolvedPathWrapper namespacePath,
      PolarisResolvedPathWrapper existingPath,
      IcebergTableLikeEntity entity,
      String newMetadataLocation,
      boolean fileWritten) {}

  // =========================================================================================
  // Table operations
  // =========================================================================================

  /** Table operations backed by an ICEBERG_TABLE entity. */
  class PolarisIcebergTableOperations extends BaseMetastoreTableOperations {
    /**
     * Package-visible so commitTransaction can name the table in events and errors.
     */
    final TableIdentifier identifier;
    private final String fullTableName;
    /**
     * The FileIO currently used for this table; refresh and prepareCommit replace it with one
     * scoped to the table's locations, and the old one is closed on replacement.
     */
    private FileIO tableFileIO;

    PolarisIcebergTableOperations(TableIdentifier identifier) {
      this.identifier = identifier;
      this.fullTableName = fullTableName(catalogName, identifier);
    }

    @Override
    protected String tableName() {
      return fullTableName;
    }

    @Override
    public FileIO io() {
      // Without a FileIO from refresh or a commit, which is the case for a table being created,
      // one is built for the default location below the namespace with read, write, list and
      // delete rights.
      if (tableFileIO == null) {
        // a table not created yet: its default location below the namespace
        PolarisResolvedPathWrapper namespacePath = resolveNamespace(identifier.namespace());
        if (namespacePath == null) {
          throw new NoSuchNamespaceException("Namespace does not exist: %s", identifier.namespace());
        }
        tableFileIO =
            loadFileIOForTableLike(
                identifier,
                Set.of(defaultWarehouseLocation(identifier)),
                namespacePath,
                Map.of(),
                Set.of(PolarisStorageActions.READ, PolarisStorageActions.WRITE, PolarisStorageActions.LIST,
                    PolarisStorageActions.DELETE));
      }
      return tableFileIO;
    }

    /**
     * Closes the previous FileIO unless it is the same instance being installed.
     */
    private void replaceFileIO(FileIO fileIO) {
      if (tableFileIO != null && tableFileIO != fileIO) {
        tableFileIO.close();
      }
      tableFileIO = fileIO;
    }

    @Override
    protected void doRefresh() {
      // No entity: if metadata had been loaded before, the table was dropped meanwhile; otherwise
      // refresh is disabled, so current() stays null, which create and registration rely on.
      PolarisResolvedPathWrapper path = resolveTableLike(identifier, PolarisEntitySubType.ICEBERG_TABLE);
      if (path == null) {
        if (currentMetadataLocation() != null) {
          throw new NoSuchTableException("Table does not exist: %s", identifier);
        }
        disableRefresh();
        return;
      }
      IcebergTableLikeEntity entity = IcebergTableLikeEntity.of(path.getRawLeafEntity());
      String latestLocation = entity.getMetadataLocation();
      // An entity without a metadata location cannot be loaded and is reported as an illegal
      // state.
      if (latestLocation == null) {
        throw new IllegalStateException("Table entity " + identifier + " has no metadata location");
      }
      eventListener.onBeforeTableRefreshed(new BeforeTableRefreshedEvent(identifier));
      if (!Objects.equals(latestLocation, currentMetadataLocation()) || tableFileIO == null) {
        Set<String> locations = new LinkedHashSet<>();
        if (entity.getBaseLocation() != null) {
          locations.add(entity.getBaseLocation());
        }
        int slash = latestLocation.lastIndexOf('/');
        locations.add(slash > 0 ? latestLocation.substring(0, slash) : latestLocation);
        replaceFileIO(
            loadFileIOForTableLike(
                identifier,
                locations,
                path,
                Map.of(),
                Set.of(PolarisStorageActions.READ, PolarisStorageActions.LIST)));
      }
      // Retries come from MAX_METADATA_REFRESH_RETRIES, two when unset; the parser reads through
      // whatever tableFileIO holds at that point.
      Integer maxRetries = config(FeatureConfiguration.MAX_METADATA_REFRESH_RETRIES);
      refreshFromMetadataLocation(
          latestLocation,
          SHOULD_RETRY_REFRESH_PREDICATE,
          maxRetries == null ? 2 : maxRetries,
          location -> TableMetadataParser.read(tableFileIO, location));
      eventListener.onAfterTableRefreshed(new AfterTableRefreshedEvent(identifier));
    }

    @Override
    protected void doCommit(TableMetadata base, TableMetadata metadata) {
      // The before-event fires before any checks, so it also fires for commits that fail.
      eventListener.onBeforeTableCommited(new BeforeTableCommitedEvent(identifier, base, metadata));
      // prepareCommit runs outside the try: if it throws, no metadata file was written by this
      // commit and nothing needs deleting.
      PreparedTableCommit prepared = prepareCommit(base, metadata);
      try {
        // A new table is created, racing creations resolved by the ENTITY_ALREADY_EXISTS status;
        // an existing table is updated only if its entity has not changed since it was resolved.
        if (prepared.existingPath() == null) {
          EntityResult result =
              metaStoreManager.createEntityIfNotExists(
                  polarisCallContext, cores(prepared.namespacePath()), prepared.entity());
          if (!result.isSuccess()) {
            switch (result.getReturnStatus()) {
              case ENTITY_ALREADY_EXISTS -> {
                if (result.getAlreadyExistsEntitySubType() == PolarisEntitySubType.ICEBERG_VIEW) {
                  throw new AlreadyExistsException("View with same name already exists: %s", identifier);
                }
                throw new AlreadyExistsException("Table already exists: %s", identifier);
              }
              case CATALOG_PATH_CANNOT_BE_RESOLVED ->
                  throw new NoSuchNamespaceException(
                      "Cannot create table %s. Namespace does not exist: %s", identifier, identifier.namespace());
              default ->
                  throw new CommitFailedException(
                      "Cannot create table %s: %s", identifier, result.getReturnStatus());
            }
          }
        } else {
          EntityResult result =
              metaStoreManager.updateEntityPropertiesIfNotChanged(
                  polarisCallContext, parentCores(prepared.existingPath()), prepared.entity());
          if (!result.isSuccess()) {
            throw new CommitFailedException(
                "Cannot commit to table %s: it has been concurrently modified (%s)",
                identifier, result.getReturnStatus());
          }
        }
      } catch (RuntimeException e) {
        deleteWrittenMetadata(prepared);
        throw e;
      }
      // The after-event fires only when the entity was persisted.
      eventListener.onAfterTableCommited(new AfterTableCommitedEvent(identifier, base, metadata));
    }

    /**
     * Checks a commit against the current entity (optimistic concurrency) and the location rules,
     * writes the new metadata file and returns the entity to persist.
     */
    PreparedTableCommit prepareCommit(TableMetadata base, TableMetadata metadata) {
      // The namespace must exist for both create and commit; the message depends on whether base
      // is null.
      PolarisResolvedPathWrapper namespacePath = resolveNamespace(identifier.namespace());
      if (namespacePath == null) {
        throw new NoSuchNamespaceException(
            "Cannot %s table %s. Namespace does not exist: %s",
            base == null ? "create" : "commit to", identifier, identifier.namespace());
      }
      // The name is looked up across all sub-types, so a view or generic table of the same name
      // blocks a table.
      PolarisResolvedPathWrapper existingPath = resolveTableLike(identifier);
      IcebergTableLikeEntity existing = null;
      if (existingPath != null) {
        PolarisEntity leaf = existingPath.getRawLeafEntity();
        if (leaf.getSubType() == PolarisEntitySubType.ICEBERG_VIEW) {
          throw new AlreadyExistsException("View with same name already exists: %s", identifier);
        }
        if (leaf.getSubType() != PolarisEntitySubType.ICEBERG_TABLE) {
          throw new AlreadyExistsException("A table-like entity with same name already exists: %s", identifier);
        }
        existing = IcebergTableLikeEntity.of(leaf);
      }
      // Null base means create, which fails if the table exists; a non-null base needs an existing
      // table whose stored metadata location matches the one the commit was based on, otherwise
      // the commit fails as concurrently modified.
      if (base == null && existing != null) {
        throw new AlreadyExistsException("Table already exists: %s", identifier);
      }
      if (base != null) {
        if (existing == null) {
          throw new NoSuchTableException("Table does not exist: %s", identifier);
        }
        if (!Objects.equals(existing.getMetadataLocation(), base.metadataFileLocation())) {
          throw new CommitFailedException(
              "Cannot commit to table %s metadata location from %s because it has been concurrently "
                  + "modified to %s",
              identifier, base.metadataFileLocation(), existing.getMetadataLocation());
        }
      }
      // Storage configuration and credentials come from the table's own path when it exists, else
      // from its namespace.
      PolarisResolvedPathWrapper storagePath = existingPath != null ? existingPath : namespacePath;

      Set<String> locations = tableLocations(metadata.location(), metadata.properties());
      boolean locationChanged =
          base == null || !tableLocations(base.location(), base.properties()).equals(locations);
      if (locationChanged) {
        validateLocationAllowed(identifier.toString(), locations, storagePath);
        validateTableLikeLocationStructure(identifier, metadata.location(), namespacePath);
        if (!Boolean.TRUE.equals(config(FeatureConfiguration.ALLOW_TABLE_LOCATION_OVERLAP))) {
          // The table's own id is skipped, so only other entities under the namespace can
          // conflict.
          validateNoLocationOverlap(
              identifier.toString(), locations, namespacePath, existing == null ? -1 : existing.getId(), "table");
        }
      }
      // On create with a given metadata file, as in registration, that file must lie below one of
      // the table's locations unless ALLOW_EXTERNAL_METADATA_FILE_LOCATION is on.
      if (base == null
          && metadata.metadataFileLocation() != null
          && !Boolean.TRUE.equals(config(FeatureConfiguration.ALLOW_EXTERNAL_METADATA_FILE_LOCATION))) {
        StorageLocation metadataFile = StorageLocation.of(metadata.metadataFileLocation());
        if (locations.stream().noneMatch(l -> metadataFile.isChildOf(StorageLocation.of(l)))) {
          throw new BadRequestException(
              "Metadata location %s is not allowed outside of table location %s",
              metadata.metadataFileLocation(), metadata.location());
        }
      }

      Set<String> ioLocations = new LinkedHashSet<>(locations);
      // The FileIO for writing is scoped to the new locations with full rights and the table
      // properties, and replaces any earlier one.
      replaceFileIO(
          loadFileIOForTableLike(
              identifier,
              ioLocations,
              storagePath,
              metadata.properties(),
              Set.of(PolarisStorageActions.READ, PolarisStorageActions.WRITE, PolarisStorageActions.LIST,
                  PolarisStorageActions.DELETE)));
      // On create a metadata file location already present in the metadata is reused; otherwise a
      // new file is written. The written flag compares the two locations to tell which happened.
      String newLocation = writeNewMetadataIfRequired(base == null, metadata);
      boolean written = !Objects.equals(newLocation, metadata.metadataFileLocation());

      IcebergTableLikeEntity entity;
      // A new table gets a fresh id and its namespace as parent; an existing one keeps its entity
      // and only changes metadata location and base location.
      if (existing == null) {
        entity =
            new IcebergTableLikeEntity.Builder(PolarisEntitySubType.ICEBERG_TABLE, identifier, newLocation)
                .setCatalogId(catalogId)
                .setId(newId())
                .setParentId(namespacePath.getRawLeafEntity().getId())
                .setBaseLocation(metadata.location())
                .setCreateTimestamp(now())
                .build();
      } else {
        entity =
            new IcebergTableLikeEntity.Builder(existing)
                .setMetadataLocation(newLocation)
                .setBaseLocation(metadata.location())
                .build();
      }
      return new PreparedTableCommit(namespacePath, existingPath, entity, newLocation, written);
    }

    /**
     * Deletes only files written by this commit, through the current FileIO; a deletion failure is
     * logged, not thrown, so the original commit error is the one that propagates.
     */
    void deleteWrittenMetadata(PreparedTableCommit prepared) {
      if (prepared.fileWritten()) {
        try {
          io().deleteFile(prepared.newMetadataLocation());
        } catch (RuntimeException e) {
          LOGGER.warn("Could not delete metadata file {} of failed commit", prepared.newMetadataLocation(), e);
        }
      }
    }

    /** After a commit done outside {@link #commit}: the next access reloads the metadata. */
    void committed() {
      requestRefresh();
    }
  }

  // =========================================================================================
  // View operations
  // =========================================================================================

  /** View operations backed by an ICEBERG_VIEW entity. */
  class PolarisIcebergViewOperations extends BaseViewOperations {
    /**
     * Views mirror the table operations, with their own lazily built FileIO.
     */
    private final TableIdentifier identifier;
    private final String fullViewName;
    private FileIO viewFileIO;

    PolarisIcebergViewOperations(TableIdentifier identifier) {
      this.identifier = identifier;
      this.fullViewName = ViewUtil.fullViewName(catalogName, identifier);
    }

    @Override
    protected String viewName() {
      return fullViewName;
    }

    @Override
    protected FileIO io() {
      // With no FileIO yet, as for a view being created, one is built for the default location
      // below the namespace with full rights.
      if (viewFileIO == null) {
        PolarisResolvedPathWrapper namespacePath = resolveNamespace(identifier.namespace());
        if (namespacePath == null) {
          throw new NoSuchNamespaceException("Namespace does not exist: %s", identifier.namespace());
        }
        viewFileIO =
            loadFileIOForTableLike(
                identifier,
                Set.of(defaultWarehouseLocation(identifier)),
                namespacePath,
                Map.of(),
                Set.of(PolarisStorageActions.READ, PolarisStorageActions.WRITE, PolarisStorageActions.LIST,
                    PolarisStorageActions.DELETE));
      }
      return viewFileIO;
    }

    /**
     * Closes the previous FileIO unless the same instance is installed again.
     */
    private void replaceFileIO(FileIO fileIO) {
      if (viewFileIO != null && viewFileIO != fileIO) {
        viewFileIO.close();
      }
      viewFileIO = fileIO;
    }

    @Override
    protected void doRefresh() {
      // As for tables: a view that disappears after being loaded is reported missing, and a view
      // not created yet disables refresh so current() stays null.
      PolarisResolvedPathWrapper path = resolveTableLike(identifier, PolarisEntitySubType.ICEBERG_VIEW);
      if (path == null) {
        if (currentMetadataLocation() != null) {
          throw new NoSuchViewException("View does not exist: %s", identifier);
        }
        disableRefresh();
        return;
      }
      IcebergTableLikeEntity entity = IcebergTableLikeEntity.of(path.getRawLeafEntity());
      String latestLocation = entity.getMetadataLocation();
      eventListener.onBeforeViewRefreshed(new BeforeViewRefreshedEvent(identifier));
      // The FileIO is rebuilt only when the metadata location moved or none exists yet, scoped to
      // the base location and the metadata file's directory with read and list rights.
      if (!Objects.equals(latestLocation, currentMetadataLocation()) || viewFileIO == null) {
        Set<String> locations = new LinkedHashSet<>();
        if (entity.getBaseLocation() != null) {
          locations.add(entity.getBaseLocation());
        }
        int slash = latestLocation.lastIndexOf('/');
        locations.add(slash > 0 ? latestLocation.substring(0, slash) : latestLocation);
        replaceFileIO(
            loadFileIOForTableLike(
                identifier, locations, path, Map.of(), Set.of(PolarisStorageActions.READ, PolarisStorageActions.LIST)));
      }
      // Retries come from the same setting as tables, two when unset.
      Integer maxRetries = config(FeatureConfiguration.MAX_METADATA_REFRESH_RETRIES);
      refreshFromMetadataLocation(
          latestLocation,
          SHOULD_RETRY_REFRESH_PREDICATE,
          maxRetries == null ? 2 : maxRetries,
          location -> ViewMetadataParser.read(viewFileIO.newInputFile(location)));
      eventListener.onAfterViewRefreshed(new AfterViewRefreshedEvent(identifier));
    }

    @Override
    protected void doCommit(ViewMetadata base, ViewMetadata metadata) {
      // The before-event fires before any checks, so failed commits emit it too.
      eventListener.onBeforeViewCommited(new BeforeViewCommitedEvent(identifier, base, metadata));
      PolarisResolvedPathWrapper namespacePath = resolveNamespace(identifier.namespace());
      if (namespacePath == null) {
        throw new NoSuchNamespaceException(
            "Cannot create view %s. Namespace does not exist: %s", identifier, identifier.namespace());
      }
      PolarisResolvedPathWrapper existingPath = resolveTableLike(identifier);
      IcebergTableLikeEntity existing = null;
      if (existingPath != null) {
        PolarisEntity leaf = existingPath.getRawLeafEntity();
        // Any non-view entity with the name blocks the view.
        if (leaf.getSubType() != PolarisEntitySubType.ICEBERG_VIEW) {
          throw new AlreadyExistsException("Table with same name already exists: %s", identifier);
        }
        existing = IcebergTableLikeEntity.of(leaf);
      }
      // Create fails if the view exists; an update needs an existing view whose stored metadata
      // location equals the location this operations object last loaded.
      if (base == null && existing != null) {
        throw new AlreadyExistsException("View already exists: %s", identifier);
      }
      if (base != null) {
        if (existing == null) {
          throw new NoSuchViewException("View does not exist: %s", identifier);
        }
        if (!Objects.equals(existing.getMetadataLocation(), currentMetadataLocation())) {
          throw new CommitFailedException(
              "Cannot commit to view %s metadata location from %s because it has been concurrently "
                  + "modified to %s",
              identifier, currentMetadataLocation(), existing.getMetadataLocation());
        }
      }
      PolarisResolvedPathWrapper storagePath = existingPath != null ? existingPath : namespacePath;
      // Validated locations are the view location plus its write metadata path when set.
      Set<String> locations = new LinkedHashSet<>();
      locations.add(metadata.location());
      String metadataPath = metadata.properties().get(ViewProperties.WRITE_METADATA_LOCATION);
      if (metadataPath != null) {
        locations.add(metadataPath);
      }
      // Only a change of the view location triggers validation; a change limited to the metadata
      // path does not.
      boolean locationChanged = base == null || !Objects.equals(base.location(), metadata.location());
      if (locationChanged) {
        validateLocationAllowed(identifier.toString(), locations, storagePath);
        validateTableLikeLocationStructure(identifier, metadata.location(), namespacePath);
        // The overlap check for views runs only when VALIDATE_VIEW_LOCATION_OVERLAP is on and
        // table location overlap is not allowed.
        if (Boolean.TRUE.equals(config(BehaviorChangeConfiguration.VALIDATE_VIEW_LOCATION_OVERLAP))
            && !Boolean.TRUE.equals(config(FeatureConfiguration.ALLOW_TABLE_LOCATION_OVERLAP))) {
          validateNoLocationOverlap(
              identifier.toString(), locations, namespacePath, existing == null ? -1 : existing.getId(), "view");
        }
      }
      replaceFileIO(
          loadFileIOForTableLike(
              identifier,
              locations,
              storagePath,
              metadata.properties(),
              Set.of(PolarisStorageActions.READ, PolarisStorageActions.WRITE, PolarisStorageActions.LIST,
                  PolarisStorageActions.DELETE)));
      // A metadata file location already set on the metadata is reused; otherwise a new file is
      // written, and written records which.
      String newLocation = writeNewMetadataIfRequired(metadata);
      boolean written = !Objects.equals(newLocation, metadata.metadataFileLocation());
      try {
        // A new view gets a fresh id under the namespace; an existing one is updated with a
        // compare-and-set update.
        if (existing == null) {
          IcebergTableLikeEntity entity =
              new IcebergTableLikeEntity.Builder(PolarisEntitySubType.ICEBERG_VIEW, identifier, newLocation)
                  .setCatalogId(catalogId)
                  .setId(newId())
                  .setParentId(namespacePath.getRawLeafEntity().getId())
                  .setBaseLocation(metadata.location())
                  .setCreateTimestamp(now())
                  .build();
          EntityResult result =
              metaStoreManager.createEntityIfNotExists(polarisCallContext, cores(namespacePath), entity);
          if (!result.isSuccess()) {
            if (result.getReturnStatus() == BaseResult.ReturnStatus.ENTITY_ALREADY_EXISTS) {
              if (result.getAlreadyExistsEntitySubType() == PolarisEntitySubType.ICEBERG_VIEW) {
                throw new AlreadyExistsException("View already exists: %s", identifier);
              }
              throw new AlreadyExistsException("Table with same name already exists: %s", identifier);
            }
            throw new CommitFailedException("Cannot create view %s: %s", identifier, result.getReturnStatus());
          }
        } else {
          IcebergTableLikeEntity updated =
              new IcebergTableLikeEntity.Builder(existing)
                  .setMetadataLocation(newLocation)
                  .setBaseLocation(metadata.location())
                  .build();
          EntityResult result =
              metaStoreManager.updateEntityPropertiesIfNotChanged(
                  polarisCallContext, parentCores(existingPath), updated);
          if (!result.isSuccess()) {
            throw new CommitFailedException(
                "Cannot commit to view %s: it has been concurrently modified (%s)",
                identifier, result.getReturnStatus());
          }
        }
      } catch (RuntimeException e) {
        if (written) {
          try {
            io().deleteFile(newLocation);
          } catch (RuntimeException deleteFailure) {
            LOGGER.warn("Could not delete metadata file {} of failed commit", newLocation, deleteFailure);
          }
        }
        throw e;
      }
      // The after-event fires only after the entity was persisted.
      eventListener.onAfterViewCommited(new AfterViewCommitedEvent(identifier, base, metadata));
    }
  }

  @Override
  public String toString() {
    // Shows the catalog name and FileIO class; the class is null before initialize.
    return "IcebergCatalog{" + catalogName + ", io=" + ioImplClassName + "}";
  }

  /** For log messages: the principal on whose behalf this catalog works. */
  String principalName() {
    // Null when there is no security context or it carries no principal.
    return securityContext == null || securityContext.getUserPrincipal() == null
        ? null
        : securityContext.getUserPrincipal().getName();
  }
}
