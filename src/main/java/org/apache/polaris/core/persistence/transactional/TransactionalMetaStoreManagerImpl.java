/*
 * Implements the metastore manager operations on top of the BasePersistence carried by each call
 * context. These cover bootstrap, reads, creation, property updates, renames, drops, task leasing,
 * grants, principal secrets, storage credentials and policy mappings. Most public methods wrap
 * their work in inTxn or inReadTxn, which use a transaction only when the persistence is a
 * TransactionalPersistence; abort rolls back a multi-step write that fails partway. The private
 * helpers ending in InTxn assume they already run inside such a body, and the public methods
 * compose them. Two counters are maintained on stored entities: the entity version, checked
 * against the caller's copy before updates, renames and drops and raised on each change, and the
 * grant records version, raised on both sides of every grant change so refreshResolvedEntity can
 * report stale grants.
 */
package org.apache.polaris.core.persistence.transactional;

import java.time.Clock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.PolarisDiagnostics;
import org.apache.polaris.core.entity.AsyncTaskType;
import org.apache.polaris.core.entity.CatalogRoleEntity;
import org.apache.polaris.core.entity.EntityNameLookupRecord;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.entity.PolarisEntityCore;
import org.apache.polaris.core.entity.PolarisEntityId;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.entity.PolarisPrivilege;
import org.apache.polaris.core.entity.PolarisTaskConstants;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.entity.PrincipalRoleEntity;
import org.apache.polaris.core.entity.TaskEntity;
import org.apache.polaris.core.persistence.BasePersistence;
import org.apache.polaris.core.persistence.EntityCredentialVendor;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.dao.entity.BaseResult;
import org.apache.polaris.core.persistence.dao.entity.BaseResult.ReturnStatus;
import org.apache.polaris.core.persistence.dao.entity.ChangeTrackingResult;
import org.apache.polaris.core.persistence.dao.entity.CreateCatalogResult;
import org.apache.polaris.core.persistence.dao.entity.CreatePrincipalResult;
import org.apache.polaris.core.persistence.dao.entity.DropEntityResult;
import org.apache.polaris.core.persistence.dao.entity.EntitiesResult;
import org.apache.polaris.core.persistence.dao.entity.EntityResult;
import org.apache.polaris.core.persistence.dao.entity.EntityWithPath;
import org.apache.polaris.core.persistence.dao.entity.GenerateEntityIdResult;
import org.apache.polaris.core.persistence.dao.entity.ListEntitiesResult;
import org.apache.polaris.core.persistence.dao.entity.LoadGrantsResult;
import org.apache.polaris.core.persistence.dao.entity.LoadPolicyMappingsResult;
import org.apache.polaris.core.persistence.dao.entity.PolicyAttachmentResult;
import org.apache.polaris.core.persistence.dao.entity.PrincipalSecretsResult;
import org.apache.polaris.core.persistence.dao.entity.PrivilegeResult;
import org.apache.polaris.core.persistence.dao.entity.ResolvedEntityResult;
import org.apache.polaris.core.persistence.dao.entity.ScopedCredentialsResult;
import org.apache.polaris.core.persistence.pagination.Page;
import org.apache.polaris.core.persistence.pagination.PageToken;
import org.apache.polaris.core.policy.PolarisPolicyMappingRecord;
import org.apache.polaris.core.policy.PolicyEntity;
import org.apache.polaris.core.policy.PolicyType;

/**
 * {@link PolarisMetaStoreManager} over a {@link BasePersistence}. Every operation runs in one
 * transaction when the persistence is a {@link TransactionalPersistence}; failed multi-step
 * operations are rolled back.
 */
public class TransactionalMetaStoreManagerImpl implements PolarisMetaStoreManager {
  /**
   * Catalog id of entities outside any catalog. Paired with ROOT_ID as parent id, it addresses
   * top-level entities such as the root container, principals, principal roles, catalogs and
   * tasks.
   */
  private static final long NULL_ID = PolarisEntityConstants.NULL_ID;
  private static final long ROOT_ID = PolarisEntityConstants.ROOT_ENTITY_ID;

  /**
   * Source of every timestamp written here and of the current time that task lease timeouts are
   * measured against.
   */
  private final Clock clock;
  private final PolarisDiagnostics diagnostics;
  /**
   * Consulted only by getSubscopedCredsForEntity; when null, that method returns
   * SUBSCOPE_CREDS_ERROR instead of calling out.
   */
  private final EntityCredentialVendor credentialVendor;

  public TransactionalMetaStoreManagerImpl(Clock clock, PolarisDiagnostics diagnostics) {
    this(clock, diagnostics, null);
  }

  /** @param credentialVendor storage hook for {@link #getSubscopedCredsForEntity}; may be null */
  public TransactionalMetaStoreManagerImpl(
      Clock clock, PolarisDiagnostics diagnostics, EntityCredentialVendor credentialVendor) {
    this.clock = clock;
    this.diagnostics = diagnostics;
    this.credentialVendor = credentialVendor;
  }

  // ---------------------------------------------------------------- helpers

  private static BasePersistence ms(PolarisCallContext callCtx) {
    // The persistence is taken from each call context rather than held in a field, so one manager
    // instance works against whatever store the passed context carries.
    return callCtx.getMetaStore();
  }

  /**
   * Runs the body in a write transaction when the persistence supports one; otherwise it simply
   * runs the body. In that case a body that fails after some writes leaves those writes in place.
   */
  private static <T> T inTxn(PolarisCallContext callCtx, Supplier<T> body) {
    return ms(callCtx) instanceof TransactionalPersistence tp ? tp.runInTransaction(callCtx, body) : body.get();
  }

  /**
   * Read-only counterpart of inTxn, with the same fallback of running the body directly on
   * non-transactional persistence.
   */
  private static <T> T inReadTxn(PolarisCallContext callCtx, Supplier<T> body) {
    return ms(callCtx) instanceof TransactionalPersistence tp
        ? tp.runInReadTransaction(callCtx, body)
        : body.get();
  }

  /** Undoes the writes of the current transaction and returns {@code result}. */
  private static <R extends BaseResult> R abort(PolarisCallContext callCtx, R result) {
    // Rollback happens only on a TransactionalPersistence; elsewhere the earlier writes stay. The
    // method returns normally, so the body has to return this result for the caller to see the
    // failure.
    if (ms(callCtx) instanceof TransactionalPersistence tp) {
      tp.rollback();
    }
    return result;
  }

  /**
   * The first path element is the catalog, so its id is the catalog id; a null or empty path means
   * top level. Example: path [catalog 7, namespace 12] gives 7, and an empty path gives NULL_ID.
   */
  private static long catalogIdOf(List<PolarisEntityCore> path) {
    return path == null || path.isEmpty() ? NULL_ID : path.get(0).getId();
  }

  /**
   * The last path element is the direct parent; a null or empty path gives ROOT_ID. For [catalog
   * 7, namespace 12] the parent id is 12.
   */
  private static long parentIdOf(List<PolarisEntityCore> path) {
    return path == null || path.isEmpty() ? ROOT_ID : path.get(path.size() - 1).getId();
  }

  private long now() {
    return clock.millis();
  }

  /**
   * Re-reads the stored state by catalog id, id and type code; a null core yields null. Callers
   * throughout treat a null result as the entity no longer existing.
   */
  private static PolarisBaseEntity lookup(PolarisCallContext callCtx, PolarisEntityCore core) {
    return core == null
        ? null
        : ms(callCtx).lookupEntity(callCtx, core.getCatalogId(), core.getId(), core.getTypeCode());
  }

  /** True if every path element still exists and each is the parent of the next. */
  private static boolean pathResolves(PolarisCallContext callCtx, List<PolarisEntityCore> path) {
    // A null path has nothing to verify and is accepted; an empty list also passes, because the
    // loop below never runs.
    if (path == null) {
      return true;
    }
    // The first element has no parent requirement; each later element must name the previous
    // element's id as its parent. Example: [catalog 7, namespace 12] passes while namespace 12
    // still sits under 7, and fails once it has been dropped or moved under 9.
    Long expectedParent = null;
    for (PolarisEntityCore element : path) {
      PolarisBaseEntity found = lookup(callCtx, element);
      if (found == null || (expectedParent != null && found.getParentId() != expectedParent)) {
        return false;
      }
      expectedParent = found.getId();
    }
    return true;
  }

  /**
   * Shields the bootstrap entities from drop and rename: the root container, the root principal,
   * the service admin principal role and every catalog's admin catalog role. The three named ones
   * are matched by name only.
   */
  private static boolean isUndroppable(PolarisBaseEntity entity) {
    return switch (entity.getType()) {
      case ROOT -> true;
      case PRINCIPAL -> PolarisEntityConstants.ROOT_PRINCIPAL_NAME.equals(entity.getName());
      case PRINCIPAL_ROLE ->
          PolarisEntityConstants.SERVICE_ADMIN_PRINCIPAL_ROLE_NAME.equals(entity.getName());
      case CATALOG_ROLE -> PolarisEntityConstants.CATALOG_ADMIN_ROLE_NAME.equals(entity.getName());
      default -> false;
    };
  }

  /** Writes a new entity at version 1 unless its id or its name is taken. */
  private EntityResult createInTxn(PolarisCallContext callCtx, PolarisBaseEntity entity) {
    // Both the name and the type are required, because the name lookup below keys on them.
    diagnostics.checkNotNull(entity, "unexpected_null_entity");
    diagnostics.check(entity.getName() != null && entity.getType() != null, "invalid_entity", "entity={}", entity);
    // If an entity with the same id already exists, the call counts as a retry and succeeds with
    // the stored entity, without comparing any other field.
    PolarisBaseEntity existing = lookup(callCtx, entity);
    if (existing != null) {
      return new EntityResult(existing); // a retry of the same creation
    }
    // A different entity with the same name under the same catalog, parent and type blocks
    // creation. Its subtype code is returned as extra information.
    EntityNameLookupRecord sameName =
        ms(callCtx)
            .lookupEntityIdAndSubTypeByName(
                callCtx, entity.getCatalogId(), entity.getParentId(), entity.getTypeCode(), entity.getName());
    if (sameName != null) {
      return new EntityResult(ReturnStatus.ENTITY_ALREADY_EXISTS, sameName.getSubTypeCode());
    }
    // A caller-supplied create timestamp is kept and 0 is replaced by now. Drop and purge
    // timestamps are reset, and both versions start at 1, so a stored entity's grant records
    // version never equals the 0 that loadGrantsOnSecurable treats as missing.
    long now = now();
    PolarisBaseEntity toWrite =
        new PolarisBaseEntity.Builder(entity)
            .createTimestamp(entity.getCreateTimestamp() == 0 ? now : entity.getCreateTimestamp())
            .lastUpdateTimestamp(now)
            .dropTimestamp(0)
            .purgeTimestamp(0)
            .toPurgeTimestamp(0)
            .entityVersion(1)
            .grantRecordsVersion(1)
            .build();
    // Passes null as the previous state, whereas updates pass the entity they read before changing
    // it.
    ms(callCtx).writeEntity(callCtx, toWrite, false, null);
    return new EntityResult(toWrite);
  }

  /**
   * Raises one entity's grant records version so that holders of its old grant list see it as
   * stale in refreshResolvedEntity. An id that lookupEntities returns as null is skipped without
   * error.
   */
  private void bumpGrantRecordsVersion(PolarisCallContext callCtx, long catalogId, long id) {
    PolarisBaseEntity entity = ms(callCtx).lookupEntities(callCtx, List.of(new PolarisEntityId(catalogId, id))).get(0);
    if (entity != null) {
      ms(callCtx)
          .writeEntity(callCtx, entity.withGrantRecordsVersion(entity.getGrantRecordsVersion() + 1), false, entity);
    }
  }

  /**
   * Writes the record, then raises the grant version on both the grantee and the securable,
   * because allGrantRecords returns the record for either side. Example: a fresh role at version 1
   * becomes 2 after its first grant.
   */
  private PolarisGrantRecord persistGrant(
      PolarisCallContext callCtx, PolarisEntityCore securable, PolarisEntityCore grantee, PolarisPrivilege privilege) {
    PolarisGrantRecord record =
        new PolarisGrantRecord(
            securable.getCatalogId(), securable.getId(), grantee.getCatalogId(), grantee.getId(), privilege.getCode());
    ms(callCtx).writeToGrantRecords(callCtx, record);
    bumpGrantRecordsVersion(callCtx, grantee.getCatalogId(), grantee.getId());
    bumpGrantRecordsVersion(callCtx, securable.getCatalogId(), securable.getId());
    return record;
  }

  /**
   * Mirrors persistGrant: deletes the record and raises the grant version of both sides, so cached
   * grants of either side are detected as stale.
   */
  private void revokeGrant(PolarisCallContext callCtx, PolarisGrantRecord record) {
    ms(callCtx).deleteFromGrantRecords(callCtx, record);
    bumpGrantRecordsVersion(callCtx, record.granteeCatalogId(), record.granteeId());
    bumpGrantRecordsVersion(callCtx, record.securableCatalogId(), record.securableId());
  }

  /** Grant records of an entity: those on it as securable, plus those to it if it is a grantee. */
  private static List<PolarisGrantRecord> allGrantRecords(PolarisCallContext callCtx, PolarisBaseEntity entity) {
    // Non-grantee types get only the grants on them as securables. Grantee types also get the
    // grants they hold, so the resolver can follow usage grants from a principal to its roles.
    List<PolarisGrantRecord> records =
        new ArrayList<>(ms(callCtx).loadAllGrantRecordsOnSecurable(callCtx, entity.getCatalogId(), entity.getId()));
    if (entity.getType().isGrantee()) {
      records.addAll(ms(callCtx).loadAllGrantRecordsOnGrantee(callCtx, entity.getCatalogId(), entity.getId()));
    }
    return records;
  }

  /**
   * Deduplicates ids before the batch lookup and drops nulls for entities that no longer exist.
   * The result may therefore be shorter than the id list and is not index-aligned with it.
   */
  private static List<PolarisBaseEntity> lookupExisting(PolarisCallContext callCtx, List<PolarisEntityId> ids) {
    return ms(callCtx).lookupEntities(callCtx, ids.stream().distinct().toList()).stream()
        .filter(Objects::nonNull)
        .toList();
  }

  /**
   * A null subtype or ANY_SUBTYPE accepts every entity; any other subtype requires an exact
   * subtype code match.
   */
  private static Predicate<PolarisBaseEntity> subTypeFilter(PolarisEntitySubType subType) {
    return subType == null || subType == PolarisEntitySubType.ANY_SUBTYPE
        ? e -> true
        : e -> e.getSubTypeCode() == subType.getCode();
  }

  // ---------------------------------------------------------------- bootstrap & purge

  /** Returns a {@link CreatePrincipalResult} for the root principal, including its plain secrets. */
  @Override
  public BaseResult bootstrapPolarisService(PolarisCallContext callCtx) {
    // Creates the root container only if it is missing, so a realm whose container survived can
    // still be bootstrapped.
    return inTxn(
        callCtx,
        () -> {
          BasePersistence ms = ms(callCtx);
          PolarisBaseEntity rootContainer = ms.lookupEntity(callCtx, NULL_ID, ROOT_ID, PolarisEntityType.ROOT.getCode());
          if (rootContainer == null) {
            rootContainer =
                createInTxn(
                        callCtx,
                        new PolarisBaseEntity(
                            NULL_ID, ROOT_ID, PolarisEntityType.ROOT, PolarisEntitySubType.NULL_SUBTYPE,
                            ROOT_ID, PolarisEntityConstants.ROOT_CONTAINER_NAME))
                    .getEntity();
          }
          // The root principal's existence marks the realm as bootstrapped; a repeated call
          // returns ENTITY_ALREADY_EXISTS before writing anything else.
          if (ms.lookupEntityByName(
                  callCtx, NULL_ID, ROOT_ID, PolarisEntityType.PRINCIPAL.getCode(),
                  PolarisEntityConstants.ROOT_PRINCIPAL_NAME)
              != null) {
            return new BaseResult(ReturnStatus.ENTITY_ALREADY_EXISTS, "realm is already bootstrapped");
          }
          // Uses fresh ids from the persistence and goes through createPrincipalInTxn so the root
          // principal gets generated secrets and a client id.
          CreatePrincipalResult root =
              createPrincipalInTxn(
                  callCtx,
                  new PrincipalEntity.Builder()
                      .setId(ms.generateNewId(callCtx))
                      .setName(PolarisEntityConstants.ROOT_PRINCIPAL_NAME)
                      .build());
          EntityResult serviceAdmin =
              createInTxn(
                  callCtx,
                  new PrincipalRoleEntity.Builder()
                      .setId(ms.generateNewId(callCtx))
                      .setName(PolarisEntityConstants.SERVICE_ADMIN_PRINCIPAL_ROLE_NAME)
                      .build());
          // The service admin role name can be taken even though the root principal was absent.
          // Rolling back then removes the principal, and any newly created root container, on
          // transactional persistence.
          if (!root.isSuccess() || !serviceAdmin.isSuccess()) {
            return abort(callCtx, new BaseResult(ReturnStatus.ENTITY_ALREADY_EXISTS, "bootstrap entities exist"));
          }
          // Forms the chain of grants that makes the root principal an administrator: usage of the
          // service admin role goes to the principal, and service-manage access on the root
          // container goes to that role.
          persistGrant(callCtx, serviceAdmin.getEntity(), root.getPrincipal(), PolarisPrivilege.PRINCIPAL_ROLE_USAGE);
          persistGrant(callCtx, rootContainer, serviceAdmin.getEntity(), PolarisPrivilege.SERVICE_MANAGE_ACCESS);
          // Re-reads the principal so its returned copy carries the grant records version raised
          // by the usage grant (1 to 2). This is the one result that returns the generated secrets
          // alongside the principal.
          return new CreatePrincipalResult(lookup(callCtx, root.getPrincipal()), root.getPrincipalSecrets());
        });
  }

  @Override
  public BaseResult purge(PolarisCallContext callCtx) {
    // Whatever deleteAll does is not inspected; SUCCESS is returned once it returns.
    inTxn(
        callCtx,
        () -> {
          ms(callCtx).deleteAll(callCtx);
          return null;
        });
    return new BaseResult(ReturnStatus.SUCCESS);
  }

  // ---------------------------------------------------------------- reads

  @Override
  public EntityResult readEntityByName(
      PolarisCallContext callCtx,
      List<PolarisEntityCore> catalogPath,
      PolarisEntityType entityType,
      PolarisEntitySubType entitySubType,
      String name) {
    return inReadTxn(
        callCtx,
        () -> {
          // Checking the whole catalog path first reports a dropped or moved ancestor as
          // CATALOG_PATH_CANNOT_BE_RESOLVED rather than as a missing entity.
          if (!pathResolves(callCtx, catalogPath)) {
            return new EntityResult(ReturnStatus.CATALOG_PATH_CANNOT_BE_RESOLVED, null);
          }
          PolarisBaseEntity entity =
              ms(callCtx)
                  .lookupEntityByName(
                      callCtx, catalogIdOf(catalogPath), parentIdOf(catalogPath), entityType.getCode(), name);
          // A subtype mismatch is reported as ENTITY_NOT_FOUND, exactly like absence.
          if (entity == null || !subTypeFilter(entitySubType).test(entity)) {
            return new EntityResult(ReturnStatus.ENTITY_NOT_FOUND, null);
          }
          return new EntityResult(entity);
        });
  }

  @Override
  public ListEntitiesResult listEntities(
      PolarisCallContext callCtx,
      List<PolarisEntityCore> catalogPath,
      PolarisEntityType entityType,
      PolarisEntitySubType entitySubType,
      PageToken pageToken) {
    return inReadTxn(
        callCtx,
        () -> {
          // Checked here as well as in loadEntities, because loadEntities turns an unresolvable
          // path into an empty page and the error status would otherwise be lost.
          if (!pathResolves(callCtx, catalogPath)) {
            return new ListEntitiesResult(ReturnStatus.CATALOG_PATH_CANNOT_BE_RESOLVED, null);
          }
          return new ListEntitiesResult(
              loadEntities(callCtx, catalogPath, entityType, entitySubType, pageToken)
                  .map(EntityNameLookupRecord::new));
        });
  }

  @Override
  public Page<PolarisBaseEntity> loadEntities(
      PolarisCallContext callCtx,
      List<PolarisEntityCore> catalogPath,
      PolarisEntityType entityType,
      PolarisEntitySubType entitySubType,
      PageToken pageToken) {
    // An unresolvable path gives an empty page rather than an error, and a null page token reads
    // everything.
    return inReadTxn(
        callCtx,
        () ->
            pathResolves(callCtx, catalogPath)
                ? ms(callCtx)
                    .listEntities(
                        callCtx,
                        catalogIdOf(catalogPath),
                        parentIdOf(catalogPath),
                        entityType,
                        subTypeFilter(entitySubType),
                        pageToken == null ? PageToken.readEverything() : pageToken)
                : Page.fromItems(List.of()));
  }

  @Override
  public EntityResult loadEntity(
      PolarisCallContext callCtx, long entityCatalogId, long entityId, PolarisEntityType entityType) {
    // The type code is part of the key, so an id stored under another type is reported as
    // ENTITY_NOT_FOUND.
    PolarisBaseEntity entity =
        inReadTxn(callCtx, () -> ms(callCtx).lookupEntity(callCtx, entityCatalogId, entityId, entityType.getCode()));
    return entity == null ? new EntityResult(ReturnStatus.ENTITY_NOT_FOUND, null) : new EntityResult(entity);
  }

  @Override
  public ChangeTrackingResult loadEntitiesChangeTracking(
      PolarisCallContext callCtx, List<PolarisEntityId> entityIds) {
    // Returns the current versions for the given ids, which callers holding cached entities
    // compare against their copies.
    return new ChangeTrackingResult(inReadTxn(callCtx, () -> ms(callCtx).lookupEntityVersions(callCtx, entityIds)));
  }

  @Override
  public ResolvedEntityResult loadResolvedEntityById(
      PolarisCallContext callCtx, long entityCatalogId, long entityId, PolarisEntityType entityType) {
    // Reads the entity, its grant records version and all its grants in one read transaction, so
    // the returned version matches the returned grants on transactional persistence.
    return inReadTxn(
        callCtx,
        () -> {
          PolarisBaseEntity entity =
              ms(callCtx).lookupEntity(callCtx, entityCatalogId, entityId, entityType.getCode());
          return entity == null
              ? new ResolvedEntityResult(ReturnStatus.ENTITY_NOT_FOUND, null)
              : new ResolvedEntityResult(entity, entity.getGrantRecordsVersion(), allGrantRecords(callCtx, entity));
        });
  }

  @Override
  public ResolvedEntityResult loadResolvedEntityByName(
      PolarisCallContext callCtx,
      long entityCatalogId,
      long parentId,
      PolarisEntityType entityType,
      String entityName) {
    // Same bundle as loadResolvedEntityById, located by catalog, parent, type and name; this is
    // the path the resolver takes when no entity cache is configured.
    return inReadTxn(
        callCtx,
        () -> {
          PolarisBaseEntity entity =
              ms(callCtx).lookupEntityByName(callCtx, entityCatalogId, parentId, entityType.getCode(), entityName);
          return entity == null
              ? new ResolvedEntityResult(ReturnStatus.ENTITY_NOT_FOUND, null)
              : new ResolvedEntityResult(entity, entity.getGrantRecordsVersion(), allGrantRecords(callCtx, entity));
        });
  }

  @Override
  public ResolvedEntityResult refreshResolvedEntity(
      PolarisCallContext callCtx,
      int entityVersion,
      int entityGrantRecordsVersion,
      PolarisEntityType entityType,
      long entityCatalogId,
      long entityId) {
    return inReadTxn(
        callCtx,
        () -> {
          PolarisBaseEntity entity =
              ms(callCtx).lookupEntity(callCtx, entityCatalogId, entityId, entityType.getCode());
          if (entity == null) {
            return new ResolvedEntityResult(ReturnStatus.ENTITY_NOT_FOUND, null);
          }
          // Returns only the parts that changed: the entity is null when its version equals
          // entityVersion, and the grant list is null when the grant version is unchanged.
          // Example: the caller holds versions 3 and 5 and the store has 3 and 6, so the result is
          // a null entity, the reloaded grants and version 6.
          return new ResolvedEntityResult(
              entity.getEntityVersion() != entityVersion ? entity : null,
              entity.getGrantRecordsVersion(),
              entity.getGrantRecordsVersion() != entityGrantRecordsVersion ? allGrantRecords(callCtx, entity) : null);
        });
  }

  @Override
  public boolean requiresEntityReload() {
    return false;
  }

  // ---------------------------------------------------------------- creation

  @Override
  public GenerateEntityIdResult generateNewEntityId(PolarisCallContext callCtx) {
    // Not wrapped in a transaction; the id comes straight from the persistence.
    return new GenerateEntityIdResult(ms(callCtx).generateNewId(callCtx));
  }

  private CreatePrincipalResult createPrincipalInTxn(PolarisCallContext callCtx, PolarisBaseEntity principal) {
    diagnostics.check(principal.getType() == PolarisEntityType.PRINCIPAL, "not_a_principal", "entity={}", principal);
    BasePersistence ms = ms(callCtx);
    PolarisBaseEntity existing = lookup(callCtx, principal);
    // On a retry with the same id, returns the stored principal together with the secrets found
    // under the client id kept in its internal properties, or null secrets if there is no client
    // id.
    if (existing != null) { // a retry: return what was created
      String clientId = PrincipalEntity.of(existing).getClientId();
      return new CreatePrincipalResult(existing, clientId == null ? null : ms.loadPrincipalSecrets(callCtx, clientId));
    }
    // Principals are top-level, so name uniqueness is checked under NULL_ID and ROOT_ID.
    if (ms.lookupEntityIdAndSubTypeByName(callCtx, NULL_ID, ROOT_ID, principal.getTypeCode(), principal.getName()) != null) {
      return new CreatePrincipalResult(ReturnStatus.ENTITY_ALREADY_EXISTS, null);
    }
    // Secrets are generated before the entity is written, and their client id goes into internal
    // properties. Drop and rotatePrincipalSecrets later find the secrets through that client id.
    PolarisPrincipalSecrets secrets = ms.generateNewPrincipalSecrets(callCtx, principal.getName(), principal.getId());
    Map<String, String> internalProperties = principal.getInternalPropertiesAsMap();
    internalProperties.put(PolarisEntityConstants.CLIENT_ID_PROPERTY_NAME, secrets.getPrincipalClientId());
    EntityResult created = createInTxn(callCtx, principal.withInternalPropertiesAsMap(internalProperties));
    return new CreatePrincipalResult(created.getEntity(), secrets);
  }

  @Override
  public CreatePrincipalResult createPrincipal(PolarisCallContext callCtx, PolarisBaseEntity principal) {
    return inTxn(callCtx, () -> createPrincipalInTxn(callCtx, principal));
  }

  @Override
  public CreateCatalogResult createCatalog(
      PolarisCallContext callCtx, PolarisBaseEntity catalog, List<PolarisEntityCore> principalRoles) {
    // The type check runs before any transaction opens, so a wrong entity type fails in
    // diagnostics without touching the store.
    diagnostics.check(catalog.getType() == PolarisEntityType.CATALOG, "not_a_catalog", "entity={}", catalog);
    return inTxn(
        callCtx,
        () -> {
          BasePersistence ms = ms(callCtx);
          PolarisBaseEntity existing = lookup(callCtx, catalog);
          // On a retry, returns the stored catalog and its admin role, found by name with the
          // catalog id as both catalog id and parent id.
          if (existing != null) { // a retry: return what was created
            return new CreateCatalogResult(
                existing,
                ms.lookupEntityByName(
                    callCtx, existing.getId(), existing.getId(), PolarisEntityType.CATALOG_ROLE.getCode(),
                    PolarisEntityConstants.CATALOG_ADMIN_ROLE_NAME));
          }
          EntityResult created = createInTxn(callCtx, catalog);
          if (!created.isSuccess()) {
            // Passes through the failure from createInTxn, for example ENTITY_ALREADY_EXISTS with
            // the clashing subtype code.
            return new CreateCatalogResult(created.getReturnStatus(), created.getExtraInformation());
          }
          PolarisBaseEntity catalogEntity = created.getEntity();
          // The admin role is created inside the new catalog: its catalog id is the new catalog's
          // id and it gets a fresh id.
          PolarisBaseEntity adminRole =
              createInTxn(
                      callCtx,
                      new CatalogRoleEntity.Builder()
                          .setId(ms.generateNewId(callCtx))
                          .setCatalogId(catalogEntity.getId())
                          .setName(PolarisEntityConstants.CATALOG_ADMIN_ROLE_NAME)
                          .build())
                  .getEntity();
          // The admin role receives both manage-access and manage-metadata on the catalog, which
          // raises the catalog's grant version from 1 to 3.
          persistGrant(callCtx, catalogEntity, adminRole, PolarisPrivilege.CATALOG_MANAGE_ACCESS);
          persistGrant(callCtx, catalogEntity, adminRole, PolarisPrivilege.CATALOG_MANAGE_METADATA);
          // With no principal roles given, the service admin role receives catalog usage. It must
          // exist from bootstrap, otherwise diagnostics fail.
          List<PolarisEntityCore> grantees = principalRoles == null ? List.of() : principalRoles;
          if (grantees.isEmpty()) {
            PolarisBaseEntity serviceAdmin =
                ms.lookupEntityByName(
                    callCtx, NULL_ID, ROOT_ID, PolarisEntityType.PRINCIPAL_ROLE.getCode(),
                    PolarisEntityConstants.SERVICE_ADMIN_PRINCIPAL_ROLE_NAME);
            diagnostics.checkNotNull(serviceAdmin, "missing_service_admin_role");
            grantees = List.of(serviceAdmin);
          }
          for (PolarisEntityCore principalRole : grantees) {
            if (lookup(callCtx, principalRole) == null) {
              // Any principal role that is not found rolls back the catalog, the admin role and
              // the grants already written, and names the role in the result.
              return abort(callCtx, new CreateCatalogResult(ReturnStatus.ENTITY_CANNOT_BE_RESOLVED, principalRole.getName()));
            }
            persistGrant(callCtx, adminRole, principalRole, PolarisPrivilege.CATALOG_ROLE_USAGE);
          }
          // Re-reads both entities so the returned copies carry the raised grant versions.
          // Example: with one principal role the catalog ends at 3 and the admin role at 4 (1,
          // plus two catalog grants, plus one usage grant).
          return new CreateCatalogResult(lookup(callCtx, catalogEntity), lookup(callCtx, adminRole));
        });
  }

  @Override
  public EntityResult createEntityIfNotExists(
      PolarisCallContext callCtx, List<PolarisEntityCore> catalogPath, PolarisBaseEntity entity) {
    // The path must still resolve; creation itself succeeds again for an id that already exists,
    // which makes a retry of the same call harmless.
    return inTxn(
        callCtx,
        () ->
            pathResolves(callCtx, catalogPath)
                ? createInTxn(callCtx, entity)
                : new EntityResult(ReturnStatus.CATALOG_PATH_CANNOT_BE_RESOLVED, null));
  }

  @Override
  public EntitiesResult createEntitiesIfNotExist(
      PolarisCallContext callCtx,
      List<PolarisEntityCore> catalogPath,
      List<? extends PolarisBaseEntity> entities) {
    return inTxn(
        callCtx,
        () -> {
          // The path is checked once for the whole batch, so every entity is expected to share
          // that catalog path.
          if (!pathResolves(callCtx, catalogPath)) {
            return new EntitiesResult(ReturnStatus.CATALOG_PATH_CANNOT_BE_RESOLVED, null);
          }
          List<PolarisBaseEntity> created = new ArrayList<>();
          for (PolarisBaseEntity entity : entities) {
            EntityResult result = createInTxn(callCtx, entity);
            if (!result.isSuccess()) {
              // All or nothing: the first failure rolls back the entities created earlier in the
              // list, on transactional persistence.
              return abort(callCtx, new EntitiesResult(result.getReturnStatus(), result.getExtraInformation()));
            }
            created.add(result.getEntity());
          }
          return new EntitiesResult(created);
        });
  }

  // ---------------------------------------------------------------- updates

  private EntityResult updatePropertiesInTxn(
      PolarisCallContext callCtx, List<PolarisEntityCore> catalogPath, PolarisBaseEntity entity) {
    // The path and then the entity must exist; each check has its own status, so the caller can
    // tell a vanished ancestor from a vanished entity.
    if (!pathResolves(callCtx, catalogPath)) {
      return new EntityResult(ReturnStatus.CATALOG_PATH_CANNOT_BE_RESOLVED, null);
    }
    PolarisBaseEntity current = lookup(callCtx, entity);
    if (current == null) {
      return new EntityResult(ReturnStatus.ENTITY_NOT_FOUND, null);
    }
    // Optimistic concurrency check: the caller's entity version must equal the stored one.
    // Example: the caller read version 4 and another writer made it 5, so the update fails with
    // TARGET_ENTITY_CONCURRENTLY_MODIFIED.
    if (current.getEntityVersion() != entity.getEntityVersion()) {
      return new EntityResult(ReturnStatus.TARGET_ENTITY_CONCURRENTLY_MODIFIED, null);
    }
    // Only properties and internal properties come from the caller; name, parent, type and all
    // other fields keep their stored values, and the version rises by one.
    PolarisBaseEntity updated =
        new PolarisBaseEntity.Builder(current)
            .properties(entity.getProperties())
            .internalProperties(entity.getInternalProperties())
            .lastUpdateTimestamp(now())
            .entityVersion(current.getEntityVersion() + 1)
            .build();
    // Passes the entity it read as the previous state.
    ms(callCtx).writeEntity(callCtx, updated, false, current);
    return new EntityResult(updated);
  }

  @Override
  public EntityResult updateEntityPropertiesIfNotChanged(
      PolarisCallContext callCtx, List<PolarisEntityCore> catalogPath, PolarisBaseEntity entity) {
    return inTxn(callCtx, () -> updatePropertiesInTxn(callCtx, catalogPath, entity));
  }

  @Override
  public EntitiesResult updateEntitiesPropertiesIfNotChanged(
      PolarisCallContext callCtx, List<EntityWithPath> entities) {
    return inTxn(
        callCtx,
        () -> {
          List<PolarisBaseEntity> updated = new ArrayList<>();
          for (EntityWithPath entityWithPath : entities) {
            EntityResult result =
                updatePropertiesInTxn(callCtx, entityWithPath.getCatalogPath(), entityWithPath.getEntity());
            // The first failed entity aborts the batch, so updates applied earlier in the list are
            // undone on transactional persistence.
            if (!result.isSuccess()) {
              return abort(callCtx, new EntitiesResult(result.getReturnStatus(), result.getExtraInformation()));
            }
            updated.add(result.getEntity());
          }
          return new EntitiesResult(updated);
        });
  }

  @Override
  public EntityResult renameEntity(
      PolarisCallContext callCtx,
      List<PolarisEntityCore> catalogPath,
      PolarisBaseEntity entityToRename,
      List<PolarisEntityCore> newCatalogPath,
      PolarisEntity renamedEntity) {
    // The renamed entity supplies the new name and properties, so it must be present before any
    // transaction starts.
    diagnostics.checkNotNull(renamedEntity, "unexpected_null_renamed_entity");
    return inTxn(
        callCtx,
        () -> {
          // Both the old and the new path must resolve; a null new path passes this check and
          // means the entity stays under its current parent.
          if (!pathResolves(callCtx, catalogPath) || !pathResolves(callCtx, newCatalogPath)) {
            return new EntityResult(ReturnStatus.CATALOG_PATH_CANNOT_BE_RESOLVED, null);
          }
          PolarisBaseEntity current = lookup(callCtx, entityToRename);
          if (current == null) {
            return new EntityResult(ReturnStatus.ENTITY_NOT_FOUND, null);
          }
          // Same optimistic version check as property updates: a stale caller copy makes the
          // rename fail.
          if (current.getEntityVersion() != entityToRename.getEntityVersion()) {
            return new EntityResult(ReturnStatus.TARGET_ENTITY_CONCURRENTLY_MODIFIED, null);
          }
          // Undroppable entities cannot be renamed either. A non-empty new path must start with
          // the entity's own catalog, so entities never move between catalogs.
          if (isUndroppable(current)
              || (newCatalogPath != null
                  && !newCatalogPath.isEmpty()
                  && catalogIdOf(newCatalogPath) != current.getCatalogId())) {
            return new EntityResult(ReturnStatus.ENTITY_CANNOT_BE_RENAMED, null);
          }
          // A null new path keeps the current parent, while an empty one resolves to ROOT_ID
          // through parentIdOf.
          long newParentId = newCatalogPath == null ? current.getParentId() : parentIdOf(newCatalogPath);
          EntityNameLookupRecord sameName =
              ms(callCtx)
                  .lookupEntityIdAndSubTypeByName(
                      callCtx, current.getCatalogId(), newParentId, current.getTypeCode(), renamedEntity.getName());
          // A name clash only counts if the name belongs to another entity, so an entity may keep
          // its own name while moving or changing properties.
          if (sameName != null && sameName.getId() != current.getId()) {
            return new EntityResult(ReturnStatus.ENTITY_ALREADY_EXISTS, sameName.getSubTypeCode());
          }
          // The name, parent and both property maps are taken from the rename request; the catalog
          // id, type and id stay the same.
          PolarisBaseEntity renamed =
              new PolarisBaseEntity.Builder(current)
                  .name(renamedEntity.getName())
                  .parentId(newParentId)
                  .properties(renamedEntity.getProperties())
                  .internalProperties(renamedEntity.getInternalProperties())
                  .lastUpdateTimestamp(now())
                  .entityVersion(current.getEntityVersion() + 1)
                  .build();
          ms(callCtx).writeEntity(callCtx, renamed, true, current);
          return new EntityResult(renamed);
        });
  }

  // ---------------------------------------------------------------- drop

  /** Deletes an entity with all its grants (bumping the other sides), policy mappings and secrets. */
  private void dropInTxn(PolarisCallContext callCtx, PolarisBaseEntity entity) {
    BasePersistence ms = ms(callCtx);
    // Gathers the other side of every deleted grant in a set, so an entity holding several
    // privileges on the dropped one has its version raised only once.
    Set<PolarisEntityId> otherSides = new LinkedHashSet<>();
    for (PolarisGrantRecord grant : ms.loadAllGrantRecordsOnSecurable(callCtx, entity.getCatalogId(), entity.getId())) {
      ms.deleteFromGrantRecords(callCtx, grant);
      otherSides.add(new PolarisEntityId(grant.granteeCatalogId(), grant.granteeId()));
    }
    // Only grantee types can hold grants, so only they need the second scan.
    if (entity.getType().isGrantee()) {
      for (PolarisGrantRecord grant : ms.loadAllGrantRecordsOnGrantee(callCtx, entity.getCatalogId(), entity.getId())) {
        ms.deleteFromGrantRecords(callCtx, grant);
        otherSides.add(new PolarisEntityId(grant.securableCatalogId(), grant.securableId()));
      }
    }
    // Removes the dropped entity itself in case it appears among the other sides, so no version
    // write targets the row deleted below.
    otherSides.remove(entity.toEntityId());
    otherSides.forEach(id -> bumpGrantRecordsVersion(callCtx, id.catalogId(), id.id()));
    // Removes the policy mappings that target this entity; if the entity is a policy, the mappings
    // naming it as the policy are removed too.
    ms.loadAllPoliciesOnTarget(callCtx, entity.getCatalogId(), entity.getId())
        .forEach(mapping -> ms.deleteFromPolicyMappingRecords(callCtx, mapping));
    if (entity.getType() == PolarisEntityType.POLICY) {
      ms.loadAllTargetsOnPolicy(callCtx, entity.getCatalogId(), entity.getId())
          .forEach(mapping -> ms.deleteFromPolicyMappingRecords(callCtx, mapping));
    }
    ms.deleteEntity(callCtx, entity);
    // Principal secrets are located through the client id stored at creation; a principal without
    // one has no secrets deleted.
    if (entity.getType() == PolarisEntityType.PRINCIPAL) {
      String clientId = PrincipalEntity.of(entity).getClientId();
      if (clientId != null) {
        ms.deletePrincipalSecrets(callCtx, clientId, entity.getId());
      }
    }
  }

  @Override
  public DropEntityResult dropEntityIfExists(
      PolarisCallContext callCtx,
      List<PolarisEntityCore> catalogPath,
      PolarisBaseEntity entityToDrop,
      Map<String, String> cleanupProperties,
      boolean cleanup) {
    return inTxn(
        callCtx,
        () -> {
          BasePersistence ms = ms(callCtx);
          // Checks run in order: the path, then existence, then protection, then the type-specific
          // emptiness rules below, each with its own status.
          if (!pathResolves(callCtx, catalogPath)) {
            return new DropEntityResult(ReturnStatus.CATALOG_PATH_CANNOT_BE_RESOLVED, null);
          }
          PolarisBaseEntity entity = lookup(callCtx, entityToDrop);
          if (entity == null) {
            return new DropEntityResult(ReturnStatus.ENTITY_NOT_FOUND, null);
          }
          if (isUndroppable(entity)) {
            return new DropEntityResult(ReturnStatus.ENTITY_UNDROPPABLE, null);
          }
          switch (entity.getType()) {
            case CATALOG -> {
              for (PolarisEntityType childType :
                  List.of(PolarisEntityType.NAMESPACE, PolarisEntityType.TABLE_LIKE, PolarisEntityType.POLICY)) {
                // Namespaces, table-like entities and policies directly under the catalog block
                // the drop; the catalog id serves as both catalog id and parent id.
                if (ms.hasChildren(callCtx, childType, entity.getId(), entity.getId())) {
                  return new DropEntityResult(ReturnStatus.CATALOG_NOT_EMPTY, null);
                }
              }
              List<PolarisBaseEntity> roles =
                  ms.listEntities(
                          callCtx, entity.getId(), entity.getId(), PolarisEntityType.CATALOG_ROLE, null,
                          PageToken.readEverything())
                      .items();
              // More than one role means user-created catalog roles still exist.
              if (roles.size() > 1) { // only catalog_admin may remain
                return new DropEntityResult(ReturnStatus.CATALOG_NOT_EMPTY, null);
              }
              // Drops the single remaining role together with its grants before the catalog
              // itself, so no grant record keeps pointing at it.
              roles.forEach(role -> dropInTxn(callCtx, role));
            }
            case NAMESPACE -> {
              // Passes a null child type, unlike the catalog case, so the check does not restrict
              // children to one type.
              if (ms.hasChildren(callCtx, null, entity.getCatalogId(), entity.getId())) {
                return new DropEntityResult(ReturnStatus.NAMESPACE_NOT_EMPTY, null);
              }
            }
            case POLICY -> {
              // Without cleanup, a policy that is still attached somewhere cannot be dropped. With
              // cleanup, dropInTxn deletes those mappings instead.
              if (!cleanup && !ms.loadAllTargetsOnPolicy(callCtx, entity.getCatalogId(), entity.getId()).isEmpty()) {
                return new DropEntityResult(ReturnStatus.POLICY_HAS_MAPPINGS, null);
              }
            }
            default -> {}
          }
          dropInTxn(callCtx, entity);
          // Cleanup of a non-policy entity schedules a top-level cleanup task carrying a copy of
          // the dropped entity and the given cleanup properties. Example name: entity 42 gives
          // entityCleanup_42. Policies get no task.
          if (cleanup && entity.getType() != PolarisEntityType.POLICY) {
            TaskEntity task =
                new TaskEntity.Builder()
                    .setId(ms.generateNewId(callCtx))
                    .setName("entityCleanup_" + entity.getId())
                    .withTaskType(AsyncTaskType.ENTITY_CLEANUP_SCHEDULER)
                    .withData(new PolarisBaseEntity.Builder(entity).build())
                    .setInternalProperties(cleanupProperties)
                    .build();
            createInTxn(callCtx, task);
            // The result carries the task id so the caller can follow the scheduled cleanup.
            return new DropEntityResult(task.getId());
          }
          return new DropEntityResult();
        });
  }

  // ---------------------------------------------------------------- tasks

  @Override
  public EntitiesResult loadTasks(PolarisCallContext callCtx, String executorId, PageToken pageToken) {
    return inTxn(
        callCtx,
        () -> {
          long now = now();
          // The page size limits how many tasks are leased; a missing token or size leases every
          // eligible task.
          int limit = pageToken == null ? Integer.MAX_VALUE : pageToken.pageSize().orElse(Integer.MAX_VALUE);
          List<PolarisBaseEntity> available =
              ms(callCtx)
                  .listEntities(
                      callCtx, NULL_ID, ROOT_ID, PolarisEntityType.TASK,
                      e -> {
                        // A task is eligible if it has never been attempted or its last attempt
                        // started more than TASK_TIMEOUT_MILLIS ago, so the lease of an executor
                        // that stopped expires. Example: a task started at time s becomes eligible
                        // again once now minus s exceeds the timeout.
                        TaskEntity task = TaskEntity.of(e);
                        return task.getLastAttemptExecutorId() == null
                            || now - task.getLastAttemptStartTime() > PolarisTaskConstants.TASK_TIMEOUT_MILLIS;
                      },
                      PageToken.readEverything())
                  .items();
          List<PolarisBaseEntity> leased = new ArrayList<>();
          // Takes the first limit eligible tasks in listing order; subList never exceeds the list,
          // so a limit larger than the list is harmless.
          for (PolarisBaseEntity task : available.subList(0, Math.min(limit, available.size()))) {
            // Stamps the executor, the start time and the next attempt count (an attempt count of
            // 2 becomes 3) and raises the version. The next caller within the timeout therefore
            // sees the task as leased.
            Map<String, String> properties = new HashMap<>(task.getPropertiesAsMap());
            properties.put(PolarisTaskConstants.LAST_ATTEMPT_EXECUTOR_ID, executorId);
            properties.put(PolarisTaskConstants.LAST_ATTEMPT_START_TIME, String.valueOf(now));
            properties.put(
                PolarisTaskConstants.ATTEMPT_COUNT, String.valueOf(TaskEntity.of(task).getAttemptCount() + 1));
            PolarisBaseEntity updated =
                new PolarisBaseEntity.Builder(task)
                    .propertiesAsMap(properties)
                    .lastUpdateTimestamp(now)
                    .entityVersion(task.getEntityVersion() + 1)
                    .build();
            // The previous state passed is the task as listed within this transaction.
            ms(callCtx).writeEntity(callCtx, updated, false, task);
            leased.add(updated);
          }
          return new EntitiesResult(leased);
        });
  }

  // ---------------------------------------------------------------- grants

  @Override
  public PrivilegeResult grantUsageOnRoleToGrantee(
      PolarisCallContext callCtx, PolarisEntityCore catalog, PolarisEntityCore role, PolarisEntityCore grantee) {
    // The usage privilege is derived and checked before the transaction opens, so a wrong role or
    // grantee type fails in diagnostics without store access.
    PolarisPrivilege usage = usagePrivilege(role, grantee);
    return inTxn(
        callCtx,
        () -> {
          // The catalog is optional; if one is given it must still exist, which covers usage
          // grants on catalog roles.
          if (catalog != null && lookup(callCtx, catalog) == null) {
            return new PrivilegeResult(ReturnStatus.CATALOG_PATH_CANNOT_BE_RESOLVED, null);
          }
          if (lookup(callCtx, role) == null || lookup(callCtx, grantee) == null) {
            return new PrivilegeResult(ReturnStatus.ENTITY_CANNOT_BE_RESOLVED, null);
          }
          // The role is the securable and the grantee receives usage of it, so both sides' grant
          // versions rise.
          return new PrivilegeResult(persistGrant(callCtx, role, grantee, usage));
        });
  }

  @Override
  public PrivilegeResult revokeUsageOnRoleFromGrantee(
      PolarisCallContext callCtx, PolarisEntityCore catalog, PolarisEntityCore role, PolarisEntityCore grantee) {
    PolarisPrivilege usage = usagePrivilege(role, grantee);
    return inTxn(
        callCtx,
        () -> {
          if (catalog != null && lookup(callCtx, catalog) == null) {
            return new PrivilegeResult(ReturnStatus.CATALOG_PATH_CANNOT_BE_RESOLVED, null);
          }
          if (lookup(callCtx, role) == null || lookup(callCtx, grantee) == null) {
            return new PrivilegeResult(ReturnStatus.ENTITY_CANNOT_BE_RESOLVED, null);
          }
          // Looks up the exact record for this role, grantee and usage privilege; if none exists
          // the result is GRANT_NOT_FOUND and nothing is written.
          PolarisGrantRecord grant =
              ms(callCtx)
                  .lookupGrantRecord(
                      callCtx, role.getCatalogId(), role.getId(), grantee.getCatalogId(), grantee.getId(), usage.getCode());
          if (grant == null) {
            return new PrivilegeResult(ReturnStatus.GRANT_NOT_FOUND, null);
          }
          revokeGrant(callCtx, grant);
          return new PrivilegeResult(grant);
        });
  }

  /**
   * Catalog roles use CATALOG_ROLE_USAGE and principal roles use PRINCIPAL_ROLE_USAGE. The grantee
   * must have the type that the privilege names as its grantee, as when bootstrap grants a
   * principal usage of a principal role, or createCatalog grants a principal role usage of a
   * catalog role.
   */
  private PolarisPrivilege usagePrivilege(PolarisEntityCore role, PolarisEntityCore grantee) {
    PolarisEntityType roleType = role.getType();
    diagnostics.check(
        roleType == PolarisEntityType.CATALOG_ROLE || roleType == PolarisEntityType.PRINCIPAL_ROLE,
        "not_a_role", "role={}", role);
    PolarisPrivilege usage =
        roleType == PolarisEntityType.CATALOG_ROLE
            ? PolarisPrivilege.CATALOG_ROLE_USAGE
            : PolarisPrivilege.PRINCIPAL_ROLE_USAGE;
    diagnostics.check(grantee.getType() == usage.getGranteeType(), "invalid_grantee", "grantee={}", grantee);
    return usage;
  }

  @Override
  public PrivilegeResult grantPrivilegeOnSecurableToRole(
      PolarisCallContext callCtx,
      PolarisEntityCore grantee,
      List<PolarisEntityCore> catalogPath,
      PolarisEntityCore securable,
      PolarisPrivilege privilege) {
    // Only grantee types may receive privileges; this is checked before the transaction, while the
    // revoke method below checks no grantee type.
    diagnostics.check(grantee.getType().isGrantee(), "not_a_grantee", "grantee={}", grantee);
    return inTxn(
        callCtx,
        () -> {
          if (!pathResolves(callCtx, catalogPath)) {
            return new PrivilegeResult(ReturnStatus.CATALOG_PATH_CANNOT_BE_RESOLVED, null);
          }
          // Both the grantee and the securable must still exist; the catalog path check only
          // covers their ancestors.
          if (lookup(callCtx, grantee) == null || lookup(callCtx, securable) == null) {
            return new PrivilegeResult(ReturnStatus.ENTITY_CANNOT_BE_RESOLVED, null);
          }
          return new PrivilegeResult(persistGrant(callCtx, securable, grantee, privilege));
        });
  }

  @Override
  public PrivilegeResult revokePrivilegeOnSecurableFromRole(
      PolarisCallContext callCtx,
      PolarisEntityCore grantee,
      List<PolarisEntityCore> catalogPath,
      PolarisEntityCore securable,
      PolarisPrivilege privilege) {
    return inTxn(
        callCtx,
        () -> {
          if (!pathResolves(callCtx, catalogPath)) {
            return new PrivilegeResult(ReturnStatus.CATALOG_PATH_CANNOT_BE_RESOLVED, null);
          }
          if (lookup(callCtx, grantee) == null || lookup(callCtx, securable) == null) {
            return new PrivilegeResult(ReturnStatus.ENTITY_CANNOT_BE_RESOLVED, null);
          }
          // The record is matched on both entity keys and the privilege code, so revoking a
          // privilege that was never granted gives GRANT_NOT_FOUND.
          PolarisGrantRecord grant =
              ms(callCtx)
                  .lookupGrantRecord(
                      callCtx, securable.getCatalogId(), securable.getId(), grantee.getCatalogId(),
                      grantee.getId(), privilege.getCode());
          if (grant == null) {
            return new PrivilegeResult(ReturnStatus.GRANT_NOT_FOUND, null);
          }
          revokeGrant(callCtx, grant);
          return new PrivilegeResult(grant);
        });
  }

  @Override
  public LoadGrantsResult loadGrantsOnSecurable(PolarisCallContext callCtx, PolarisEntityCore securable) {
    return inReadTxn(
        callCtx,
        () -> {
          // A grant records version of 0 is taken as a missing securable; createInTxn starts every
          // entity at 1.
          int version = ms(callCtx).lookupEntityGrantRecordsVersion(callCtx, securable.getCatalogId(), securable.getId());
          if (version == 0) {
            return new LoadGrantsResult(ReturnStatus.ENTITY_NOT_FOUND, null);
          }
          List<PolarisGrantRecord> grants =
              ms(callCtx).loadAllGrantRecordsOnSecurable(callCtx, securable.getCatalogId(), securable.getId());
          // Returns the version, the raw records and the grantees that still exist. That list is
          // deduplicated, so it may be shorter than the records and is not aligned with them.
          return new LoadGrantsResult(
              version,
              grants,
              lookupExisting(callCtx, grants.stream().map(g -> new PolarisEntityId(g.granteeCatalogId(), g.granteeId())).toList()));
        });
  }

  @Override
  public LoadGrantsResult loadGrantsToGrantee(PolarisCallContext callCtx, PolarisEntityCore grantee) {
    return inReadTxn(
        callCtx,
        () -> {
          // Same convention as for securables: version 0 means the grantee is missing.
          int version = ms(callCtx).lookupEntityGrantRecordsVersion(callCtx, grantee.getCatalogId(), grantee.getId());
          if (version == 0) {
            return new LoadGrantsResult(ReturnStatus.ENTITY_NOT_FOUND, null);
          }
          List<PolarisGrantRecord> grants =
              ms(callCtx).loadAllGrantRecordsOnGrantee(callCtx, grantee.getCatalogId(), grantee.getId());
          // Resolves the securable side of each record, deduplicated and without entities that no
          // longer exist.
          return new LoadGrantsResult(
              version,
              grants,
              lookupExisting(callCtx, grants.stream().map(g -> new PolarisEntityId(g.securableCatalogId(), g.securableId())).toList()));
        });
  }

  // ---------------------------------------------------------------- secrets

  @Override
  public PrincipalSecretsResult loadPrincipalSecrets(PolarisCallContext callCtx, String clientId) {
    // A missing client id is mapped to ENTITY_NOT_FOUND.
    PolarisPrincipalSecrets secrets = inReadTxn(callCtx, () -> ms(callCtx).loadPrincipalSecrets(callCtx, clientId));
    return secrets == null
        ? new PrincipalSecretsResult(ReturnStatus.ENTITY_NOT_FOUND, null)
        : new PrincipalSecretsResult(secrets);
  }

  @Override
  public PrincipalSecretsResult rotatePrincipalSecrets(
      PolarisCallContext callCtx, String clientId, long principalId, boolean reset, String oldSecretHash) {
    return inTxn(
        callCtx,
        () -> {
          BasePersistence ms = ms(callCtx);
          PolarisBaseEntity principal = ms.lookupEntity(callCtx, NULL_ID, principalId, PolarisEntityType.PRINCIPAL.getCode());
          // The principal must exist and its stored client id must equal the one given; either
          // mismatch is reported as ENTITY_NOT_FOUND.
          if (principal == null || !clientId.equals(PrincipalEntity.of(principal).getClientId())) {
            return new PrincipalSecretsResult(ReturnStatus.ENTITY_NOT_FOUND, null);
          }
          String rotationRequired = PolarisEntityConstants.PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_STATE;
          Map<String, String> internalProperties = principal.getInternalPropertiesAsMap();
          // A pending rotation-required flag forces a reset even when reset is false.
          boolean doReset = reset || internalProperties.containsKey(rotationRequired);
          PolarisPrincipalSecrets secrets =
              ms.rotatePrincipalSecrets(callCtx, clientId, principalId, doReset, oldSecretHash);
          // If the persistence returns no secrets, the principal's flag is left untouched.
          if (secrets == null) {
            return new PrincipalSecretsResult(ReturnStatus.ENTITY_NOT_FOUND, null);
          }
          // a reset forces the principal to rotate; the next rotation clears that state
          boolean changed =
              reset
                  ? internalProperties.put(rotationRequired, "true") == null
                  : internalProperties.remove(rotationRequired) != null;
          // Writes the principal only when the flag really changed. Example: a second consecutive
          // reset finds the flag already set and writes nothing, and a plain rotation without the
          // flag also writes nothing.
          if (changed) {
            ms.writeEntity(
                callCtx,
                new PolarisBaseEntity.Builder(principal)
                    .internalPropertiesAsMap(internalProperties)
                    .lastUpdateTimestamp(now())
                    .entityVersion(principal.getEntityVersion() + 1)
                    .build(),
                false,
                principal);
          }
          return new PrincipalSecretsResult(secrets);
        });
  }

  // ---------------------------------------------------------------- storage credentials

  @Override
  public ScopedCredentialsResult getSubscopedCredsForEntity(
      PolarisCallContext callCtx,
      long catalogId,
      long entityId,
      PolarisEntityType entityType,
      boolean allowListOperation,
      Set<String> allowedReadLocations,
      Set<String> allowedWriteLocations,
      Optional<String> refreshCredentialsEndpoint) {
    // Only the entity lookup runs in a read transaction; the vendor call happens outside any
    // transaction.
    PolarisBaseEntity entity =
        inReadTxn(callCtx, () -> ms(callCtx).lookupEntity(callCtx, catalogId, entityId, entityType.getCode()));
    if (entity == null) {
      return new ScopedCredentialsResult(ReturnStatus.ENTITY_NOT_FOUND, null);
    }
    if (credentialVendor == null) {
      return new ScopedCredentialsResult(ReturnStatus.SUBSCOPE_CREDS_ERROR, "no storage credential vendor configured");
    }
    // Any exception from the vendor becomes SUBSCOPE_CREDS_ERROR carrying the exception message
    // instead of propagating.
    try {
      return new ScopedCredentialsResult(
          credentialVendor.getSubscopedCreds(
              callCtx, entity, allowListOperation, allowedReadLocations, allowedWriteLocations,
              refreshCredentialsEndpoint));
    } catch (Exception e) {
      return new ScopedCredentialsResult(ReturnStatus.SUBSCOPE_CREDS_ERROR, e.getMessage());
    }
  }

  // ---------------------------------------------------------------- policy mappings

  @Override
  public PolicyAttachmentResult attachPolicyToEntity(
      PolarisCallContext callCtx,
      List<PolarisEntityCore> targetCatalogPath,
      PolarisEntityCore target,
      List<PolarisEntityCore> policyCatalogPath,
      PolicyEntity policy,
      Map<String, String> parameters) {
    return inTxn(
        callCtx,
        () -> {
          // Target and policy may live under different paths, and both paths must resolve.
          if (!pathResolves(callCtx, targetCatalogPath) || !pathResolves(callCtx, policyCatalogPath)) {
            return new PolicyAttachmentResult(ReturnStatus.CATALOG_PATH_CANNOT_BE_RESOLVED, null);
          }
          PolarisBaseEntity storedPolicy = lookup(callCtx, policy);
          if (lookup(callCtx, target) == null || storedPolicy == null) {
            return new PolicyAttachmentResult(ReturnStatus.ENTITY_CANNOT_BE_RESOLVED, null);
          }
          // The policy type comes from the stored policy, not the passed copy, so a stale copy
          // cannot change the type check.
          int typeCode = PolicyEntity.of(storedPolicy).getPolicyTypeCode();
          PolicyType type = PolicyType.fromCode(typeCode);
          // Only a mapping of the same type to a different policy counts, so re-attaching the same
          // policy is not treated as a conflict.
          boolean otherOfSameType =
              ms(callCtx).loadPoliciesOnTargetByType(callCtx, target.getCatalogId(), target.getId(), typeCode).stream()
                  .anyMatch(m -> m.policyCatalogId() != policy.getCatalogId() || m.policyId() != policy.getId());
          // Only inheritable types are limited to one policy per target; type codes that
          // PolicyType.fromCode maps to null are not limited.
          if (type != null && type.isInheritable() && otherOfSameType) {
            return new PolicyAttachmentResult(ReturnStatus.POLICY_MAPPING_OF_SAME_TYPE_ALREADY_EXISTS, null);
          }
          // Null parameters are stored as an empty map.
          PolarisPolicyMappingRecord mapping =
              new PolarisPolicyMappingRecord(
                  target.getCatalogId(), target.getId(), policy.getCatalogId(), policy.getId(), typeCode,
                  parameters == null ? Map.<String, String>of() : parameters);
          ms(callCtx).writeToPolicyMappingRecords(callCtx, mapping);
          return new PolicyAttachmentResult(mapping);
        });
  }

  @Override
  public PolicyAttachmentResult detachPolicyFromEntity(
      PolarisCallContext callCtx,
      List<PolarisEntityCore> targetCatalogPath,
      PolarisEntityCore target,
      List<PolarisEntityCore> policyCatalogPath,
      PolicyEntity policy) {
    return inTxn(
        callCtx,
        () -> {
          if (!pathResolves(callCtx, targetCatalogPath) || !pathResolves(callCtx, policyCatalogPath)) {
            return new PolicyAttachmentResult(ReturnStatus.CATALOG_PATH_CANNOT_BE_RESOLVED, null);
          }
          PolarisBaseEntity storedPolicy = lookup(callCtx, policy);
          if (lookup(callCtx, target) == null || storedPolicy == null) {
            return new PolicyAttachmentResult(ReturnStatus.ENTITY_CANNOT_BE_RESOLVED, null);
          }
          // The lookup key includes the stored policy's type code, matching how
          // attachPolicyToEntity wrote the mapping.
          PolarisPolicyMappingRecord mapping =
              ms(callCtx)
                  .lookupPolicyMappingRecord(
                      callCtx, target.getCatalogId(), target.getId(), PolicyEntity.of(storedPolicy).getPolicyTypeCode(),
                      policy.getCatalogId(), policy.getId());
          if (mapping == null) {
            return new PolicyAttachmentResult(ReturnStatus.POLICY_MAPPING_NOT_FOUND, null);
          }
          ms(callCtx).deleteFromPolicyMappingRecords(callCtx, mapping);
          return new PolicyAttachmentResult(mapping);
        });
  }

  @Override
  public LoadPolicyMappingsResult loadPoliciesOnEntity(PolarisCallContext callCtx, PolarisEntityCore target) {
    // A null type means every mapping on the target.
    return loadPolicies(callCtx, target, null);
  }

  @Override
  public LoadPolicyMappingsResult loadPoliciesOnEntityByType(
      PolarisCallContext callCtx, PolarisEntityCore target, PolicyType policyType) {
    return loadPolicies(callCtx, target, policyType);
  }

  private LoadPolicyMappingsResult loadPolicies(
      PolarisCallContext callCtx, PolarisEntityCore target, PolicyType policyType) {
    return inReadTxn(
        callCtx,
        () -> {
          // A missing target gives ENTITY_NOT_FOUND rather than an empty list.
          if (lookup(callCtx, target) == null) {
            return new LoadPolicyMappingsResult(ReturnStatus.ENTITY_NOT_FOUND, null);
          }
          List<PolarisPolicyMappingRecord> mappings =
              policyType == null
                  ? ms(callCtx).loadAllPoliciesOnTarget(callCtx, target.getCatalogId(), target.getId())
                  : ms(callCtx)
                      .loadPoliciesOnTargetByType(callCtx, target.getCatalogId(), target.getId(), policyType.getCode());
          // Returns the mappings with the policies that still exist, deduplicated; that list may
          // be shorter than the mappings and is not aligned with them.
          return new LoadPolicyMappingsResult(
              mappings,
              lookupExisting(callCtx, mappings.stream().map(m -> new PolarisEntityId(m.policyCatalogId(), m.policyId())).toList()));
        });
  }
}
