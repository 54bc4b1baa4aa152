/*
 * Runs PolarisMetaStoreManager against an in-memory realm built by
 * InMemoryPolarisMetaStoreManagerFactory and checks each call by its ReturnStatus rather than by
 * exceptions. The helpers allocate entity ids from the same manager and build catalogs, roles and
 * namespaces. The tests then assert idempotent creation, name uniqueness, drop rules, grant
 * bookkeeping from both sides, secret rotation and the entity-version check on updates. The tests
 * rely on the realm already holding the root principal and the service_admin principal role.
 */
package org.apache.polaris.core.persistence;

import static org.apache.polaris.core.persistence.dao.entity.BaseResult.ReturnStatus.CATALOG_NOT_EMPTY;
import static org.apache.polaris.core.persistence.dao.entity.BaseResult.ReturnStatus.CATALOG_PATH_CANNOT_BE_RESOLVED;
import static org.apache.polaris.core.persistence.dao.entity.BaseResult.ReturnStatus.ENTITY_ALREADY_EXISTS;
import static org.apache.polaris.core.persistence.dao.entity.BaseResult.ReturnStatus.ENTITY_CANNOT_BE_RESOLVED;
import static org.apache.polaris.core.persistence.dao.entity.BaseResult.ReturnStatus.ENTITY_NOT_FOUND;
import static org.apache.polaris.core.persistence.dao.entity.BaseResult.ReturnStatus.ENTITY_UNDROPPABLE;
import static org.apache.polaris.core.persistence.dao.entity.BaseResult.ReturnStatus.GRANT_NOT_FOUND;
import static org.apache.polaris.core.persistence.dao.entity.BaseResult.ReturnStatus.NAMESPACE_NOT_EMPTY;
import static org.apache.polaris.core.persistence.dao.entity.BaseResult.ReturnStatus.SUCCESS;
import static org.apache.polaris.core.persistence.dao.entity.BaseResult.ReturnStatus.TARGET_ENTITY_CONCURRENTLY_MODIFIED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Clock;
import java.util.List;
import java.util.Map;
import org.apache.iceberg.catalog.Namespace;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.PolarisDefaultDiagServiceImpl;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.CatalogEntity;
import org.apache.polaris.core.entity.CatalogRoleEntity;
import org.apache.polaris.core.entity.NamespaceEntity;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.entity.PolarisEntityCore;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.entity.PolarisPrivilege;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.entity.PrincipalRoleEntity;
import org.apache.polaris.core.persistence.dao.entity.BaseResult;
import org.apache.polaris.core.persistence.dao.entity.BaseResult.ReturnStatus;
import org.apache.polaris.core.persistence.dao.entity.CreateCatalogResult;
import org.apache.polaris.core.persistence.dao.entity.CreatePrincipalResult;
import org.apache.polaris.core.persistence.dao.entity.EntityResult;
import org.apache.polaris.core.persistence.dao.entity.EntityWithPath;
import org.apache.polaris.core.persistence.dao.entity.LoadGrantsResult;
import org.apache.polaris.core.persistence.dao.entity.PrincipalSecretsResult;
import org.apache.polaris.core.persistence.dao.entity.PrivilegeResult;
import org.apache.polaris.service.persistence.InMemoryPolarisMetaStoreManagerFactory;
import org.junit.jupiter.api.Test;

/** The metastore manager rules over a fresh in-memory realm, as the in-memory factory builds it. */
class MetaStoreManagerTest {
  /**
   * Realm context whose id is "test", shared by the manager, the session and the call context.
   */
  private final RealmContext realm = () -> "test";
  private final MetaStoreManagerFactory factory =
      new InMemoryPolarisMetaStoreManagerFactory(Clock.systemUTC(), new PolarisDefaultDiagServiceImpl(), null);
  /**
   * Creates the realm's metastore manager on first use. The session below comes from the same
   * factory and realm.
   */
  private final PolarisMetaStoreManager ms = factory.getOrCreateMetaStoreManager(realm);
  /**
   * Every ms call takes this context, which binds the realm's session.
   */
  private final PolarisCallContext ctx =
      new PolarisCallContext(realm, factory.getOrCreateSession(realm), new PolarisDefaultDiagServiceImpl());

  @Test
  void createIfNotExistsReturnsTheEntityOfTheSameIdAndRefusesTakenNames() {
    PolarisBaseEntity role = new PrincipalRoleEntity.Builder().setId(id()).setName("r").build();
    EntityResult created = ms.createEntityIfNotExists(ctx, null, role);
    assertStatus(SUCCESS, created);
    PolarisBaseEntity updated = update(null, created.getEntity(), "k", "v").getEntity();
    // The same entity, same id, is created again after an update. The retry succeeds and returns
    // the stored copy.
    EntityResult retried = ms.createEntityIfNotExists(ctx, null, role);
    assertStatus(SUCCESS, retried);
    assertEquals(updated.getEntityVersion(), retried.getEntity().getEntityVersion(), "existing entity returned, not overwritten");
    // The retry keeps the stored property, showing the retry did not write its own empty
    // properties.
    assertEquals("v", retried.getEntity().getPropertiesAsMap().get("k"));
    // A new id with a taken name and type at the same level is a clash, not a retry.
    assertStatus(ENTITY_ALREADY_EXISTS, ms.createEntityIfNotExists(ctx, null, principalRole("r")));

    // names are unique per catalog, parent and type
    PolarisBaseEntity c1 = catalog("c1").getCatalog();
    PolarisBaseEntity c2 = catalog("c2").getCatalog();
    assertStatus(SUCCESS, ms.createEntityIfNotExists(ctx, path(c1), namespace(c1, "r")));
    // The same name in another catalog is allowed.
    assertStatus(SUCCESS, ms.createEntityIfNotExists(ctx, path(c2), namespace(c2, "r")));
    EntityResult clash = ms.createEntityIfNotExists(ctx, path(c1), namespace(c1, "r"));
    assertStatus(ENTITY_ALREADY_EXISTS, clash);
    // The result reports the subtype of the existing entity. A namespace has NULL_SUBTYPE.
    assertEquals(PolarisEntitySubType.NULL_SUBTYPE, clash.getAlreadyExistsEntitySubType());

    // a batch is all-or-nothing
    assertStatus(ENTITY_ALREADY_EXISTS,
        ms.createEntitiesIfNotExist(ctx, path(c1), List.of(namespace(c1, "fresh"), namespace(c1, "r"))));
    // "fresh" came before the clash in the batch but was not kept.
    assertStatus(ENTITY_NOT_FOUND, readNamespace(path(c1), "fresh"));

    // renaming onto a taken name is refused
    PolarisBaseEntity other = ms.createEntityIfNotExists(ctx, path(c1), namespace(c1, "other")).getEntity();
    // Renaming "other" to the existing "r" in the same catalog is refused.
    assertStatus(ENTITY_ALREADY_EXISTS,
        ms.renameEntity(ctx, path(c1), other, null, new NamespaceEntity.Builder(Namespace.of("r")).build()));
  }

  @Test
  void dropRefusesNonEmptyContainersAndProtectedEntitiesAndRemovesTheDropped() {
    // The result also holds the catalog_admin role created with the catalog, used further down.
    CreateCatalogResult created = catalog("c");
    PolarisBaseEntity c = created.getCatalog();
    // Paths list the catalog first, then each namespace down to the parent, e.g. path(c, a) for b
    // under a.
    PolarisBaseEntity a = ms.createEntityIfNotExists(ctx, path(c), namespace(c, "a")).getEntity();
    PolarisBaseEntity b = ms.createEntityIfNotExists(ctx, path(c, a), namespace(c, a, "b")).getEntity();
    PolarisBaseEntity role = ms.createEntityIfNotExists(ctx, path(c), catalogRole(c, "cr")).getEntity();

    // a still holds b, and c still holds a.
    assertStatus(NAMESPACE_NOT_EMPTY, drop(path(c), a));
    assertStatus(CATALOG_NOT_EMPTY, drop(null, c));
    assertStatus(SUCCESS, drop(path(c, a), b));
    assertStatus(ENTITY_NOT_FOUND, ms.loadEntity(ctx, c.getId(), b.getId(), PolarisEntityType.NAMESPACE));
    assertStatus(ENTITY_NOT_FOUND, readNamespace(path(c, a), "b"));
    // Dropping an entity that is already gone reports ENTITY_NOT_FOUND, not success.
    assertStatus(ENTITY_NOT_FOUND, drop(path(c, a), b));
    assertStatus(SUCCESS, drop(path(c), a));
    assertStatus(CATALOG_NOT_EMPTY, drop(null, c)); // a catalog role besides catalog_admin

    PolarisBaseEntity catalogAdmin = created.getCatalogAdminRole();
    // catalog_admin, the root principal and service_admin cannot be dropped even though nothing
    // blocks them structurally.
    assertStatus(ENTITY_UNDROPPABLE, drop(path(c), catalogAdmin));
    assertStatus(ENTITY_UNDROPPABLE, drop(null, ms.findRootPrincipal(ctx).orElseThrow()));
    assertStatus(ENTITY_UNDROPPABLE,
        drop(null, ms.findPrincipalRoleByName(ctx, PolarisEntityConstants.SERVICE_ADMIN_PRINCIPAL_ROLE_NAME).orElseThrow()));

    assertStatus(SUCCESS, drop(path(c), role));
    assertStatus(SUCCESS, drop(null, c));
    assertStatus(ENTITY_NOT_FOUND, ms.loadEntity(ctx, c.getId(), catalogAdmin.getId(), PolarisEntityType.CATALOG_ROLE));
    // A path through a dropped catalog no longer resolves.
    assertStatus(CATALOG_PATH_CANNOT_BE_RESOLVED, ms.createEntityIfNotExists(ctx, path(c), namespace(c, "a")));
  }

  @Test
  void grantsAreSeenFromBothSidesAndBumpTheGrantRecordsVersions() {
    PolarisBaseEntity c = catalog("c").getCatalog();
    PolarisBaseEntity cr = ms.createEntityIfNotExists(ctx, path(c), catalogRole(c, "cr")).getEntity();
    PolarisBaseEntity pr = ms.createEntityIfNotExists(ctx, null, principalRole("pr")).getEntity();
    // Grant versions are kept on both sides: on the securable and on the grantee. They are read
    // before any grant as baselines.
    int catalogVersion = ms.loadGrantsOnSecurable(ctx, c).getGrantsVersion();
    int roleVersion = ms.loadGrantsToGrantee(ctx, cr).getGrantsVersion();

    PrivilegeResult granted =
        ms.grantPrivilegeOnSecurableToRole(ctx, cr, null, c, PolarisPrivilege.CATALOG_MANAGE_CONTENT);
    assertStatus(SUCCESS, granted);
    PolarisGrantRecord grant = granted.getGrantRecord();
    LoadGrantsResult onCatalog = ms.loadGrantsOnSecurable(ctx, c);
    assertTrue(onCatalog.getGrantRecords().contains(grant));
    // The grants result also carries the grantee entities, keyed by id.
    assertEquals(cr.getName(), onCatalog.getEntitiesAsMap().get(cr.getId()).getName());
    // One grant raises each side's grants version by one.
    assertEquals(catalogVersion + 1, onCatalog.getGrantsVersion());
    LoadGrantsResult toRole = ms.loadGrantsToGrantee(ctx, cr);
    assertTrue(toRole.getGrantRecords().contains(grant));
    assertEquals(roleVersion + 1, toRole.getGrantsVersion());

    // Gives pr usage on cr. The securable is cr and the grantee is pr, as the expected record
    // below spells out.
    assertStatus(SUCCESS, ms.grantUsageOnRoleToGrantee(ctx, c, cr, pr));
    // Comparing whole lists means pr holds exactly this one grant.
    assertEquals(List.of(new PolarisGrantRecord(cr.getCatalogId(), cr.getId(), pr.getCatalogId(), pr.getId(),
            PolarisPrivilege.CATALOG_ROLE_USAGE.getCode())),
        ms.loadGrantsToGrantee(ctx, pr).getGrantRecords());

    assertStatus(SUCCESS,
        ms.revokePrivilegeOnSecurableFromRole(ctx, cr, null, c, PolarisPrivilege.CATALOG_MANAGE_CONTENT));
    onCatalog = ms.loadGrantsOnSecurable(ctx, c);
    assertFalse(onCatalog.getGrantRecords().contains(grant));
    // Grant then revoke makes two changes, so the version is the baseline plus two.
    assertEquals(catalogVersion + 2, onCatalog.getGrantsVersion());
    assertFalse(ms.loadGrantsToGrantee(ctx, cr).getGrantRecords().contains(grant));
    // A second revoke of the same privilege finds no grant.
    assertStatus(GRANT_NOT_FOUND,
        ms.revokePrivilegeOnSecurableFromRole(ctx, cr, null, c, PolarisPrivilege.CATALOG_MANAGE_CONTENT));

    // dropping a role removes its grants from the other side too, and bumps that side's version
    int principalRoleVersion = ms.loadGrantsToGrantee(ctx, pr).getGrantsVersion();
    assertStatus(SUCCESS, drop(path(c), cr));
    LoadGrantsResult toPrincipalRole = ms.loadGrantsToGrantee(ctx, pr);
    assertEquals(List.of(), toPrincipalRole.getGrantRecords());
    assertEquals(principalRoleVersion + 1, toPrincipalRole.getGrantsVersion());
    // A dropped role can no longer be resolved as a grantee.
    assertStatus(ENTITY_CANNOT_BE_RESOLVED,
        ms.grantPrivilegeOnSecurableToRole(ctx, cr, null, c, PolarisPrivilege.CATALOG_MANAGE_CONTENT));
  }

  @Test
  void rotationKeepsThePreviousSecretAsSecondaryAndResetReplacesBoth() {
    CreatePrincipalResult created =
        ms.createPrincipal(ctx, new PrincipalEntity.Builder().setId(id()).setName("p").build());
    assertStatus(SUCCESS, created);
    PolarisPrincipalSecrets initial = created.getPrincipalSecrets();
    String clientId = initial.getPrincipalClientId();
    long principalId = created.getPrincipal().getId();
    assertEquals(clientId, PrincipalEntity.of(created.getPrincipal()).getClientId());
    // The store keeps a main and a secondary secret. matchesSecret accepts either of them.
    assertTrue(stored(clientId).matchesSecret(initial.getMainSecret()));

    // Rotation takes the current main hash and moves the old main secret into the secondary slot.
    String rotated = rotate(clientId, principalId, false).getMainSecret();
    assertNotEquals(initial.getMainSecret(), rotated);
    assertTrue(stored(clientId).matchesSecret(rotated));
    assertTrue(stored(clientId).matchesSecret(initial.getMainSecret()), "previous secret is the secondary");
    String rotatedAgain = rotate(clientId, principalId, false).getMainSecret();
    assertTrue(stored(clientId).matchesSecret(rotated));
    // After two rotations the first secret is gone: only one previous secret is kept.
    assertFalse(stored(clientId).matchesSecret(initial.getMainSecret()), "only the previous secret is kept");

    // Reset replaces both slots, so neither earlier secret matches afterwards.
    String reset = rotate(clientId, principalId, true).getMainSecret();
    assertTrue(stored(clientId).matchesSecret(reset));
    assertFalse(stored(clientId).matchesSecret(rotatedAgain));
    assertFalse(stored(clientId).matchesSecret(rotated));
    assertTrue(principal(principalId).getCredentialRotationRequiredState(), "a reset requires a rotation");
    // A plain rotation after the reset clears the rotation-required flag.
    rotate(clientId, principalId, false);
    assertFalse(principal(principalId).getCredentialRotationRequiredState());

    String mainHash = stored(clientId).getMainSecretHash();
    // A wrong principal id, or an unknown client id, is reported as ENTITY_NOT_FOUND.
    assertStatus(ENTITY_NOT_FOUND, ms.rotatePrincipalSecrets(ctx, clientId, principalId + 1000, false, mainHash));
    assertStatus(ENTITY_NOT_FOUND, ms.rotatePrincipalSecrets(ctx, "unknown", principalId, false, mainHash));
    assertStatus(SUCCESS, drop(null, principal(principalId)));
    // Dropping the principal also removes its secrets.
    assertStatus(ENTITY_NOT_FOUND, ms.loadPrincipalSecrets(ctx, clientId));
  }

  @Test
  void updatesAndRenamesRequireTheCurrentEntityVersion() {
    PolarisBaseEntity original = ms.createEntityIfNotExists(ctx, null, principalRole("r")).getEntity();
    PolarisBaseEntity other = ms.createEntityIfNotExists(ctx, null, principalRole("s")).getEntity();
    EntityResult updated = update(null, original, "k", "v1");
    assertStatus(SUCCESS, updated);
    // Each successful update raises the entity version by one.
    assertEquals(original.getEntityVersion() + 1, updated.getEntity().getEntityVersion());

    // original still carries the old version, so both the update and the rename are refused.
    assertStatus(TARGET_ENTITY_CONCURRENTLY_MODIFIED, update(null, original, "k", "stale"));
    assertStatus(TARGET_ENTITY_CONCURRENTLY_MODIFIED,
        ms.renameEntity(ctx, null, original, null, new PrincipalRoleEntity.Builder().setName("renamed").build()));
    // a batch with one stale entity changes nothing
    assertStatus(TARGET_ENTITY_CONCURRENTLY_MODIFIED,
        ms.updateEntitiesPropertiesIfNotChanged(ctx, List.of(
            new EntityWithPath(null, other.withPropertiesAsMap(Map.of("k", "batch"))),
            new EntityWithPath(null, original.withPropertiesAsMap(Map.of("k", "batch"))))));

    // Reloading shows that only the first update is stored.
    PolarisBaseEntity current = ms.loadEntity(ctx, original.getCatalogId(), original.getId(), original.getType()).getEntity();
    assertEquals(updated.getEntity().getEntityVersion(), current.getEntityVersion());
    assertEquals(Map.of("k", "v1"), current.getPropertiesAsMap());
    // other was current in the refused batch but still has no properties.
    assertEquals(Map.of(), ms.loadEntity(ctx, other.getCatalogId(), other.getId(), other.getType()).getEntity().getPropertiesAsMap());
    // The refused rename left no entity under the new name.
    assertStatus(ENTITY_NOT_FOUND, ms.readEntityByName(ctx, null, PolarisEntityType.PRINCIPAL_ROLE,
        PolarisEntitySubType.ANY_SUBTYPE, "renamed"));
  }

  // ---------------------------------------------------------------- helpers

  private long id() {
    // Ids come from the manager itself.
    return ms.generateNewEntityId(ctx).getId();
  }

  private static List<PolarisEntityCore> path(PolarisBaseEntity... entities) {
    return List.of(entities);
  }

  /**
   * The whole result is used as the failure message, so a wrong status shows its details.
   */
  private static void assertStatus(ReturnStatus expected, BaseResult result) {
    assertEquals(expected, result.getReturnStatus(), result.toString());
  }

  private CreateCatalogResult catalog(String name) {
    // Fails the test unless the catalog is created.
    CreateCatalogResult result =
        ms.createCatalog(ctx, new CatalogEntity.Builder().setId(id()).setName(name).build(), List.of());
    assertStatus(SUCCESS, result);
    return result;
  }

  private PolarisBaseEntity principalRole(String name) {
    return new PrincipalRoleEntity.Builder().setId(id()).setName(name).build();
  }

  private PolarisBaseEntity catalogRole(PolarisBaseEntity catalog, String name) {
    return new CatalogRoleEntity.Builder().setId(id()).setCatalogId(catalog.getId()).setName(name).build();
  }

  private PolarisBaseEntity namespace(PolarisBaseEntity catalog, String name) {
    // A top-level namespace has the catalog itself as its parent.
    return namespace(catalog, catalog, name);
  }

  private PolarisBaseEntity namespace(PolarisBaseEntity catalog, PolarisBaseEntity parent, String name) {
    return new NamespaceEntity.Builder(Namespace.of(name))
        .setId(id()).setCatalogId(catalog.getId()).setParentId(parent.getId()).build();
  }

  private EntityResult readNamespace(List<PolarisEntityCore> path, String name) {
    return ms.readEntityByName(ctx, path, PolarisEntityType.NAMESPACE, PolarisEntitySubType.ANY_SUBTYPE, name);
  }

  private EntityResult update(List<PolarisEntityCore> path, PolarisBaseEntity entity, String key, String value) {
    return ms.updateEntityPropertiesIfNotChanged(ctx, path, entity.withPropertiesAsMap(Map.of(key, value)));
  }

  private BaseResult drop(List<PolarisEntityCore> path, PolarisBaseEntity entity) {
    // Returns the result unchecked, so tests can assert refusals as well as success.
    return ms.dropEntityIfExists(ctx, path, entity, Map.of(), false);
  }

  private PolarisPrincipalSecrets stored(String clientId) {
    return ms.loadPrincipalSecrets(ctx, clientId).getPrincipalSecrets();
  }

  private PrincipalEntity principal(long id) {
    // Principals sit outside any catalog, so they are loaded with catalog id NULL_ID.
    return PrincipalEntity.of(ms.loadEntity(ctx, PolarisEntityConstants.NULL_ID, id, PolarisEntityType.PRINCIPAL).getEntity());
  }

  private PolarisPrincipalSecrets rotate(String clientId, long principalId, boolean reset) {
    // Loads the current main hash on each call, so successive rotations always pass the latest
    // one.
    PrincipalSecretsResult result =
        ms.rotatePrincipalSecrets(ctx, clientId, principalId, reset, stored(clientId).getMainSecretHash());
    assertStatus(SUCCESS, result);
    return result.getPrincipalSecrets();
  }
}
