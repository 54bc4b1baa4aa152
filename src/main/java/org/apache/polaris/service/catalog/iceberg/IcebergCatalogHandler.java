/*
 * Serves the Iceberg REST operations of one request against one named catalog. Each public
 * operation builds a fresh resolution manifest with the paths it needs and resolves it. It then
 * asks the authorizer whether the principal's activated roles allow the operation on the resolved
 * target. Only after that does it create the serving catalog, lazily, and cache it for later calls
 * on the same instance. The work itself goes to CatalogHandlerUtils or to the catalog, and table
 * responses can carry storage credentials from the Polaris catalog's access config. ETag helpers
 * at the end let table loads return nothing while the client's If-None-Match still matches the
 * current metadata file.
 */
package org.apache.polaris.service.catalog.iceberg;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.inject.Instance;
import jakarta.ws.rs.core.SecurityContext;
import java.io.Closeable;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import org.apache.iceberg.TableMetadata;
import org.apache.iceberg.catalog.Catalog;
import org.apache.iceberg.catalog.ImmutableTableCommit;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.SupportsNamespaces;
import org.apache.iceberg.catalog.TableCommit;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.catalog.ViewCatalog;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.iceberg.exceptions.NoSuchNamespaceException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.iceberg.exceptions.NoSuchViewException;
import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.iceberg.exceptions.NotFoundException;
import org.apache.iceberg.rest.RESTCatalog;
import org.apache.iceberg.rest.credentials.Credential;
import org.apache.iceberg.rest.credentials.ImmutableCredential;
import org.apache.iceberg.rest.requests.CommitTransactionRequest;
import org.apache.iceberg.rest.requests.CreateNamespaceRequest;
import org.apache.iceberg.rest.requests.CreateTableRequest;
import org.apache.iceberg.rest.requests.CreateViewRequest;
import org.apache.iceberg.rest.requests.RegisterTableRequest;
import org.apache.iceberg.rest.requests.RenameTableRequest;
import org.apache.iceberg.rest.requests.ReportMetricsRequest;
import org.apache.iceberg.rest.requests.UpdateNamespacePropertiesRequest;
import org.apache.iceberg.rest.requests.UpdateTableRequest;
import org.apache.iceberg.rest.responses.CreateNamespaceResponse;
import org.apache.iceberg.rest.responses.GetNamespaceResponse;
import org.apache.iceberg.rest.responses.ImmutableLoadCredentialsResponse;
import org.apache.iceberg.rest.responses.ListNamespacesResponse;
import org.apache.iceberg.rest.responses.ListTablesResponse;
import org.apache.iceberg.rest.responses.LoadCredentialsResponse;
import org.apache.iceberg.rest.responses.LoadTableResponse;
import org.apache.iceberg.rest.responses.LoadViewResponse;
import org.apache.iceberg.rest.responses.UpdateNamespacePropertiesResponse;
import org.apache.polaris.core.auth.PolarisAuthorizableOperation;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.auth.PolarisPrincipal;
import org.apache.polaris.core.catalog.ExternalCatalogFactory;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.connection.ConnectionConfigInfoDpo;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.CatalogEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.table.IcebergTableLikeEntity;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.persistence.resolver.PolarisResolutionManifest;
import org.apache.polaris.core.persistence.resolver.ResolutionManifestFactory;
import org.apache.polaris.core.persistence.resolver.ResolverPath;
import org.apache.polaris.core.persistence.resolver.ResolverStatus;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.core.storage.AccessConfig;
import org.apache.polaris.core.storage.PolarisStorageActions;
import org.apache.polaris.service.config.ReservedProperties;
import org.apache.polaris.service.context.catalog.CallContextCatalogFactory;
import org.apache.polaris.service.types.NotificationRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves the Iceberg REST operations of one request on one catalog: resolves the entities an
 * operation concerns (404 if a required one is missing), asks the {@link PolarisAuthorizer}
 * whether the caller's activated principal and catalog roles allow the operation (403), then runs
 * it through {@link CatalogHandlerUtils} on the catalog: the Polaris {@link IcebergCatalog} for
 * INTERNAL catalogs, the remote catalog client for federated EXTERNAL catalogs.
 *
 * <p>An instance serves one request; {@link #close()} releases the catalog.
 */
public class IcebergCatalogHandler implements Closeable {
  private static final Logger LOGGER = LoggerFactory.getLogger(IcebergCatalogHandler.class);

  /**
   * Storage actions vended when the caller may only read a table's data; used by the read fallback
   * of delegated loads and by loadCredentials.
   */
  private static final Set<PolarisStorageActions> READ_ACTIONS =
      Set.of(PolarisStorageActions.READ, PolarisStorageActions.LIST);
  /**
   * Storage actions vended for writing; used by create-with-delegation and by delegated loads once
   * write delegation has been authorized.
   */
  private static final Set<PolarisStorageActions> WRITE_ACTIONS =
      Set.of(
          PolarisStorageActions.READ,
          PolarisStorageActions.WRITE,
          PolarisStorageActions.LIST,
          PolarisStorageActions.DELETE);

  private final CallContext callContext;
  private final RealmConfig realmConfig;
  private final ResolutionManifestFactory resolutionManifestFactory;
  private final PolarisMetaStoreManager metaStoreManager;
  private final UserSecretsManager userSecretsManager;
  private final SecurityContext securityContext;
  /**
   * Taken from the security context in the constructor, which throws before assigning it if the
   * principal is missing or of another type.
   */
  private final PolarisPrincipal polarisPrincipal;
  private final CallContextCatalogFactory catalogFactory;
  private final String catalogName;
  private final PolarisAuthorizer authorizer;
  private final ReservedProperties reservedProperties;
  private final CatalogHandlerUtils catalogHandlerUtils;
  /**
   * May be null; initializeCatalog then treats every federated catalog as having no available
   * factory.
   */
  private final Instance<ExternalCatalogFactory> externalCatalogFactories;

  /**
   * Replaced by each authorize* helper, so it describes the paths of the most recent operation;
   * notModified, initializeCatalog and rejectWritesToStaticFacade read it after authorization.
   */
  private PolarisResolutionManifest resolutionManifest;
  /**
   * Created at most once by initializeCatalog and reused by every later operation of this handler
   * until close clears it.
   */
  private Catalog baseCatalog;
  /**
   * Views of baseCatalog through the optional Iceberg interfaces; null when the catalog lacks the
   * interface, which the accessors below turn into a BadRequestException.
   */
  private SupportsNamespaces namespaceCatalog;
  private ViewCatalog viewCatalog;

  public IcebergCatalogHandler(
      CallContext callContext,
      ResolutionManifestFactory resolutionManifestFactory,
      PolarisMetaStoreManager metaStoreManager,
      UserSecretsManager userSecretsManager,
      SecurityContext securityContext,
      CallContextCatalogFactory catalogFactory,
      String catalogName,
      PolarisAuthorizer authorizer,
      ReservedProperties reservedProperties,
      CatalogHandlerUtils catalogHandlerUtils,
      Instance<ExternalCatalogFactory> externalCatalogFactories) {
    this.callContext = callContext;
    // Cached for the feature-flag checks in authorizeOnCatalogOnly and initializeCatalog.
    this.realmConfig = callContext.getRealmConfig();
    this.resolutionManifestFactory = resolutionManifestFactory;
    this.metaStoreManager = metaStoreManager;
    this.userSecretsManager = userSecretsManager;
    this.securityContext = securityContext;
    this.catalogFactory = catalogFactory;
    this.catalogName = catalogName;
    this.authorizer = authorizer;
    this.reservedProperties = reservedProperties;
    this.catalogHandlerUtils = catalogHandlerUtils;
    this.externalCatalogFactories = externalCatalogFactories;
    // A missing context, or a principal that is not a PolarisPrincipal, fails construction with
    // NotAuthorizedException; the pattern variable binds the principal for the assignment below.
    if (securityContext == null || !(securityContext.getUserPrincipal() instanceof PolarisPrincipal principal)) {
      throw new NotAuthorizedException("Failed to find authenticatedPrincipal in SecurityContext");
    }
    this.polarisPrincipal = principal;
  }

  public String getCatalogName() {
    return catalogName;
  }

  // =========================================================================================
  // Resolution, authorization, catalog initialization
  // =========================================================================================

  private static List<String> levels(Namespace namespace) {
    return Arrays.asList(namespace.levels());
  }

  /**
   * Builds the full entity path of a table or view: namespace a.b and name t give [a, b, t]. The
   * copy into an ArrayList is needed because Arrays.asList returns a fixed-size list that cannot
   * take the extra name.
   */
  private static List<String> names(TableIdentifier identifier) {
    List<String> names = new ArrayList<>(levels(identifier.namespace()));
    names.add(identifier.name());
    return names;
  }

  /**
   * Drops the last level: a.b.c becomes a.b, while a one-level or empty namespace maps to the
   * empty namespace, the catalog root.
   */
  private static Namespace parentOf(Namespace namespace) {
    return namespace.length() <= 1
        ? Namespace.empty()
        : Namespace.of(Arrays.copyOf(namespace.levels(), namespace.length() - 1));
  }

  /**
   * Stores the manifest in the field as well as returning it, so every later helper of the same
   * operation reads the same resolution.
   */
  private PolarisResolutionManifest newResolutionManifest() {
    resolutionManifest =
        resolutionManifestFactory.createResolutionManifest(callContext, securityContext, catalogName);
    return resolutionManifest;
  }

  /** Resolves the manifest; throws for a missing caller or catalog (paths are all optional). */
  private void resolveOrThrow() {
    // Success and partial resolution both continue because every path is added as optional; a
    // missing namespace, table or view is then reported by the target lookups with its own Iceberg
    // exception type.
    ResolverStatus status = resolutionManifest.resolveAll();
    switch (status.getStatus()) {
      case SUCCESS, PATH_COULD_NOT_BE_FULLY_RESOLVED -> {}
      // An unresolved caller principal is treated as unauthenticated rather than as a missing
      // entity.
      case CALLER_PRINCIPAL_DOES_NOT_EXIST ->
          throw new NotAuthorizedException("Failed to resolve caller principal %s", polarisPrincipal.getName());
      case ENTITY_COULD_NOT_BE_RESOLVED -> {
        // A missing catalog gets a message naming the requested catalog; any other unresolved
        // entity is reported with its type and name.
        if (status.getFailedToResolvedEntityType() == PolarisEntityType.CATALOG) {
          throw new NotFoundException("Catalog does not exist: %s", catalogName);
        }
        throw new NotFoundException(
            "%s does not exist: %s", status.getFailedToResolvedEntityType(), status.getFailedToResolvedEntityName());
      }
    }
  }

  /**
   * Wraps the leaf of the resolved catalog path as a CatalogEntity, throwing NotFoundException if
   * the manifest holds no catalog.
   */
  private CatalogEntity resolvedCatalogEntity() {
    PolarisResolvedPathWrapper catalog = resolutionManifest.getResolvedReferenceCatalogEntity();
    if (catalog == null) {
      throw new NotFoundException("Catalog does not exist: %s", catalogName);
    }
    return CatalogEntity.of(catalog.getRawLeafEntity());
  }

  /**
   * True if the catalog is a federated facade whose content is not represented by local entities
   * (then the catalog entity is the target of every authorization).
   */
  private boolean authorizeOnCatalogOnly() {
    // Both conditions must hold: the catalog is a passthrough facade, and sub-catalog RBAC for
    // federated catalogs is not set to true for this catalog. A null flag value counts as false,
    // so catalog-only mode is the default for facades.
    return resolutionManifest.getIsPassthroughFacade()
        && !Boolean.TRUE.equals(
            realmConfig.getConfig(
                FeatureConfiguration.ENABLE_SUB_CATALOG_RBAC_FOR_FEDERATED_CATALOGS, resolvedCatalogEntity()));
  }

  /**
   * Same lookup as resolvedCatalogEntity but returns the whole resolved path, which is the form
   * the authorizer takes as a target.
   */
  private PolarisResolvedPathWrapper catalogPath() {
    PolarisResolvedPathWrapper catalog = resolutionManifest.getResolvedReferenceCatalogEntity();
    if (catalog == null) {
      throw new NotFoundException("Catalog does not exist: %s", catalogName);
    }
    return catalog;
  }

  /**
   * Single-target check; every caller except the rename helper passes a null secondary. Fails with
   * an exception when the activated roles lack the privilege.
   */
  private void authorize(
      PolarisAuthorizableOperation op, PolarisResolvedPathWrapper target, PolarisResolvedPathWrapper secondary) {
    authorizer.authorizeOrThrow(
        polarisPrincipal,
        resolutionManifest.getAllActivatedCatalogRoleAndPrincipalRoles(),
        op,
        target,
        secondary);
  }

  /**
   * Multi-target form used for transactions: the authorizer gets every target at once and no
   * secondaries.
   */
  private void authorize(
      PolarisAuthorizableOperation op,
      List<PolarisResolvedPathWrapper> targets,
      List<PolarisResolvedPathWrapper> secondaries) {
    authorizer.authorizeOrThrow(
        polarisPrincipal,
        resolutionManifest.getAllActivatedCatalogRoleAndPrincipalRoles(),
        op,
        targets,
        secondaries);
  }

  /**
   * In catalog-only mode the catalog path stands in for the namespace; otherwise a namespace that
   * did not resolve raises NoSuchNamespaceException.
   */
  private PolarisResolvedPathWrapper namespaceTarget(Namespace namespace) {
    if (authorizeOnCatalogOnly()) {
      return catalogPath();
    }
    PolarisResolvedPathWrapper target = resolutionManifest.getResolvedPath(namespace);
    if (target == null) {
      throw new NoSuchNamespaceException("Namespace does not exist: %s", namespace);
    }
    return target;
  }

  /**
   * Looks up the table-like entity of the requested subtype. The exception follows the subtype: a
   * missing view yields NoSuchViewException, any other subtype NoSuchTableException.
   */
  private PolarisResolvedPathWrapper tableLikeTarget(TableIdentifier identifier, PolarisEntitySubType subType) {
    if (authorizeOnCatalogOnly()) {
      return catalogPath();
    }
    PolarisResolvedPathWrapper target =
        resolutionManifest.getResolvedPath(identifier, PolarisEntityType.TABLE_LIKE, subType);
    if (target == null) {
      if (subType == PolarisEntitySubType.ICEBERG_VIEW) {
        throw new NoSuchViewException("View does not exist: %s", identifier);
      }
      throw new NoSuchTableException("Table does not exist: %s", identifier);
    }
    return target;
  }

  /** An operation on a namespace (the catalog itself for the empty namespace). */
  private void authorizeBasicNamespaceOperationOrThrow(PolarisAuthorizableOperation op, Namespace namespace) {
    // Each authorize* helper keeps the same order: new manifest, add paths, resolve, authorize,
    // then initialize the catalog. initializeCatalog is never reached when authorization throws.
    newResolutionManifest();
    // The namespace path is optional, so a missing namespace surfaces from namespaceTarget as
    // NoSuchNamespaceException rather than from resolveOrThrow.
    resolutionManifest.addPassthroughPath(
        new ResolverPath(levels(namespace), PolarisEntityType.NAMESPACE, true), namespace);
    resolveOrThrow();
    authorize(op, namespaceTarget(namespace), null);
    initializeCatalog();
  }

  /** Creating a namespace: authorized on its parent. */
  private void authorizeCreateNamespaceUnderNamespaceOperationOrThrow(
      PolarisAuthorizableOperation op, Namespace namespace) {
    newResolutionManifest();
    // The parent is the authorization target: creating a.b checks privileges on a, and creating a
    // top-level namespace checks them on the empty namespace, the catalog root.
    Namespace parent = parentOf(namespace);
    resolutionManifest.addPath(new ResolverPath(levels(parent), PolarisEntityType.NAMESPACE, true), parent);
    // The new namespace is also registered as a passthrough path, though only the parent is used
    // for the privilege check.
    resolutionManifest.addPassthroughPath(
        new ResolverPath(levels(namespace), PolarisEntityType.NAMESPACE, true), namespace);
    resolveOrThrow();
    PolarisResolvedPathWrapper target;
    if (authorizeOnCatalogOnly()) {
      target = catalogPath();
    } else {
      target = resolutionManifest.getResolvedPath(parent);
      if (target == null) {
        throw new NoSuchNamespaceException("Namespace does not exist: %s", parent);
      }
    }
    authorize(op, target, null);
    initializeCatalog();
  }

  /** Creating a table or view: authorized on its namespace. */
  private void authorizeCreateTableLikeUnderNamespaceOperationOrThrow(
      PolarisAuthorizableOperation op, TableIdentifier identifier) {
    newResolutionManifest();
    // The namespace is the authorization target; the table or view being created is registered
    // beside it as a passthrough path.
    Namespace namespace = identifier.namespace();
    resolutionManifest.addPath(new ResolverPath(levels(namespace), PolarisEntityType.NAMESPACE, true), namespace);
    resolutionManifest.addPassthroughPath(
        new ResolverPath(names(identifier), PolarisEntityType.TABLE_LIKE, true), identifier);
    resolveOrThrow();
    authorize(op, namespaceTarget(namespace), null);
    initializeCatalog();
  }

  /** An operation on an existing table or view. */
  private void authorizeBasicTableLikeOperationOrThrow(
      PolarisAuthorizableOperation op, PolarisEntitySubType subType, TableIdentifier identifier) {
    newResolutionManifest();
    resolutionManifest.addPassthroughPath(
        new ResolverPath(names(identifier), PolarisEntityType.TABLE_LIKE, true), identifier);
    resolveOrThrow();
    authorize(op, tableLikeTarget(identifier, subType), null);
    initializeCatalog();
  }

  /** An operation on several existing tables (all must be authorized). */
  private void authorizeCollectionOfTableLikeOperationOrThrow(
      PolarisAuthorizableOperation op, PolarisEntitySubType subType, List<TableIdentifier> identifiers) {
    newResolutionManifest();
    // Duplicates are removed while keeping request order: identifiers [t1, t2, t1] add, resolve
    // and check t1 and t2 once each.
    Set<TableIdentifier> distinct = new LinkedHashSet<>(identifiers);
    for (TableIdentifier identifier : distinct) {
      resolutionManifest.addPassthroughPath(
          new ResolverPath(names(identifier), PolarisEntityType.TABLE_LIKE, true), identifier);
    }
    resolveOrThrow();
    List<PolarisResolvedPathWrapper> targets = new ArrayList<>();
    // Every identifier must resolve; the first missing one throws before any authorization runs.
    for (TableIdentifier identifier : distinct) {
      targets.add(tableLikeTarget(identifier, subType));
    }
    authorize(op, targets, null);
    initializeCatalog();
  }

  /** Renames: the source needs the target privileges, the destination namespace the secondary ones. */
  private void authorizeRenameTableLikeOperationOrThrow(
      PolarisAuthorizableOperation op,
      PolarisEntitySubType subType,
      TableIdentifier source,
      TableIdentifier destination) {
    newResolutionManifest();
    // The source table, the destination namespace and the destination name are all added as
    // optional paths; the last one is only used to detect a name collision.
    resolutionManifest.addPath(new ResolverPath(names(source), PolarisEntityType.TABLE_LIKE, true), source);
    resolutionManifest.addPath(
        new ResolverPath(levels(destination.namespace()), PolarisEntityType.NAMESPACE, true),
        destination.namespace());
    resolutionManifest.addPath(
        new ResolverPath(names(destination), PolarisEntityType.TABLE_LIKE, true), destination);
    resolveOrThrow();
    PolarisResolvedPathWrapper target;
    PolarisResolvedPathWrapper secondary;
    // In catalog-only mode the catalog is both target and secondary, and the destination collision
    // check below is skipped.
    if (authorizeOnCatalogOnly()) {
      target = catalogPath();
      secondary = catalogPath();
    } else {
      target = tableLikeTarget(source, subType);
      secondary = resolutionManifest.getResolvedPath(destination.namespace());
      if (secondary == null) {
        throw new NoSuchNamespaceException("Namespace does not exist: %s", destination.namespace());
      }
      // An entity of any subtype at the destination blocks the rename; the message names what
      // occupies it, so renaming a table onto an existing view reports that the view exists.
      PolarisResolvedPathWrapper existing =
          resolutionManifest.getResolvedPath(destination, PolarisEntityType.TABLE_LIKE, PolarisEntitySubType.ANY_SUBTYPE);
      if (existing != null) {
        PolarisEntitySubType existingType = existing.getRawLeafEntity().getSubType();
        if (existingType == PolarisEntitySubType.ICEBERG_VIEW) {
          throw new org.apache.iceberg.exceptions.AlreadyExistsException(
              "Cannot rename %s to %s. View already exists", source, destination);
        }
        throw new org.apache.iceberg.exceptions.AlreadyExistsException(
            "Cannot rename %s to %s. Table already exists", source, destination);
      }
    }
    authorize(op, target, secondary);
    initializeCatalog();
  }

  /**
   * The catalog serving this request: the remote catalog client of a federated EXTERNAL catalog,
   * else a Polaris {@link IcebergCatalog}.
   */
  private void initializeCatalog() {
    // Idempotent: once a catalog exists, later operations on this handler reuse it even though
    // they build new manifests.
    if (baseCatalog != null) {
      return;
    }
    CatalogEntity catalogEntity = resolvedCatalogEntity();
    // A connection config on the catalog entity marks a federated catalog; without one the Polaris
    // catalog is built, which also covers EXTERNAL catalogs that have no connection.
    Optional<ConnectionConfigInfoDpo> connection = ConnectionConfigInfoDpo.fromCatalogEntity(catalogEntity);
    if (connection.isPresent()) {
      // Federation is refused unless the realm flag is exactly true; a null value counts as
      // disabled.
      if (!Boolean.TRUE.equals(realmConfig.getConfig(FeatureConfiguration.ENABLE_CATALOG_FEDERATION))) {
        throw new UnsupportedOperationException(
            "Catalog federation is disabled (" + FeatureConfiguration.ENABLE_CATALOG_FEDERATION.key() + ")");
      }
      String factoryIdentifier = connection.get().getFactoryIdentifier();
      // The factory is picked through a CDI qualifier built from the connection's factory
      // identifier; no factory instance at all, or an unresolvable selection, is reported using
      // the connection type.
      Instance<ExternalCatalogFactory> factory =
          externalCatalogFactories == null
              ? null
              : externalCatalogFactories.select(Identifier.Literal.of(factoryIdentifier));
      if (factory == null || !factory.isResolvable()) {
        throw new UnsupportedOperationException(
            "External catalog factory for type '" + connection.get().getConnectionType() + "' is unavailable.");
      }
      // The remote client gets the user secrets manager so the factory can obtain the connection's
      // secrets.
      baseCatalog = factory.get().createCatalog(connection.get(), userSecretsManager);
    } else {
      // The Polaris catalog receives the current manifest and principal so it works on the
      // entities already resolved for this operation.
      baseCatalog =
          catalogFactory.createCallContextCatalog(callContext, polarisPrincipal, securityContext, resolutionManifest);
    }
    // Capabilities are derived once from the concrete catalog; a catalog that does not implement
    // an interface leaves the field null.
    namespaceCatalog = baseCatalog instanceof SupportsNamespaces ns ? ns : null;
    viewCatalog = baseCatalog instanceof ViewCatalog views ? views : null;
  }

  /** EXTERNAL catalogs without a connection are fed by notifications only. */
  private void rejectWritesToStaticFacade(String what) {
    // Reads the catalog entity from the manifest, so it must follow an authorize* call; callers
    // run it after authorization and before touching the catalog, and the message names the
    // attempted action.
    CatalogEntity catalog = resolvedCatalogEntity();
    if (catalog.isExternal() && catalog.getConnectionConfigInfoJson() == null) {
      throw new BadRequestException("Cannot %s on static-facade external catalogs.", what);
    }
  }

  private SupportsNamespaces namespaceCatalog() {
    if (namespaceCatalog == null) {
      throw new BadRequestException("Unsupported operation: namespaces are not supported by catalog %s", catalogName);
    }
    return namespaceCatalog;
  }

  private ViewCatalog viewCatalog() {
    if (viewCatalog == null) {
      throw new BadRequestException("Unsupported operation: views are not supported by catalog %s", catalogName);
    }
    return viewCatalog;
  }

  @Override
  public void close() {
    // Fields are cleared before closing, so a second close finds nothing to do and a later
    // operation would authorize and build a fresh catalog.
    Catalog catalog = baseCatalog;
    baseCatalog = null;
    namespaceCatalog = null;
    viewCatalog = null;
    if (catalog instanceof Closeable closeable) {
      try {
        closeable.close();
      } catch (IOException | RuntimeException e) {
        LOGGER.warn("Failed to close catalog {}", catalogName, e);
      }
    }
  }

  // =========================================================================================
  // Namespaces
  // =========================================================================================

  public ListNamespacesResponse listNamespaces(Namespace parent, String pageToken, Integer pageSize) {
    // The parent namespace is the target; the empty namespace stands for the catalog root.
    authorizeBasicNamespaceOperationOrThrow(PolarisAuthorizableOperation.LIST_NAMESPACES, parent);
    // Goes through namespaceCatalog() rather than the field, so a catalog without namespace
    // support yields BadRequestException after authorization.
    return catalogHandlerUtils.listNamespaces(namespaceCatalog(), parent, pageToken, pageSize);
  }

  public ListNamespacesResponse listNamespaces(Namespace parent) {
    authorizeBasicNamespaceOperationOrThrow(PolarisAuthorizableOperation.LIST_NAMESPACES, parent);
    return catalogHandlerUtils.listNamespaces(namespaceCatalog(), parent);
  }

  public CreateNamespaceResponse createNamespace(CreateNamespaceRequest request) {
    Namespace namespace = request.namespace();
    // The root namespace is rejected before any resolution or authorization, because it exists
    // implicitly; a null namespace is treated the same way.
    if (namespace == null || namespace.isEmpty()) {
      throw new org.apache.iceberg.exceptions.AlreadyExistsException(
          "Cannot create root namespace, as it already exists implicitly.");
    }
    authorizeCreateNamespaceUnderNamespaceOperationOrThrow(PolarisAuthorizableOperation.CREATE_NAMESPACE, namespace);
    return catalogHandlerUtils.createNamespace(namespaceCatalog(), request);
  }

  public void namespaceExists(Namespace namespace) {
    authorizeBasicNamespaceOperationOrThrow(PolarisAuthorizableOperation.NAMESPACE_EXISTS, namespace);
    catalogHandlerUtils.namespaceExists(namespaceCatalog(), namespace);
  }

  public GetNamespaceResponse loadNamespaceMetadata(Namespace namespace) {
    authorizeBasicNamespaceOperationOrThrow(PolarisAuthorizableOperation.LOAD_NAMESPACE_METADATA, namespace);
    return catalogHandlerUtils.loadNamespace(namespaceCatalog(), namespace);
  }

  public void dropNamespace(Namespace namespace) {
    authorizeBasicNamespaceOperationOrThrow(PolarisAuthorizableOperation.DROP_NAMESPACE, namespace);
    catalogHandlerUtils.dropNamespace(namespaceCatalog(), namespace);
  }

  public UpdateNamespacePropertiesResponse updateNamespaceProperties(
      Namespace namespace, UpdateNamespacePropertiesRequest request) {
    authorizeBasicNamespaceOperationOrThrow(PolarisAuthorizableOperation.UPDATE_NAMESPACE_PROPERTIES, namespace);
    return catalogHandlerUtils.updateNamespaceProperties(namespaceCatalog(), namespace, request);
  }

  // =========================================================================================
  // Tables
  // =========================================================================================

  public ListTablesResponse listTables(Namespace namespace, String pageToken, Integer pageSize) {
    // Listing tables uses baseCatalog directly, so unlike namespace operations it needs no
    // namespace support from the catalog.
    authorizeBasicNamespaceOperationOrThrow(PolarisAuthorizableOperation.LIST_TABLES, namespace);
    return catalogHandlerUtils.listTables(baseCatalog, namespace, pageToken, pageSize);
  }

  public ListTablesResponse listTables(Namespace namespace) {
    authorizeBasicNamespaceOperationOrThrow(PolarisAuthorizableOperation.LIST_TABLES, namespace);
    return catalogHandlerUtils.listTables(baseCatalog, namespace);
  }

  /** Creates a table and returns its metadata, without storage credentials. */
  public LoadTableResponse createTableDirect(Namespace namespace, CreateTableRequest request) {
    // The identifier of the new table comes from the path namespace and the request's name:
    // namespace a.b and name t give a.b.t.
    TableIdentifier identifier = TableIdentifier.of(namespace, request.name());
    authorizeCreateTableLikeUnderNamespaceOperationOrThrow(
        PolarisAuthorizableOperation.CREATE_TABLE_DIRECT, identifier);
    // Runs after authorization because it reads the catalog entity from the manifest that
    // authorization resolved.
    rejectWritesToStaticFacade("create table");
    return catalogHandlerUtils.createTable(baseCatalog, namespace, request);
  }

  /** Creates a table and returns its metadata with credentials to write its files. */
  public LoadTableResponse createTableDirectWithWriteDelegation(Namespace namespace, CreateTableRequest request) {
    TableIdentifier identifier = TableIdentifier.of(namespace, request.name());
    authorizeCreateTableLikeUnderNamespaceOperationOrThrow(
        PolarisAuthorizableOperation.CREATE_TABLE_DIRECT_WITH_WRITE_DELEGATION, identifier);
    rejectWritesToStaticFacade("create table");
    LoadTableResponse response = catalogHandlerUtils.createTable(baseCatalog, namespace, request);
    // Credentials are computed from the newly created metadata with the full write actions, and
    // the helper's own response config is kept.
    return withCredentials(identifier, response.tableMetadata(), WRITE_ACTIONS, response.config());
  }

  /** Stages the creation of a table (nothing is persisted until the create commit). */
  public LoadTableResponse createTableStaged(Namespace namespace, CreateTableRequest request) {
    TableIdentifier identifier = TableIdentifier.of(namespace, request.name());
    authorizeCreateTableLikeUnderNamespaceOperationOrThrow(
        PolarisAuthorizableOperation.CREATE_TABLE_STAGED, identifier);
    rejectWritesToStaticFacade("create table");
    // The later commit of a staged table is authorized by updateTableForStagedCreate as a create
    // on the namespace, not as a table update.
    return catalogHandlerUtils.stageTableCreate(baseCatalog, namespace, request);
  }

  public LoadTableResponse createTableStagedWithWriteDelegation(Namespace namespace, CreateTableRequest request) {
    TableIdentifier identifier = TableIdentifier.of(namespace, request.name());
    authorizeCreateTableLikeUnderNamespaceOperationOrThrow(
        PolarisAuthorizableOperation.CREATE_TABLE_STAGED_WITH_WRITE_DELEGATION, identifier);
    rejectWritesToStaticFacade("create table");
    LoadTableResponse response = catalogHandlerUtils.stageTableCreate(baseCatalog, namespace, request);
    // Write credentials are attached to the staged metadata so the client can write data files
    // before the create commit.
    return withCredentials(identifier, response.tableMetadata(), WRITE_ACTIONS, response.config());
  }

  public LoadTableResponse registerTable(Namespace namespace, RegisterTableRequest request) {
    TableIdentifier identifier = TableIdentifier.of(namespace, request.name());
    // Registering is authorized like a create on the namespace, since no table entity exists yet.
    authorizeCreateTableLikeUnderNamespaceOperationOrThrow(PolarisAuthorizableOperation.REGISTER_TABLE, identifier);
    rejectWritesToStaticFacade("register table");
    return catalogHandlerUtils.registerTable(baseCatalog, namespace, request);
  }

  public LoadTableResponse loadTable(TableIdentifier identifier, String snapshots) {
    // With no If-None-Match, notModified returns false, so the Optional is always present and
    // orElseThrow cannot throw here.
    return loadTableIfStale(identifier, null, snapshots).orElseThrow();
  }

  /**
   * Loads a table unless its current metadata is the one the client has ({@code ifNoneMatch}, an
   * ETag of {@link #etagOf}): then empty.
   */
  public Optional<LoadTableResponse> loadTableIfStale(
      TableIdentifier identifier, IfNoneMatch ifNoneMatch, String snapshots) {
    authorizeBasicTableLikeOperationOrThrow(
        PolarisAuthorizableOperation.LOAD_TABLE, PolarisEntitySubType.ICEBERG_TABLE, identifier);
    // Checked only after authorization, so a matching ETag never lets a caller skip the permission
    // check.
    if (notModified(identifier, ifNoneMatch)) {
      return Optional.empty();
    }
    LoadTableResponse response = catalogHandlerUtils.loadTable(baseCatalog, identifier);
    // The snapshots filter applies to the freshly loaded response; an unknown value raises
    // IllegalArgumentException only after the load.
    return Optional.of(filterSnapshots(response, snapshots));
  }

  public LoadTableResponse loadTableWithAccessDelegation(TableIdentifier identifier, String snapshots) {
    return loadTableWithAccessDelegationIfStale(identifier, null, snapshots).orElseThrow();
  }

  /**
   * Loads a table with storage credentials: for writing if the caller may write the table's data,
   * else for reading.
   */
  public Optional<LoadTableResponse> loadTableWithAccessDelegationIfStale(
      TableIdentifier identifier, IfNoneMatch ifNoneMatch, String snapshots) {
    // The authorized level sets the credential scope: WRITE_ACTIONS if write delegation passed,
    // READ_ACTIONS if only read delegation did.
    Set<PolarisStorageActions> actions = authorizeLoadWithDelegation(identifier);
    if (notModified(identifier, ifNoneMatch)) {
      return Optional.empty();
    }
    LoadTableResponse response = catalogHandlerUtils.loadTable(baseCatalog, identifier);
    LoadTableResponse filtered = filterSnapshots(response, snapshots);
    // Credentials are computed from the filtered metadata, and the filtered response's config is
    // carried over.
    return Optional.of(withCredentials(identifier, filtered.tableMetadata(), actions, filtered.config()));
  }

  private Set<PolarisStorageActions> authorizeLoadWithDelegation(TableIdentifier identifier) {
    // Write delegation is tried first; only ForbiddenException falls back to read delegation, so a
    // missing table propagates straight from the first attempt.
    try {
      authorizeBasicTableLikeOperationOrThrow(
          PolarisAuthorizableOperation.LOAD_TABLE_WITH_WRITE_DELEGATION,
          PolarisEntitySubType.ICEBERG_TABLE,
          identifier);
      return WRITE_ACTIONS;
    } catch (ForbiddenException e) {
      // Builds a second fresh manifest; if read delegation is forbidden too, its
      // ForbiddenException reaches the caller.
      authorizeBasicTableLikeOperationOrThrow(
          PolarisAuthorizableOperation.LOAD_TABLE_WITH_READ_DELEGATION,
          PolarisEntitySubType.ICEBERG_TABLE,
          identifier);
      return READ_ACTIONS;
    }
  }

  /** The storage credentials of a table for the caller (read or read/write). */
  public LoadCredentialsResponse loadCredentials(TableIdentifier identifier) {
    Set<PolarisStorageActions> actions = authorizeLoadWithDelegation(identifier);
    // The table is loaded so the access config can be computed from its current metadata and
    // location.
    LoadTableResponse response = catalogHandlerUtils.loadTable(baseCatalog, identifier);
    ImmutableLoadCredentialsResponse.Builder builder = ImmutableLoadCredentialsResponse.builder();
    // Adds at most one credential; a federated catalog or an empty credential map leaves the
    // response with none.
    credentialsFor(identifier, response.tableMetadata(), actions).ifPresent(builder::addCredentials);
    return builder.build();
  }

  private Optional<Credential> credentialsFor(
      TableIdentifier identifier, TableMetadata metadata, Set<PolarisStorageActions> actions) {
    if (!(baseCatalog instanceof IcebergCatalog polarisCatalog)) {
      return Optional.empty(); // federated: the remote catalog vends its own credentials
    }
    AccessConfig accessConfig = polarisCatalog.getAccessConfig(identifier, metadata, actions, Optional.empty());
    if (accessConfig.credentials().isEmpty()) {
      return Optional.empty();
    }
    // One Credential holds the whole credential map, scoped by prefix to the table's location.
    return Optional.of(
        ImmutableCredential.builder().prefix(metadata.location()).config(accessConfig.credentials()).build());
  }

  private LoadTableResponse withCredentials(
      TableIdentifier identifier,
      TableMetadata metadata,
      Set<PolarisStorageActions> actions,
      Map<String, String> existingConfig) {
    // Rebuilds the response from scratch: metadata, then the existing config, then the Polaris
    // client properties. Credentials of the incoming response are not copied, only its config.
    LoadTableResponse.Builder builder = LoadTableResponse.builder().withTableMetadata(metadata);
    if (existingConfig != null) {
      builder.addAllConfig(existingConfig);
    }
    // Federated catalogs get no Polaris-issued config or credentials; the response then holds only
    // the metadata and the existing config.
    if (baseCatalog instanceof IcebergCatalog polarisCatalog) {
      AccessConfig accessConfig = polarisCatalog.getAccessConfig(identifier, metadata, actions, Optional.empty());
      builder.addAllConfig(accessConfig.clientProperties());
      // An empty credential map adds no Credential entry, but the client properties above are
      // still added.
      if (!accessConfig.credentials().isEmpty()) {
        builder.addCredential(
            ImmutableCredential.builder().prefix(metadata.location()).config(accessConfig.credentials()).build());
      }
    }
    return builder.build();
  }

  /** True if the table's current metadata file has the ETag the client sent. */
  private boolean notModified(TableIdentifier identifier, IfNoneMatch ifNoneMatch) {
    // No header, or one that parsed to no ETags, always means modified, so the table is loaded.
    if (ifNoneMatch == null || ifNoneMatch.isEmpty()) {
      return false;
    }
    // Reads the table entity from the manifest of the authorization just done, so this must run
    // after authorizeBasicTableLikeOperationOrThrow for the same identifier.
    PolarisResolvedPathWrapper path =
        resolutionManifest.getPassthroughResolvedPath(
            identifier, PolarisEntityType.TABLE_LIKE, PolarisEntitySubType.ICEBERG_TABLE);
    // An unresolved path or a missing metadata location counts as modified, so the normal load
    // runs.
    if (path == null) {
      return false;
    }
    String metadataLocation = IcebergTableLikeEntity.of(path.getRawLeafEntity()).getMetadataLocation();
    // The stored metadata location is hashed with etagOf and compared with weak semantics against
    // every ETag the client sent.
    return metadataLocation != null && ifNoneMatch.anyMatch(etagOf(metadataLocation));
  }

  /** Keeps only the snapshots referenced by branches and tags if {@code snapshots=refs}. */
  private static LoadTableResponse filterSnapshots(LoadTableResponse response, String snapshots) {
    // Null, blank or all, in any case, returns the response unchanged; refs in any case filters;
    // any other value is rejected.
    if (snapshots == null || snapshots.isBlank() || snapshots.equalsIgnoreCase("all")) {
      return response;
    }
    if (!snapshots.equalsIgnoreCase("refs")) {
      throw new IllegalArgumentException("Unrecognized snapshots parameter value: " + snapshots);
    }
    TableMetadata metadata = response.tableMetadata();
    Set<Long> referenced = new LinkedHashSet<>();
    // Collects the snapshot ids of all branches and tags. Example: main at 5 and a tag at 3 over
    // snapshots 1, 3, 5 give referenced {5, 3} and toRemove [1].
    metadata.refs().values().forEach(ref -> referenced.add(ref.snapshotId()));
    List<Long> toRemove =
        metadata.snapshots().stream()
            .map(org.apache.iceberg.Snapshot::snapshotId)
            .filter(id -> !referenced.contains(id))
            .toList();
    // When every snapshot is referenced there is nothing to drop, and the original response is
    // returned as is.
    if (toRemove.isEmpty()) {
      return response;
    }
    // The metadata location is set explicitly so the rebuilt metadata still names the same file;
    // the Iceberg builder then suppresses the historical snapshots.
    TableMetadata filtered =
        TableMetadata.buildFrom(metadata)
            .withMetadataLocation(metadata.metadataFileLocation())
            .suppressHistoricalSnapshots()
            .build();
    // Config and credentials of the original response are copied into the rebuilt one unchanged.
    return LoadTableResponse.builder()
        .withTableMetadata(filtered)
        .addAllConfig(response.config())
        .addAllCredentials(response.credentials())
        .build();
  }

  public LoadTableResponse updateTable(TableIdentifier identifier, UpdateTableRequest request) {
    // Updates are authorized on the table itself and rejected on static facades only after
    // authorization passes.
    authorizeBasicTableLikeOperationOrThrow(
        PolarisAuthorizableOperation.UPDATE_TABLE, PolarisEntitySubType.ICEBERG_TABLE, identifier);
    rejectWritesToStaticFacade("update table");
    return catalogHandlerUtils.updateTable(baseCatalog, identifier, request);
  }

  /** The commit that creates a staged table. */
  public LoadTableResponse updateTableForStagedCreate(TableIdentifier identifier, UpdateTableRequest request) {
    // A staged table has no entity yet, so the commit that creates it is authorized on its
    // namespace like a create.
    authorizeCreateTableLikeUnderNamespaceOperationOrThrow(
        PolarisAuthorizableOperation.UPDATE_TABLE_FOR_STAGED_CREATE, identifier);
    rejectWritesToStaticFacade("create table");
    return catalogHandlerUtils.updateTable(baseCatalog, identifier, request);
  }

  public void dropTableWithoutPurge(TableIdentifier identifier) {
    // Unlike purge, dropping without purge skips the static-facade check, so it also runs on
    // EXTERNAL catalogs without a connection.
    authorizeBasicTableLikeOperationOrThrow(
        PolarisAuthorizableOperation.DROP_TABLE_WITHOUT_PURGE, PolarisEntitySubType.ICEBERG_TABLE, identifier);
    catalogHandlerUtils.dropTable(baseCatalog, identifier);
  }

  public void dropTableWithPurge(TableIdentifier identifier) {
    authorizeBasicTableLikeOperationOrThrow(
        PolarisAuthorizableOperation.DROP_TABLE_WITH_PURGE, PolarisEntitySubType.ICEBERG_TABLE, identifier);
    rejectWritesToStaticFacade("purge table");
    catalogHandlerUtils.purgeTable(baseCatalog, identifier);
  }

  public void tableExists(TableIdentifier identifier) {
    authorizeBasicTableLikeOperationOrThrow(
        PolarisAuthorizableOperation.TABLE_EXISTS, PolarisEntitySubType.ICEBERG_TABLE, identifier);
    catalogHandlerUtils.tableExists(baseCatalog, identifier);
  }

  public void renameTable(RenameTableRequest request) {
    // Request validation runs before any resolution, so a malformed rename never reaches
    // authorization.
    request.validate();
    authorizeRenameTableLikeOperationOrThrow(
        PolarisAuthorizableOperation.RENAME_TABLE,
        PolarisEntitySubType.ICEBERG_TABLE,
        request.source(),
        request.destination());
    rejectWritesToStaticFacade("rename table");
    catalogHandlerUtils.renameTable(baseCatalog, request);
  }

  /** Commits changes to several tables atomically. */
  public void commitTransaction(CommitTransactionRequest request) {
    request.validate();
    // Gathers each change's identifier in request order; duplicates are only removed inside the
    // authorization helper.
    List<TableIdentifier> identifiers = new ArrayList<>();
    for (UpdateTableRequest change : request.tableChanges()) {
      identifiers.add(change.identifier());
    }
    // Every table must resolve and be authorized before any commit is built; one failure rejects
    // the whole transaction.
    authorizeCollectionOfTableLikeOperationOrThrow(
        PolarisAuthorizableOperation.COMMIT_TRANSACTION, PolarisEntitySubType.ICEBERG_TABLE, identifiers);
    rejectWritesToStaticFacade("commit transaction");
    List<TableCommit> commits = new ArrayList<>();
    for (UpdateTableRequest change : request.tableChanges()) {
      // Each change maps one-to-one to a TableCommit carrying its identifier, requirements and
      // updates.
      commits.add(
          ImmutableTableCommit.builder()
              .identifier(change.identifier())
              .requirements(change.requirements())
              .updates(change.updates())
              .build());
    }
    // Only the Polaris catalog and a remote REST catalog handle multi-table commits here; any
    // other federated catalog gets BadRequestException.
    if (baseCatalog instanceof IcebergCatalog polarisCatalog) {
      polarisCatalog.commitTransaction(commits);
    } else if (baseCatalog instanceof RESTCatalog restCatalog) {
      restCatalog.commitTransaction(commits);
    } else {
      throw new BadRequestException("Unsupported operation: commitTransaction on catalog %s", catalogName);
    }
  }

  /** Metrics reports are accepted (authorized) and logged, not stored. */
  public void reportMetrics(TableIdentifier identifier, ReportMetricsRequest request) {
    authorizeBasicTableLikeOperationOrThrow(
        PolarisAuthorizableOperation.REPORT_METRICS, PolarisEntitySubType.ICEBERG_TABLE, identifier);
    // Only the report type is logged, at debug level; a null request logs null.
    LOGGER.debug("Metrics report for table {}: {}", identifier, request == null ? null : request.reportType());
  }

  /** Applies a notification about a table of an EXTERNAL catalog (authorized on the catalog). */
  public void sendNotification(TableIdentifier identifier, NotificationRequest request) {
    // Authorized against the empty namespace, the catalog root, rather than against the table
    // named in the notification.
    authorizeBasicNamespaceOperationOrThrow(PolarisAuthorizableOperation.SEND_NOTIFICATIONS, Namespace.empty());
    CatalogEntity catalog = resolvedCatalogEntity();
    // Both checks follow authorization: internal catalogs reject notifications, and only a Polaris
    // catalog can apply them.
    if (!catalog.isExternal()) {
      throw new BadRequestException("Cannot update internal catalog via notifications");
    }
    if (!(baseCatalog instanceof IcebergCatalog polarisCatalog)) {
      throw new BadRequestException("Unsupported operation: notifications on catalog %s", catalogName);
    }
    polarisCatalog.sendNotification(identifier, request);
  }

  // =========================================================================================
  // Views
  // =========================================================================================

  public ListTablesResponse listViews(Namespace namespace, String pageToken, Integer pageSize) {
    // viewCatalog() rejects catalogs without view support with BadRequestException before listing.
    authorizeBasicNamespaceOperationOrThrow(PolarisAuthorizableOperation.LIST_VIEWS, namespace);
    return catalogHandlerUtils.listViews(viewCatalog(), namespace, pageToken, pageSize);
  }

  public ListTablesResponse listViews(Namespace namespace) {
    authorizeBasicNamespaceOperationOrThrow(PolarisAuthorizableOperation.LIST_VIEWS, namespace);
    return catalogHandlerUtils.listViews(viewCatalog(), namespace);
  }

  public LoadViewResponse createView(Namespace namespace, CreateViewRequest request) {
    TableIdentifier identifier = TableIdentifier.of(namespace, request.name());
    // Creating a view is authorized on its namespace; a catalog without views fails only after
    // authorization and the static-facade check.
    authorizeCreateTableLikeUnderNamespaceOperationOrThrow(PolarisAuthorizableOperation.CREATE_VIEW, identifier);
    rejectWritesToStaticFacade("create view");
    return catalogHandlerUtils.createView(viewCatalog(), namespace, request);
  }

  public LoadViewResponse loadView(TableIdentifier identifier) {
    // The ICEBERG_VIEW subtype makes a failed lookup raise NoSuchViewException.
    authorizeBasicTableLikeOperationOrThrow(
        PolarisAuthorizableOperation.LOAD_VIEW, PolarisEntitySubType.ICEBERG_VIEW, identifier);
    return catalogHandlerUtils.loadView(viewCatalog(), identifier);
  }

  public LoadViewResponse replaceView(TableIdentifier identifier, UpdateTableRequest request) {
    authorizeBasicTableLikeOperationOrThrow(
        PolarisAuthorizableOperation.REPLACE_VIEW, PolarisEntitySubType.ICEBERG_VIEW, identifier);
    rejectWritesToStaticFacade("replace view");
    // Replacement takes a table update request and passes it to the view update helper.
    return catalogHandlerUtils.updateView(viewCatalog(), identifier, request);
  }

  public void dropView(TableIdentifier identifier) {
    authorizeBasicTableLikeOperationOrThrow(
        PolarisAuthorizableOperation.DROP_VIEW, PolarisEntitySubType.ICEBERG_VIEW, identifier);
    // Like dropping tables, dropping views skips the static-facade check.
    catalogHandlerUtils.dropView(viewCatalog(), identifier);
  }

  public void viewExists(TableIdentifier identifier) {
    authorizeBasicTableLikeOperationOrThrow(
        PolarisAuthorizableOperation.VIEW_EXISTS, PolarisEntitySubType.ICEBERG_VIEW, identifier);
    catalogHandlerUtils.viewExists(viewCatalog(), identifier);
  }

  public void renameView(RenameTableRequest request) {
    request.validate();
    authorizeRenameTableLikeOperationOrThrow(
        PolarisAuthorizableOperation.RENAME_VIEW,
        PolarisEntitySubType.ICEBERG_VIEW,
        request.source(),
        request.destination());
    rejectWritesToStaticFacade("rename view");
    catalogHandlerUtils.renameView(viewCatalog(), request);
  }

  // =========================================================================================
  // ETags
  // =========================================================================================

  /** True if the request creates the table (only requirement: the table does not exist). */
  public static boolean isCreate(UpdateTableRequest request) {
    // Delegates to CatalogHandlerUtils so the create test has a single definition.
    return CatalogHandlerUtils.isCreate(request);
  }

  /** The (weak) ETag of a table whose current metadata file is {@code metadataLocation}. */
  public static String etagOf(String metadataLocation) {
    try {
      // SHA-256 of the UTF-8 metadata location, hex-encoded: the result is W/ followed by 64 hex
      // digits in quotes, so each metadata location maps to one fixed ETag.
      byte[] digest =
          MessageDigest.getInstance("SHA-256").digest(metadataLocation.getBytes(StandardCharsets.UTF_8));
      return "W/\"" + HexFormat.of().formatHex(digest) + "\"";
    } catch (NoSuchAlgorithmException e) {
      // SHA-256 is one of the digests every Java platform must provide, so this path is not
      // expected to run.
      throw new IllegalStateException(e);
    }
  }

  /** A parsed {@code If-None-Match} header: a list of (possibly weak) ETags. */
  public static final class IfNoneMatch {
    /**
     * Unmodifiable list of the ETags as sent, weak prefixes and quotes included.
     */
    private final List<String> etags;

    private IfNoneMatch(List<String> etags) {
      this.etags = etags;
    }

    /**
     * Parses the header value.
     *
     * @throws BadRequestException for the wildcard {@code *}
     */
    public static IfNoneMatch fromHeader(String header) {
      // No header yields an empty instance, which notModified treats as modified.
      if (header == null || header.isBlank()) {
        return new IfNoneMatch(List.of());
      }
      List<String> etags = new ArrayList<>();
      // Splits on commas and trims: W/"a", "b" gives [W/"a", "b"], and empty segments such as the
      // middle of a,,b are dropped.
      for (String part : header.split(",")) {
        String etag = part.trim();
        // A wildcard in any position is rejected with BadRequestException rather than matched.
        if (etag.equals("*")) {
          throw new BadRequestException("If-None-Match may not take the value of '*'");
        }
        if (!etag.isEmpty()) {
          etags.add(etag);
        }
      }
      return new IfNoneMatch(List.copyOf(etags));
    }

    public boolean isEmpty() {
      return etags.isEmpty();
    }

    /** Weak comparison: {@code W/"x"} matches {@code "x"}. */
    public boolean anyMatch(String etag) {
      // The W/ prefix is stripped from both sides before comparing, so the match holds in either
      // direction.
      String opaque = strip(etag);
      return etags.stream().anyMatch(candidate -> strip(candidate).equals(opaque));
    }

    private static String strip(String etag) {
      // Only a leading W/ is removed and the quotes stay, so "x" and x do not match.
      return etag.startsWith("W/") ? etag.substring(2) : etag;
    }
  }
}
