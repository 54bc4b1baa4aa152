package org.apache.polaris.core.persistence.resolver;

import jakarta.ws.rs.core.SecurityContext;
import java.security.Principal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrivilege;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.ResolvedPolarisEntity;
import org.apache.polaris.core.persistence.cache.EntityCache;
import org.apache.polaris.core.persistence.dao.entity.ResolvedEntityResult;

/**
 * Resolves, in one go, everything an authorization decision needs: the root container, the
 * caller's principal with its active principal roles, the reference catalog with the catalog roles
 * those principal roles activate in it, entities requested by name and paths inside the catalog.
 *
 * <p>The caller is the {@link SecurityContext#getUserPrincipal() user principal} (looked up by
 * name); its active principal roles are the roles granted to it for which {@link
 * SecurityContext#isUserInRole} holds. Without a security context or user principal nothing is
 * resolved for the caller.
 */
public class Resolver {
  private static final long NULL_ID = PolarisEntityConstants.NULL_ID;
  private static final long ROOT_ID = PolarisEntityConstants.ROOT_ENTITY_ID;

  private record NamedEntity(PolarisEntityType type, String name, boolean optional) {}

  private final PolarisCallContext callCtx;
  private final PolarisMetaStoreManager metaStoreManager;
  private final SecurityContext securityContext;
  private final EntityCache cache;
  private final String referenceCatalogName;

  private final List<ResolverPath> pathsToResolve = new ArrayList<>();
  private final List<NamedEntity> entitiesToResolve = new ArrayList<>();

  private ResolvedPolarisEntity resolvedRootContainer;
  private ResolvedPolarisEntity resolvedCallerPrincipal;
  private final List<ResolvedPolarisEntity> resolvedCallerPrincipalRoles = new ArrayList<>();
  private ResolvedPolarisEntity resolvedReferenceCatalog;
  private final Map<Long, ResolvedPolarisEntity> resolvedCatalogRoles = new LinkedHashMap<>();
  private final List<List<ResolvedPolarisEntity>> resolvedPaths = new ArrayList<>();
  private final Map<NamedEntity, ResolvedPolarisEntity> resolvedEntities = new LinkedHashMap<>();
  private ResolverStatus status;

  /**
   * @param cache optional entity cache of the realm
   * @param referenceCatalogName catalog in which paths and catalog roles are resolved; may be null
   */
  public Resolver(
      PolarisCallContext callCtx,
      PolarisMetaStoreManager metaStoreManager,
      SecurityContext securityContext,
      EntityCache cache,
      String referenceCatalogName) {
    this.callCtx = callCtx;
    this.metaStoreManager = metaStoreManager;
    this.securityContext = securityContext;
    this.cache = cache;
    this.referenceCatalogName = referenceCatalogName;
  }

  public String getReferenceCatalogName() {
    return referenceCatalogName;
  }

  /** Adds a path to resolve inside the reference catalog; resolved paths keep this order. */
  public void addPath(ResolverPath path) {
    callCtx.getDiagServices().check(referenceCatalogName != null, "path_requires_reference_catalog");
    pathsToResolve.add(path);
  }

  /** Adds a principal, principal role, catalog or (in the reference catalog) catalog role. */
  public void addEntityByName(PolarisEntityType entityType, String entityName) {
    entitiesToResolve.add(new NamedEntity(entityType, entityName, false));
  }

  public void addOptionalEntityByName(PolarisEntityType entityType, String entityName) {
    entitiesToResolve.add(new NamedEntity(entityType, entityName, true));
  }

  /** Resolves everything added so far; may be called again to re-resolve. */
  public ResolverStatus resolveAll() {
    resolvedRootContainer = null;
    resolvedCallerPrincipal = null;
    resolvedCallerPrincipalRoles.clear();
    resolvedReferenceCatalog = null;
    resolvedCatalogRoles.clear();
    resolvedPaths.clear();
    resolvedEntities.clear();
    status = doResolveAll();
    return status;
  }

  private ResolverStatus doResolveAll() {
    resolvedRootContainer =
        byName(NULL_ID, ROOT_ID, PolarisEntityType.ROOT, PolarisEntityConstants.ROOT_CONTAINER_NAME);

    Principal principal = securityContext == null ? null : securityContext.getUserPrincipal();
    if (principal != null) {
      resolvedCallerPrincipal = byName(NULL_ID, ROOT_ID, PolarisEntityType.PRINCIPAL, principal.getName());
      if (resolvedCallerPrincipal == null) {
        return ResolverStatus.callerPrincipalDoesNotExist(principal.getName());
      }
      for (PolarisGrantRecord grant : resolvedCallerPrincipal.getGrantRecordsAsGrantee()) {
        if (grant.privilegeCode() == PolarisPrivilege.PRINCIPAL_ROLE_USAGE.getCode()) {
          ResolvedPolarisEntity role =
              byId(grant.securableCatalogId(), grant.securableId(), PolarisEntityType.PRINCIPAL_ROLE);
          if (role != null && securityContext.isUserInRole(role.getEntity().getName())) {
            resolvedCallerPrincipalRoles.add(role);
          }
        }
      }
    }

    if (referenceCatalogName != null) {
      resolvedReferenceCatalog = byName(NULL_ID, ROOT_ID, PolarisEntityType.CATALOG, referenceCatalogName);
      if (resolvedReferenceCatalog == null) {
        return ResolverStatus.entityCouldNotBeResolved(PolarisEntityType.CATALOG, referenceCatalogName);
      }
      long catalogId = resolvedReferenceCatalog.getEntity().getId();
      for (ResolvedPolarisEntity principalRole : resolvedCallerPrincipalRoles) {
        for (PolarisGrantRecord grant : principalRole.getGrantRecordsAsGrantee()) {
          if (grant.privilegeCode() == PolarisPrivilege.CATALOG_ROLE_USAGE.getCode()
              && grant.securableCatalogId() == catalogId
              && !resolvedCatalogRoles.containsKey(grant.securableId())) {
            ResolvedPolarisEntity catalogRole =
                byId(grant.securableCatalogId(), grant.securableId(), PolarisEntityType.CATALOG_ROLE);
            if (catalogRole != null) {
              resolvedCatalogRoles.put(grant.securableId(), catalogRole);
            }
          }
        }
      }
    }

    for (NamedEntity named : entitiesToResolve) {
      ResolvedPolarisEntity resolved;
      if (named.type() == PolarisEntityType.CATALOG_ROLE) {
        callCtx.getDiagServices().checkNotNull(resolvedReferenceCatalog, "catalog_role_requires_reference_catalog");
        long catalogId = resolvedReferenceCatalog.getEntity().getId();
        resolved = byName(catalogId, catalogId, named.type(), named.name());
      } else {
        resolved = byName(NULL_ID, ROOT_ID, named.type(), named.name());
      }
      if (resolved != null) {
        resolvedEntities.put(new NamedEntity(named.type(), named.name(), false), resolved);
      } else if (!named.optional()) {
        return ResolverStatus.entityCouldNotBeResolved(named.type(), named.name());
      }
    }

    ResolverStatus pathStatus = ResolverStatus.SUCCESS;
    for (ResolverPath path : pathsToResolve) {
      List<ResolvedPolarisEntity> resolvedPath = new ArrayList<>();
      long catalogId = resolvedReferenceCatalog.getEntity().getId();
      long parentId = catalogId;
      List<String> names = path.getEntityNames();
      for (int i = 0; i < names.size(); i++) {
        PolarisEntityType type = i == names.size() - 1 ? path.getLastEntityType() : PolarisEntityType.NAMESPACE;
        ResolvedPolarisEntity element = byName(catalogId, parentId, type, names.get(i));
        if (element == null) {
          break;
        }
        resolvedPath.add(element);
        parentId = element.getEntity().getId();
      }
      resolvedPaths.add(resolvedPath);
      if (resolvedPath.size() != names.size() && !path.isOptional() && pathStatus == ResolverStatus.SUCCESS) {
        pathStatus = ResolverStatus.pathCouldNotBeFullyResolved(path);
      }
    }
    return pathStatus;
  }

  private ResolvedPolarisEntity byName(long catalogId, long parentId, PolarisEntityType type, String name) {
    if (cache != null) {
      return cache.getOrLoadEntityByName(callCtx, catalogId, parentId, type, name);
    }
    return toResolved(metaStoreManager.loadResolvedEntityByName(callCtx, catalogId, parentId, type, name));
  }

  private ResolvedPolarisEntity byId(long catalogId, long id, PolarisEntityType type) {
    if (cache != null) {
      return cache.getOrLoadEntityById(callCtx, catalogId, id, type);
    }
    return toResolved(metaStoreManager.loadResolvedEntityById(callCtx, catalogId, id, type));
  }

  private static ResolvedPolarisEntity toResolved(ResolvedEntityResult result) {
    return result.isSuccess() ? new ResolvedPolarisEntity(result.getEntity(), result.getEntityGrantRecords()) : null;
  }

  public ResolverStatus getStatus() {
    return status;
  }

  public ResolvedPolarisEntity getResolvedRootContainerEntity() {
    return resolvedRootContainer;
  }

  public ResolvedPolarisEntity getResolvedCallerPrincipal() {
    return resolvedCallerPrincipal;
  }

  /** The caller's active principal roles. */
  public List<ResolvedPolarisEntity> getResolvedCallerPrincipalRoles() {
    return resolvedCallerPrincipalRoles;
  }

  public ResolvedPolarisEntity getResolvedReferenceCatalog() {
    return resolvedReferenceCatalog;
  }

  /** Catalog roles of the reference catalog activated by the caller's active principal roles, by id. */
  public Map<Long, ResolvedPolarisEntity> getResolvedCatalogRoles() {
    return resolvedCatalogRoles;
  }

  /**
   * Resolved paths in the order added; each starts with the reference catalog entity followed by
   * the resolved elements (fewer than requested if the path was resolved only partially).
   */
  public List<List<ResolvedPolarisEntity>> getResolvedPaths() {
    return resolvedPaths.stream()
        .map(
            path -> {
              List<ResolvedPolarisEntity> withCatalog = new ArrayList<>(path.size() + 1);
              withCatalog.add(resolvedReferenceCatalog);
              withCatalog.addAll(path);
              return withCatalog;
            })
        .toList();
  }

  /** The first resolved path (see {@link #getResolvedPaths()}). */
  public List<ResolvedPolarisEntity> getResolvedPath() {
    return getResolvedPaths().get(0);
  }

  /** An entity added by name, or null if it was optional and does not exist. */
  public ResolvedPolarisEntity getResolvedEntity(PolarisEntityType entityType, String entityName) {
    return resolvedEntities.get(new NamedEntity(entityType, entityName, false));
  }
}
