/*
 * Stores one realm's entities, grant records, principal secrets and policy mappings in plain SQL
 * tables. The realm id is bound into every statement, so realms that share the tables never see
 * each other's rows. Every operation goes through read or write. When a transaction is open, both
 * use the connection that runOutermost put in the thread-local; otherwise read takes a fresh
 * auto-commit connection and write opens a serializable transaction of its own. Entity updates are
 * optimistic, checked against the entity and grant-record versions, while grant and policy-mapping
 * writes replace any row with the same key by a delete followed by an insert.
 */
package org.apache.polaris.persistence.relational.jdbc;

import static org.apache.polaris.persistence.relational.jdbc.DatasourceOperations.query;
import static org.apache.polaris.persistence.relational.jdbc.DatasourceOperations.update;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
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
import org.apache.polaris.core.persistence.transactional.TransactionalPersistence;
import org.apache.polaris.core.policy.PolarisPolicyMappingRecord;

/**
 * The persistence of one realm in a relational database (tables of {@code
 * postgres/schema-v1.sql}, rows keyed by {@code realm_id}).
 *
 * <p>Transactions are database transactions bound to the calling thread: the outermost {@link
 * #runInTransaction} takes a connection, runs at SERIALIZABLE isolation and commits; when it fails
 * on a serialization conflict it is run again (see {@link DatasourceOperations#withRetries}).
 * Calls outside a transaction run in their own (single statement or short) transaction.
 */
public class JdbcBasePersistenceImpl implements TransactionalPersistence {

  /**
   * The order matters only for the INSERT, whose parameters follow it after the realm (16
   * placeholders: the realm plus these 15 columns). toEntity reads the columns by name.
   */
  private static final String ENTITY_COLUMNS =
      "catalog_id, id, parent_id, type_code, name, entity_version, sub_type_code, create_timestamp,"
          + " drop_timestamp, purge_timestamp, to_purge_timestamp, last_update_timestamp, properties,"
          + " internal_properties, grant_records_version";
  /**
   * Same order as grantKey after the realm, so one array serves both GRANT_KEY and the INSERT.
   */
  private static final String GRANT_COLUMNS =
      "securable_catalog_id, securable_id, grantee_catalog_id, grantee_id, privilege_code";
  /**
   * The INSERT binds in this order, with the policy ids before the type code. MAPPING_KEY and
   * mappingKey use a different order, so the INSERT lists its own parameters.
   */
  private static final String MAPPING_COLUMNS =
      "target_catalog_id, target_id, policy_catalog_id, policy_id, policy_type_code, parameters";
  /**
   * The INSERT binds the realm, then these five columns in this order; toSecrets reads them by
   * name.
   */
  private static final String SECRETS_COLUMNS =
      "principal_id, principal_client_id, secret_salt, main_secret_hash, secondary_secret_hash";

  private final DatasourceOperations datasourceOperations;
  /**
   * Bound into every WHERE clause and INSERT, so it fixes which realm's rows this instance
   * touches.
   */
  private final String realmId;
  private final PrincipalSecretsGenerator secretsGenerator;
  private final PolarisDiagnostics diagnostics;

  /** The connection of the transaction running on this thread, if any. */
  private final ThreadLocal<Connection> transaction = new ThreadLocal<>();

  public JdbcBasePersistenceImpl(
      DatasourceOperations datasourceOperations,
      String realmId,
      PrincipalSecretsGenerator secretsGenerator,
      PolarisDiagnostics diagnostics) {
    this.datasourceOperations = datasourceOperations;
    this.realmId = realmId;
    // A null generator falls back to random secrets.
    this.secretsGenerator =
        secretsGenerator == null ? PrincipalSecretsGenerator.RANDOM_SECRETS : secretsGenerator;
    this.diagnostics = diagnostics;
  }

  public String getRealmId() {
    return realmId;
  }

  // ---------------------------------------------------------------- transactions

  private <T> T runOutermost(int isolation, Supplier<T> body) {
    // withRetries wraps withConnection, so a retry after a serialization failure or deadlock gets
    // a new connection and runs the body again from the start. Anything the body does besides SQL
    // is repeated as well.
    return datasourceOperations.withRetries(
        () ->
            datasourceOperations.withConnection(
                connection -> {
                  // The connection's own settings are saved here and restored in the finally
                  // block, before withConnection closes the connection.
                  boolean autoCommit = connection.getAutoCommit();
                  int previousIsolation = connection.getTransactionIsolation();
                  connection.setAutoCommit(false);
                  connection.setTransactionIsolation(isolation);
                  // From here until the finally block, read, write and nested runInTransaction
                  // calls on this thread find and reuse this connection.
                  transaction.set(connection);
                  try {
                    T result = body.get();
                    connection.commit();
                    return result;
                  } catch (SQLException | RuntimeException | Error e) {
                    try {
                      connection.rollback();
                    } catch (SQLException rollbackFailure) {
                      e.addSuppressed(rollbackFailure);
                    }
                    throw e;
                  } finally {
                    // Cleared first, so even if restoring the settings throws, the thread no
                    // longer points at this connection.
                    transaction.remove();
                    connection.setTransactionIsolation(previousIsolation);
                    connection.setAutoCommit(autoCommit);
                  }
                }));
  }

  /**
   * A nested call joins the open transaction without a savepoint, so a failure that propagates out
   * of it rolls back all the outer work. It also joins a read transaction, and then runs at that
   * transaction's REPEATABLE_READ level.
   */
  @Override
  public <T> T runInTransaction(PolarisCallContext callCtx, Supplier<T> transactionCode) {
    if (transaction.get() != null) {
      return transactionCode.get();
    }
    return runOutermost(Connection.TRANSACTION_SERIALIZABLE, transactionCode);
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

  /**
   * The same joining rule as runInTransaction applies, and only the outermost call chooses the
   * isolation level.
   */
  @Override
  public <T> T runInReadTransaction(PolarisCallContext callCtx, Supplier<T> transactionCode) {
    if (transaction.get() != null) {
      return transactionCode.get();
    }
    // a consistent snapshot for all reads of the body
    return runOutermost(Connection.TRANSACTION_REPEATABLE_READ, transactionCode);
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

  /**
   * Undoes the statements run so far on the thread's connection but leaves the transaction open.
   * If the body then returns normally, runOutermost commits whatever ran after this call. The
   * diagnostics check rollback_outside_transaction fails when no transaction is open.
   */
  @Override
  public void rollback() {
    Connection connection = transaction.get();
    diagnostics.check(connection != null, "rollback_outside_transaction");
    try {
      connection.rollback();
    } catch (SQLException e) {
      throw new DatasourceOperations.JdbcException("Rollback failed", e);
    }
  }

  /** Runs a read on the current transaction's connection, or on a fresh auto-commit one. */
  private <T> T read(DatasourceOperations.SqlFunction<T> body) {
    // Outside a transaction, each read gets its own connection, so two reads in a row may see
    // different database states.
    Connection connection = transaction.get();
    if (connection == null) {
      return datasourceOperations.withConnection(body);
    }
    try {
      return body.apply(connection);
    } catch (SQLException e) {
      throw new DatasourceOperations.JdbcException("Database read failed", e);
    }
  }

  /** Runs writes in the current transaction, or in a transaction of their own. */
  private <T> T write(DatasourceOperations.SqlFunction<T> body) {
    // runInTransaction either joins the thread's transaction or opens one, so transaction.get()
    // below is never null. The SQLException is wrapped because a Supplier cannot throw it, and the
    // wrapper keeps it as the cause so the retry check can find it.
    return runInTransaction(
        null,
        () -> {
          try {
            return body.apply(transaction.get());
          } catch (SQLException e) {
            throw new DatasourceOperations.JdbcException("Database write failed", e);
          }
        });
  }

  // ---------------------------------------------------------------- entities

  private static PolarisBaseEntity toEntity(ResultSet rs) throws SQLException {
    // Reads columns by label, so every SELECT that uses this mapper must list ENTITY_COLUMNS. The
    // realm column is not read.
    return new PolarisBaseEntity(
        rs.getLong("catalog_id"),
        rs.getLong("id"),
        rs.getLong("parent_id"),
        rs.getInt("type_code"),
        rs.getString("name"),
        rs.getInt("entity_version"),
        rs.getInt("sub_type_code"),
        rs.getLong("create_timestamp"),
        rs.getLong("drop_timestamp"),
        rs.getLong("purge_timestamp"),
        rs.getLong("to_purge_timestamp"),
        rs.getLong("last_update_timestamp"),
        rs.getString("properties"),
        rs.getString("internal_properties"),
        rs.getInt("grant_records_version"));
  }

  /**
   * Looks up by realm, catalog id and id, and returns the first matching row, or null when none
   * matches.
   */
  private PolarisBaseEntity selectEntity(Connection c, long catalogId, long id) throws SQLException {
    List<PolarisBaseEntity> rows =
        query(
            c,
            "SELECT " + ENTITY_COLUMNS + " FROM entities WHERE realm_id = ? AND catalog_id = ? AND id = ?",
            JdbcBasePersistenceImpl::toEntity,
            realmId,
            catalogId,
            id);
    return rows.isEmpty() ? null : rows.get(0);
  }

  /**
   * Looks up by parent, type code and name under the realm and catalog, and returns null when no
   * row matches.
   */
  private PolarisBaseEntity selectEntityByName(
      Connection c, long catalogId, long parentId, int typeCode, String name) throws SQLException {
    List<PolarisBaseEntity> rows =
        query(
            c,
            "SELECT " + ENTITY_COLUMNS + " FROM entities WHERE realm_id = ? AND catalog_id = ?"
                + " AND parent_id = ? AND type_code = ? AND name = ?",
            JdbcBasePersistenceImpl::toEntity,
            realmId,
            catalogId,
            parentId,
            typeCode,
            name);
    return rows.isEmpty() ? null : rows.get(0);
  }

  /** Children of one type under a parent, in name order. */
  private List<PolarisBaseEntity> selectChildren(Connection c, long catalogId, long parentId, int typeCode)
      throws SQLException {
    // ORDER BY name gives listEntities and hasOverlappingSiblings a stable order across calls.
    return query(
        c,
        "SELECT " + ENTITY_COLUMNS + " FROM entities WHERE realm_id = ? AND catalog_id = ?"
            + " AND parent_id = ? AND type_code = ? ORDER BY name",
        JdbcBasePersistenceImpl::toEntity,
        realmId,
        catalogId,
        parentId,
        typeCode);
  }

  /**
   * Each call takes the next sequence value, on the transaction's connection when one is open. In
   * PostgreSQL a nextval is not undone by rollback, so a rolled-back transaction leaves a gap in
   * the ids, never a reused id.
   */
  @Override
  public long generateNewId(PolarisCallContext callCtx) {
    return read(
        c -> query(c, "SELECT nextval('polaris_entity_id_seq')", rs -> rs.getLong(1)).get(0));
  }

  /**
   * Creates the entity when originalEntity is null; otherwise replaces the row. Concurrent changes
   * are guarded against twice: first by comparing the stored versions with originalEntity's, then
   * by putting the stored versions into the UPDATE's WHERE clause.
   */
  @Override
  public void writeEntity(
      PolarisCallContext callCtx,
      PolarisBaseEntity entity,
      boolean nameOrParentChanged,
      PolarisBaseEntity originalEntity) {
    write(
        c -> {
          // Read in the same transaction as the write, so the checks below and the write see the
          // same row.
          PolarisBaseEntity current = selectEntity(c, entity.getCatalogId(), entity.getId());
          if (originalEntity == null) {
            // Creating an id that already has a row fails the entity_already_exists check.
            diagnostics.check(current == null, "entity_already_exists", "entity={}", entity);
          } else {
            // Example: originalEntity has entity version 3 and grant version 1, but the row now
            // has entity version 4. The check fails with entity_concurrently_modified before
            // anything is written.
            diagnostics.check(
                current != null
                    && current.getEntityVersion() == originalEntity.getEntityVersion()
                    && current.getGrantRecordsVersion() == originalEntity.getGrantRecordsVersion(),
                "entity_concurrently_modified",
                "entity={} current={}",
                entity,
                current);
          }
          // The name check is needed only when the entity is new or its parent, type or name
          // changes. For example, renaming table a to b under the same namespace checks whether b
          // is already taken there.
          boolean nameMoves =
              current == null
                  || current.getParentId() != entity.getParentId()
                  || current.getTypeCode() != entity.getTypeCode()
                  || !current.getName().equals(entity.getName());
          if (nameMoves) {
            PolarisBaseEntity holder =
                selectEntityByName(
                    c, entity.getCatalogId(), entity.getParentId(), entity.getTypeCode(), entity.getName());
            // The holder may be this entity itself, which is not a clash.
            diagnostics.check(
                holder == null || holder.getId() == entity.getId(),
                "entity_name_already_exists",
                "entity={}",
                entity);
          }
          if (current == null) {
            update(
                c,
                "INSERT INTO entities (realm_id, " + ENTITY_COLUMNS + ")"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                realmId,
                entity.getCatalogId(),
                entity.getId(),
                entity.getParentId(),
                entity.getTypeCode(),
                entity.getName(),
                entity.getEntityVersion(),
                entity.getSubTypeCode(),
                entity.getCreateTimestamp(),
                entity.getDropTimestamp(),
                entity.getPurgeTimestamp(),
                entity.getToPurgeTimestamp(),
                entity.getLastUpdateTimestamp(),
                entity.getProperties(),
                entity.getInternalProperties(),
                entity.getGrantRecordsVersion());
          } else {
            // The new column values come from entity, while the WHERE clause matches the versions
            // just read, not the new ones.
            int updated =
                update(
                    c,
                    "UPDATE entities SET parent_id = ?, type_code = ?, name = ?, entity_version = ?,"
                        + " sub_type_code = ?, create_timestamp = ?, drop_timestamp = ?,"
                        + " purge_timestamp = ?, to_purge_timestamp = ?, last_update_timestamp = ?,"
                        + " properties = ?, internal_properties = ?, grant_records_version = ?"
                        + " WHERE realm_id = ? AND catalog_id = ? AND id = ?"
                        + " AND entity_version = ? AND grant_records_version = ?",
                    entity.getParentId(),
                    entity.getTypeCode(),
                    entity.getName(),
                    entity.getEntityVersion(),
                    entity.getSubTypeCode(),
                    entity.getCreateTimestamp(),
                    entity.getDropTimestamp(),
                    entity.getPurgeTimestamp(),
                    entity.getToPurgeTimestamp(),
                    entity.getLastUpdateTimestamp(),
                    entity.getProperties(),
                    entity.getInternalProperties(),
                    entity.getGrantRecordsVersion(),
                    realmId,
                    entity.getCatalogId(),
                    entity.getId(),
                    current.getEntityVersion(),
                    current.getGrantRecordsVersion());
            // Zero updated rows means the row's versions changed between the SELECT and this
            // UPDATE.
            diagnostics.check(
                updated == 1, "entity_concurrently_modified", "entity={} current={}", entity, current);
          }
          return null;
        });
  }

  /**
   * Removes only the entity row, by key and without a version check. Grant records and policy
   * mappings that name the entity are left as they are.
   */
  @Override
  public void deleteEntity(PolarisCallContext callCtx, PolarisBaseEntity entity) {
    write(
        c ->
            update(
                c,
                "DELETE FROM entities WHERE realm_id = ? AND catalog_id = ? AND id = ?",
                realmId,
                entity.getCatalogId(),
                entity.getId()));
  }

  @Override
  public void deleteAll(PolarisCallContext callCtx) {
    // All four tables are cleared for this realm only, inside one transaction, so a failure leaves
    // every table as it was.
    write(
        c -> {
          for (String table :
              List.of("entities", "grant_records", "principal_authentication_data", "policy_mapping_record")) {
            update(c, "DELETE FROM " + table + " WHERE realm_id = ?", realmId);
          }
          return null;
        });
  }

  /**
   * A row of another type counts as not found and gives null, the same as a missing row.
   */
  @Override
  public PolarisBaseEntity lookupEntity(
      PolarisCallContext callCtx, long catalogId, long entityId, int typeCode) {
    PolarisBaseEntity entity = read(c -> selectEntity(c, catalogId, entityId));
    return entity != null && entity.getTypeCode() == typeCode ? entity : null;
  }

  @Override
  public List<PolarisBaseEntity> lookupEntities(
      PolarisCallContext callCtx, List<PolarisEntityId> entityIds) {
    // Runs one query per id on one connection. The list keeps the input's order and size, with
    // null where an id has no row.
    return read(
        c -> {
          List<PolarisBaseEntity> result = new ArrayList<>(entityIds.size());
          for (PolarisEntityId id : entityIds) {
            result.add(selectEntity(c, id.catalogId(), id.id()));
          }
          return result;
        });
  }

  @Override
  public PolarisBaseEntity lookupEntityByName(
      PolarisCallContext callCtx, long catalogId, long parentId, int typeCode, String name) {
    return read(c -> selectEntityByName(c, catalogId, parentId, typeCode, name));
  }

  @Override
  public Page<PolarisBaseEntity> listEntities(
      PolarisCallContext callCtx,
      long catalogId,
      long parentId,
      PolarisEntityType entityType,
      Predicate<PolarisBaseEntity> entityFilter,
      PageToken pageToken) {
    // All children of the type are loaded and filtered in memory, and the page token is then
    // handed to Page.pageOf along with the filtered list. So every call reads all the children.
    List<PolarisBaseEntity> children = read(c -> selectChildren(c, catalogId, parentId, entityType.getCode()));
    // A null filter keeps every child.
    return Page.pageOf(
        pageToken, children.stream().filter(entityFilter == null ? e -> true : entityFilter).toList());
  }

  @Override
  public boolean hasChildren(
      PolarisCallContext callCtx, PolarisEntityType optionalEntityType, long catalogId, long parentId) {
    // Asking for children of type ROOT always gives false.
    if (optionalEntityType == PolarisEntityType.ROOT) {
      return false; // the root container is its own parent, not a child
    }
    // type_code <> ROOT keeps the root row, whose parent is itself, from counting as its own
    // child. LIMIT 1 stops at the first match.
    String sql =
        "SELECT 1 FROM entities WHERE realm_id = ? AND catalog_id = ? AND parent_id = ? AND type_code <> ?"
            + (optionalEntityType == null ? "" : " AND type_code = ?")
            + " LIMIT 1";
    // Parameter order follows the placeholders; the type code to match is added only when a type
    // was given.
    Object[] params =
        optionalEntityType == null
            ? new Object[] {realmId, catalogId, parentId, PolarisEntityType.ROOT.getCode()}
            : new Object[] {
              realmId, catalogId, parentId, PolarisEntityType.ROOT.getCode(), optionalEntityType.getCode()
            };
    return read(c -> !query(c, sql, rs -> rs.getInt(1), params).isEmpty());
  }

  /**
   * A missing entity gives version 0.
   */
  @Override
  public int lookupEntityGrantRecordsVersion(PolarisCallContext callCtx, long catalogId, long entityId) {
    PolarisBaseEntity entity = read(c -> selectEntity(c, catalogId, entityId));
    return entity == null ? 0 : entity.getGrantRecordsVersion();
  }

  @Override
  public <T extends PolarisEntity & LocationBasedEntity>
      Optional<Optional<String>> hasOverlappingSiblings(PolarisCallContext callCtx, T entity) {
    // Without a base location there is nothing to overlap, so the result is a present Optional
    // holding an empty one. The outer Optional is always present.
    String location = normalizeLocation(entity.getBaseLocation());
    if (location == null) {
      return Optional.of(Optional.empty());
    }
    return Optional.of(
        read(
            c -> {
              // Only namespaces and table-like siblings under the same parent are compared, and
              // the first overlap found is returned.
              for (PolarisEntityType type : List.of(PolarisEntityType.NAMESPACE, PolarisEntityType.TABLE_LIKE)) {
                for (PolarisBaseEntity sibling :
                    selectChildren(c, entity.getCatalogId(), entity.getParentId(), type.getCode())) {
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

  /**
   * Null and empty both mean no location; otherwise a single trailing slash is added if it is
   * missing.
   */
  private static String normalizeLocation(String location) {
    if (location == null || location.isEmpty()) {
      return null;
    }
    return location.endsWith("/") ? location : location + "/";
  }

  // ---------------------------------------------------------------- grants

  private static PolarisGrantRecord toGrant(ResultSet rs) throws SQLException {
    return new PolarisGrantRecord(
        rs.getLong("securable_catalog_id"),
        rs.getLong("securable_id"),
        rs.getLong("grantee_catalog_id"),
        rs.getLong("grantee_id"),
        rs.getInt("privilege_code"));
  }

  /**
   * Placeholder order matches grantKey, and GRANT_COLUMNS after the realm.
   */
  private static final String GRANT_KEY =
      "realm_id = ? AND securable_catalog_id = ? AND securable_id = ? AND grantee_catalog_id = ?"
          + " AND grantee_id = ? AND privilege_code = ?";

  private Object[] grantKey(PolarisGrantRecord g) {
    return new Object[] {
      realmId, g.getSecurableCatalogId(), g.getSecurableId(), g.getGranteeCatalogId(), g.getGranteeId(),
      g.getPrivilegeCode()
    };
  }

  /**
   * Deleting first makes the write idempotent: writing an existing grant again still leaves
   * exactly one row.
   */
  @Override
  public void writeToGrantRecords(PolarisCallContext callCtx, PolarisGrantRecord grantRecord) {
    write(
        c -> {
          update(c, "DELETE FROM grant_records WHERE " + GRANT_KEY, grantKey(grantRecord));
          return update(
              c,
              "INSERT INTO grant_records (realm_id, " + GRANT_COLUMNS + ") VALUES (?, ?, ?, ?, ?, ?)",
              grantKey(grantRecord));
        });
  }

  /**
   * Deleting an absent grant changes nothing and is not reported.
   */
  @Override
  public void deleteFromGrantRecords(PolarisCallContext callCtx, PolarisGrantRecord grantRecord) {
    write(c -> update(c, "DELETE FROM grant_records WHERE " + GRANT_KEY, grantKey(grantRecord)));
  }

  @Override
  public PolarisGrantRecord lookupGrantRecord(
      PolarisCallContext callCtx,
      long securableCatalogId,
      long securableId,
      long granteeCatalogId,
      long granteeId,
      int privilegeCode) {
    List<PolarisGrantRecord> rows =
        read(
            c ->
                query(
                    c,
                    "SELECT " + GRANT_COLUMNS + " FROM grant_records WHERE " + GRANT_KEY,
                    JdbcBasePersistenceImpl::toGrant,
                    realmId,
                    securableCatalogId,
                    securableId,
                    granteeCatalogId,
                    granteeId,
                    privilegeCode));
    // Null when the grant does not exist.
    return rows.isEmpty() ? null : rows.get(0);
  }

  /**
   * Sorted by grantee, then privilege, so callers get the same order on every call.
   */
  @Override
  public List<PolarisGrantRecord> loadAllGrantRecordsOnSecurable(
      PolarisCallContext callCtx, long securableCatalogId, long securableId) {
    return read(
        c ->
            query(
                c,
                "SELECT " + GRANT_COLUMNS + " FROM grant_records"
                    + " WHERE realm_id = ? AND securable_catalog_id = ? AND securable_id = ?"
                    + " ORDER BY grantee_catalog_id, grantee_id, privilege_code",
                JdbcBasePersistenceImpl::toGrant,
                realmId,
                securableCatalogId,
                securableId));
  }

  /**
   * Sorted by securable, then privilege, for the same stable order.
   */
  @Override
  public List<PolarisGrantRecord> loadAllGrantRecordsOnGrantee(
      PolarisCallContext callCtx, long granteeCatalogId, long granteeId) {
    return read(
        c ->
            query(
                c,
                "SELECT " + GRANT_COLUMNS + " FROM grant_records"
                    + " WHERE realm_id = ? AND grantee_catalog_id = ? AND grantee_id = ?"
                    + " ORDER BY securable_catalog_id, securable_id, privilege_code",
                JdbcBasePersistenceImpl::toGrant,
                realmId,
                granteeCatalogId,
                granteeId));
  }

  // ---------------------------------------------------------------- principal secrets

  private static PolarisPrincipalSecrets toSecrets(ResultSet rs) throws SQLException {
    // The table holds no plain secrets, so those two constructor slots are null.
    return new PolarisPrincipalSecrets(
        rs.getLong("principal_id"),
        rs.getString("principal_client_id"),
        null,
        null,
        rs.getString("secret_salt"),
        rs.getString("main_secret_hash"),
        rs.getString("secondary_secret_hash"));
  }

  private PolarisPrincipalSecrets selectSecrets(Connection c, String clientId) throws SQLException {
    List<PolarisPrincipalSecrets> rows =
        query(
            c,
            "SELECT " + SECRETS_COLUMNS + " FROM principal_authentication_data"
                + " WHERE realm_id = ? AND principal_client_id = ?",
            JdbcBasePersistenceImpl::toSecrets,
            realmId,
            clientId);
    return rows.isEmpty() ? null : rows.get(0);
  }

  @Override
  public PolarisPrincipalSecrets loadPrincipalSecrets(PolarisCallContext callCtx, String clientId) {
    return read(c -> selectSecrets(c, clientId));
  }

  @Override
  public PolarisPrincipalSecrets generateNewPrincipalSecrets(
      PolarisCallContext callCtx, String principalName, long principalId) {
    return write(
        c -> {
          // The configured generator makes the first candidate; a client id that is already in use
          // is replaced by a fresh random one.
          PolarisPrincipalSecrets secrets = secretsGenerator.produceSecrets(principalName, principalId);
          for (int attempt = 0; selectSecrets(c, secrets.getPrincipalClientId()) != null; attempt++) {
            // The check passes for attempts 0 through 9. So up to ten replacements are tried after
            // the first candidate before duplicate_client_id fails.
            diagnostics.check(attempt < 10, "duplicate_client_id", "principal={}", principalName);
            secrets = PrincipalSecretsGenerator.RANDOM_SECRETS.produceSecrets(principalName, principalId);
          }
          // Only the id, client id, salt and hashes are stored; the secrets object returned to the
          // caller is the generator's own.
          update(
              c,
              "INSERT INTO principal_authentication_data (realm_id, " + SECRETS_COLUMNS + ")"
                  + " VALUES (?, ?, ?, ?, ?, ?)",
              realmId,
              secrets.getPrincipalId(),
              secrets.getPrincipalClientId(),
              secrets.getSecretSalt(),
              secrets.getMainSecretHash(),
              secrets.getSecondarySecretHash());
          return secrets;
        });
  }

  @Override
  public PolarisPrincipalSecrets rotatePrincipalSecrets(
      PolarisCallContext callCtx, String clientId, long principalId, boolean reset, String oldSecretHash) {
    return write(
        c -> {
          // Rotation returns null when the client id is unknown or belongs to a different
          // principal.
          PolarisPrincipalSecrets current = selectSecrets(c, clientId);
          if (current == null || current.getPrincipalId() != principalId) {
            return null;
          }
          PolarisPrincipalSecrets rotated = current.rotateSecrets(oldSecretHash);
          if (reset) {
            // With reset, the result is rotated once more, passing in its own new main hash.
            rotated = rotated.rotateSecrets(rotated.getMainSecretHash());
          }
          // The client id and principal id stay as they are; only the salt and the hashes change.
          update(
              c,
              "UPDATE principal_authentication_data SET secret_salt = ?, main_secret_hash = ?,"
                  + " secondary_secret_hash = ? WHERE realm_id = ? AND principal_client_id = ?",
              rotated.getSecretSalt(),
              rotated.getMainSecretHash(),
              rotated.getSecondarySecretHash(),
              realmId,
              clientId);
          return rotated;
        });
  }

  @Override
  public void deletePrincipalSecrets(PolarisCallContext callCtx, String clientId, long principalId) {
    // The principal id must match as well; a mismatch deletes nothing.
    write(
        c ->
            update(
                c,
                "DELETE FROM principal_authentication_data"
                    + " WHERE realm_id = ? AND principal_client_id = ? AND principal_id = ?",
                realmId,
                clientId,
                principalId));
  }

  // ---------------------------------------------------------------- policy mappings

  private static PolarisPolicyMappingRecord toMapping(ResultSet rs) throws SQLException {
    // Reads by label, so the SELECTs must list MAPPING_COLUMNS.
    return new PolarisPolicyMappingRecord(
        rs.getLong("target_catalog_id"),
        rs.getLong("target_id"),
        rs.getLong("policy_catalog_id"),
        rs.getLong("policy_id"),
        rs.getInt("policy_type_code"),
        rs.getString("parameters"));
  }

  /**
   * Here the type code comes before the policy ids, as in mappingKey; MAPPING_COLUMNS orders them
   * differently.
   */
  private static final String MAPPING_KEY =
      "realm_id = ? AND target_catalog_id = ? AND target_id = ? AND policy_type_code = ?"
          + " AND policy_catalog_id = ? AND policy_id = ?";

  private Object[] mappingKey(PolarisPolicyMappingRecord r) {
    return new Object[] {
      realmId, r.getTargetCatalogId(), r.getTargetId(), r.getPolicyTypeCode(), r.getPolicyCatalogId(),
      r.getPolicyId()
    };
  }

  @Override
  public void writeToPolicyMappingRecords(PolarisCallContext callCtx, PolarisPolicyMappingRecord record) {
    write(
        c -> {
          // Deleting and then inserting replaces the parameters of an existing mapping with this
          // record's.
          update(c, "DELETE FROM policy_mapping_record WHERE " + MAPPING_KEY, mappingKey(record));
          // The INSERT binds in MAPPING_COLUMNS order, not mappingKey's. It stores {} for null
          // parameters, as ModelPolicyMappingRecord does.
          return update(
              c,
              "INSERT INTO policy_mapping_record (realm_id, " + MAPPING_COLUMNS + ") VALUES (?, ?, ?, ?, ?, ?, ?)",
              realmId,
              record.getTargetCatalogId(),
              record.getTargetId(),
              record.getPolicyCatalogId(),
              record.getPolicyId(),
              record.getPolicyTypeCode(),
              record.getParameters() == null ? "{}" : record.getParameters());
        });
  }

  @Override
  public void deleteFromPolicyMappingRecords(PolarisCallContext callCtx, PolarisPolicyMappingRecord record) {
    // Removing an absent mapping changes nothing.
    write(c -> update(c, "DELETE FROM policy_mapping_record WHERE " + MAPPING_KEY, mappingKey(record)));
  }

  @Override
  public PolarisPolicyMappingRecord lookupPolicyMappingRecord(
      PolarisCallContext callCtx,
      long targetCatalogId,
      long targetId,
      int policyTypeCode,
      long policyCatalogId,
      long policyId) {
    // Arguments follow MAPPING_KEY's order, with the type code before the policy ids.
    List<PolarisPolicyMappingRecord> rows =
        read(
            c ->
                query(
                    c,
                    "SELECT " + MAPPING_COLUMNS + " FROM policy_mapping_record WHERE " + MAPPING_KEY,
                    JdbcBasePersistenceImpl::toMapping,
                    realmId,
                    targetCatalogId,
                    targetId,
                    policyTypeCode,
                    policyCatalogId,
                    policyId));
    return rows.isEmpty() ? null : rows.get(0);
  }

  /**
   * Sorted by policy, for a stable order.
   */
  @Override
  public List<PolarisPolicyMappingRecord> loadPoliciesOnTargetByType(
      PolarisCallContext callCtx, long targetCatalogId, long targetId, int policyTypeCode) {
    return read(
        c ->
            query(
                c,
                "SELECT " + MAPPING_COLUMNS + " FROM policy_mapping_record WHERE realm_id = ?"
                    + " AND target_catalog_id = ? AND target_id = ? AND policy_type_code = ?"
                    + " ORDER BY policy_catalog_id, policy_id",
                JdbcBasePersistenceImpl::toMapping,
                realmId,
                targetCatalogId,
                targetId,
                policyTypeCode));
  }

  /**
   * Sorted by policy type, then by policy.
   */
  @Override
  public List<PolarisPolicyMappingRecord> loadAllPoliciesOnTarget(
      PolarisCallContext callCtx, long targetCatalogId, long targetId) {
    return read(
        c ->
            query(
                c,
                "SELECT " + MAPPING_COLUMNS + " FROM policy_mapping_record WHERE realm_id = ?"
                    + " AND target_catalog_id = ? AND target_id = ?"
                    + " ORDER BY policy_type_code, policy_catalog_id, policy_id",
                JdbcBasePersistenceImpl::toMapping,
                realmId,
                targetCatalogId,
                targetId));
  }

  /**
   * Sorted by target, then by policy type.
   */
  @Override
  public List<PolarisPolicyMappingRecord> loadAllTargetsOnPolicy(
      PolarisCallContext callCtx, long policyCatalogId, long policyId) {
    return read(
        c ->
            query(
                c,
                "SELECT " + MAPPING_COLUMNS + " FROM policy_mapping_record WHERE realm_id = ?"
                    + " AND policy_catalog_id = ? AND policy_id = ?"
                    + " ORDER BY target_catalog_id, target_id, policy_type_code",
                JdbcBasePersistenceImpl::toMapping,
                realmId,
                policyCatalogId,
                policyId));
  }
}
