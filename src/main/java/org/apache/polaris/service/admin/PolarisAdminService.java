/*
 * Turns admin REST request models into Polaris entities, checks them against the realm's feature
 * configuration, and hands them to the metastore manager, mapping each non-success return status
 * to an Iceberg exception. Each public operation calls newManifest, which stores the manifest in
 * the resolutionManifest field. resolveOrThrow, the path helpers and authorize all read that
 * field, so they only give correct answers after the current operation's manifest has been created
 * and resolved. Resolved paths are placed under the root container before authorization. Entities
 * about to change are reloaded so that version checks compare against stored state. Listings turn
 * entities back into REST models and rebuild namespaces by walking parent ids.
 */
package org.apache.polaris.service.admin;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import jakarta.ws.rs.core.SecurityContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import org.apache.iceberg.catalog.Namespace;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.exceptions.AlreadyExistsException;
import org.apache.iceberg.exceptions.BadRequestException;
import org.apache.iceberg.exceptions.CommitFailedException;
import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.iceberg.exceptions.NotFoundException;
import org.apache.iceberg.exceptions.ValidationException;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.admin.model.AuthenticationParameters;
import org.apache.polaris.core.admin.model.AwsStorageConfigInfo;
import org.apache.polaris.core.admin.model.AzureStorageConfigInfo;
import org.apache.polaris.core.admin.model.BearerAuthenticationParameters;
import org.apache.polaris.core.admin.model.Catalog;
import org.apache.polaris.core.admin.model.CatalogGrant;
import org.apache.polaris.core.admin.model.CatalogPrivilege;
import org.apache.polaris.core.admin.model.CatalogProperties;
import org.apache.polaris.core.admin.model.ConnectionConfigInfo;
import org.apache.polaris.core.admin.model.ExternalCatalog;
import org.apache.polaris.core.admin.model.FileStorageConfigInfo;
import org.apache.polaris.core.admin.model.GcpStorageConfigInfo;
import org.apache.polaris.core.admin.model.GrantResource;
import org.apache.polaris.core.admin.model.NamespaceGrant;
import org.apache.polaris.core.admin.model.NamespacePrivilege;
import org.apache.polaris.core.admin.model.OAuthClientCredentialsParameters;
import org.apache.polaris.core.admin.model.PolarisCatalog;
import org.apache.polaris.core.admin.model.PolicyGrant;
import org.apache.polaris.core.admin.model.PolicyPrivilege;
import org.apache.polaris.core.admin.model.StorageConfigInfo;
import org.apache.polaris.core.admin.model.TableGrant;
import org.apache.polaris.core.admin.model.TablePrivilege;
import org.apache.polaris.core.admin.model.UpdateCatalogRequest;
import org.apache.polaris.core.admin.model.UpdateCatalogRoleRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRequest;
import org.apache.polaris.core.admin.model.UpdatePrincipalRoleRequest;
import org.apache.polaris.core.admin.model.ViewGrant;
import org.apache.polaris.core.admin.model.ViewPrivilege;
import org.apache.polaris.core.auth.PolarisAuthorizableOperation;
import org.apache.polaris.core.auth.PolarisAuthorizer;
import org.apache.polaris.core.auth.PolarisPrincipal;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.CatalogEntity;
import org.apache.polaris.core.entity.CatalogRoleEntity;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.entity.PolarisEntityCore;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.entity.PolarisPrivilege;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.entity.PrincipalRoleEntity;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.persistence.ResolvedPolarisEntity;
import org.apache.polaris.core.persistence.dao.entity.BaseResult;
import org.apache.polaris.core.persistence.dao.entity.CreateCatalogResult;
import org.apache.polaris.core.persistence.dao.entity.CreatePrincipalResult;
import org.apache.polaris.core.persistence.dao.entity.DropEntityResult;
import org.apache.polaris.core.persistence.dao.entity.EntityResult;
import org.apache.polaris.core.persistence.dao.entity.LoadGrantsResult;
import org.apache.polaris.core.persistence.dao.entity.PrincipalSecretsResult;
import org.apache.polaris.core.persistence.dao.entity.PrivilegeResult;
import org.apache.polaris.core.persistence.resolver.PolarisResolutionManifest;
import org.apache.polaris.core.persistence.resolver.ResolutionManifestFactory;
import org.apache.polaris.core.persistence.resolver.ResolverPath;
import org.apache.polaris.core.persistence.resolver.ResolverStatus;
import org.apache.polaris.core.secrets.SecretReference;
import org.apache.polaris.core.secrets.UserSecretsManager;
import org.apache.polaris.core.storage.FileStorageConfigurationInfo;
import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo;
import org.apache.polaris.core.storage.aws.AwsStorageConfigurationInfo;
import org.apache.polaris.core.storage.azure.AzureStorageConfigurationInfo;
import org.apache.polaris.core.storage.gcp.GcpStorageConfigurationInfo;
import org.apache.polaris.service.config.ReservedProperties;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The management logic of the Polaris admin API: catalogs, principals, principal roles, catalog
 * roles and grants, over a {@link PolarisMetaStoreManager}. Every operation first resolves the
 * entities it concerns (404 if missing), then asks the {@link PolarisAuthorizer} whether the
 * caller's activated roles allow it (403), then performs it.
 *
 * <p>Errors are Iceberg exceptions: {@link NotFoundException} (404), {@link AlreadyExistsException}
 * (409), {@link CommitFailedException} (409, stale entity version), {@link BadRequestException} /
 * {@link ValidationException} (400), {@code ForbiddenException} (403, from the authorizer).
 */
public class PolarisAdminService {
  private static final Logger LOGGER = LoggerFactory.getLogger(PolarisAdminService.class);

  /** Internal-property prefix under which secrets of a connection configuration are referenced. */
  public static final String CONNECTION_SECRET_PREFIX = "connection_secret.";

  /**
   * Unknown JSON fields are ignored. This lets the connection configuration round trip and stored
   * connection JSON be read even when they carry fields the model class does not declare. The same
   * mapper writes SecretReference values to JSON strings.
   */
  private static final ObjectMapper MAPPER =
      new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

  /**
   * The call context is kept whole because each new resolution manifest is created from it
   * together with the security context.
   */
  private final CallContext callContext;
  private final PolarisCallContext polarisCallContext;
  /**
   * This may be null. The config helper then falls back to each feature's default value instead of
   * asking the realm.
   */
  private final RealmConfig realmConfig;
  private final ResolutionManifestFactory resolutionManifestFactory;
  private final PolarisMetaStoreManager metaStoreManager;
  private final UserSecretsManager userSecretsManager;
  private final SecurityContext securityContext;
  /**
   * This is the authenticated caller taken from the security context. It is passed to every
   * authorizer call and used to decide whether a credential rotation is on the caller's own
   * principal.
   */
  private final PolarisPrincipal polarisPrincipal;
  private final PolarisAuthorizer authorizer;
  private final ReservedProperties reservedProperties;

  /**
   * This field is replaced by each operation through newManifest. Every path helper reads it, so
   * they only see the entities of the manifest most recently resolved.
   */
  private PolarisResolutionManifest resolutionManifest;

  /**
   * The constructor binds the service to one caller. It fails with NotAuthorizedException when the
   * security context has no principal or holds a principal that is not a PolarisPrincipal.
   */
  public PolarisAdminService(
      CallContext callContext,
      ResolutionManifestFactory resolutionManifestFactory,
      PolarisMetaStoreManager metaStoreManager,
      UserSecretsManager userSecretsManager,
      SecurityContext securityContext,
      PolarisAuthorizer authorizer,
      ReservedProperties reservedProperties) {
    this.callContext = callContext;
    this.polarisCallContext = callContext.getPolarisCallContext();
    this.realmConfig = callContext.getRealmConfig();
    this.resolutionManifestFactory = resolutionManifestFactory;
    this.metaStoreManager = metaStoreManager;
    this.userSecretsManager = userSecretsManager;
    this.securityContext = securityContext;
    this.authorizer = authorizer;
    this.reservedProperties = reservedProperties;
    // A missing security context and a missing user principal are treated the same way, so no
    // operation can run without an authenticated caller.
    if (securityContext == null || securityContext.getUserPrincipal() == null) {
      throw new NotAuthorizedException("Failed to find authenticatedPrincipal in SecurityContext");
    }
    // The pattern variable both checks the type and binds the principal that is stored in the
    // final field below.
    if (!(securityContext.getUserPrincipal() instanceof PolarisPrincipal principal)) {
      throw new NotAuthorizedException(
          "Unexpected principal type: %s", securityContext.getUserPrincipal().getClass().getName());
    }
    this.polarisPrincipal = principal;
  }

  // ---------------------------------------------------------------------------------------------
  // Resolution and authorization
  // ---------------------------------------------------------------------------------------------

  private PolarisResolutionManifest newManifest(String catalogName) {
    // The manifest is stored in the field as well as returned, because rootPath, topLevel,
    // catalogPath, catalogRolePath and authorize read the field and not the local variable. A null
    // catalog name is passed for root-level and top-level operations that need no reference
    // catalog.
    resolutionManifest =
        resolutionManifestFactory.createResolutionManifest(callContext, securityContext, catalogName);
    return resolutionManifest;
  }

  /**
   * Every name and path added to the manifest is resolved in one pass. This method turns the first
   * failure into an exception, so callers only read resolved paths after it returns normally.
   */
  private void resolveOrThrow(PolarisResolutionManifest manifest) {
    ResolverStatus status = manifest.resolveAll();
    switch (status.getStatus()) {
      case SUCCESS -> {}
      // A caller whose own principal entity cannot be found gets NotAuthorizedException instead of
      // a 404. This keeps an unknown caller apart from a missing target.
      case CALLER_PRINCIPAL_DOES_NOT_EXIST ->
          throw new NotAuthorizedException(
              "Failed to resolve caller principal %s", polarisPrincipal.getName());
      // The message names the kind of entity that failed. For example, a missing principal role
      // "analyst" gives "PrincipalRole does not exist: analyst".
      case ENTITY_COULD_NOT_BE_RESOLVED ->
          throw new NotFoundException(
              "%s does not exist: %s",
              displayName(status.getFailedToResolvedEntityType()),
              status.getFailedToResolvedEntityName());
      case PATH_COULD_NOT_BE_FULLY_RESOLVED ->
          throw new NotFoundException(
              "Entity does not exist: %s", status.getFailedToResolvePath());
    }
  }

  /**
   * Turns an entity type into the word used in error messages. Null and any type not listed, such
   * as TABLE_LIKE, both give "Entity".
   */
  private static String displayName(PolarisEntityType type) {
    if (type == null) {
      return "Entity";
    }
    return switch (type) {
      case CATALOG -> "Catalog";
      case CATALOG_ROLE -> "CatalogRole";
      case PRINCIPAL -> "Principal";
      case PRINCIPAL_ROLE -> "PrincipalRole";
      case NAMESPACE -> "Namespace";
      case POLICY -> "Policy";
      default -> "Entity";
    };
  }

  /** The root container, present once the realm is bootstrapped. */
  private PolarisResolvedPathWrapper rootPath() {
    // Every manifest is expected to carry the root container. When it is absent the failure is an
    // IllegalStateException, an internal error, not a 404, because no request can name the root.
    PolarisResolvedPathWrapper root = resolutionManifest.getResolvedRootContainerEntityAsPath();
    if (root == null) {
      throw new IllegalStateException("The realm is not bootstrapped: no root container");
    }
    return root;
  }

  /** {@code path} preceded by the root container (so that root grants apply to it). */
  private PolarisResolvedPathWrapper withRoot(PolarisResolvedPathWrapper path) {
    // The root's own full path comes first, then each entry of the given path except ROOT entries,
    // so the root never appears twice. For example, [catalog, ns1] becomes [root, catalog, ns1],
    // and [root, principal] stays [root, principal]. This is what lets privileges granted on the
    // root apply to the target.
    List<ResolvedPolarisEntity> full = new ArrayList<>(rootPath().getResolvedFullPath());
    for (ResolvedPolarisEntity e : path.getResolvedFullPath()) {
      if (e.getEntity().getType() != PolarisEntityType.ROOT) {
        full.add(e);
      }
    }
    return new PolarisResolvedPathWrapper(full);
  }

  /**
   * Reads an entity that was registered with addTopLevelName before resolution. A name that was
   * not registered, or did not resolve, gives a 404 with the type's display name.
   */
  private PolarisResolvedPathWrapper topLevel(String name, PolarisEntityType type) {
    PolarisResolvedPathWrapper path = resolutionManifest.getResolvedTopLevelEntity(name, type);
    if (path == null) {
      throw new NotFoundException("%s does not exist: %s", displayName(type), name);
    }
    return withRoot(path);
  }

  private PolarisResolvedPathWrapper catalogPath() {
    // This is the reference catalog named when the manifest was created. A manifest created with a
    // null catalog name has none, so callers only use this after newManifest was given a catalog.
    PolarisResolvedPathWrapper catalog = resolutionManifest.getResolvedReferenceCatalogEntity(true);
    if (catalog == null) {
      throw new NotFoundException("Catalog does not exist: %s", resolutionManifest.getCatalogName());
    }
    return withRoot(catalog);
  }

  private PolarisResolvedPathWrapper catalogRolePath(String catalogRoleName) {
    // The role is looked up by the key that addCatalogRolePath registered, the role name itself. A
    // path that resolved to an entity of another type is also reported as a missing CatalogRole.
    PolarisResolvedPathWrapper role = resolutionManifest.getResolvedPath(catalogRoleName);
    if (role == null
        || role.getRawLeafEntity().getType() != PolarisEntityType.CATALOG_ROLE) {
      throw new NotFoundException("CatalogRole does not exist: %s", catalogRoleName);
    }
    return withRoot(role);
  }

  private void addCatalogRolePath(String catalogRoleName) {
    // Registers a one-element path under the reference catalog, keyed by the role name, so that
    // catalogRolePath can find it later. It must be called after newManifest and before
    // resolveOrThrow, otherwise the path is not resolved.
    resolutionManifest.addPath(
        new ResolverPath(List.of(catalogRoleName), PolarisEntityType.CATALOG_ROLE),
        catalogRoleName);
  }

  /**
   * Catalog-scoped operations pass withCatalogRoles as true, so the caller's activated catalog
   * roles count along with its principal roles. Root and principal-level operations use principal
   * roles only. The secondary path carries the second party of a grant or assignment, or is null.
   */
  private void authorize(
      PolarisAuthorizableOperation op,
      boolean withCatalogRoles,
      PolarisResolvedPathWrapper target,
      PolarisResolvedPathWrapper secondary) {
    authorizer.authorizeOrThrow(
        polarisPrincipal,
        withCatalogRoles
            ? resolutionManifest.getAllActivatedCatalogRoleAndPrincipalRoles()
            : resolutionManifest.getAllActivatedPrincipalRoleEntities(),
        op,
        target,
        secondary);
  }

  /**
   * Used by create and list operations on top-level entities. No catalog and no names are
   * resolved, so authorization is checked against the root path alone.
   */
  private void authorizeBasicRootOperationOrThrow(PolarisAuthorizableOperation op) {
    resolveOrThrow(newManifest(null));
    authorize(op, false, rootPath(), null);
  }

  /**
   * A catalog name becomes the manifest's reference catalog, which makes catalogPath and the
   * caller's catalog roles available. Any other type is registered as a top-level name instead.
   * Catalog roles count only when the target is a catalog.
   */
  private void authorizeBasicTopLevelEntityOperationOrThrow(
      PolarisAuthorizableOperation op, String name, PolarisEntityType type) {
    String referenceCatalog = type == PolarisEntityType.CATALOG ? name : null;
    PolarisResolutionManifest manifest = newManifest(referenceCatalog);
    if (referenceCatalog == null) {
      manifest.addTopLevelName(name, type, false);
    }
    resolveOrThrow(manifest);
    PolarisResolvedPathWrapper target =
        type == PolarisEntityType.CATALOG ? catalogPath() : topLevel(name, type);
    authorize(op, type == PolarisEntityType.CATALOG, target, null);
  }

  /**
   * The catalog is the reference and the role is registered as a path under it, so a missing
   * catalog or role gives a 404 before authorization. The role itself is the target.
   */
  private void authorizeBasicCatalogRoleOperationOrThrow(
      PolarisAuthorizableOperation op, String catalogName, String catalogRoleName) {
    PolarisResolutionManifest manifest = newManifest(catalogName);
    addCatalogRolePath(catalogRoleName);
    resolveOrThrow(manifest);
    authorize(op, true, catalogRolePath(catalogRoleName), null);
  }

  /** Grant/revoke of a principal role to/from a principal. */
  private void authorizeGrantOnPrincipalRoleToPrincipalOperationOrThrow(
      PolarisAuthorizableOperation op, String principalRoleName, String principalName) {
    // Both names are registered before the single resolveAll, so either one missing gives a 404
    // before the authorizer runs. The role is the target and the principal is the secondary.
    PolarisResolutionManifest manifest = newManifest(null);
    manifest.addTopLevelName(principalRoleName, PolarisEntityType.PRINCIPAL_ROLE, false);
    manifest.addTopLevelName(principalName, PolarisEntityType.PRINCIPAL, false);
    resolveOrThrow(manifest);
    authorize(
        op,
        false,
        topLevel(principalRoleName, PolarisEntityType.PRINCIPAL_ROLE),
        topLevel(principalName, PolarisEntityType.PRINCIPAL));
  }

  /** Grant/revoke of a catalog role to/from a principal role. */
  private void authorizeGrantOnCatalogRoleToPrincipalRoleOperationOrThrow(
      PolarisAuthorizableOperation op,
      String catalogName,
      String catalogRoleName,
      String principalRoleName) {
    // The catalog role is registered under the reference catalog and the principal role as a
    // top-level name. Catalog roles take part in authorization because the target lives in a
    // catalog.
    PolarisResolutionManifest manifest = newManifest(catalogName);
    addCatalogRolePath(catalogRoleName);
    manifest.addTopLevelName(principalRoleName, PolarisEntityType.PRINCIPAL_ROLE, false);
    resolveOrThrow(manifest);
    authorize(
        op,
        true,
        catalogRolePath(catalogRoleName),
        topLevel(principalRoleName, PolarisEntityType.PRINCIPAL_ROLE));
  }

  /**
   * Grant/revoke of a privilege on a securable of the catalog to/from a catalog role. {@code
   * securableNames} is empty for the catalog itself.
   */
  private PolarisResolvedPathWrapper authorizeGrantOnCatalogSecurableOrThrow(
      PolarisAuthorizableOperation op,
      String catalogName,
      String catalogRoleName,
      List<String> securableNames,
      PolarisEntityType securableType,
      PolarisEntitySubType securableSubType) {
    // Resolves the catalog, the catalog role and, unless the securable is the catalog itself, the
    // securable's name path. It then authorizes with the securable as target and the catalog role
    // as secondary, and returns the securable path so the caller does not resolve it again.
    PolarisResolutionManifest manifest = newManifest(catalogName);
    addCatalogRolePath(catalogRoleName);
    // A fresh Object key cannot equal the catalog role's String key, so the securable path and the
    // role path never clash in the manifest, even when the names match.
    Object securableKey = new Object();
    if (!securableNames.isEmpty()) {
      manifest.addPath(new ResolverPath(securableNames, securableType, true), securableKey);
    }
    resolveOrThrow(manifest);
    PolarisResolvedPathWrapper securable;
    // An empty name list means the grant is on the catalog itself. In that case the reference
    // catalog path is used, and no extra path was added to the manifest.
    if (securableNames.isEmpty()) {
      securable = catalogPath();
    } else {
      PolarisResolvedPathWrapper resolved =
          manifest.getResolvedPath(securableKey, securableType, securableSubType);
      if (resolved == null) {
        // The message word follows the securable. A view subtype gives "View", other TABLE_LIKE
        // entries give "Table", and the rest use displayName. For example, ["db","t1"] as a table
        // gives "Table does not exist: db.t1".
        throw new NotFoundException(
            "%s does not exist: %s",
            securableSubType == PolarisEntitySubType.ICEBERG_VIEW
                ? "View"
                : securableType == PolarisEntityType.TABLE_LIKE
                    ? "Table"
                    : displayName(securableType),
            String.join(".", securableNames));
      }
      securable = withRoot(resolved);
    }
    authorize(op, true, securable, catalogRolePath(catalogRoleName));
    return securable;
  }

  // ---------------------------------------------------------------------------------------------
  // Helpers
  // ---------------------------------------------------------------------------------------------

  private long newId() {
    // Draws one new id from the metastore for each call. Every entity created here gets its id
    // before it is handed to the metastore.
    return metaStoreManager.generateNewEntityId(polarisCallContext).getId();
  }

  private long now() {
    // Timestamps are milliseconds from the call context's clock, not the system clock directly.
    return polarisCallContext.getClock().millis();
  }

  private <T> T config(FeatureConfiguration<T> config) {
    // Without a realm configuration the feature's default value is returned. This affects every
    // feature check in this class, including the overlap, wildcard, endpoint and supported-type
    // checks.
    return realmConfig == null ? config.defaultValue() : realmConfig.getConfig(config);
  }

  private static PolarisEntity leaf(PolarisResolvedPathWrapper path) {
    return path.getRawLeafEntity();
  }

  /** Catalog path (catalog down to the parent) of the securable at the end of {@code path}. */
  private static List<PolarisEntityCore> catalogPathOf(PolarisResolvedPathWrapper path) {
    // Keeps the parent path without its ROOT entry, as the catalog path the metastore expects for
    // grants. The securable itself is excluded. For example, a table under [root, cat, ns] gives
    // [cat, ns], and a catalog under [root] gives null because the list is empty.
    List<PolarisEntityCore> result = new ArrayList<>();
    for (PolarisEntity e : path.getRawParentPath()) {
      if (e.getType() != PolarisEntityType.ROOT) {
        result.add(PolarisEntityCore.of(e));
      }
    }
    return result.isEmpty() ? null : result;
  }

  private PolarisEntity reload(PolarisEntity entity) {
    // Loads the entity again by catalog id, id and type. The returned version and properties are
    // then the stored ones and not the copy held by the resolver, which matters for the version
    // checks that follow.
    EntityResult result =
        metaStoreManager.loadEntity(
            polarisCallContext, entity.getCatalogId(), entity.getId(), entity.getType());
    if (!result.isSuccess()) {
      throw new NotFoundException("%s does not exist: %s", displayName(entity.getType()), entity.getName());
    }
    return PolarisEntity.of(result.getEntity());
  }

  /**
   * Optimistic concurrency check. A missing requested version is a 400, and a mismatch is a
   * CommitFailedException (409). For example, a stored version 3 with a requested 2 gives
   * "currentEntityVersion '2', expected '3'". The Integer is only unboxed after the null check.
   */
  private void checkVersion(String what, PolarisEntity current, Integer requestedVersion) {
    if (requestedVersion == null) {
      throw new BadRequestException("currentEntityVersion is required to update %s", what);
    }
    if (current.getEntityVersion() != requestedVersion) {
      throw new CommitFailedException(
          "Failed to update %s; currentEntityVersion '%s', expected '%s'",
          what, requestedVersion, current.getEntityVersion());
    }
  }

  /**
   * The metastore applies the update only if the entity has not changed since it was loaded.
   * ENTITY_NOT_FOUND becomes a 404, and every other failure status becomes a 409 whose message
   * includes the status. A null catalog path is passed for top-level entities such as catalogs,
   * principals and principal roles.
   */
  private PolarisEntity updateOrThrow(
      String what, List<PolarisEntityCore> catalogPath, PolarisBaseEntity updated) {
    EntityResult result =
        metaStoreManager.updateEntityPropertiesIfNotChanged(polarisCallContext, catalogPath, updated);
    if (!result.isSuccess()) {
      if (result.getReturnStatus() == BaseResult.ReturnStatus.ENTITY_NOT_FOUND) {
        throw new NotFoundException("%s does not exist", what);
      }
      throw new CommitFailedException(
          "Concurrent modification on %s; retry later (%s)", what, result.getReturnStatus());
    }
    return PolarisEntity.of(result.getEntity());
  }

  /**
   * Maps each drop failure status to an exception. Missing is 404. Undroppable and non-empty
   * catalogs or namespaces are 400. Any other status is a 409 that includes the status and the
   * metastore's extra information, or an empty string when there is none.
   */
  private void dropOrThrow(
      String what, List<PolarisEntityCore> catalogPath, PolarisBaseEntity entity) {
    DropEntityResult result =
        metaStoreManager.dropEntityIfExists(polarisCallContext, catalogPath, entity, Map.of(), false);
    if (result.isSuccess()) {
      return;
    }
    switch (result.getReturnStatus()) {
      case ENTITY_NOT_FOUND -> throw new NotFoundException("%s does not exist", what);
      case ENTITY_UNDROPPABLE -> throw new BadRequestException("%s cannot be dropped", what);
      case CATALOG_NOT_EMPTY, NAMESPACE_NOT_EMPTY ->
          throw new BadRequestException("%s cannot be dropped, it is not empty", what);
      default ->
          throw new CommitFailedException(
              "Cannot drop %s: %s %s",
              what, result.getReturnStatus(), Optional.ofNullable(result.getExtraInformation()).orElse(""));
    }
  }

  /**
   * Lets callers pass null properties while builders always receive a map.
   */
  private static Map<String, String> nullToEmpty(Map<String, String> map) {
    return map == null ? Map.of() : map;
  }

  // ---------------------------------------------------------------------------------------------
  // Catalogs
  // ---------------------------------------------------------------------------------------------

  /** Creates a catalog, its {@code catalog_admin} role and grants it to {@code service_admin}. */
  public PolarisEntity createCatalog(Catalog catalog) {
    // Authorization comes before any validation, so a caller without CREATE_CATALOG gets a 403
    // even for a malformed request.
    authorizeBasicRootOperationOrThrow(PolarisAuthorizableOperation.CREATE_CATALOG);
    CatalogEntity entity = toCatalogEntity(catalog);

    // The overlap check is skipped when overlapping URLs are allowed, and also when the catalog
    // has no default base location. The second case can only happen for an external catalog, since
    // internal ones must have a location.
    if (!Boolean.TRUE.equals(config(FeatureConfiguration.ALLOW_OVERLAPPING_CATALOG_URLS))
        && entity.getDefaultBaseLocation() != null) {
      checkNoOverlappingCatalog(entity.getName(), entity.getDefaultBaseLocation());
    }

    // The grantee list holds the service_admin principal role when it exists and is empty
    // otherwise. In the empty case the catalog is still created, just without that role being
    // granted the new catalog_admin role.
    List<PolarisEntityCore> grantees =
        metaStoreManager
            .findPrincipalRoleByName(
                polarisCallContext, PolarisEntityConstants.SERVICE_ADMIN_PRINCIPAL_ROLE_NAME)
            .<List<PolarisEntityCore>>map(r -> List.of(PolarisEntityCore.of(r)))
            .orElse(List.of());
    CreateCatalogResult result = metaStoreManager.createCatalog(polarisCallContext, entity, grantees);
    if (!result.isSuccess()) {
      // A name clash gives a 409. Any other failure gives a 400 that carries the metastore's
      // return status.
      if (result.alreadyExists()) {
        throw new AlreadyExistsException(
            "Cannot create Catalog %s. Catalog already exists or resolution failed", entity.getName());
      }
      throw new BadRequestException(
          "Cannot create Catalog %s: %s", entity.getName(), result.getReturnStatus());
    }
    PolarisBaseEntity created = result.getCatalog();
    PolarisBaseEntity catalogAdmin = result.getCatalogAdminRole();
    // The privileges of catalog_admin are topped up only when the metastore returned that role.
    if (catalogAdmin != null) {
      ensureCatalogAdminGrants(created, catalogAdmin);
    }
    LOGGER.debug("Created catalog {} (id {})", created.getName(), created.getId());
    // Returns the stored copy after the grants were added, so the version reflects the catalog as
    // persisted. If that load fails it falls back to the entity from the create result.
    return CatalogEntity.of(reloadOrSame(created));
  }

  /**
   * Gives the freshly loaded entity when the load succeeds and the given entity otherwise. It
   * never throws for a missing entity.
   */
  private PolarisBaseEntity reloadOrSame(PolarisBaseEntity entity) {
    EntityResult r =
        metaStoreManager.loadEntity(
            polarisCallContext, entity.getCatalogId(), entity.getId(), entity.getType());
    return r.isSuccess() ? r.getEntity() : entity;
  }

  /** {@code catalog_admin} holds CATALOG_MANAGE_ACCESS, CATALOG_MANAGE_CONTENT (and metadata). */
  private void ensureCatalogAdminGrants(PolarisBaseEntity catalog, PolarisBaseEntity catalogAdmin) {
    // Collects the privileges that catalog_admin already holds on the catalog and grants whichever
    // of the two are missing. If loading grants fails, both are attempted. Grant failures are only
    // logged, so catalog creation still succeeds.
    LoadGrantsResult grants = metaStoreManager.loadGrantsOnSecurable(polarisCallContext, catalog);
    List<PolarisPrivilege> present =
        grants.isSuccess()
            ? grants.getGrantRecords().stream()
                .filter(g -> g.getGranteeId() == catalogAdmin.getId())
                .map(PolarisGrantRecord::getPrivilege)
                .toList()
            : List.of();
    for (PolarisPrivilege privilege :
        List.of(PolarisPrivilege.CATALOG_MANAGE_ACCESS, PolarisPrivilege.CATALOG_MANAGE_CONTENT)) {
      if (!present.contains(privilege)) {
        PrivilegeResult r =
            metaStoreManager.grantPrivilegeOnSecurableToRole(
                polarisCallContext, catalogAdmin, null, catalog, privilege);
        if (!r.isSuccess()) {
          LOGGER.warn("Could not grant {} on {} to catalog_admin: {}", privilege, catalog.getName(), r);
        }
      }
    }
  }

  /**
   * Rejects a location that is a string prefix of another catalog's location, or the other way
   * round, after both get a trailing slash. The catalog with the same name is skipped so an update
   * does not clash with itself. Catalogs without a location are skipped too. The comparison is
   * case-sensitive.
   */
  private void checkNoOverlappingCatalog(String name, String location) {
    String normalized = normalizeLocation(location);
    for (PolarisBaseEntity other :
        metaStoreManager.loadEntitiesAll(
            polarisCallContext, null, PolarisEntityType.CATALOG, PolarisEntitySubType.ANY_SUBTYPE)) {
      if (other.getName().equals(name)) {
        continue;
      }
      String otherLocation = CatalogEntity.of(other).getDefaultBaseLocation();
      if (otherLocation == null) {
        continue;
      }
      String o = normalizeLocation(otherLocation);
      if (o.startsWith(normalized) || normalized.startsWith(o)) {
        throw new ValidationException(
            "Cannot create Catalog %s. One or more of its new locations overlaps with an existing catalog (%s)",
            name, other.getName());
      }
    }
  }

  private static String normalizeLocation(String location) {
    return location.endsWith("/") ? location : location + "/";
  }

  /** Builds the entity of a new catalog from the request model, validating it. */
  private CatalogEntity toCatalogEntity(Catalog catalog) {
    // Validates the request and builds the entity. Null, missing or blank names are rejected
    // before anything is drawn from the id sequence.
    if (catalog == null || catalog.getName() == null || catalog.getName().isBlank()) {
      throw new BadRequestException("A catalog needs a name");
    }
    // Names beginning with "system$" are refused for every catalog type.
    if (catalog.getName().startsWith("system$")) {
      throw new BadRequestException("Catalog name %s is reserved", catalog.getName());
    }
    // The properties are copied into a mutable map. Both the catalog entity and the storage
    // configuration read the default base location from this map.
    Map<String, String> properties =
        new HashMap<>(
            catalog.getProperties() == null ? Map.of() : catalog.getProperties().toMap());
    String defaultBaseLocation =
        properties.get(CatalogEntity.DEFAULT_BASE_LOCATION_KEY);
    // Only the request's type decides whether the catalog is external. The entity stores it as the
    // string "EXTERNAL" or "INTERNAL".
    boolean external = catalog.getType() == Catalog.TypeEnum.EXTERNAL;
    CatalogEntity.Builder builder =
        new CatalogEntity.Builder()
            .setId(newId())
            .setName(catalog.getName())
            .setProperties(properties)
            .setCatalogType(external ? "EXTERNAL" : "INTERNAL")
            .setCreateTimestamp(now())
            .setLastUpdateTimestamp(now());
    // Internal catalogs need both a default base location and a storage configuration. External
    // catalogs may omit both, in which case no storage JSON is stored.
    if (!external) {
      if (defaultBaseLocation == null || defaultBaseLocation.isBlank()) {
        throw new BadRequestException(
            "Cannot create Catalog %s: %s is required", catalog.getName(), CatalogEntity.DEFAULT_BASE_LOCATION_KEY);
      }
      if (catalog.getStorageConfigInfo() == null) {
        throw new BadRequestException(
            "Cannot create Catalog %s: storageConfigInfo is required", catalog.getName());
      }
    }
    if (catalog.getStorageConfigInfo() != null) {
      builder.setStorageConfigurationInfoJson(
          toStorageConfiguration(catalog.getName(), catalog.getStorageConfigInfo(), defaultBaseLocation, properties)
              .serialize());
    }
    // Connection settings are stored only when the request object is an ExternalCatalog that
    // carries one. The builder is passed along so the secrets can be written against the partially
    // built entity, with its id.
    if (catalog instanceof ExternalCatalog externalCatalog
        && externalCatalog.getConnectionConfigInfo() != null) {
      builder.setInternalProperties(
          connectionConfigProperties(
              catalog.getName(), externalCatalog.getConnectionConfigInfo(), builder));
    }
    return builder.build();
  }

  /** Validates and converts the storage configuration of a catalog. */
  private PolarisStorageConfigurationInfo toStorageConfiguration(
      String catalogName,
      StorageConfigInfo info,
      String defaultBaseLocation,
      Map<String, String> catalogProperties) {
    // The storage type must be present and listed in the realm's supported types, compared without
    // case. If that list is empty or unset, every type is rejected.
    if (info.getStorageType() == null) {
      throw new BadRequestException("Catalog %s: storageType is required", catalogName);
    }
    String type = info.getStorageType().name();
    List<String> supported = supportedStorageTypes(catalogProperties);
    if (supported.stream().noneMatch(s -> s.equalsIgnoreCase(type))) {
      throw new BadRequestException(
          "Unsupported storage type: %s; supported: %s", type, supported);
    }
    List<String> allowedLocations = new ArrayList<>();
    if (info.getAllowedLocations() != null) {
      allowedLocations.addAll(info.getAllowedLocations());
    }
    if (defaultBaseLocation != null && !allowedLocations.contains(defaultBaseLocation)) {
      allowedLocations.add(defaultBaseLocation);
    }
    // The wildcard location is refused unless the realm allows it. Once allowed, it is also exempt
    // from the prefix validation below.
    if (!Boolean.TRUE.equals(config(FeatureConfiguration.ALLOW_WILDCARD_LOCATION))
        && allowedLocations.contains(PolarisStorageConfigurationInfo.WILDCARD_LOCATION)) {
      throw new BadRequestException("Wildcard locations are not allowed");
    }
    PolarisStorageConfigurationInfo result;
    try {
      // Each storage type casts the request to its model subclass. A request whose class does not
      // match its declared type fails the cast, and the catch below turns that into a 400.
      result =
          switch (info.getStorageType()) {
            case S3 -> {
              AwsStorageConfigInfo aws = (AwsStorageConfigInfo) info;
              // Setting an S3 or STS endpoint requires the realm to allow it. Requests that leave
              // both null are unaffected.
              if ((aws.getEndpoint() != null || aws.getStsEndpoint() != null)
                  && !Boolean.TRUE.equals(config(FeatureConfiguration.ALLOW_SETTING_S3_ENDPOINTS))) {
                throw new BadRequestException("Explicitly setting S3 endpoints is not allowed");
              }
              yield new AwsStorageConfigurationInfo(
                  allowedLocations,
                  aws.getRoleArn(),
                  aws.getExternalId(),
                  aws.getUserArn(),
                  aws.getRegion(),
                  aws.getEndpoint(),
                  aws.getStsEndpoint(),
                  aws.getPathStyleAccess());
            }
            case AZURE -> {
              AzureStorageConfigInfo azure = (AzureStorageConfigInfo) info;
              yield new AzureStorageConfigurationInfo(
                  allowedLocations,
                  azure.getTenantId(),
                  azure.getMultiTenantAppName(),
                  azure.getConsentUrl());
            }
            case GCS -> {
              GcpStorageConfigInfo gcp = (GcpStorageConfigInfo) info;
              yield new GcpStorageConfigurationInfo(allowedLocations, gcp.getGcsServiceAccount());
            }
            case FILE -> new FileStorageConfigurationInfo(allowedLocations);
          };
      // Every non-wildcard location must have a prefix valid for the chosen storage type. An
      // IllegalArgumentException from this check becomes a 400 with its message.
      for (String location : allowedLocations) {
        if (!PolarisStorageConfigurationInfo.WILDCARD_LOCATION.equals(location)) {
          result.validatePrefixForStorageType(location);
        }
      }
    } catch (ClassCastException e) {
      throw new BadRequestException("Storage configuration does not match its type %s", type);
    } catch (IllegalArgumentException e) {
      throw new BadRequestException("Invalid storage configuration: %s", e.getMessage());
    }
    return result;
  }

  /**
   * A missing setting is treated as an empty list, which makes the check in toStorageConfiguration
   * reject every storage type.
   */
  private List<String> supportedStorageTypes(Map<String, String> catalogProperties) {
    List<String> supported = config(FeatureConfiguration.SUPPORTED_CATALOG_STORAGE_TYPES);
    return supported == null ? List.of() : supported;
  }

  /**
   * Internal properties holding the connection configuration of an external catalog; secrets
   * (client secret, bearer token) go to the {@link UserSecretsManager} and only their references
   * are stored.
   */
  private Map<String, String> connectionConfigProperties(
      String catalogName, ConnectionConfigInfo connection, CatalogEntity.Builder builder) {
    // Builds a partial entity to get the current internal properties and to act as the owner of
    // any secrets written. The connection JSON and secret references are then added to those
    // properties.
    CatalogEntity partial = builder.build();
    Map<String, String> internal = new HashMap<>(partial.getInternalPropertiesAsMap());
    if (connection.getConnectionType() == null) {
      throw new BadRequestException("Catalog %s: connectionType is required", catalogName);
    }
    // When the setting is absent the connection type is not checked. When it is present, an empty
    // list rejects every type, because noneMatch is true on an empty stream.
    List<String> supportedTypes = config(FeatureConfiguration.SUPPORTED_CATALOG_CONNECTION_TYPES);
    if (supportedTypes != null
        && supportedTypes.stream().noneMatch(t -> t.equalsIgnoreCase(connection.getConnectionType().name()))) {
      throw new BadRequestException(
          "Unsupported connection type: %s; supported: %s", connection.getConnectionType(), supportedTypes);
    }
    if (connection.getUri() == null || connection.getUri().isBlank()) {
      throw new BadRequestException("Catalog %s: connection uri is required", catalogName);
    }
    AuthenticationParameters auth = connection.getAuthenticationParameters();
    // Unlike connection types, an empty or absent list of authentication types lets any
    // authentication type through.
    if (auth != null) {
      List<String> supportedAuth = config(FeatureConfiguration.SUPPORTED_EXTERNAL_CATALOG_AUTHENTICATION_TYPES);
      String authType = String.valueOf(auth.getAuthenticationType());
      if (supportedAuth != null
          && !supportedAuth.isEmpty()
          && supportedAuth.stream().noneMatch(t -> t.equalsIgnoreCase(authType))) {
        throw new BadRequestException(
            "Unsupported authentication type: %s; supported: %s", authType, supportedAuth);
      }
    }
    try {
      // Serializing and reading back gives a separate copy of the configuration, so clearing
      // secrets below does not change the caller's request object.
      ConnectionConfigInfo stored =
          MAPPER.readValue(MAPPER.writeValueAsString(connection), ConnectionConfigInfo.class);
      AuthenticationParameters storedAuth = stored.getAuthenticationParameters();
      // Only one secret is moved to the secrets manager: the OAuth client secret or the bearer
      // token. Its serialized reference is stored under the prefix plus "clientSecret" or
      // "bearerToken", and the value is set to null in the copy that gets persisted.
      if (storedAuth instanceof OAuthClientCredentialsParameters oauth && oauth.getClientSecret() != null) {
        internal.put(CONNECTION_SECRET_PREFIX + "clientSecret", writeSecret(oauth.getClientSecret(), partial));
        oauth.setClientSecret(null);
      } else if (storedAuth instanceof BearerAuthenticationParameters bearer
          && bearer.getBearerToken() != null) {
        internal.put(CONNECTION_SECRET_PREFIX + "bearerToken", writeSecret(bearer.getBearerToken(), partial));
        bearer.setBearerToken(null);
      }
      internal.put(CatalogEntity.CONNECTION_CONFIG_INFO_PROPERTY, MAPPER.writeValueAsString(stored));
    } catch (JsonProcessingException e) {
      // Malformed connection JSON is reported as a 400 with Jackson's original message.
      throw new BadRequestException("Invalid connection configuration: %s", e.getOriginalMessage());
    }
    return internal;
  }

  /**
   * Writes the secret for the given entity and returns its reference as a JSON string. Without a
   * secrets manager the request is rejected with a 400 and nothing is written.
   */
  private String writeSecret(String secret, PolarisEntityCore forEntity) {
    if (userSecretsManager == null) {
      throw new BadRequestException("No secrets manager available to store connection secrets");
    }
    SecretReference reference = userSecretsManager.writeSecret(secret, forEntity);
    try {
      return MAPPER.writeValueAsString(reference);
    } catch (JsonProcessingException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The REST model of a catalog entity. */
  public static Catalog toCatalogModel(PolarisBaseEntity baseEntity) {
    // Converts a stored catalog back into the REST model. External catalogs also get their
    // connection settings read from the stored JSON. If that JSON cannot be read, a warning is
    // logged and the connection is returned as null instead of failing the call.
    CatalogEntity entity = CatalogEntity.of(baseEntity);
    Map<String, String> props = new HashMap<>(entity.getPropertiesAsMap());
    CatalogProperties properties = CatalogProperties.fromMap(props);
    StorageConfigInfo storage = toStorageConfigInfoModel(entity.getStorageConfigurationInfoJson());
    Long created = entity.getCreateTimestamp();
    Long updated = entity.getLastUpdateTimestamp();
    Integer version = entity.getEntityVersion();
    if (entity.isExternal()) {
      ConnectionConfigInfo connection = null;
      String json = entity.getConnectionConfigInfoJson();
      if (json != null) {
        try {
          connection = MAPPER.readValue(json, ConnectionConfigInfo.class);
        } catch (JsonProcessingException e) {
          LOGGER.warn("Unreadable connection configuration of catalog {}", entity.getName(), e);
        }
      }
      // The connection configuration returned here is the stored copy. Secrets written through
      // connectionConfigProperties were removed from it before it was saved.
      return new ExternalCatalog(
          entity.getName(), properties, created, updated, version, storage, connection);
    }
    return new PolarisCatalog(entity.getName(), properties, created, updated, version, storage);
  }

  /**
   * No storage JSON gives null. A deserialized configuration of a subclass not listed here also
   * gives null.
   */
  private static StorageConfigInfo toStorageConfigInfoModel(String json) {
    if (json == null) {
      return null;
    }
    PolarisStorageConfigurationInfo info = PolarisStorageConfigurationInfo.deserialize(json);
    if (info instanceof AwsStorageConfigurationInfo aws) {
      return new AwsStorageConfigInfo(
          aws.getAllowedLocations(),
          aws.getRoleARN(),
          aws.getExternalId(),
          aws.getUserARN(),
          aws.getRegion(),
          aws.getEndpoint(),
          aws.getStsEndpoint(),
          aws.getPathStyleAccess());
    } else if (info instanceof AzureStorageConfigurationInfo azure) {
      return new AzureStorageConfigInfo(
          azure.getAllowedLocations(),
          azure.getTenantId(),
          azure.getMultiTenantAppName(),
          azure.getConsentUrl());
    } else if (info instanceof GcpStorageConfigurationInfo gcp) {
      return new GcpStorageConfigInfo(gcp.getAllowedLocations(), gcp.getGcpServiceAccount());
    } else if (info instanceof FileStorageConfigurationInfo file) {
      return new FileStorageConfigInfo(file.getAllowedLocations());
    }
    return null;
  }

  public List<PolarisEntity> listCatalogs() {
    authorizeBasicRootOperationOrThrow(PolarisAuthorizableOperation.LIST_CATALOGS);
    // A null catalog path lists top-level entities. Catalogs of any subtype are included.
    return metaStoreManager
        .loadEntitiesAll(
            polarisCallContext, null, PolarisEntityType.CATALOG, PolarisEntitySubType.ANY_SUBTYPE)
        .stream()
        .map(e -> (PolarisEntity) CatalogEntity.of(e))
        .toList();
  }

  public PolarisEntity getCatalog(String name) {
    authorizeBasicTopLevelEntityOperationOrThrow(
        PolarisAuthorizableOperation.GET_CATALOG, name, PolarisEntityType.CATALOG);
    // The catalog is reloaded so the returned version and properties are the stored ones.
    return CatalogEntity.of(reload(leaf(catalogPath())));
  }

  public PolarisEntity updateCatalog(String name, UpdateCatalogRequest update) {
    authorizeBasicTopLevelEntityOperationOrThrow(
        PolarisAuthorizableOperation.UPDATE_CATALOG, name, PolarisEntityType.CATALOG);
    CatalogEntity current = CatalogEntity.of(reload(leaf(catalogPath())));
    // The version is checked before any change is built, so a stale request fails with 409 without
    // running the overlap or storage checks.
    checkVersion("Catalog " + name, current, update.getCurrentEntityVersion());

    CatalogEntity.Builder builder = new CatalogEntity.Builder(current);
    // Properties stay as they are when the request carries none, and that current map is also used
    // for the storage location below.
    Map<String, String> properties = current.getPropertiesAsMap();
    if (update.getProperties() != null) {
      properties = new HashMap<>(update.getProperties());
      String oldLocation = current.getDefaultBaseLocation();
      if (!properties.containsKey(CatalogEntity.DEFAULT_BASE_LOCATION_KEY) && oldLocation != null) {
        properties.put(CatalogEntity.DEFAULT_BASE_LOCATION_KEY, oldLocation);
      }
      builder.setProperties(properties);
      String newLocation = properties.get(CatalogEntity.DEFAULT_BASE_LOCATION_KEY);
      // The overlap check runs only when the location actually changes and overlapping is not
      // allowed.
      if (newLocation != null
          && !newLocation.equals(oldLocation)
          && !Boolean.TRUE.equals(config(FeatureConfiguration.ALLOW_OVERLAPPING_CATALOG_URLS))) {
        checkNoOverlappingCatalog(name, newLocation);
      }
    }
    // A new storage configuration must keep the stored storage type, compared by name without
    // case. It is then validated fully, with the effective default base location added to its
    // allowed locations.
    if (update.getStorageConfigInfo() != null) {
      String currentJson = current.getStorageConfigurationInfoJson();
      if (currentJson != null) {
        PolarisStorageConfigurationInfo currentStorage =
            PolarisStorageConfigurationInfo.deserialize(currentJson);
        if (!currentStorage.getStorageType().name().equalsIgnoreCase(update.getStorageConfigInfo().getStorageType().name())) {
          throw new BadRequestException(
              "Cannot modify storage type of storage config from %s to %s",
              currentStorage.getStorageType(), update.getStorageConfigInfo().getStorageType());
        }
      }
      builder.setStorageConfigurationInfoJson(
          toStorageConfiguration(
                  name,
                  update.getStorageConfigInfo(),
                  properties.get(CatalogEntity.DEFAULT_BASE_LOCATION_KEY),
                  properties)
              .serialize());
    }
    builder.setLastUpdateTimestamp(now());
    // Properties and storage are written together as one conditional update. A concurrent change
    // between reload and update gives a 409.
    return CatalogEntity.of(updateOrThrow("Catalog " + name, null, builder.build()));
  }

  public void deleteCatalog(String name) {
    authorizeBasicTopLevelEntityOperationOrThrow(
        PolarisAuthorizableOperation.DELETE_CATALOG, name, PolarisEntityType.CATALOG);
    // Dropping a catalog that still contains entities fails with a 400 through dropOrThrow.
    dropOrThrow("Catalog '" + name + "'", null, leaf(catalogPath()));
  }

  // ---------------------------------------------------------------------------------------------
  // Principals
  // ---------------------------------------------------------------------------------------------

  /** A principal entity with the plain-text secrets produced for it. */
  public record PrincipalWithSecrets(PrincipalEntity principal, PolarisPrincipalSecrets secrets) {}

  public PrincipalWithSecrets createPrincipal(
      String name, Map<String, String> properties, boolean credentialRotationRequired) {
    // Authorization comes before the name check, so an unauthorized caller gets a 403 even with a
    // blank name.
    authorizeBasicRootOperationOrThrow(PolarisAuthorizableOperation.CREATE_PRINCIPAL);
    if (name == null || name.isBlank()) {
      throw new BadRequestException("A principal needs a name");
    }
    PrincipalEntity.Builder builder =
        new PrincipalEntity.Builder()
            .setId(newId())
            .setName(name)
            .setProperties(nullToEmpty(properties))
            .setCreateTimestamp(now())
            .setLastUpdateTimestamp(now());
    // Marks the new principal as needing a credential rotation. A later rotation, not a reset,
    // clears this mark.
    if (credentialRotationRequired) {
      builder.setCredentialRotationRequiredState();
    }
    // The metastore creates the principal together with its secrets. The result carries both, and
    // they are returned unchanged.
    CreatePrincipalResult result = metaStoreManager.createPrincipal(polarisCallContext, builder.build());
    if (!result.isSuccess()) {
      if (result.alreadyExists()) {
        throw new AlreadyExistsException("Cannot create Principal %s. Principal already exists", name);
      }
      throw new BadRequestException("Cannot create Principal %s: %s", name, result.getReturnStatus());
    }
    return new PrincipalWithSecrets(
        PrincipalEntity.of(result.getPrincipal()), result.getPrincipalSecrets());
  }

  public List<PolarisEntity> listPrincipals() {
    authorizeBasicRootOperationOrThrow(PolarisAuthorizableOperation.LIST_PRINCIPALS);
    // Principals are listed at top level with the null subtype.
    return metaStoreManager
        .loadEntitiesAll(
            polarisCallContext, null, PolarisEntityType.PRINCIPAL, PolarisEntitySubType.NULL_SUBTYPE)
        .stream()
        .map(e -> (PolarisEntity) PrincipalEntity.of(e))
        .toList();
  }

  public PrincipalEntity getPrincipal(String name) {
    authorizeBasicTopLevelEntityOperationOrThrow(
        PolarisAuthorizableOperation.GET_PRINCIPAL, name, PolarisEntityType.PRINCIPAL);
    return PrincipalEntity.of(reload(leaf(topLevel(name, PolarisEntityType.PRINCIPAL))));
  }

  public PrincipalEntity updatePrincipal(String name, UpdatePrincipalRequest update) {
    authorizeBasicTopLevelEntityOperationOrThrow(
        PolarisAuthorizableOperation.UPDATE_PRINCIPAL, name, PolarisEntityType.PRINCIPAL);
    PrincipalEntity current =
        PrincipalEntity.of(reload(leaf(topLevel(name, PolarisEntityType.PRINCIPAL))));
    // The version is checked against the reloaded principal before properties are replaced.
    // Request properties replace the whole map when present.
    checkVersion("Principal " + name, current, update.getCurrentEntityVersion());
    PrincipalEntity.Builder builder = new PrincipalEntity.Builder(current);
    if (update.getProperties() != null) {
      builder.setProperties(update.getProperties());
    }
    builder.setLastUpdateTimestamp(now());
    return PrincipalEntity.of(updateOrThrow("Principal " + name, null, builder.build()));
  }

  public void deletePrincipal(String name) {
    authorizeBasicTopLevelEntityOperationOrThrow(
        PolarisAuthorizableOperation.DELETE_PRINCIPAL, name, PolarisEntityType.PRINCIPAL);
    // The principal leaf from the resolved path is passed to the drop. Metastore failures are
    // mapped by dropOrThrow.
    dropOrThrow("Principal " + name, null, leaf(topLevel(name, PolarisEntityType.PRINCIPAL)));
  }

  /** Rotates the credentials of a principal (a principal may always rotate its own). */
  public PrincipalWithSecrets rotateCredentials(String name) {
    return rotateOrResetCredentials(name, false);
  }

  /** Resets the credentials of a principal (root only). */
  public PrincipalWithSecrets resetCredentials(String name) {
    return rotateOrResetCredentials(name, true);
  }

  /**
   * Rotation and reset share this path. They differ in the operation authorized, the reset flag
   * passed to the metastore, and whether the rotation-required mark is cleared.
   */
  private PrincipalWithSecrets rotateOrResetCredentials(String name, boolean reset) {
    PolarisAuthorizableOperation op =
        reset
            ? PolarisAuthorizableOperation.RESET_CREDENTIALS
            : PolarisAuthorizableOperation.ROTATE_CREDENTIALS;
    PolarisResolutionManifest manifest = newManifest(null);
    manifest.addTopLevelName(name, PolarisEntityType.PRINCIPAL, false);
    resolveOrThrow(manifest);
    PolarisResolvedPathWrapper target = topLevel(name, PolarisEntityType.PRINCIPAL);
    // Only a rotation of the caller's own principal skips authorization. A reset is authorized
    // even when the caller resets its own credentials.
    boolean self = !reset && name.equals(polarisPrincipal.getName());
    if (!self) {
      authorize(op, false, target, null);
    }
    // The principal is reloaded to read its client id, which is the key under which its secrets
    // are stored.
    PrincipalEntity current = PrincipalEntity.of(reload(leaf(target)));
    String clientId = current.getClientId();
    // Missing stored secrets give a 404 before any rotation is attempted.
    PrincipalSecretsResult existing = metaStoreManager.loadPrincipalSecrets(polarisCallContext, clientId);
    if (!existing.isSuccess() || existing.getPrincipalSecrets() == null) {
      throw new NotFoundException("Credentials of principal %s not found", name);
    }
    // The call passes the hash of the current main secret along with the reset flag, and the
    // metastore returns the new secrets.
    PrincipalSecretsResult rotated =
        metaStoreManager.rotatePrincipalSecrets(
            polarisCallContext,
            clientId,
            current.getId(),
            reset,
            existing.getPrincipalSecrets().getMainSecretHash());
    // A failed rotation is an internal error and not a client error, so it surfaces as
    // IllegalStateException.
    if (!rotated.isSuccess() || rotated.getPrincipalSecrets() == null) {
      throw new IllegalStateException(
          "Failed to " + (reset ? "reset" : "rotate") + " credentials of principal " + name + ": " + rotated);
    }
    // The principal is reloaded after the rotation, so the conditional update below works on the
    // current stored version.
    PolarisEntity principal = reload(current);
    // Only a rotation clears the rotation-required mark, through a conditional update. After a
    // reset the mark is left in place.
    if (!reset
        && principal
            .getInternalPropertiesAsMap()
            .containsKey(PolarisEntityConstants.PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_STATE)) {
      Map<String, String> internal = new HashMap<>(principal.getInternalPropertiesAsMap());
      internal.remove(PolarisEntityConstants.PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_STATE);
      principal =
          updateOrThrow(
              "Principal " + name,
              null,
              new PrincipalEntity.Builder(PrincipalEntity.of(principal))
                  .setInternalProperties(internal)
                  .setLastUpdateTimestamp(now())
                  .build());
    }
    return new PrincipalWithSecrets(PrincipalEntity.of(principal), rotated.getPrincipalSecrets());
  }

  public List<PolarisEntity> listPrincipalRolesAssigned(String principalName) {
    authorizeBasicTopLevelEntityOperationOrThrow(
        PolarisAuthorizableOperation.LIST_PRINCIPAL_ROLES_ASSIGNED,
        principalName,
        PolarisEntityType.PRINCIPAL);
    // Finds the PRINCIPAL_ROLE_USAGE grants held by the principal and loads each granted role.
    // Roles that no longer load are dropped from the result.
    PolarisEntity principal = leaf(topLevel(principalName, PolarisEntityType.PRINCIPAL));
    return grantsToGranteeOf(principal, PolarisPrivilege.PRINCIPAL_ROLE_USAGE, null).stream()
        .map(
            g ->
                loadOrNull(
                    g.getSecurableCatalogId(), g.getSecurableId(), PolarisEntityType.PRINCIPAL_ROLE))
        .filter(e -> e != null)
        .toList();
  }

  public void assignPrincipalRole(String principalName, String principalRoleName) {
    authorizeGrantOnPrincipalRoleToPrincipalOperationOrThrow(
        PolarisAuthorizableOperation.ASSIGN_PRINCIPAL_ROLE, principalRoleName, principalName);
    // The role and the principal come from the manifest resolved during authorization. The null
    // catalog argument means a principal role is granted at top level.
    PolarisEntity role = leaf(topLevel(principalRoleName, PolarisEntityType.PRINCIPAL_ROLE));
    PolarisEntity principal = leaf(topLevel(principalName, PolarisEntityType.PRINCIPAL));
    checkPrivilegeResult(
        metaStoreManager.grantUsageOnRoleToGrantee(polarisCallContext, null, role, principal),
        "assign principal role " + principalRoleName + " to " + principalName);
  }

  public void revokePrincipalRole(String principalName, String principalRoleName) {
    authorizeGrantOnPrincipalRoleToPrincipalOperationOrThrow(
        PolarisAuthorizableOperation.REVOKE_PRINCIPAL_ROLE, principalRoleName, principalName);
    PolarisEntity role = leaf(topLevel(principalRoleName, PolarisEntityType.PRINCIPAL_ROLE));
    PolarisEntity principal = leaf(topLevel(principalName, PolarisEntityType.PRINCIPAL));
    checkPrivilegeResult(
        metaStoreManager.revokeUsageOnRoleFromGrantee(polarisCallContext, null, role, principal),
        "revoke principal role " + principalRoleName + " from " + principalName);
  }

  /**
   * Success returns quietly. A missing grant and the three kinds of unresolved entity all give a
   * 404, and every other status is a 409 that names the failed action.
   */
  private static void checkPrivilegeResult(PrivilegeResult result, String what) {
    if (result.isSuccess()) {
      return;
    }
    switch (result.getReturnStatus()) {
      case GRANT_NOT_FOUND -> throw new NotFoundException("Grant not found: cannot %s", what);
      case ENTITY_NOT_FOUND, ENTITY_CANNOT_BE_RESOLVED, CATALOG_PATH_CANNOT_BE_RESOLVED ->
          throw new NotFoundException("Cannot %s: entity not found", what);
      default -> throw new CommitFailedException("Cannot %s: %s", what, result.getReturnStatus());
    }
  }

  /**
   * If loading grants fails, the result is an empty list and not an error. A null privilege or a
   * null catalog id means that filter is not applied.
   */
  private List<PolarisGrantRecord> grantsToGranteeOf(
      PolarisBaseEntity grantee, PolarisPrivilege privilege, Long securableCatalogId) {
    LoadGrantsResult grants = metaStoreManager.loadGrantsToGrantee(polarisCallContext, grantee);
    if (!grants.isSuccess()) {
      return List.of();
    }
    return grants.getGrantRecords().stream()
        .filter(g -> privilege == null || g.getPrivilege() == privilege)
        .filter(g -> securableCatalogId == null || g.getSecurableCatalogId() == securableCatalogId)
        .toList();
  }

  /**
   * If loading grants fails, the result is an empty list. A null privilege keeps grants of every
   * privilege.
   */
  private List<PolarisGrantRecord> grantsOnSecurableOf(
      PolarisBaseEntity securable, PolarisPrivilege privilege) {
    LoadGrantsResult grants = metaStoreManager.loadGrantsOnSecurable(polarisCallContext, securable);
    if (!grants.isSuccess()) {
      return List.of();
    }
    return grants.getGrantRecords().stream()
        .filter(g -> privilege == null || g.getPrivilege() == privilege)
        .toList();
  }

  /**
   * Turns a failed load into null, so listings can leave out entities whose grants outlived them.
   */
  private PolarisEntity loadOrNull(long catalogId, long id, PolarisEntityType type) {
    EntityResult result = metaStoreManager.loadEntity(polarisCallContext, catalogId, id, type);
    return result.isSuccess() ? PolarisEntity.of(result.getEntity()) : null;
  }

  // ---------------------------------------------------------------------------------------------
  // Principal roles
  // ---------------------------------------------------------------------------------------------

  public PolarisEntity createPrincipalRole(
      String name, Map<String, String> properties, boolean federated) {
    // Authorization runs before the name check. The federated flag is stored on the role as given.
    authorizeBasicRootOperationOrThrow(PolarisAuthorizableOperation.CREATE_PRINCIPAL_ROLE);
    if (name == null || name.isBlank()) {
      throw new BadRequestException("A principal role needs a name");
    }
    PrincipalRoleEntity entity =
        new PrincipalRoleEntity.Builder()
            .setId(newId())
            .setName(name)
            .setProperties(nullToEmpty(properties))
            .setFederated(federated)
            .setCreateTimestamp(now())
            .setLastUpdateTimestamp(now())
            .build();
    // A null catalog path creates the role at top level. An existing name gives a 409.
    EntityResult result = metaStoreManager.createEntityIfNotExists(polarisCallContext, null, entity);
    if (!result.isSuccess()) {
      if (result.alreadyExists()) {
        throw new AlreadyExistsException(
            "Cannot create PrincipalRole %s. PrincipalRole already exists or resolution failed", name);
      }
      throw new BadRequestException("Cannot create PrincipalRole %s: %s", name, result.getReturnStatus());
    }
    return PrincipalRoleEntity.of(result.getEntity());
  }

  public List<PolarisEntity> listPrincipalRoles() {
    authorizeBasicRootOperationOrThrow(PolarisAuthorizableOperation.LIST_PRINCIPAL_ROLES);
    return metaStoreManager
        .loadEntitiesAll(
            polarisCallContext, null, PolarisEntityType.PRINCIPAL_ROLE, PolarisEntitySubType.NULL_SUBTYPE)
        .stream()
        .map(e -> (PolarisEntity) PrincipalRoleEntity.of(e))
        .toList();
  }

  public PolarisEntity getPrincipalRole(String name) {
    authorizeBasicTopLevelEntityOperationOrThrow(
        PolarisAuthorizableOperation.GET_PRINCIPAL_ROLE, name, PolarisEntityType.PRINCIPAL_ROLE);
    return PrincipalRoleEntity.of(reload(leaf(topLevel(name, PolarisEntityType.PRINCIPAL_ROLE))));
  }

  public PolarisEntity updatePrincipalRole(String name, UpdatePrincipalRoleRequest update) {
    authorizeBasicTopLevelEntityOperationOrThrow(
        PolarisAuthorizableOperation.UPDATE_PRINCIPAL_ROLE, name, PolarisEntityType.PRINCIPAL_ROLE);
    PrincipalRoleEntity current =
        PrincipalRoleEntity.of(reload(leaf(topLevel(name, PolarisEntityType.PRINCIPAL_ROLE))));
    checkVersion("PrincipalRole " + name, current, update.getCurrentEntityVersion());
    // Request properties replace the whole map, copied so later changes to the request map do not
    // reach the builder.
    PrincipalRoleEntity.Builder builder = new PrincipalRoleEntity.Builder(current);
    if (update.getProperties() != null) {
      Map<String, String> props = new HashMap<>(update.getProperties());
      builder.setProperties(props);
    }
    builder.setLastUpdateTimestamp(now());
    return PrincipalRoleEntity.of(updateOrThrow("PrincipalRole " + name, null, builder.build()));
  }

  public void deletePrincipalRole(String name) {
    authorizeBasicTopLevelEntityOperationOrThrow(
        PolarisAuthorizableOperation.DELETE_PRINCIPAL_ROLE, name, PolarisEntityType.PRINCIPAL_ROLE);
    // The check comes after authorization, so a caller without the privilege gets a 403 and not
    // this 400.
    if (PolarisEntityConstants.SERVICE_ADMIN_PRINCIPAL_ROLE_NAME.equals(name)) {
      throw new BadRequestException("PrincipalRole %s cannot be dropped", name);
    }
    dropOrThrow("PrincipalRole " + name, null, leaf(topLevel(name, PolarisEntityType.PRINCIPAL_ROLE)));
  }

  public List<PolarisEntity> listAssigneePrincipalsForPrincipalRole(String principalRoleName) {
    authorizeBasicTopLevelEntityOperationOrThrow(
        PolarisAuthorizableOperation.LIST_ASSIGNEE_PRINCIPALS_FOR_PRINCIPAL_ROLE,
        principalRoleName,
        PolarisEntityType.PRINCIPAL_ROLE);
    // Lists the principals that hold PRINCIPAL_ROLE_USAGE on the role. Principals that no longer
    // load are left out.
    PolarisEntity role = leaf(topLevel(principalRoleName, PolarisEntityType.PRINCIPAL_ROLE));
    return grantsOnSecurableOf(role, PolarisPrivilege.PRINCIPAL_ROLE_USAGE).stream()
        .map(g -> loadOrNull(g.getGranteeCatalogId(), g.getGranteeId(), PolarisEntityType.PRINCIPAL))
        .filter(e -> e != null)
        .toList();
  }

  public List<PolarisEntity> listCatalogRolesForPrincipalRole(
      String principalRoleName, String catalogName) {
    // The catalog is resolved as the reference and the principal role as a top-level name. Catalog
    // roles take part in authorization, with the principal role as the target.
    PolarisResolutionManifest manifest = newManifest(catalogName);
    manifest.addTopLevelName(principalRoleName, PolarisEntityType.PRINCIPAL_ROLE, false);
    resolveOrThrow(manifest);
    PolarisResolvedPathWrapper role = topLevel(principalRoleName, PolarisEntityType.PRINCIPAL_ROLE);
    authorize(
        PolarisAuthorizableOperation.LIST_CATALOG_ROLES_FOR_PRINCIPAL_ROLE, true, role, null);
    long catalogId = leaf(catalogPath()).getId();
    // Only grants whose securable catalog id matches this catalog are kept, so roles of other
    // catalogs held by the same principal role are excluded.
    return grantsToGranteeOf(leaf(role), PolarisPrivilege.CATALOG_ROLE_USAGE, catalogId).stream()
        .map(
            g -> loadOrNull(g.getSecurableCatalogId(), g.getSecurableId(), PolarisEntityType.CATALOG_ROLE))
        .filter(e -> e != null)
        .toList();
  }

  public void assignCatalogRoleToPrincipalRole(
      String principalRoleName, String catalogName, String catalogRoleName) {
    authorizeGrantOnCatalogRoleToPrincipalRoleOperationOrThrow(
        PolarisAuthorizableOperation.ASSIGN_CATALOG_ROLE_TO_PRINCIPAL_ROLE,
        catalogName,
        catalogRoleName,
        principalRoleName);
    // The catalog is passed as the path of the catalog role being granted. The principal role is
    // the grantee.
    PolarisEntity catalog = leaf(catalogPath());
    PolarisEntity catalogRole = leaf(catalogRolePath(catalogRoleName));
    PolarisEntity principalRole = leaf(topLevel(principalRoleName, PolarisEntityType.PRINCIPAL_ROLE));
    checkPrivilegeResult(
        metaStoreManager.grantUsageOnRoleToGrantee(
            polarisCallContext, catalog, catalogRole, principalRole),
        "assign catalog role " + catalogRoleName + " to " + principalRoleName);
  }

  public void revokeCatalogRoleFromPrincipalRole(
      String principalRoleName, String catalogName, String catalogRoleName) {
    authorizeGrantOnCatalogRoleToPrincipalRoleOperationOrThrow(
        PolarisAuthorizableOperation.REVOKE_CATALOG_ROLE_FROM_PRINCIPAL_ROLE,
        catalogName,
        catalogRoleName,
        principalRoleName);
    PolarisEntity catalog = leaf(catalogPath());
    PolarisEntity catalogRole = leaf(catalogRolePath(catalogRoleName));
    PolarisEntity principalRole = leaf(topLevel(principalRoleName, PolarisEntityType.PRINCIPAL_ROLE));
    checkPrivilegeResult(
        metaStoreManager.revokeUsageOnRoleFromGrantee(
            polarisCallContext, catalog, catalogRole, principalRole),
        "revoke catalog role " + catalogRoleName + " from " + principalRoleName);
  }

  // ---------------------------------------------------------------------------------------------
  // Catalog roles
  // ---------------------------------------------------------------------------------------------

  public PolarisEntity createCatalogRole(
      String catalogName, String name, Map<String, String> properties) {
    // The catalog is resolved and authorized before the name check. A missing catalog gives a 404
    // even when the name is blank.
    PolarisResolutionManifest manifest = newManifest(catalogName);
    resolveOrThrow(manifest);
    PolarisResolvedPathWrapper catalogPath = catalogPath();
    authorize(PolarisAuthorizableOperation.CREATE_CATALOG_ROLE, true, catalogPath, null);
    if (name == null || name.isBlank()) {
      throw new BadRequestException("A catalog role needs a name");
    }
    PolarisEntity catalog = leaf(catalogPath);
    // The role records its catalog's id and is created under the path [catalog]. A name already
    // used in that catalog gives a 409.
    CatalogRoleEntity entity =
        new CatalogRoleEntity.Builder()
            .setId(newId())
            .setCatalogId(catalog.getId())
            .setName(name)
            .setProperties(nullToEmpty(properties))
            .setCreateTimestamp(now())
            .setLastUpdateTimestamp(now())
            .build();
    EntityResult result =
        metaStoreManager.createEntityIfNotExists(
            polarisCallContext, List.of(PolarisEntityCore.of(catalog)), entity);
    if (!result.isSuccess()) {
      if (result.alreadyExists()) {
        throw new AlreadyExistsException(
            "Cannot create CatalogRole %s in %s. CatalogRole already exists or resolution failed",
            name, catalogName);
      }
      throw new BadRequestException("Cannot create CatalogRole %s: %s", name, result.getReturnStatus());
    }
    return CatalogRoleEntity.of(result.getEntity());
  }

  public List<PolarisEntity> listCatalogRoles(String catalogName) {
    PolarisResolutionManifest manifest = newManifest(catalogName);
    resolveOrThrow(manifest);
    PolarisResolvedPathWrapper catalogPath = catalogPath();
    authorize(PolarisAuthorizableOperation.LIST_CATALOG_ROLES, true, catalogPath, null);
    // Lists only the roles under this catalog's path, with the null subtype.
    return metaStoreManager
        .loadEntitiesAll(
            polarisCallContext,
            List.of(PolarisEntityCore.of(leaf(catalogPath))),
            PolarisEntityType.CATALOG_ROLE,
            PolarisEntitySubType.NULL_SUBTYPE)
        .stream()
        .map(e -> (PolarisEntity) CatalogRoleEntity.of(e))
        .toList();
  }

  public PolarisEntity getCatalogRole(String catalogName, String name) {
    authorizeBasicCatalogRoleOperationOrThrow(
        PolarisAuthorizableOperation.GET_CATALOG_ROLE, catalogName, name);
    return CatalogRoleEntity.of(reload(leaf(catalogRolePath(name))));
  }

  public PolarisEntity updateCatalogRole(
      String catalogName, String name, UpdateCatalogRoleRequest update) {
    authorizeBasicCatalogRoleOperationOrThrow(
        PolarisAuthorizableOperation.UPDATE_CATALOG_ROLE, catalogName, name);
    // Reloads the role, checks its version, replaces the properties when given, then updates it
    // conditionally under the path [catalog].
    CatalogRoleEntity current = CatalogRoleEntity.of(reload(leaf(catalogRolePath(name))));
    checkVersion("CatalogRole " + name, current, update.getCurrentEntityVersion());
    CatalogRoleEntity.Builder builder = new CatalogRoleEntity.Builder(current);
    if (update.getProperties() != null) {
      builder.setProperties(update.getProperties());
    }
    builder.setLastUpdateTimestamp(now());
    return CatalogRoleEntity.of(
        updateOrThrow(
            "CatalogRole " + name,
            List.of(PolarisEntityCore.of(leaf(catalogPath()))),
            builder.build()));
  }

  public void deleteCatalogRole(String catalogName, String name) {
    authorizeBasicCatalogRoleOperationOrThrow(
        PolarisAuthorizableOperation.DELETE_CATALOG_ROLE, catalogName, name);
    // The catalog_admin role is refused even to callers authorized to drop catalog roles.
    if (PolarisEntityConstants.CATALOG_ADMIN_ROLE_NAME.equals(name)) {
      throw new BadRequestException("CatalogRole %s cannot be dropped", name);
    }
    dropOrThrow(
        "CatalogRole " + name,
        List.of(PolarisEntityCore.of(leaf(catalogPath()))),
        leaf(catalogRolePath(name)));
  }

  public List<PolarisEntity> listAssigneePrincipalRolesForCatalogRole(
      String catalogName, String catalogRoleName) {
    authorizeBasicCatalogRoleOperationOrThrow(
        PolarisAuthorizableOperation.LIST_ASSIGNEE_PRINCIPAL_ROLES_FOR_CATALOG_ROLE,
        catalogName,
        catalogRoleName);
    // Lists the principal roles that hold CATALOG_ROLE_USAGE on this catalog role. Roles that no
    // longer load are left out.
    PolarisEntity role = leaf(catalogRolePath(catalogRoleName));
    return grantsOnSecurableOf(role, PolarisPrivilege.CATALOG_ROLE_USAGE).stream()
        .map(
            g -> loadOrNull(g.getGranteeCatalogId(), g.getGranteeId(), PolarisEntityType.PRINCIPAL_ROLE))
        .filter(e -> e != null)
        .toList();
  }

  // ---------------------------------------------------------------------------------------------
  // Grants to catalog roles
  // ---------------------------------------------------------------------------------------------

  private void grantOrRevoke(
      boolean grant,
      PolarisAuthorizableOperation op,
      String catalogName,
      String catalogRoleName,
      List<String> securableNames,
      PolarisEntityType securableType,
      PolarisEntitySubType securableSubType,
      PolarisPrivilege privilege) {
    // The securable path comes back from the authorization step, so it is resolved once. Its
    // parent path minus ROOT becomes the catalog path, which is null for a grant on the catalog
    // itself.
    PolarisResolvedPathWrapper securable =
        authorizeGrantOnCatalogSecurableOrThrow(
            op, catalogName, catalogRoleName, securableNames, securableType, securableSubType);
    PolarisEntity role = leaf(catalogRolePath(catalogRoleName));
    PolarisEntity securableEntity = leaf(securable);
    List<PolarisEntityCore> path = catalogPathOf(securable);
    PrivilegeResult result =
        grant
            ? metaStoreManager.grantPrivilegeOnSecurableToRole(
                polarisCallContext, role, path, securableEntity, privilege)
            : metaStoreManager.revokePrivilegeOnSecurableFromRole(
                polarisCallContext, role, path, securableEntity, privilege);
    // The action text names the privilege, the securable and the role. For example, granting
    // CATALOG_MANAGE_CONTENT on catalog sales to role admins reads "grant CATALOG_MANAGE_CONTENT
    // on sales to admins".
    checkPrivilegeResult(
        result,
        (grant ? "grant " : "revoke ") + privilege + " on " + securableEntity.getName()
            + (grant ? " to " : " from ") + catalogRoleName);
  }

  /**
   * A null or empty namespace is a 400 before any resolution. Otherwise its levels become the name
   * path.
   */
  private static List<String> namespaceLevels(Namespace namespace) {
    if (namespace == null || namespace.isEmpty()) {
      throw new BadRequestException("A namespace is required");
    }
    return List.of(namespace.levels());
  }

  /**
   * Appends the leaf name to the namespace levels. For example, namespace a.b with table t gives
   * [a, b, t]. A blank name is a 400.
   */
  private static List<String> withName(Namespace namespace, String name) {
    List<String> names = new ArrayList<>(namespaceLevels(namespace));
    if (name == null || name.isBlank()) {
      throw new BadRequestException("A name is required");
    }
    names.add(name);
    return names;
  }

  public void grantPrivilegeOnCatalogToRole(
      String catalogName, String catalogRoleName, PolarisPrivilege privilege) {
    // A catalog grant passes an empty name list, which makes the authorization step use the
    // reference catalog as the securable.
    grantOrRevoke(true, PolarisAuthorizableOperation.ADD_CATALOG_GRANT_TO_CATALOG_ROLE,
        catalogName, catalogRoleName, List.of(), PolarisEntityType.CATALOG,
        PolarisEntitySubType.ANY_SUBTYPE, privilege);
  }

  public void revokePrivilegeOnCatalogFromRole(
      String catalogName, String catalogRoleName, PolarisPrivilege privilege) {
    grantOrRevoke(false, PolarisAuthorizableOperation.REVOKE_CATALOG_GRANT_FROM_CATALOG_ROLE,
        catalogName, catalogRoleName, List.of(), PolarisEntityType.CATALOG,
        PolarisEntitySubType.ANY_SUBTYPE, privilege);
  }

  public void grantPrivilegeOnNamespaceToRole(
      String catalogName, String catalogRoleName, Namespace namespace, PolarisPrivilege privilege) {
    grantOrRevoke(true, PolarisAuthorizableOperation.ADD_NAMESPACE_GRANT_TO_CATALOG_ROLE,
        catalogName, catalogRoleName, namespaceLevels(namespace), PolarisEntityType.NAMESPACE,
        PolarisEntitySubType.ANY_SUBTYPE, privilege);
  }

  public void revokePrivilegeOnNamespaceFromRole(
      String catalogName, String catalogRoleName, Namespace namespace, PolarisPrivilege privilege) {
    grantOrRevoke(false, PolarisAuthorizableOperation.REVOKE_NAMESPACE_GRANT_FROM_CATALOG_ROLE,
        catalogName, catalogRoleName, namespaceLevels(namespace), PolarisEntityType.NAMESPACE,
        PolarisEntitySubType.ANY_SUBTYPE, privilege);
  }

  public void grantPrivilegeOnTableToRole(
      String catalogName, String catalogRoleName, TableIdentifier identifier, PolarisPrivilege privilege) {
    // Tables and views share the TABLE_LIKE type. The subtype passed here decides which one must
    // resolve, and also whether a missing entity is reported as a table or a view.
    grantOrRevoke(true, PolarisAuthorizableOperation.ADD_TABLE_GRANT_TO_CATALOG_ROLE,
        catalogName, catalogRoleName, withName(identifier.namespace(), identifier.name()),
        PolarisEntityType.TABLE_LIKE, PolarisEntitySubType.ICEBERG_TABLE, privilege);
  }

  public void revokePrivilegeOnTableFromRole(
      String catalogName, String catalogRoleName, TableIdentifier identifier, PolarisPrivilege privilege) {
    grantOrRevoke(false, PolarisAuthorizableOperation.REVOKE_TABLE_GRANT_FROM_CATALOG_ROLE,
        catalogName, catalogRoleName, withName(identifier.namespace(), identifier.name()),
        PolarisEntityType.TABLE_LIKE, PolarisEntitySubType.ICEBERG_TABLE, privilege);
  }

  public void grantPrivilegeOnViewToRole(
      String catalogName, String catalogRoleName, TableIdentifier identifier, PolarisPrivilege privilege) {
    grantOrRevoke(true, PolarisAuthorizableOperation.ADD_VIEW_GRANT_TO_CATALOG_ROLE,
        catalogName, catalogRoleName, withName(identifier.namespace(), identifier.name()),
        PolarisEntityType.TABLE_LIKE, PolarisEntitySubType.ICEBERG_VIEW, privilege);
  }

  public void revokePrivilegeOnViewFromRole(
      String catalogName, String catalogRoleName, TableIdentifier identifier, PolarisPrivilege privilege) {
    grantOrRevoke(false, PolarisAuthorizableOperation.REVOKE_VIEW_GRANT_FROM_CATALOG_ROLE,
        catalogName, catalogRoleName, withName(identifier.namespace(), identifier.name()),
        PolarisEntityType.TABLE_LIKE, PolarisEntitySubType.ICEBERG_VIEW, privilege);
  }

  public void grantPrivilegeOnPolicyToRole(
      String catalogName, String catalogRoleName, Namespace namespace, String policyName,
      PolarisPrivilege privilege) {
    // A policy is addressed like a table: its namespace levels followed by its name.
    grantOrRevoke(true, PolarisAuthorizableOperation.ADD_POLICY_GRANT_TO_CATALOG_ROLE,
        catalogName, catalogRoleName, withName(namespace, policyName), PolarisEntityType.POLICY,
        PolarisEntitySubType.ANY_SUBTYPE, privilege);
  }

  public void revokePrivilegeOnPolicyFromRole(
      String catalogName, String catalogRoleName, Namespace namespace, String policyName,
      PolarisPrivilege privilege) {
    grantOrRevoke(false, PolarisAuthorizableOperation.REVOKE_POLICY_GRANT_FROM_CATALOG_ROLE,
        catalogName, catalogRoleName, withName(namespace, policyName), PolarisEntityType.POLICY,
        PolarisEntitySubType.ANY_SUBTYPE, privilege);
  }

  /** The grants held by a catalog role, as REST grant resources. */
  public List<GrantResource> listGrantsForCatalogRole(String catalogName, String catalogRoleName) {
    // Each grant held by the role is turned into a REST grant resource. Grants with no privilege,
    // with a securable that cannot be loaded, or with a privilege that has no REST form on that
    // securable are skipped.
    authorizeBasicCatalogRoleOperationOrThrow(
        PolarisAuthorizableOperation.LIST_GRANTS_FOR_CATALOG_ROLE, catalogName, catalogRoleName);
    PolarisEntity role = leaf(catalogRolePath(catalogRoleName));
    long catalogId = leaf(catalogPath()).getId();
    List<GrantResource> result = new ArrayList<>();
    // One cache keyed by entity id serves both securable lookups and parent namespace walks, so
    // each id is loaded at most once per listing.
    Map<Long, PolarisEntity> cache = new HashMap<>();
    for (PolarisGrantRecord grant : grantsToGranteeOf(role, null, null)) {
      PolarisPrivilege privilege = grant.getPrivilege();
      if (privilege == null) {
        continue;
      }
      PolarisEntity securable =
          loadAnyType(grant.getSecurableCatalogId(), grant.getSecurableId(), cache);
      if (securable == null) {
        continue;
      }
      GrantResource resource = toGrantResource(securable, privilege, catalogId, cache);
      if (resource != null) {
        result.add(resource);
      }
    }
    return result;
  }

  /**
   * Finds an entity whose type is unknown by trying types in turn. When the id equals the catalog
   * id, or the catalog id is NULL_ID, the grant likely targets a catalog, so CATALOG is tried
   * first. Otherwise namespaces, tables and policies come first. Catalogs are always loaded with
   * NULL_ID as their catalog id.
   */
  private PolarisEntity loadAnyType(long catalogId, long id, Map<Long, PolarisEntity> cache) {
    // containsKey and not a null check, because a failed lookup is cached as null and must not be
    // retried.
    if (cache.containsKey(id)) {
      return cache.get(id);
    }
    PolarisEntity found = null;
    List<PolarisEntityType> candidates =
        id == catalogId || catalogId == PolarisEntityConstants.NULL_ID
            ? List.of(PolarisEntityType.CATALOG, PolarisEntityType.NAMESPACE, PolarisEntityType.TABLE_LIKE, PolarisEntityType.POLICY)
            : List.of(PolarisEntityType.NAMESPACE, PolarisEntityType.TABLE_LIKE, PolarisEntityType.POLICY, PolarisEntityType.CATALOG);
    for (PolarisEntityType type : candidates) {
      found = loadOrNull(type == PolarisEntityType.CATALOG ? PolarisEntityConstants.NULL_ID : catalogId, id, type);
      if (found != null) {
        break;
      }
    }
    cache.put(id, found);
    return found;
  }

  /** The namespace levels from the catalog down to {@code entity}'s parent. */
  private List<String> parentNamespace(PolarisEntity entity, long catalogId, Map<Long, PolarisEntity> cache) {
    // Walks parent ids upward until the catalog id or NULL_ID, adding each namespace name at the
    // front. For example, table t under namespace b under namespace a in catalog 10 gives [a, b].
    // A parent that cannot be loaded ends the walk early, and the guard stops it after 1000 steps.
    List<String> levels = new ArrayList<>();
    long parentId = entity.getParentId();
    int guard = 0;
    while (parentId != catalogId && parentId != PolarisEntityConstants.NULL_ID && guard++ < 1000) {
      PolarisEntity parent = cache.get(parentId);
      if (parent == null) {
        parent = loadOrNull(catalogId, parentId, PolarisEntityType.NAMESPACE);
        cache.put(parentId, parent);
      }
      if (parent == null) {
        break;
      }
      levels.add(0, parent.getName());
      parentId = parent.getParentId();
    }
    return levels;
  }

  private GrantResource toGrantResource(
      PolarisEntity securable, PolarisPrivilege privilege, long catalogId, Map<Long, PolarisEntity> cache) {
    // REST privilege enums are matched to the Polaris privilege by constant name. valueOf throws
    // IllegalArgumentException when the REST enum for that securable type has no such constant.
    // That is caught below and the grant is skipped.
    String name = privilege.name();
    try {
      switch (securable.getType()) {
        case CATALOG:
          return new CatalogGrant(CatalogPrivilege.valueOf(name));
        case NAMESPACE: {
          // A namespace grant names the namespace itself, so its own name is appended after its
          // parents.
          List<String> ns = parentNamespace(securable, catalogId, cache);
          ns.add(securable.getName());
          return new NamespaceGrant(ns, NamespacePrivilege.valueOf(name));
        }
        case TABLE_LIKE: {
          List<String> ns = parentNamespace(securable, catalogId, cache);
          if (securable.getSubType() == PolarisEntitySubType.ICEBERG_VIEW) {
            return new ViewGrant(ns, securable.getName(), ViewPrivilege.valueOf(name));
          }
          return new TableGrant(ns, securable.getName(), TablePrivilege.valueOf(name));
        }
        case POLICY: {
          List<String> ns = parentNamespace(securable, catalogId, cache);
          return new PolicyGrant(ns, securable.getName(), PolicyPrivilege.valueOf(name));
        }
        default:
          return null;
      }
    } catch (IllegalArgumentException e) {
      LOGGER.debug("Privilege {} has no REST form on {}", privilege, securable.getType());
      return null;
    }
  }

  /** Maps a REST privilege enum constant to the {@link PolarisPrivilege} of the same name. */
  public static PolarisPrivilege toPolarisPrivilege(Enum<?> privilege) {
    if (privilege == null) {
      throw new BadRequestException("A privilege is required");
    }
    try {
      return PolarisPrivilege.valueOf(privilege.name().toUpperCase(Locale.ROOT));
    } catch (IllegalArgumentException e) {
      throw new BadRequestException("Unknown privilege %s", privilege);
    }
  }

  /** The names of the entities, for logging. */
  static String names(List<? extends PolarisEntityCore> entities) {
    // Joins the names with a bare comma. For example, roles a and b give "a,b".
    return entities.stream().map(PolarisEntityCore::getName).collect(Collectors.joining(","));
  }
}
