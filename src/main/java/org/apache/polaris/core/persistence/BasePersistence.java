package org.apache.polaris.core.persistence;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.entity.EntityNameLookupRecord;
import org.apache.polaris.core.entity.LocationBasedEntity;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisChangeTrackingVersions;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntityId;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.persistence.pagination.Page;
import org.apache.polaris.core.persistence.pagination.PageToken;
import org.apache.polaris.core.policy.PolarisPolicyMappingRecord;

/**
 * Storage primitives of one realm: entities (by id and by name), grant records, principal
 * secrets and policy mappings. Business rules live in the {@link PolarisMetaStoreManager}.
 */
public interface BasePersistence {

  long generateNewId(PolarisCallContext callCtx);

  /**
   * Creates ({@code originalEntity == null}) or replaces an entity. When replacing, the stored
   * entity must still be {@code originalEntity} (same entity and grant-records versions);
   * {@code nameOrParentChanged} moves the entry of the name index.
   */
  void writeEntity(
      PolarisCallContext callCtx,
      PolarisBaseEntity entity,
      boolean nameOrParentChanged,
      PolarisBaseEntity originalEntity);

  /** Removes the entity and its name-index entry (not its grants or mappings). */
  void deleteEntity(PolarisCallContext callCtx, PolarisBaseEntity entity);

  /** Removes everything from the realm. */
  void deleteAll(PolarisCallContext callCtx);

  /** The entity, or null if absent or not of the given type. */
  PolarisBaseEntity lookupEntity(PolarisCallContext callCtx, long catalogId, long entityId, int typeCode);

  /** The entities, in order, with null for those that do not exist. */
  List<PolarisBaseEntity> lookupEntities(PolarisCallContext callCtx, List<PolarisEntityId> entityIds);

  /** The versions of the entities, in order, with null for those that do not exist. */
  default List<PolarisChangeTrackingVersions> lookupEntityVersions(
      PolarisCallContext callCtx, List<PolarisEntityId> entityIds) {
    List<PolarisChangeTrackingVersions> result = new java.util.ArrayList<>(entityIds.size());
    for (PolarisBaseEntity e : lookupEntities(callCtx, entityIds)) {
      result.add(
          e == null ? null : new PolarisChangeTrackingVersions(e.getEntityVersion(), e.getGrantRecordsVersion()));
    }
    return result;
  }

  default EntityNameLookupRecord lookupEntityIdAndSubTypeByName(
      PolarisCallContext callCtx, long catalogId, long parentId, int typeCode, String name) {
    PolarisBaseEntity entity = lookupEntityByName(callCtx, catalogId, parentId, typeCode, name);
    return entity == null ? null : new EntityNameLookupRecord(entity);
  }

  PolarisBaseEntity lookupEntityByName(
      PolarisCallContext callCtx, long catalogId, long parentId, int typeCode, String name);

  /** Children of the given type under {@code parentId}, ordered by name, filtered, then paged. */
  Page<PolarisBaseEntity> listEntities(
      PolarisCallContext callCtx,
      long catalogId,
      long parentId,
      PolarisEntityType entityType,
      Predicate<PolarisBaseEntity> entityFilter,
      PageToken pageToken);

  /** True if {@code parentId} has children (of the given type, or of any type if null). */
  boolean hasChildren(
      PolarisCallContext callCtx, PolarisEntityType optionalEntityType, long catalogId, long parentId);

  /** The grant-records version of the entity, 0 if it does not exist. */
  int lookupEntityGrantRecordsVersion(PolarisCallContext callCtx, long catalogId, long entityId);

  void writeToGrantRecords(PolarisCallContext callCtx, PolarisGrantRecord grantRecord);

  void deleteFromGrantRecords(PolarisCallContext callCtx, PolarisGrantRecord grantRecord);

  PolarisGrantRecord lookupGrantRecord(
      PolarisCallContext callCtx,
      long securableCatalogId,
      long securableId,
      long granteeCatalogId,
      long granteeId,
      int privilegeCode);

  List<PolarisGrantRecord> loadAllGrantRecordsOnSecurable(
      PolarisCallContext callCtx, long securableCatalogId, long securableId);

  List<PolarisGrantRecord> loadAllGrantRecordsOnGrantee(
      PolarisCallContext callCtx, long granteeCatalogId, long granteeId);

  /** Stored secrets (hashes only), or null. */
  PolarisPrincipalSecrets loadPrincipalSecrets(PolarisCallContext callCtx, String clientId);

  /** Generates and stores secrets for a new principal; the result includes the plain secrets. */
  PolarisPrincipalSecrets generateNewPrincipalSecrets(
      PolarisCallContext callCtx, String principalName, long principalId);

  /**
   * Rotates the main secret (the secondary slot gets {@code oldSecretHash}); with {@code reset}
   * both secrets are replaced. Returns the new secrets with plain text, or null if the client id
   * is unknown or belongs to another principal.
   */
  PolarisPrincipalSecrets rotatePrincipalSecrets(
      PolarisCallContext callCtx, String clientId, long principalId, boolean reset, String oldSecretHash);

  void deletePrincipalSecrets(PolarisCallContext callCtx, String clientId, long principalId);

  /** Creates or replaces (same target, type and policy) a policy mapping. */
  void writeToPolicyMappingRecords(PolarisCallContext callCtx, PolarisPolicyMappingRecord record);

  void deleteFromPolicyMappingRecords(PolarisCallContext callCtx, PolarisPolicyMappingRecord record);

  PolarisPolicyMappingRecord lookupPolicyMappingRecord(
      PolarisCallContext callCtx,
      long targetCatalogId,
      long targetId,
      int policyTypeCode,
      long policyCatalogId,
      long policyId);

  List<PolarisPolicyMappingRecord> loadPoliciesOnTargetByType(
      PolarisCallContext callCtx, long targetCatalogId, long targetId, int policyTypeCode);

  List<PolarisPolicyMappingRecord> loadAllPoliciesOnTarget(
      PolarisCallContext callCtx, long targetCatalogId, long targetId);

  List<PolarisPolicyMappingRecord> loadAllTargetsOnPolicy(
      PolarisCallContext callCtx, long policyCatalogId, long policyId);

  /**
   * Checks whether the location of {@code entity} overlaps the location of a sibling namespace or
   * table. Empty if this persistence cannot tell; else the conflicting location, if any.
   */
  default <T extends PolarisEntity & LocationBasedEntity>
      Optional<Optional<String>> hasOverlappingSiblings(PolarisCallContext callCtx, T entity) {
    return Optional.empty();
  }
}
