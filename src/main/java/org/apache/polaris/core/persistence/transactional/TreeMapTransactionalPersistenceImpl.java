/*
 * Implements every persistence operation as one short transaction on a shared TreeMapMetaStore.
 * Each method wraps its body in locked, which calls the store's runInTransaction, so the body
 * holds the store's single lock and, when it is the outermost call, has its writes undone if it
 * throws. Entities live in an id table plus a name index that writeEntity and deleteEntity keep in
 * step. Grants and policy mappings are each kept in two sorted sets that are written and removed
 * together, so a lookup by either side is a range scan. Calls made inside a caller's
 * runInTransaction join that outer transaction instead of committing on their own.
 */
package org.apache.polaris.core.persistence.transactional;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.Supplier;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.entity.EntityNameLookupRecord;
import org.apache.polaris.core.entity.LocationBasedEntity;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisChangeTrackingVersions;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.entity.PolarisEntityId;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.persistence.PrincipalSecretsGenerator;
import org.apache.polaris.core.persistence.pagination.Page;
import org.apache.polaris.core.persistence.pagination.PageToken;
import org.apache.polaris.core.persistence.transactional.TreeMapMetaStore.EntityKey;
import org.apache.polaris.core.persistence.transactional.TreeMapMetaStore.NameKey;
import org.apache.polaris.core.policy.PolarisPolicyMappingRecord;

/** {@link TransactionalPersistence} over a {@link TreeMapMetaStore}; every call is atomic on its own. */
public class TreeMapTransactionalPersistenceImpl implements TransactionalPersistence {
  /**
   * Shared store; every read and write below goes through its lock, either through locked or
   * through the runIn methods.
   */
  private final TreeMapMetaStore store;
  private final PrincipalSecretsGenerator secretsGenerator;

  public TreeMapTransactionalPersistenceImpl(
      TreeMapMetaStore store, PrincipalSecretsGenerator secretsGenerator) {
    this.store = store;
    // A null generator falls back to PrincipalSecretsGenerator.RANDOM_SECRETS.
    this.secretsGenerator =
        secretsGenerator == null ? PrincipalSecretsGenerator.RANDOM_SECRETS : secretsGenerator;
  }

  private PolarisDiagnostics diag() {
    return store.getDiagnostics();
  }

  /**
   * Runs body as a store transaction: as the outermost call, a thrown exception undoes its writes;
   * when nested, the enclosing transaction decides.
   */
  private <T> T locked(Supplier<T> body) {
    return store.runInTransaction(body);
  }

  /**
   * Adapts the Runnable to a Supplier returning null so that the same store method can run it.
   */
  private void locked(Runnable body) {
    store.runInTransaction(
        () -> {
          body.run();
          return null;
        });
  }

  // ---- transactions

  @Override
  public <T> T runInTransaction(PolarisCallContext callCtx, Supplier<T> transactionCode) {
    // Read and write transactions are not distinguished: this and the three variants below all
    // take the store's one lock and undo-log path.
    return store.runInTransaction(transactionCode);
  }

  @Override
  public void runActionInTransaction(PolarisCallContext callCtx, Runnable transactionCode) {
    locked(transactionCode);
  }

  @Override
  public <T> T runInReadTransaction(PolarisCallContext callCtx, Supplier<T> transactionCode) {
    // Same store call as runInTransaction, so a read transaction is serialized against all other
    // calls.
    return store.runInTransaction(transactionCode);
  }

  @Override
  public void runActionInReadTransaction(PolarisCallContext callCtx, Runnable transactionCode) {
    locked(transactionCode);
  }

  @Override
  public void rollback() {
    // Delegates to the store, which reverts only on the lock-holding thread inside a transaction;
    // otherwise its diagnostics check names rollback_outside_transaction.
    store.rollback();
  }

  // ---- entities

  private static EntityKey key(long catalogId, long id) {
    return new EntityKey(catalogId, id);
  }

  private static NameKey nameKey(PolarisBaseEntity e) {
    return new NameKey(e.getCatalogId(), e.getParentId(), e.getTypeCode(), e.getName());
  }

  @Override
  public long generateNewId(PolarisCallContext callCtx) {
    // Ids come from the store's counter, which keeps rising after deleteAll, so one store instance
    // does not hand out the same id twice.
    return store.nextId();
  }

  @Override
  public void writeEntity(
      PolarisCallContext callCtx,
      PolarisBaseEntity entity,
      boolean nameOrParentChanged,
      PolarisBaseEntity originalEntity) {
    locked(
        () -> {
          // Entities are keyed by catalogId and id together, so the same id under another catalog
          // is a separate row.
          EntityKey key = key(entity.getCatalogId(), entity.getId());
          PolarisBaseEntity current = store.entities.get(key);
          NameKey newName = nameKey(entity);
          // A null originalEntity means create, so the row must be absent. Otherwise this is an
          // update, and the current row must still carry the entity version and grant records
          // version that originalEntity had, which catches a write made since it was read.
          if (originalEntity == null) {
            diag().check(current == null, "entity_already_exists", "entity={}", entity);
          } else {
            diag()
                .check(
                    current != null
                        && current.getEntityVersion() == originalEntity.getEntityVersion()
                        && current.getGrantRecordsVersion() == originalEntity.getGrantRecordsVersion(),
                    "entity_concurrently_modified",
                    "entity={} current={}",
                    entity,
                    current);
          }
          NameKey oldName = current == null ? null : nameKey(current);
          // The name index is touched only when catalog, parent, type code or name changes; e.g.
          // renaming "t1" to "t2" under the same parent drops the "t1" key and adds "t2". A holder
          // equal to this entity's id passes the check.
          if (!newName.equals(oldName)) {
            Long holder = store.names.get(newName);
            diag()
                .check(
                    holder == null || holder == entity.getId(),
                    "entity_name_already_exists",
                    "entity={}",
                    entity);
            if (oldName != null) {
              // The old key is removed before the new one is put; both writes and the entity put
              // are undo-logged within this transaction.
              store.remove(store.names, oldName);
            }
            store.put(store.names, newName, entity.getId());
          }
          // The entity row is written last, after all checks and name-index updates.
          store.put(store.entities, key, entity);
        });
  }

  @Override
  public void deleteEntity(PolarisCallContext callCtx, PolarisBaseEntity entity) {
    locked(
        () -> {
          EntityKey key = key(entity.getCatalogId(), entity.getId());
          PolarisBaseEntity current = store.entities.get(key);
          // Deleting an absent entity does nothing.
          if (current != null) {
            store.remove(store.entities, key);
            NameKey name = nameKey(current);
            // The name key is removed only if it still maps to this id, so another entity that now
            // holds the same name keeps its index entry.
            if (Objects.equals(store.names.get(name), current.getId())) {
              store.remove(store.names, name);
            }
          }
        });
  }

  @Override
  public void deleteAll(PolarisCallContext callCtx) {
    // Clearing runs inside a transaction, so each removal is undo-logged and a failure part way
    // restores every table.
    locked(store::clear);
  }

  @Override
  public PolarisBaseEntity lookupEntity(
      PolarisCallContext callCtx, long catalogId, long entityId, int typeCode) {
    return locked(
        () -> {
          PolarisBaseEntity entity = store.entities.get(key(catalogId, entityId));
          // An entity whose type code differs from the requested one is reported as null.
          return entity != null && entity.getTypeCode() == typeCode ? entity : null;
        });
  }

  @Override
  public List<PolarisBaseEntity> lookupEntities(
      PolarisCallContext callCtx, List<PolarisEntityId> entityIds) {
    return locked(
        () -> {
          // The result has one slot per requested id, in the same order, with null where no entity
          // exists.
          List<PolarisBaseEntity> result = new ArrayList<>(entityIds.size());
          entityIds.forEach(id -> result.add(store.entities.get(key(id.catalogId(), id.id()))));
          return result;
        });
  }

  @Override
  public PolarisBaseEntity lookupEntityByName(
      PolarisCallContext callCtx, long catalogId, long parentId, int typeCode, String name) {
    return locked(
        () -> {
          Long id = store.names.get(new NameKey(catalogId, parentId, typeCode, name));
          // Name keys carry no entity id, so the id found is resolved within the requested
          // catalogId.
          return id == null ? null : store.entities.get(key(catalogId, id));
        });
  }

  /** Children of one type under a parent, in name order. */
  private List<PolarisBaseEntity> children(long catalogId, long parentId, int typeCode) {
    // The range runs from the empty name to the null name, which NAME_ORDER sorts after all names;
    // with both ends inclusive, every name of this catalog, parent and type falls inside. Ids
    // whose entity row is missing are dropped.
    return store
        .names
        .subMap(
            new NameKey(catalogId, parentId, typeCode, ""), true,
            new NameKey(catalogId, parentId, typeCode, null), true)
        .values()
        .stream()
        .map(id -> store.entities.get(key(catalogId, id)))
        .filter(Objects::nonNull)
        .toList();
  }

  @Override
  public Page<PolarisBaseEntity> listEntities(
      PolarisCallContext callCtx,
      long catalogId,
      long parentId,
      PolarisEntityType entityType,
      Predicate<PolarisBaseEntity> entityFilter,
      PageToken pageToken) {
    // The whole child list is filtered first (a null filter keeps everything) and only then handed
    // to Page.pageOf with the token, so paging applies to the filtered list.
    return locked(
        () ->
            Page.pageOf(
                pageToken,
                children(catalogId, parentId, entityType.getCode()).stream()
                    .filter(entityFilter == null ? e -> true : entityFilter)
                    .toList()));
  }

  @Override
  public boolean hasChildren(
      PolarisCallContext callCtx, PolarisEntityType optionalEntityType, long catalogId, long parentId) {
    return locked(
        () -> {
          // Checks every entity type except ROOT, or only optionalEntityType when one is given,
          // and returns true at the first non-empty child list.
          for (PolarisEntityType type : PolarisEntityType.values()) {
            if ((optionalEntityType == null || optionalEntityType == type)
                && type != PolarisEntityType.ROOT
                && !children(catalogId, parentId, type.getCode()).isEmpty()) {
              return true;
            }
          }
          return false;
        });
  }

  @Override
  public int lookupEntityGrantRecordsVersion(PolarisCallContext callCtx, long catalogId, long entityId) {
    return locked(
        () -> {
          PolarisBaseEntity entity = store.entities.get(key(catalogId, entityId));
          // A missing entity yields grant records version 0.
          return entity == null ? 0 : entity.getGrantRecordsVersion();
        });
  }

  @Override
  public <T extends PolarisEntity & LocationBasedEntity>
      Optional<Optional<String>> hasOverlappingSiblings(PolarisCallContext callCtx, T entity) {
    // An entity with a null or empty base location has nothing to overlap and gets an inner empty
    // Optional.
    String location = normalizeLocation(entity.getBaseLocation());
    if (location == null) {
      return Optional.of(Optional.empty());
    }
    return Optional.of(
        locked(
            () -> {
              // Only namespace and table-like siblings under the same parent are compared. Both
              // locations end in "/" after normalizing, so the prefix tests match whole path
              // segments: "/data/a/" overlaps "/data/a/b/" but not "/data/ab/". The entity itself
              // is skipped by id, and the first overlapping location is returned.
              for (PolarisEntityType type : List.of(PolarisEntityType.NAMESPACE, PolarisEntityType.TABLE_LIKE)) {
                for (PolarisBaseEntity sibling : children(entity.getCatalogId(), entity.getParentId(), type.getCode())) {
                  String other =
                      normalizeLocation(sibling.getPropertiesAsMap().get(PolarisEntityConstants.ENTITY_BASE_LOCATION));
                  if (sibling.getId() != entity.getId()
                      && other != null
                      && (other.startsWith(location) || location.startsWith(other))) {
                    return Optional.of(other);
                  }
                }
              }
              return Optional.<String>empty();
            }));
  }

  private static String normalizeLocation(String location) {
    if (location == null || location.isEmpty()) {
      return null;
    }
    // Appending the slash makes "/data/a" and "/data/a/" compare the same and stops startsWith
    // from matching a partial segment.
    return location.endsWith("/") ? location : location + "/";
  }

  // ---- grants

  @Override
  public void writeToGrantRecords(PolarisCallContext callCtx, PolarisGrantRecord grantRecord) {
    locked(
        () -> {
          // Both indexes are updated in one transaction so that they hold the same records; put
          // replaces any record that compares equal under that index's comparator.
          store.put(store.grantsBySecurable, grantRecord);
          store.put(store.grantsByGrantee, grantRecord);
        });
  }

  @Override
  public void deleteFromGrantRecords(PolarisCallContext callCtx, PolarisGrantRecord grantRecord) {
    locked(
        () -> {
          // Removal finds the stored element by comparator, so the argument only needs to match on
          // the compared fields.
          store.remove(store.grantsBySecurable, grantRecord);
          store.remove(store.grantsByGrantee, grantRecord);
        });
  }

  @Override
  public PolarisGrantRecord lookupGrantRecord(
      PolarisCallContext callCtx,
      long securableCatalogId,
      long securableId,
      long granteeCatalogId,
      long granteeId,
      int privilegeCode) {
    // Probes the securable index; find returns the stored record that compares equal, or null.
    return locked(
        () ->
            TreeMapMetaStore.find(
                store.grantsBySecurable,
                new PolarisGrantRecord(securableCatalogId, securableId, granteeCatalogId, granteeId, privilegeCode)));
  }

  @Override
  public List<PolarisGrantRecord> loadAllGrantRecordsOnSecurable(
      PolarisCallContext callCtx, long securableCatalogId, long securableId) {
    // The bounds fix the securable catalog and id and span the other fields from minimum to
    // maximum values; List.copyOf returns a snapshot taken while the lock is held.
    return locked(
        () ->
            List.copyOf(
                store.grantsBySecurable.subSet(
                    new PolarisGrantRecord(securableCatalogId, securableId, Long.MIN_VALUE, Long.MIN_VALUE, Integer.MIN_VALUE), true,
                    new PolarisGrantRecord(securableCatalogId, securableId, Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE), true)));
  }

  @Override
  public List<PolarisGrantRecord> loadAllGrantRecordsOnGrantee(
      PolarisCallContext callCtx, long granteeCatalogId, long granteeId) {
    // Same pattern on the grantee index: the grantee fields are fixed, and the securable fields
    // and privilege span their full range.
    return locked(
        () ->
            List.copyOf(
                store.grantsByGrantee.subSet(
                    new PolarisGrantRecord(Long.MIN_VALUE, Long.MIN_VALUE, granteeCatalogId, granteeId, Integer.MIN_VALUE), true,
                    new PolarisGrantRecord(Long.MAX_VALUE, Long.MAX_VALUE, granteeCatalogId, granteeId, Integer.MAX_VALUE), true)));
  }

  // ---- principal secrets

  @Override
  public PolarisPrincipalSecrets loadPrincipalSecrets(PolarisCallContext callCtx, String clientId) {
    // An unknown client id gives null.
    return locked(() -> store.principalSecrets.get(clientId));
  }

  @Override
  public PolarisPrincipalSecrets generateNewPrincipalSecrets(
      PolarisCallContext callCtx, String principalName, long principalId) {
    return locked(
        () -> {
          PolarisPrincipalSecrets secrets = secretsGenerator.produceSecrets(principalName, principalId);
          // While the client id is already taken, a fresh random set is produced; the diagnostics
          // condition turns false once attempt reaches 10, so the first try is followed by at most
          // ten regenerations.
          for (int attempt = 0; store.principalSecrets.containsKey(secrets.getPrincipalClientId()); attempt++) {
            diag().check(attempt < 10, "duplicate_client_id", "principal={}", principalName);
            secrets = PrincipalSecretsGenerator.RANDOM_SECRETS.produceSecrets(principalName, principalId);
          }
          // The map keeps secrets.withoutPlainSecrets() under the client id, while the caller
          // receives the generated object itself.
          store.put(store.principalSecrets, secrets.getPrincipalClientId(), secrets.withoutPlainSecrets());
          return secrets;
        });
  }

  @Override
  public PolarisPrincipalSecrets rotatePrincipalSecrets(
      PolarisCallContext callCtx, String clientId, long principalId, boolean reset, String oldSecretHash) {
    return locked(
        () -> {
          PolarisPrincipalSecrets current = store.principalSecrets.get(clientId);
          // An unknown client id, or one that belongs to another principal, returns null without
          // writing.
          if (current == null || current.getPrincipalId() != principalId) {
            return null;
          }
          PolarisPrincipalSecrets rotated = current.rotateSecrets(oldSecretHash);
          // With reset, a second rotation is applied using the main secret hash from the first
          // rotation.
          if (reset) {
            rotated = rotated.rotateSecrets(rotated.getMainSecretHash());
          }
          // Same split as at generation: the map keeps the withoutPlainSecrets copy, and the
          // caller gets rotated.
          store.put(store.principalSecrets, clientId, rotated.withoutPlainSecrets());
          return rotated;
        });
  }

  @Override
  public void deletePrincipalSecrets(PolarisCallContext callCtx, String clientId, long principalId) {
    locked(
        () -> {
          PolarisPrincipalSecrets current = store.principalSecrets.get(clientId);
          // Deletes only when the client id belongs to principalId; otherwise this does nothing.
          if (current != null && current.getPrincipalId() == principalId) {
            store.remove(store.principalSecrets, clientId);
          }
        });
  }

  // ---- policy mappings

  @Override
  public void writeToPolicyMappingRecords(PolarisCallContext callCtx, PolarisPolicyMappingRecord record) {
    locked(
        () -> {
          // Written to both the target-ordered and policy-ordered sets; because the comparators
          // ignore parameters, re-attaching the same policy replaces the stored record and its
          // parameters.
          store.put(store.mappingsByTarget, record);
          store.put(store.mappingsByPolicy, record);
        });
  }

  @Override
  public void deleteFromPolicyMappingRecords(PolarisCallContext callCtx, PolarisPolicyMappingRecord record) {
    locked(
        () -> {
          store.remove(store.mappingsByTarget, record);
          store.remove(store.mappingsByPolicy, record);
        });
  }

  @Override
  public PolarisPolicyMappingRecord lookupPolicyMappingRecord(
      PolarisCallContext callCtx,
      long targetCatalogId,
      long targetId,
      int policyTypeCode,
      long policyCatalogId,
      long policyId) {
    // The probe's "{}" parameters do not matter, because BY_TARGET ignores parameters.
    return locked(
        () ->
            TreeMapMetaStore.find(
                store.mappingsByTarget,
                new PolarisPolicyMappingRecord(
                    targetCatalogId, targetId, policyCatalogId, policyId, policyTypeCode, "{}")));
  }

  @Override
  public List<PolarisPolicyMappingRecord> loadPoliciesOnTargetByType(
      PolarisCallContext callCtx, long targetCatalogId, long targetId, int policyTypeCode) {
    // BY_TARGET orders by target, then policy type, then policy catalog and id, so fixing target
    // and type while spanning the policy ids selects exactly this type's mappings as one
    // contiguous range.
    return locked(
        () ->
            List.copyOf(
                store.mappingsByTarget.subSet(
                    new PolarisPolicyMappingRecord(targetCatalogId, targetId, Long.MIN_VALUE, Long.MIN_VALUE, policyTypeCode, "{}"), true,
                    new PolarisPolicyMappingRecord(targetCatalogId, targetId, Long.MAX_VALUE, Long.MAX_VALUE, policyTypeCode, "{}"), true)));
  }

  @Override
  public List<PolarisPolicyMappingRecord> loadAllPoliciesOnTarget(
      PolarisCallContext callCtx, long targetCatalogId, long targetId) {
    // Spanning the type code as well returns every mapping on the target, grouped by type.
    return locked(
        () ->
            List.copyOf(
                store.mappingsByTarget.subSet(
                    new PolarisPolicyMappingRecord(targetCatalogId, targetId, Long.MIN_VALUE, Long.MIN_VALUE, Integer.MIN_VALUE, "{}"), true,
                    new PolarisPolicyMappingRecord(targetCatalogId, targetId, Long.MAX_VALUE, Long.MAX_VALUE, Integer.MAX_VALUE, "{}"), true)));
  }

  @Override
  public List<PolarisPolicyMappingRecord> loadAllTargetsOnPolicy(
      PolarisCallContext callCtx, long policyCatalogId, long policyId) {
    // BY_POLICY sorts by policy, then target, then type, so these bounds return every target the
    // policy is attached to.
    return locked(
        () ->
            List.copyOf(
                store.mappingsByPolicy.subSet(
                    new PolarisPolicyMappingRecord(Long.MIN_VALUE, Long.MIN_VALUE, policyCatalogId, policyId, Integer.MIN_VALUE, "{}"), true,
                    new PolarisPolicyMappingRecord(Long.MAX_VALUE, Long.MAX_VALUE, policyCatalogId, policyId, Integer.MAX_VALUE, "{}"), true)));
  }
}
