package org.apache.polaris.core.persistence;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.auth.PolarisGrantManager;
import org.apache.polaris.core.auth.PolarisSecretsManager;
import org.apache.polaris.core.entity.LocationBasedEntity;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.entity.PolarisEntityCore;
import org.apache.polaris.core.entity.PolarisEntityId;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.entity.PrincipalRoleEntity;
import org.apache.polaris.core.persistence.dao.entity.BaseResult;
import org.apache.polaris.core.persistence.dao.entity.ChangeTrackingResult;
import org.apache.polaris.core.persistence.dao.entity.CreateCatalogResult;
import org.apache.polaris.core.persistence.dao.entity.CreatePrincipalResult;
import org.apache.polaris.core.persistence.dao.entity.DropEntityResult;
import org.apache.polaris.core.persistence.dao.entity.EntitiesResult;
import org.apache.polaris.core.persistence.dao.entity.EntityResult;
import org.apache.polaris.core.persistence.dao.entity.EntityWithPath;
import org.apache.polaris.core.persistence.dao.entity.GenerateEntityIdResult;
import org.apache.polaris.core.persistence.dao.entity.ListEntitiesResult;
import org.apache.polaris.core.persistence.dao.entity.ResolvedEntityResult;
import org.apache.polaris.core.persistence.pagination.Page;
import org.apache.polaris.core.persistence.pagination.PageToken;
import org.apache.polaris.core.policy.PolarisPolicyMappingManager;
import org.apache.polaris.core.storage.PolarisCredentialVendor;

/**
 * The metastore of a realm: entities, grants, principal secrets, policy mappings and tasks with
 * their consistency rules. Stateless; the realm's persistence session comes with the call context
 * ({@link PolarisCallContext#getMetaStore()}).
 *
 * <p>{@code catalogPath} arguments list the entities from the catalog down to the parent of the
 * entity concerned; null or empty for top-level entities (catalogs, principals, principal roles,
 * tasks).
 */
public interface PolarisMetaStoreManager
    extends PolarisSecretsManager, PolarisGrantManager, PolarisCredentialVendor, PolarisPolicyMappingManager {

  /**
   * Creates the root container, the root principal with its secrets, the service_admin principal
   * role granted to root and SERVICE_MANAGE_ACCESS on the root container granted to service_admin.
   */
  BaseResult bootstrapPolarisService(PolarisCallContext callCtx);

  /** Deletes everything in the realm. */
  BaseResult purge(PolarisCallContext callCtx);

  EntityResult readEntityByName(
      PolarisCallContext callCtx,
      List<PolarisEntityCore> catalogPath,
      PolarisEntityType entityType,
      PolarisEntitySubType entitySubType,
      String name);

  /** Name-index records of the children of the path's leaf (sub-type ANY_SUBTYPE for all). */
  ListEntitiesResult listEntities(
      PolarisCallContext callCtx,
      List<PolarisEntityCore> catalogPath,
      PolarisEntityType entityType,
      PolarisEntitySubType entitySubType,
      PageToken pageToken);

  /** Like {@link #listEntities} but returning the full entities. */
  Page<PolarisBaseEntity> loadEntities(
      PolarisCallContext callCtx,
      List<PolarisEntityCore> catalogPath,
      PolarisEntityType entityType,
      PolarisEntitySubType entitySubType,
      PageToken pageToken);

  default List<PolarisBaseEntity> loadEntitiesAll(
      PolarisCallContext callCtx,
      List<PolarisEntityCore> catalogPath,
      PolarisEntityType entityType,
      PolarisEntitySubType entitySubType) {
    return loadEntities(callCtx, catalogPath, entityType, entitySubType, PageToken.readEverything()).items();
  }

  GenerateEntityIdResult generateNewEntityId(PolarisCallContext callCtx);

  /** Creates a principal (id already assigned) with new secrets; the result has the plain secrets. */
  CreatePrincipalResult createPrincipal(PolarisCallContext callCtx, PolarisBaseEntity principal);

  /**
   * Creates a catalog with its catalog_admin role (holding CATALOG_MANAGE_ACCESS and
   * CATALOG_MANAGE_METADATA), granted to the given principal roles, or to service_admin if none.
   */
  CreateCatalogResult createCatalog(
      PolarisCallContext callCtx, PolarisBaseEntity catalog, List<PolarisEntityCore> principalRoles);

  /**
   * Creates the entity unless an entity with its id exists already (then returns that one);
   * {@code ENTITY_ALREADY_EXISTS} if another entity of the same type has that name.
   */
  EntityResult createEntityIfNotExists(
      PolarisCallContext callCtx, List<PolarisEntityCore> catalogPath, PolarisBaseEntity entity);

  /** All-or-nothing {@link #createEntityIfNotExists} for several entities under one path. */
  EntitiesResult createEntitiesIfNotExist(
      PolarisCallContext callCtx,
      List<PolarisEntityCore> catalogPath,
      List<? extends PolarisBaseEntity> entities);

  /**
   * Replaces the properties and internal properties of an entity, provided its entity version is
   * still the one given ({@code TARGET_ENTITY_CONCURRENTLY_MODIFIED} otherwise). The stored
   * entity gets version + 1.
   */
  EntityResult updateEntityPropertiesIfNotChanged(
      PolarisCallContext callCtx, List<PolarisEntityCore> catalogPath, PolarisBaseEntity entity);

  /** All-or-nothing {@link #updateEntityPropertiesIfNotChanged} for several entities. */
  EntitiesResult updateEntitiesPropertiesIfNotChanged(
      PolarisCallContext callCtx, List<EntityWithPath> entities);

  /**
   * Renames and/or moves an entity: {@code renamedEntity} gives the new name and properties,
   * {@code newCatalogPath} the new parent (null: same parent).
   */
  EntityResult renameEntity(
      PolarisCallContext callCtx,
      List<PolarisEntityCore> catalogPath,
      PolarisBaseEntity entityToRename,
      List<PolarisEntityCore> newCatalogPath,
      PolarisEntity renamedEntity);

  /**
   * Drops an entity with its grants and policy mappings. Refuses the root container, root
   * principal, service_admin and catalog_admin, non-empty namespaces and catalogs, and policies
   * still attached (unless {@code cleanup}). With {@code cleanup}, a table-like entity gets an
   * ENTITY_CLEANUP_SCHEDULER task whose id is returned.
   */
  DropEntityResult dropEntityIfExists(
      PolarisCallContext callCtx,
      List<PolarisEntityCore> catalogPath,
      PolarisBaseEntity entityToDrop,
      Map<String, String> cleanupProperties,
      boolean cleanup);

  EntityResult loadEntity(
      PolarisCallContext callCtx, long entityCatalogId, long entityId, PolarisEntityType entityType);

  /**
   * Leases up to the page size of tasks (all if unpaged) that are not leased or whose lease
   * timed out, recording {@code executorId}, the start time and the attempt count.
   */
  EntitiesResult loadTasks(PolarisCallContext callCtx, String executorId, PageToken pageToken);

  ChangeTrackingResult loadEntitiesChangeTracking(
      PolarisCallContext callCtx, List<PolarisEntityId> entityIds);

  ResolvedEntityResult loadResolvedEntityById(
      PolarisCallContext callCtx, long entityCatalogId, long entityId, PolarisEntityType entityType);

  ResolvedEntityResult loadResolvedEntityByName(
      PolarisCallContext callCtx,
      long entityCatalogId,
      long parentId,
      PolarisEntityType entityType,
      String entityName);

  /**
   * Returns what changed since the given versions: the entity if its version differs, the grant
   * records if their version differs (null otherwise); {@code ENTITY_NOT_FOUND} if dropped.
   */
  ResolvedEntityResult refreshResolvedEntity(
      PolarisCallContext callCtx,
      int entityVersion,
      int entityGrantRecordsVersion,
      PolarisEntityType entityType,
      long entityCatalogId,
      long entityId);

  default Optional<PrincipalEntity> findRootPrincipal(PolarisCallContext callCtx) {
    return findPrincipalByName(callCtx, PolarisEntityConstants.ROOT_PRINCIPAL_NAME);
  }

  default Optional<PrincipalEntity> findPrincipalByName(PolarisCallContext callCtx, String name) {
    EntityResult result =
        readEntityByName(callCtx, null, PolarisEntityType.PRINCIPAL, PolarisEntitySubType.NULL_SUBTYPE, name);
    return result.isSuccess() ? Optional.of(PrincipalEntity.of(result.getEntity())) : Optional.empty();
  }

  default Optional<PrincipalRoleEntity> findPrincipalRoleByName(PolarisCallContext callCtx, String name) {
    EntityResult result =
        readEntityByName(
            callCtx, null, PolarisEntityType.PRINCIPAL_ROLE, PolarisEntitySubType.NULL_SUBTYPE, name);
    return result.isSuccess() ? Optional.of(PrincipalRoleEntity.of(result.getEntity())) : Optional.empty();
  }

  /** True if entities returned by updates may be stale and must be reloaded by the caller. */
  default boolean requiresEntityReload() {
    return true;
  }

  /** See {@link BasePersistence#hasOverlappingSiblings}. */
  default <T extends PolarisEntity & LocationBasedEntity>
      Optional<Optional<String>> hasOverlappingSiblings(PolarisCallContext callCtx, T entity) {
    return callCtx.getMetaStore().hasOverlappingSiblings(callCtx, entity);
  }
}
