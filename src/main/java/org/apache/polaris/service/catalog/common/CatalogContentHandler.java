package org.apache.polaris.service.catalog.common;

import jakarta.ws.rs.core.SecurityContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.NoSuchNamespaceException;
import org.apache.iceberg.exceptions.NoSuchTableException;
import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.iceberg.exceptions.NotFoundException;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.auth.PolarisAuthorizableOperation;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.auth.PolarisPrincipal;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.CatalogEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.persistence.pagination.PageToken;
import org.apache.polaris.core.persistence.resolver.PolarisResolutionManifest;
import org.apache.polaris.core.persistence.resolver.ResolutionManifestFactory;
import org.apache.polaris.core.persistence.resolver.ResolverPath;
import org.apache.polaris.core.persistence.resolver.ResolverStatus;

/**
 * Common base of the handlers of the Polaris catalog extensions (generic tables, policies): one
 * instance serves one request on one catalog. Each operation first resolves the entities it
 * concerns together with the caller's activated roles in a {@link PolarisResolutionManifest},
 * then asks the {@link PolarisAuthorizer} (403 unless allowed), then performs the operation on
 * the resolved entities, which it finds in {@link #resolutionManifest} under the keys used to add
 * them.
 *
 * <p>Paths are added as optional paths, so that a missing entity surfaces as the domain error of
 * the operation (no such namespace, table, policy — 404) rather than as a resolver failure. A
 * missing catalog is a {@link NotFoundException}; a caller principal that no longer exists a
 * {@link NotAuthorizedException} (401).
 */
public abstract class CatalogContentHandler {
  protected final CallContext callContext;
  protected final PolarisCallContext polarisCallContext;
  protected final RealmConfig realmConfig;
  protected final ResolutionManifestFactory resolutionManifestFactory;
  protected final PolarisMetaStoreManager metaStoreManager;
  protected final SecurityContext securityContext;
  protected final PolarisPrincipal polarisPrincipal;
  protected final PolarisAuthorizer authorizer;
  protected final String catalogName;

  /** The manifest of the operation in progress; set by {@link #newResolutionManifest()}. */
  protected PolarisResolutionManifest resolutionManifest;

  protected CatalogContentHandler(
      CallContext callContext,
      ResolutionManifestFactory resolutionManifestFactory,
      PolarisMetaStoreManager metaStoreManager,
      SecurityContext securityContext,
      String catalogName,
      PolarisAuthorizer authorizer) {
    this.callContext = callContext;
    this.polarisCallContext = callContext.getPolarisCallContext();
    this.realmConfig = callContext.getRealmConfig();
    this.resolutionManifestFactory = resolutionManifestFactory;
    this.metaStoreManager = metaStoreManager;
    this.securityContext = securityContext;
    this.catalogName = catalogName;
    this.authorizer = authorizer;
    if (securityContext == null || securityContext.getUserPrincipal() == null) {
      throw new NotAuthorizedException("Failed to find authenticatedPrincipal in SecurityContext");
    }
    if (!(securityContext.getUserPrincipal() instanceof PolarisPrincipal principal)) {
      throw new NotAuthorizedException(
          "Unexpected principal type: %s", securityContext.getUserPrincipal().getClass().getName());
    }
    this.polarisPrincipal = principal;
    if (catalogName == null || catalogName.isEmpty()) {
      throw new NotFoundException("Catalog name must not be empty");
    }
  }

  public String getCatalogName() {
    return catalogName;
  }

  // ---------------------------------------------------------------------------------------------
  // Resolution
  // ---------------------------------------------------------------------------------------------

  /** Starts the resolution of a new operation on the catalog. */
  protected PolarisResolutionManifest newResolutionManifest() {
    resolutionManifest =
        resolutionManifestFactory.createResolutionManifest(callContext, securityContext, catalogName);
    return resolutionManifest;
  }

  /** Resolves what was added to the manifest; throws if the caller or the catalog is missing. */
  protected void resolveOrThrow() {
    ResolverStatus status = resolutionManifest.resolveAll();
    switch (status.getStatus()) {
      case SUCCESS -> {}
      case CALLER_PRINCIPAL_DOES_NOT_EXIST ->
          throw new NotAuthorizedException(
              "Failed to resolve caller principal %s", polarisPrincipal.getName());
      case ENTITY_COULD_NOT_BE_RESOLVED -> {
        if (status.getFailedToResolvedEntityType() == PolarisEntityType.CATALOG) {
          throw new NotFoundException(
              "Catalog does not exist: %s", status.getFailedToResolvedEntityName());
        }
        throw new NotFoundException(
            "Entity does not exist: %s %s",
            status.getFailedToResolvedEntityType(), status.getFailedToResolvedEntityName());
      }
      case PATH_COULD_NOT_BE_FULLY_RESOLVED ->
          throw new NotFoundException("Entity does not exist: %s", status.getFailedToResolvePath());
    }
  }

  /** The namespace levels followed by {@code name}. */
  protected static List<String> pathOf(Namespace namespace, String name) {
    List<String> names = new ArrayList<>(Arrays.asList(namespace.levels()));
    names.add(name);
    return names;
  }

  protected void addNamespacePath(Namespace namespace) {
    resolutionManifest.addPassthroughPath(
        new ResolverPath(Arrays.asList(namespace.levels()), PolarisEntityType.NAMESPACE, true),
        namespace);
  }

  protected void addTableLikePath(TableIdentifier identifier) {
    resolutionManifest.addPassthroughPath(
        new ResolverPath(
            pathOf(identifier.namespace(), identifier.name()), PolarisEntityType.TABLE_LIKE, true),
        identifier);
  }

  /** The resolved catalog, as a path of one element. */
  protected PolarisResolvedPathWrapper resolvedCatalogPath() {
    PolarisResolvedPathWrapper catalog = resolutionManifest.getResolvedReferenceCatalogEntity();
    if (catalog == null) {
      throw new NotFoundException("Catalog does not exist: %s", catalogName);
    }
    return catalog;
  }

  /** The resolved path of a namespace added with {@link #addNamespacePath}. */
  protected PolarisResolvedPathWrapper resolvedNamespacePath(Namespace namespace) {
    PolarisResolvedPathWrapper path =
        namespace.isEmpty()
            ? null
            : resolutionManifest.getResolvedPath(
                namespace, PolarisEntityType.NAMESPACE, PolarisEntitySubType.ANY_SUBTYPE);
    if (path == null) {
      path = passthroughFacadeFallback();
    }
    if (path == null) {
      throw new NoSuchNamespaceException("Namespace does not exist: %s", namespace);
    }
    return path;
  }

  /** The resolved path of a table-like entity added with {@link #addTableLikePath}. */
  protected PolarisResolvedPathWrapper resolvedTableLikePath(
      TableIdentifier identifier, PolarisEntitySubType subType, String what) {
    PolarisResolvedPathWrapper path =
        identifier.namespace().isEmpty()
            ? null
            : resolutionManifest.getResolvedPath(identifier, PolarisEntityType.TABLE_LIKE, subType);
    if (path == null) {
      path = passthroughFacadeFallback();
    }
    if (path == null) {
      throw new NoSuchTableException("%s does not exist: %s", what, identifier);
    }
    return path;
  }

  /**
   * Whether operations on an external (passthrough-facade) catalog are authorized on the catalog
   * itself when the namespace or table does not exist locally — its content lives in the remote
   * catalog. False by default; subject to {@code ENABLE_SUB_CATALOG_RBAC_FOR_FEDERATED_CATALOGS}
   * being off.
   */
  protected boolean authorizeOnCatalogForPassthroughFacades() {
    return false;
  }

  private PolarisResolvedPathWrapper passthroughFacadeFallback() {
    if (!authorizeOnCatalogForPassthroughFacades()
        || !resolutionManifest.getIsPassthroughFacade()
        || Boolean.TRUE.equals(
            realmConfig.getConfig(
                FeatureConfiguration.ENABLE_SUB_CATALOG_RBAC_FOR_FEDERATED_CATALOGS,
                resolvedCatalogEntity()))) {
      return null;
    }
    return resolvedCatalogPath();
  }

  protected CatalogEntity resolvedCatalogEntity() {
    return CatalogEntity.of(resolvedCatalogPath().getRawLeafEntity());
  }

  // ---------------------------------------------------------------------------------------------
  // Authorization
  // ---------------------------------------------------------------------------------------------

  /** Authorizes {@code op} with the caller's activated principal and catalog roles. */
  protected void authorize(
      PolarisAuthorizableOperation op,
      PolarisResolvedPathWrapper target,
      PolarisResolvedPathWrapper secondary) {
    authorizer.authorizeOrThrow(
        polarisPrincipal,
        resolutionManifest.getAllActivatedCatalogRoleAndPrincipalRoles(),
        op,
        target,
        secondary);
  }

  /** Resolves and authorizes an operation on a namespace; returns the namespace's path. */
  protected PolarisResolvedPathWrapper authorizeBasicNamespaceOperationOrThrow(
      PolarisAuthorizableOperation op, Namespace namespace) {
    newResolutionManifest();
    addNamespacePath(namespace);
    resolveOrThrow();
    PolarisResolvedPathWrapper target = resolvedNamespacePath(namespace);
    authorize(op, target, null);
    return target;
  }

  /**
   * Resolves and authorizes an operation on an existing table-like entity of sub-type {@code
   * subType} (or {@link PolarisEntitySubType#ANY_SUBTYPE}); returns the entity's path.
   */
  protected PolarisResolvedPathWrapper authorizeBasicTableLikeOperationOrThrow(
      PolarisAuthorizableOperation op,
      PolarisEntitySubType subType,
      TableIdentifier identifier,
      String what) {
    newResolutionManifest();
    addTableLikePath(identifier);
    resolveOrThrow();
    PolarisResolvedPathWrapper target = resolvedTableLikePath(identifier, subType, what);
    authorize(op, target, null);
    return target;
  }

  /**
   * Resolves and authorizes the creation of a table-like entity in its namespace (the target of
   * the authorization); the entity's own path is added too, for a fresh existence check.
   */
  protected PolarisResolvedPathWrapper authorizeCreateTableLikeUnderNamespaceOperationOrThrow(
      PolarisAuthorizableOperation op, TableIdentifier identifier) {
    newResolutionManifest();
    addNamespacePath(identifier.namespace());
    addTableLikePath(identifier);
    resolveOrThrow();
    PolarisResolvedPathWrapper namespacePath = resolvedNamespacePath(identifier.namespace());
    authorize(op, namespacePath, null);
    return namespacePath;
  }

  // ---------------------------------------------------------------------------------------------
  // Pagination
  // ---------------------------------------------------------------------------------------------

  /**
   * The page request of a list operation: everything unless {@code LIST_PAGINATION_ENABLED} holds
   * for the catalog (a catalog property or the realm setting).
   */
  protected PageToken pageToken(String pageToken, Integer pageSize) {
    boolean enabled =
        Boolean.TRUE.equals(
            realmConfig.getConfig(
                FeatureConfiguration.LIST_PAGINATION_ENABLED, resolvedCatalogEntity()));
    if (!enabled) {
      return PageToken.readEverything();
    }
    if (pageSize != null && pageSize <= 0) {
      throw new IllegalArgumentException("Page size must be positive: " + pageSize);
    }
    return PageToken.build(pageToken, pageSize);
  }
}
