/*
 * Implements one realm's metadata persistence on JPA, with each public method either reading
 * through one EntityManager or writing inside a transaction. All transactional state lives in two
 * fields: a thread-local holding the EntityManager of the thread's open outermost transaction, and
 * a process-wide lock held for the whole of an outermost write transaction. The first
 * runInTransaction or runInReadTransaction on a thread opens the transaction; nested calls on that
 * thread run inline in it. The read and write helpers route every operation through this
 * mechanism, and each write flushes so that database errors are raised inside the transaction that
 * caused them.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;
import jakarta.persistence.EntityTransaction;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;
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
import org.apache.polaris.core.persistence.transactional.TransactionalPersistence;
import org.apache.polaris.core.policy.PolarisPolicyMappingRecord;
import org.apache.polaris.extension.persistence.impl.eclipselink.models.ModelEntity;
import org.apache.polaris.extension.persistence.impl.eclipselink.models.ModelGrantRecord;
import org.apache.polaris.extension.persistence.impl.eclipselink.models.ModelPolicyMappingRecord;
import org.apache.polaris.extension.persistence.impl.eclipselink.models.ModelPrincipalSecrets;

/**
 * The persistence of one realm through EclipseLink JPA. A transaction is a JPA resource-local
 * transaction of an {@link EntityManager} bound to the calling thread; the outermost {@link
 * #runInTransaction} commits it. Write transactions of the realm are serialised within this
 * process; entity updates also lock the row ({@code SELECT ... FOR UPDATE}) and check its versions,
 * and the keys and unique name constraint of the tables guard concurrent inserts.
 */
public class PolarisEclipseLinkMetaStoreSessionImpl implements TransactionalPersistence {

  private final PolarisEclipseLinkStore store;
  private final EntityManagerFactory emf;
  private final String realmId;
  private final PrincipalSecretsGenerator secretsGenerator;
  private final PolarisDiagnostics diagnostics;
  /**
   * Held from before an outermost write transaction's EntityManager is created until after it is
   * closed; read transactions never take it.
   */
  private final ReentrantLock writeLock = new ReentrantLock();
  /**
   * Non-null only while this thread is inside an outermost transaction, which is how nested calls
   * detect that they should join it instead of opening a new one.
   */
  private final ThreadLocal<EntityManager> current = new ThreadLocal<>();

  public PolarisEclipseLinkMetaStoreSessionImpl(
      PolarisEclipseLinkStore store,
      EntityManagerFactory emf,
      String realmId,
      PrincipalSecretsGenerator secretsGenerator,
      PolarisDiagnostics diagnostics) {
    this.store = store;
    this.emf = emf;
    this.realmId = realmId;
    // A null generator falls back to random secrets.
    this.secretsGenerator =
        secretsGenerator == null ? PrincipalSecretsGenerator.RANDOM_SECRETS : secretsGenerator;
    this.diagnostics = diagnostics;
  }

  // ---------------------------------------------------------------- transactions

  private <T> T outermost(boolean write, Supplier<T> body) {
    if (write) {
      // The lock is taken before the EntityManager exists; if creating it fails, the catch below
      // releases the lock, because the finally block further down is not reached.
      writeLock.lock();
    }
    EntityManager em;
    try {
      em = emf.createEntityManager();
    } catch (RuntimeException | Error e) {
      if (write) {
        writeLock.unlock();
      }
      throw e;
    }
    EntityTransaction tx = em.getTransaction();
    // Set before begin so that the body and any nested calls it makes find this EntityManager.
    current.set(em);
    try {
      tx.begin();
      T result = body.get();
      // Re-reads the transaction from the EntityManager, so it commits whatever transaction is
      // active at the end, including one that rollback() restarted mid-body.
      em.getTransaction().commit();
      return result;
    } catch (RuntimeException | Error e) {
      // The transaction is rolled back only if it is still active, for example not after a failed
      // commit; a failing rollback is attached as suppressed so the caller sees the original
      // exception.
      EntityTransaction active = em.getTransaction();
      if (active.isActive()) {
        try {
          active.rollback();
        } catch (RuntimeException rollbackFailure) {
          e.addSuppressed(rollbackFailure);
        }
      }
      throw e;
    } finally {
      // Cleared first so that a later call on this thread starts a new outermost transaction; the
      // lock is released last, so the next writer cannot begin before this EntityManager is
      // closed.
      current.remove();
      em.close();
      if (write) {
        writeLock.unlock();
      }
    }
  }

  @Override
  public <T> T runInTransaction(PolarisCallContext callCtx, Supplier<T> transactionCode) {
    // A nested call joins the enclosing transaction even when that transaction is a read
    // transaction, so the write lock is decided only by the outermost call.
    return current.get() != null ? transactionCode.get() : outermost(true, transactionCode);
  }

  @Override
  public void runActionInTransaction(PolarisCallContext callCtx, Runnable transactionCode) {
    runInTransaction(
        callCtx,
        () -> {
          transactionCode.run();
          return null;
        });
  }

  @Override
  public <T> T runInReadTransaction(PolarisCallContext callCtx, Supplier<T> transactionCode) {
    // Read transactions do not take the write lock, so they can run alongside a write transaction
    // in progress.
    return current.get() != null ? transactionCode.get() : outermost(false, transactionCode);
  }

  @Override
  public void runActionInReadTransaction(PolarisCallContext callCtx, Runnable transactionCode) {
    runInReadTransaction(
        callCtx,
        () -> {
          transactionCode.run();
          return null;
        });
  }

  @Override
  public void rollback() {
    EntityManager em = current.get();
    // Precondition: the caller must be inside a transaction on this thread; otherwise the
    // diagnostics check fails.
    diagnostics.check(em != null, "rollback_outside_transaction");
    EntityTransaction tx = em.getTransaction();
    if (tx.isActive()) {
      tx.rollback();
    }
    // Clearing the persistence context detaches the models loaded before the rollback, so later
    // lookups reread the database rather than returning discarded changes.
    em.clear();
    // A new transaction is begun because outermost() commits at the end of the body and needs an
    // active transaction to commit.
    tx.begin(); // the body goes on in a fresh transaction
  }

  /**
   * Inside a transaction, reads reuse its EntityManager and so see that transaction's uncommitted
   * writes. Outside one, a short-lived EntityManager is used without an explicit transaction and
   * is closed afterwards.
   */
  private <T> T read(Function<EntityManager, T> body) {
    EntityManager em = current.get();
    if (em != null) {
      return body.apply(em);
    }
    EntityManager own = emf.createEntityManager();
    try {
      return body.apply(own);
    } finally {
      own.close();
    }
  }

  private <T> T write(Function<EntityManager, T> body) {
    // The call context is passed as null because runInTransaction does not use it. Outside a
    // transaction, this becomes its own locked outermost write transaction, so current.get() is
    // non-null when the body runs.
    return runInTransaction(null, () -> body.apply(current.get()));
  }

  // ---------------------------------------------------------------- entities

  private static PolarisBaseEntity toEntity(ModelEntity model) {
    return model == null ? null : model.toEntity();
  }

  @Override
  public long generateNewId(PolarisCallContext callCtx) {
    return read(store::nextId);
  }

  @Override
  public void writeEntity(
      PolarisCallContext callCtx,
      PolarisBaseEntity entity,
      boolean nameOrParentChanged,
      PolarisBaseEntity originalEntity) {
    write(
        em -> {
          // Loads the stored row with a row lock; null means no row exists yet for this catalog
          // and id.
          ModelEntity current =
              store.lookupEntityForUpdate(em, realmId, entity.getCatalogId(), entity.getId());
          // A null originalEntity means create, so no row may exist. Otherwise both versions must
          // still match: an original with entity version 3 against a stored version 4 fails as a
          // concurrent modification.
          if (originalEntity == null) {
            diagnostics.check(current == null, "entity_already_exists", "entity={}", entity);
          } else {
            diagnostics.check(
                current != null
                    && current.getEntityVersion() == originalEntity.getEntityVersion()
                    && current.getGrantRecordsVersion() == originalEntity.getGrantRecordsVersion(),
                "entity_concurrently_modified",
                "entity={} current={}",
                entity,
                current == null ? null : current.toEntity());
          }
          // Name uniqueness is checked only for a new entity or when its parent, type or name
          // changes. A holder that is the same managed instance as the current row is the entity
          // itself.
          boolean nameMoves =
              current == null
                  || current.getParentId() != entity.getParentId()
                  || current.getTypeCode() != entity.getTypeCode()
                  || !current.getName().equals(entity.getName());
          if (nameMoves) {
            ModelEntity holder =
                store.lookupEntityByName(
                    em, realmId, entity.getCatalogId(), entity.getParentId(), entity.getTypeCode(), entity.getName());
            diagnostics.check(
                holder == null || holder == current,
                "entity_name_already_exists",
                "entity={}",
                entity);
          }
          if (current == null) {
            em.persist(ModelEntity.fromEntity(realmId, entity));
          } else {
            current.update(entity);
          }
          // Flushing here raises key or unique-name violations inside this transaction, so they
          // roll it back.
          em.flush();
          return null;
        });
  }

  @Override
  public void deleteEntity(PolarisCallContext callCtx, PolarisBaseEntity entity) {
    write(
        em -> {
          ModelEntity model = store.lookupEntity(em, realmId, entity.getCatalogId(), entity.getId());
          // Deleting an entity that has no row is a no-op.
          if (model != null) {
            em.remove(model);
            em.flush();
          }
          return null;
        });
  }

  @Override
  public void deleteAll(PolarisCallContext callCtx) {
    write(
        em -> {
          store.deleteAll(em, realmId);
          return null;
        });
  }

  @Override
  public PolarisBaseEntity lookupEntity(
      PolarisCallContext callCtx, long catalogId, long entityId, int typeCode) {
    PolarisBaseEntity entity = read(em -> toEntity(store.lookupEntity(em, realmId, catalogId, entityId)));
    // An entity stored under the id but with another type code is reported as absent.
    return entity != null && entity.getTypeCode() == typeCode ? entity : null;
  }

  @Override
  public List<PolarisBaseEntity> lookupEntities(
      PolarisCallContext callCtx, List<PolarisEntityId> entityIds) {
    return read(
        em -> {
          List<PolarisBaseEntity> result = new ArrayList<>(entityIds.size());
          for (PolarisEntityId id : entityIds) {
            // The result keeps the order and size of entityIds, with null wherever an id has no
            // row.
            result.add(toEntity(store.lookupEntity(em, realmId, id.catalogId(), id.id())));
          }
          return result;
        });
  }

  @Override
  public PolarisBaseEntity lookupEntityByName(
      PolarisCallContext callCtx, long catalogId, long parentId, int typeCode, String name) {
    return read(em -> toEntity(store.lookupEntityByName(em, realmId, catalogId, parentId, typeCode, name)));
  }

  @Override
  public Page<PolarisBaseEntity> listEntities(
      PolarisCallContext callCtx,
      long catalogId,
      long parentId,
      PolarisEntityType entityType,
      Predicate<PolarisBaseEntity> entityFilter,
      PageToken pageToken) {
    List<PolarisBaseEntity> children =
        read(
            em ->
                store.lookupChildren(em, realmId, catalogId, parentId, entityType.getCode()).stream()
                    .map(ModelEntity::toEntity)
                    .toList());
    // All children of the type are loaded and filtered in memory, with a null filter keeping
    // everything; paging is then applied by Page.pageOf to the filtered list.
    return Page.pageOf(
        pageToken, children.stream().filter(entityFilter == null ? e -> true : entityFilter).toList());
  }

  @Override
  public boolean hasChildren(
      PolarisCallContext callCtx, PolarisEntityType optionalEntityType, long catalogId, long parentId) {
    if (optionalEntityType == PolarisEntityType.ROOT) {
      return false; // the root container is its own parent, not a child
    }
    return read(em -> store.hasChildren(em, realmId, optionalEntityType, catalogId, parentId));
  }

  @Override
  public int lookupEntityGrantRecordsVersion(PolarisCallContext callCtx, long catalogId, long entityId) {
    PolarisBaseEntity entity = read(em -> toEntity(store.lookupEntity(em, realmId, catalogId, entityId)));
    // A missing entity reports grant records version 0.
    return entity == null ? 0 : entity.getGrantRecordsVersion();
  }

  @Override
  public <T extends PolarisEntity & LocationBasedEntity>
      Optional<Optional<String>> hasOverlappingSiblings(PolarisCallContext callCtx, T entity) {
    String location = normalizeLocation(entity.getBaseLocation());
    // The outer Optional is always present. An entity without a base location has nothing to
    // overlap, so the result is an empty inner Optional.
    if (location == null) {
      return Optional.of(Optional.empty());
    }
    return Optional.of(
        read(
            em -> {
              // Namespaces and tables under the same parent are scanned, and the first overlapping
              // base location found is returned; the entity itself is skipped by id.
              for (PolarisEntityType type : List.of(PolarisEntityType.NAMESPACE, PolarisEntityType.TABLE_LIKE)) {
                for (ModelEntity model :
                    store.lookupChildren(em, realmId, entity.getCatalogId(), entity.getParentId(), type.getCode())) {
                  PolarisBaseEntity sibling = model.toEntity();
                  String other =
                      normalizeLocation(
                          sibling.getPropertiesAsMap().get(PolarisEntityConstants.ENTITY_BASE_LOCATION));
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
    return location.endsWith("/") ? location : location + "/";
  }

  // ---------------------------------------------------------------- grants

  @Override
  public void writeToGrantRecords(PolarisCallContext callCtx, PolarisGrantRecord grantRecord) {
    write(
        em -> {
          // Writing an existing grant is a no-op, so repeated grants are idempotent.
          if (store.lookupGrantRecord(em, realmId, grantRecord) == null) {
            em.persist(ModelGrantRecord.fromGrantRecord(realmId, grantRecord));
            em.flush();
          }
          return null;
        });
  }

  @Override
  public void deleteFromGrantRecords(PolarisCallContext callCtx, PolarisGrantRecord grantRecord) {
    write(
        em -> {
          ModelGrantRecord model = store.lookupGrantRecord(em, realmId, grantRecord);
          if (model != null) {
            em.remove(model);
            em.flush();
          }
          return null;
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
    PolarisGrantRecord probe =
        new PolarisGrantRecord(securableCatalogId, securableId, granteeCatalogId, granteeId, privilegeCode);
    return read(
        em -> {
          ModelGrantRecord model = store.lookupGrantRecord(em, realmId, probe);
          return model == null ? null : model.toGrantRecord();
        });
  }

  @Override
  public List<PolarisGrantRecord> loadAllGrantRecordsOnSecurable(
      PolarisCallContext callCtx, long securableCatalogId, long securableId) {
    return read(
        em ->
            store.lookupGrantRecordsOnSecurable(em, realmId, securableCatalogId, securableId).stream()
                .map(ModelGrantRecord::toGrantRecord)
                .toList());
  }

  @Override
  public List<PolarisGrantRecord> loadAllGrantRecordsOnGrantee(
      PolarisCallContext callCtx, long granteeCatalogId, long granteeId) {
    return read(
        em ->
            store.lookupGrantRecordsOnGrantee(em, realmId, granteeCatalogId, granteeId).stream()
                .map(ModelGrantRecord::toGrantRecord)
                .toList());
  }

  // ---------------------------------------------------------------- principal secrets

  @Override
  public PolarisPrincipalSecrets loadPrincipalSecrets(PolarisCallContext callCtx, String clientId) {
    return read(
        em -> {
          ModelPrincipalSecrets model = store.lookupPrincipalSecrets(em, realmId, clientId);
          return model == null ? null : model.toSecrets();
        });
  }

  @Override
  public PolarisPrincipalSecrets generateNewPrincipalSecrets(
      PolarisCallContext callCtx, String principalName, long principalId) {
    return write(
        em -> {
          PolarisPrincipalSecrets secrets = secretsGenerator.produceSecrets(principalName, principalId);
          // A client id that is already taken is regenerated with random secrets, not the
          // configured generator. If the first id and ten regenerated ones all collide, attempt
          // reaches 10 and the diagnostics check fails.
          for (int attempt = 0;
              store.lookupPrincipalSecrets(em, realmId, secrets.getPrincipalClientId()) != null;
              attempt++) {
            diagnostics.check(attempt < 10, "duplicate_client_id", "principal={}", principalName);
            secrets = PrincipalSecretsGenerator.RANDOM_SECRETS.produceSecrets(principalName, principalId);
          }
          em.persist(ModelPrincipalSecrets.fromSecrets(realmId, secrets));
          em.flush();
          return secrets;
        });
  }

  @Override
  public PolarisPrincipalSecrets rotatePrincipalSecrets(
      PolarisCallContext callCtx, String clientId, long principalId, boolean reset, String oldSecretHash) {
    return write(
        em -> {
          ModelPrincipalSecrets model = store.lookupPrincipalSecrets(em, realmId, clientId);
          // Returns null when the client id is unknown or belongs to another principal, and leaves
          // the row unchanged.
          if (model == null || model.getPrincipalId() != principalId) {
            return null;
          }
          PolarisPrincipalSecrets rotated = model.toSecrets().rotateSecrets(oldSecretHash);
          if (reset) {
            // With reset, the secrets are rotated a second time, passing the main secret hash that
            // the first rotation produced.
            rotated = rotated.rotateSecrets(rotated.getMainSecretHash());
          }
          // The managed model is updated in place and flushed, so the new secrets are written when
          // the transaction commits.
          model.update(rotated);
          em.flush();
          return rotated;
        });
  }

  @Override
  public void deletePrincipalSecrets(PolarisCallContext callCtx, String clientId, long principalId) {
    write(
        em -> {
          ModelPrincipalSecrets model = store.lookupPrincipalSecrets(em, realmId, clientId);
          // Deletion happens only if the client id belongs to the given principal; otherwise
          // nothing changes.
          if (model != null && model.getPrincipalId() == principalId) {
            em.remove(model);
            em.flush();
          }
          return null;
        });
  }

  // ---------------------------------------------------------------- policy mappings

  @Override
  public void writeToPolicyMappingRecords(PolarisCallContext callCtx, PolarisPolicyMappingRecord record) {
    write(
        em -> {
          // Acts as an upsert: an existing mapping for the same target, policy and type keeps its
          // row and only has its parameters replaced.
          ModelPolicyMappingRecord model = store.lookupPolicyMappingRecord(em, realmId, record);
          if (model == null) {
            em.persist(ModelPolicyMappingRecord.fromRecord(realmId, record));
          } else {
            model.setParameters(record.getParameters());
          }
          em.flush();
          return null;
        });
  }

  @Override
  public void deleteFromPolicyMappingRecords(PolarisCallContext callCtx, PolarisPolicyMappingRecord record) {
    write(
        em -> {
          ModelPolicyMappingRecord model = store.lookupPolicyMappingRecord(em, realmId, record);
          if (model != null) {
            em.remove(model);
            em.flush();
          }
          return null;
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
    PolarisPolicyMappingRecord probe =
        new PolarisPolicyMappingRecord(targetCatalogId, targetId, policyCatalogId, policyId, policyTypeCode, "{}");
    return read(
        em -> {
          ModelPolicyMappingRecord model = store.lookupPolicyMappingRecord(em, realmId, probe);
          return model == null ? null : model.toRecord();
        });
  }

  @Override
  public List<PolarisPolicyMappingRecord> loadPoliciesOnTargetByType(
      PolarisCallContext callCtx, long targetCatalogId, long targetId, int policyTypeCode) {
    return read(
        em ->
            store.lookupPoliciesOnTarget(em, realmId, targetCatalogId, targetId, policyTypeCode).stream()
                .map(ModelPolicyMappingRecord::toRecord)
                .toList());
  }

  @Override
  public List<PolarisPolicyMappingRecord> loadAllPoliciesOnTarget(
      PolarisCallContext callCtx, long targetCatalogId, long targetId) {
    return read(
        em ->
            store.lookupPoliciesOnTarget(em, realmId, targetCatalogId, targetId, null).stream()
                .map(ModelPolicyMappingRecord::toRecord)
                .toList());
  }

  @Override
  public List<PolarisPolicyMappingRecord> loadAllTargetsOnPolicy(
      PolarisCallContext callCtx, long policyCatalogId, long policyId) {
    return read(
        em ->
            store.lookupTargetsOnPolicy(em, realmId, policyCatalogId, policyId).stream()
                .map(ModelPolicyMappingRecord::toRecord)
                .toList());
  }
}
