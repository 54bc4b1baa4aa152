package org.apache.polaris.core.persistence.resolver;

import jakarta.ws.rs.core.SecurityContext;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.CatalogEntity;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.persistence.ResolvedPolarisEntity;

/**
 * Collects the paths and names an operation needs, resolves them together with the caller's
 * roles ({@link #resolveAll()}), then hands out {@link PolarisResolvedPathWrapper}s by key for
 * authorization and execution.
 *
 * <p>Paths returned for catalog content start with the catalog entity; top-level entities are
 * returned as {@code [root container, entity]}.
 */
public class PolarisResolutionManifest {
  private final CallContext callContext;
  private final ResolverFactory resolverFactory;
  private final SecurityContext securityContext;
  private final String catalogName;
  private final Resolver primaryResolver;
  private final PolarisDiagnostics diagnostics;

  private final Map<Object, Integer> pathLookup = new HashMap<>();
  private final List<ResolverPath> addedPaths = new ArrayList<>();
  private final Map<Object, ResolverPath> passthroughPaths = new HashMap<>();
  private ResolverStatus primaryResolverStatus;

  public PolarisResolutionManifest(
      CallContext callContext,
      ResolverFactory resolverFactory,
      SecurityContext securityContext,
      String catalogName) {
    this.callContext = callContext;
    this.resolverFactory = resolverFactory;
    this.securityContext = securityContext;
    this.catalogName = catalogName;
    this.primaryResolver = resolverFactory.createResolver(callContext, securityContext, catalogName);
    this.diagnostics = callContext.getPolarisCallContext().getDiagServices();
  }

  public String getCatalogName() {
    return catalogName;
  }

  /** Adds a path inside the catalog, retrievable with {@link #getResolvedPath(Object)}. */
  public void addPath(ResolverPath path, Object key) {
    diagnostics.check(!pathLookup.containsKey(key), "duplicate_resolution_key", "key={}", key);
    pathLookup.put(key, addedPaths.size());
    addedPaths.add(path);
    primaryResolver.addPath(path);
  }

  /**
   * Adds a path that is also resolved afresh by {@link #getPassthroughResolvedPath(Object)}, e.g.
   * to see entities created after {@link #resolveAll()}.
   */
  public void addPassthroughPath(ResolverPath path, Object key) {
    addPath(path, key);
    passthroughPaths.put(key, path);
  }

  /** Adds a principal, principal role, catalog or catalog role (of this catalog) by name. */
  public void addTopLevelName(String entityName, PolarisEntityType entityType, boolean isOptional) {
    if (isOptional) {
      primaryResolver.addOptionalEntityByName(entityType, entityName);
    } else {
      primaryResolver.addEntityByName(entityType, entityName);
    }
  }

  public ResolverStatus resolveAll() {
    primaryResolverStatus = primaryResolver.resolveAll();
    return primaryResolverStatus;
  }

  public ResolverStatus getPrimaryResolverStatus() {
    return primaryResolverStatus;
  }

  private void checkResolved() {
    diagnostics.check(primaryResolverStatus != null, "resolve_all_must_be_called_first");
  }

  /** True for an external catalog whose content is proxied to a remote catalog. */
  public boolean getIsPassthroughFacade() {
    checkResolved();
    ResolvedPolarisEntity catalog = primaryResolver.getResolvedReferenceCatalog();
    return catalog != null && CatalogEntity.of(catalog.getEntity()).getConnectionConfigInfoJson() != null;
  }

  public PolarisResolvedPathWrapper getResolvedRootContainerEntityAsPath() {
    checkResolved();
    ResolvedPolarisEntity root = primaryResolver.getResolvedRootContainerEntity();
    return root == null ? null : new PolarisResolvedPathWrapper(List.of(root));
  }

  public PolarisResolvedPathWrapper getResolvedReferenceCatalogEntity() {
    return getResolvedReferenceCatalogEntity(false);
  }

  /** The catalog, preceded by the root container if {@code prependRootContainer}. */
  public PolarisResolvedPathWrapper getResolvedReferenceCatalogEntity(boolean prependRootContainer) {
    checkResolved();
    ResolvedPolarisEntity catalog = primaryResolver.getResolvedReferenceCatalog();
    if (catalog == null) {
      return null;
    }
    ResolvedPolarisEntity root = primaryResolver.getResolvedRootContainerEntity();
    return prependRootContainer && root != null
        ? new PolarisResolvedPathWrapper(List.of(root, catalog))
        : new PolarisResolvedPathWrapper(List.of(catalog));
  }

  /** The fully resolved path added under {@code key}; null if it resolved only partially. */
  public PolarisResolvedPathWrapper getResolvedPath(Object key) {
    checkResolved();
    Integer index = pathLookup.get(key);
    diagnostics.checkNotNull(index, "unknown_resolution_key", "key={}", key);
    List<List<ResolvedPolarisEntity>> paths = primaryResolver.getResolvedPaths();
    if (index >= paths.size()) {
      return null; // resolution stopped before the paths
    }
    List<ResolvedPolarisEntity> path = paths.get(index);
    return path.size() == addedPaths.get(index).getEntityNames().size() + 1
        ? new PolarisResolvedPathWrapper(path)
        : null;
  }

  /** Like {@link #getResolvedPath(Object)}, but null also if the leaf has another type/sub-type. */
  public PolarisResolvedPathWrapper getResolvedPath(
      Object key, PolarisEntityType entityType, PolarisEntitySubType subType) {
    return matching(getResolvedPath(key), entityType, subType);
  }

  /**
   * Resolves the passthrough path added under {@code key} again, now; returns the resolved prefix
   * (catalog first), which is partial if the path does not exist completely.
   */
  public PolarisResolvedPathWrapper getPassthroughResolvedPath(Object key) {
    checkResolved();
    ResolverPath path = passthroughPaths.get(key);
    diagnostics.checkNotNull(path, "unknown_passthrough_key", "key={}", key);
    Resolver resolver = resolverFactory.createResolver(callContext, securityContext, catalogName);
    resolver.addPath(new ResolverPath(path.getEntityNames(), path.getLastEntityType(), true));
    ResolverStatus status = resolver.resolveAll();
    if (status.getStatus() != ResolverStatus.StatusEnum.SUCCESS) {
      return null;
    }
    return new PolarisResolvedPathWrapper(resolver.getResolvedPath());
  }

  /** Like {@link #getPassthroughResolvedPath(Object)}, but null unless the full path exists with that leaf type. */
  public PolarisResolvedPathWrapper getPassthroughResolvedPath(
      Object key, PolarisEntityType entityType, PolarisEntitySubType subType) {
    PolarisResolvedPathWrapper resolved = getPassthroughResolvedPath(key);
    if (resolved == null
        || resolved.getResolvedFullPath().size() != passthroughPaths.get(key).getEntityNames().size() + 1) {
      return null;
    }
    return matching(resolved, entityType, subType);
  }

  private static PolarisResolvedPathWrapper matching(
      PolarisResolvedPathWrapper resolved, PolarisEntityType entityType, PolarisEntitySubType subType) {
    if (resolved == null) {
      return null;
    }
    PolarisEntity leaf = resolved.getRawLeafEntity();
    if (leaf.getType() != entityType
        || (subType != PolarisEntitySubType.ANY_SUBTYPE && leaf.getSubType() != subType)) {
      return null;
    }
    return resolved;
  }

  /** An entity added with {@link #addTopLevelName}, as {@code [root container, entity]}; null if absent. */
  public PolarisResolvedPathWrapper getResolvedTopLevelEntity(String entityName, PolarisEntityType entityType) {
    checkResolved();
    ResolvedPolarisEntity entity = primaryResolver.getResolvedEntity(entityType, entityName);
    if (entity == null) {
      return null;
    }
    ResolvedPolarisEntity root = primaryResolver.getResolvedRootContainerEntity();
    return root == null
        ? new PolarisResolvedPathWrapper(List.of(entity))
        : new PolarisResolvedPathWrapper(List.of(root, entity));
  }

  /** The caller's active principal roles and the catalog roles they activate in this catalog. */
  public Set<PolarisBaseEntity> getAllActivatedCatalogRoleAndPrincipalRoles() {
    checkResolved();
    Set<PolarisBaseEntity> activated = new LinkedHashSet<>(getAllActivatedPrincipalRoleEntities());
    primaryResolver.getResolvedCatalogRoles().values().forEach(role -> activated.add(role.getEntity()));
    return activated;
  }

  public Set<PolarisBaseEntity> getAllActivatedPrincipalRoleEntities() {
    checkResolved();
    Set<PolarisBaseEntity> activated = new LinkedHashSet<>();
    primaryResolver.getResolvedCallerPrincipalRoles().forEach(role -> activated.add(role.getEntity()));
    return activated;
  }

  /** The caller's principal entity, null without a caller. */
  public PolarisEntity getResolvedCallerPrincipal() {
    checkResolved();
    ResolvedPolarisEntity principal = primaryResolver.getResolvedCallerPrincipal();
    return principal == null ? null : principal.getEntity();
  }
}
