/*
 * Drives one metastore factory through a realm's whole life against a real database: bootstrap,
 * root credential checks, entity creation and versioned updates, and a grant round trip. It then
 * re-reads the data through a second factory from the same supplier and purges the realm. The
 * supplier is called twice, so each call must give a new factory over the same store; the second
 * one stands in for a restarted server. The realm id is random, so repeated runs can share one
 * database, and the finally block purges the realm even when an assertion fails.
 */
package org.apache.polaris.core.persistence;

import static org.apache.polaris.core.persistence.dao.entity.BaseResult.ReturnStatus.ENTITY_ALREADY_EXISTS;
import static org.apache.polaris.core.persistence.dao.entity.BaseResult.ReturnStatus.SUCCESS;
import static org.apache.polaris.core.persistence.dao.entity.BaseResult.ReturnStatus.TARGET_ENTITY_CONCURRENTLY_MODIFIED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.PolarisDefaultDiagServiceImpl;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.CatalogEntity;
import org.apache.polaris.core.entity.CatalogRoleEntity;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.entity.PolarisPrivilege;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.entity.PrincipalRoleEntity;
import org.apache.polaris.core.persistence.bootstrap.RootCredentialsSet;
import org.apache.polaris.core.persistence.dao.entity.BaseResult;
import org.apache.polaris.core.persistence.dao.entity.EntityResult;
import org.apache.polaris.core.persistence.dao.entity.PrincipalSecretsResult;

/**
 * The metastore rules that matter for a database back end, over a fresh realm (unique per run) of a
 * factory wired as the server wires it; a second factory over the same database sees the data.
 */
public final class PostgresBackendCheck {
  public static void check(Supplier<MetaStoreManagerFactory> factories) {
    // "test_" plus a UUID with its four dashes removed gives 5 + 32 = 37 characters of letters,
    // digits and underscores.
    String realmId = "test_" + UUID.randomUUID().toString().replace("-", "");
    // RealmContext is built from a lambda, so every call made for this realm reports the same id.
    RealmContext realm = () -> realmId;
    MetaStoreManagerFactory factory = factories.get();
    // a realm that is not bootstrapped is refused every time it is asked for, and can be bootstrapped after
    assertThrows(IllegalStateException.class, () -> factory.getOrCreateMetaStoreManager(realm));
    assertThrows(IllegalStateException.class, () -> factory.getOrCreateMetaStoreManager(realm));
    Map<String, PrincipalSecretsResult> boot =
        factory.bootstrapRealms(List.of(realmId), RootCredentialsSet.fromList(List.of(realmId + ",root,s3cr3t")));
    assertStatus(SUCCESS, boot.get(realmId));
    // The bootstrap result carries the plain secret that was supplied, not a derived value.
    assertEquals("s3cr3t", boot.get(realmId).getPrincipalSecrets().getMainSecret());
    // The try block opens only after bootstrap has succeeded, so the purge in finally always
    // targets a realm that exists.
    try {
      PolarisMetaStoreManager ms = factory.getOrCreateMetaStoreManager(realm);
      PolarisCallContext ctx =
          new PolarisCallContext(realm, factory.getOrCreateSession(realm), new PolarisDefaultDiagServiceImpl());

      PrincipalEntity root = ms.findRootPrincipal(ctx).orElseThrow();
      assertEquals("root", root.getClientId());
      // Secrets are looked up by client id and must belong to the same principal id as the root
      // entity.
      PolarisPrincipalSecrets secrets = ms.loadPrincipalSecrets(ctx, "root").getPrincipalSecrets();
      assertEquals(root.getId(), secrets.getPrincipalId());
      assertTrue(secrets.matchesSecret("s3cr3t"));
      assertFalse(secrets.matchesSecret("wrong"));

      // A null parent path creates a top-level entity; principalRole allocates a fresh id on each
      // call, so the second create below clashes only on the name.
      EntityResult created = ms.createEntityIfNotExists(ctx, null, principalRole(ms, ctx, "r"));
      assertStatus(SUCCESS, created);
      PolarisBaseEntity role = created.getEntity();
      assertStatus(ENTITY_ALREADY_EXISTS, ms.createEntityIfNotExists(ctx, null, principalRole(ms, ctx, "r")));

      // updates need the current version
      EntityResult updated =
          ms.updateEntityPropertiesIfNotChanged(ctx, null, role.withPropertiesAsMap(Map.of("k", "v1")));
      assertStatus(SUCCESS, updated);
      // A successful update raises the version by exactly one, so a role at version v comes back
      // at v + 1.
      assertEquals(role.getEntityVersion() + 1, updated.getEntity().getEntityVersion());
      // The role object still holds the version from before the update, so this write is refused
      // and "k" stays "v1", which the re-read below checks.
      assertStatus(TARGET_ENTITY_CONCURRENTLY_MODIFIED,
          ms.updateEntityPropertiesIfNotChanged(ctx, null, role.withPropertiesAsMap(Map.of("k", "stale"))));

      // grant round trip on a catalog
      PolarisBaseEntity catalog = ms.createCatalog(ctx,
          new CatalogEntity.Builder().setId(id(ms, ctx)).setName("c").build(), List.of()).getCatalog();
      // A catalog role lives under its catalog, so the catalog is its parent path.
      PolarisBaseEntity catalogRole = ms.createEntityIfNotExists(ctx, List.of(catalog),
          new CatalogRoleEntity.Builder().setId(id(ms, ctx)).setCatalogId(catalog.getId()).setName("cr").build())
          .getEntity();
      // The grantee is the catalog role and the securable is the catalog itself; the null argument
      // is the path passed along with the grantee.
      PolarisGrantRecord grant = ms.grantPrivilegeOnSecurableToRole(
          ctx, catalogRole, null, catalog, PolarisPrivilege.CATALOG_MANAGE_CONTENT).getGrantRecord();
      assertTrue(ms.loadGrantsOnSecurable(ctx, catalog).getGrantRecords().contains(grant));
      assertTrue(ms.loadGrantsToGrantee(ctx, catalogRole).getGrantRecords().contains(grant));
      // This grants the catalog role, within the catalog, to the principal role; that usage grant
      // is then the principal role's only grant record.
      assertStatus(SUCCESS, ms.grantUsageOnRoleToGrantee(ctx, catalog, catalogRole, role));
      assertEquals(1, ms.loadGrantsToGrantee(ctx, role).getGrantRecords().size());
      // Revoking the same privilege must remove the record from the securable's grant list as
      // well.
      assertStatus(SUCCESS, ms.revokePrivilegeOnSecurableFromRole(
          ctx, catalogRole, null, catalog, PolarisPrivilege.CATALOG_MANAGE_CONTENT));
      assertFalse(ms.loadGrantsOnSecurable(ctx, catalog).getGrantRecords().contains(grant));

      // the data is in the database: a new factory (as after a restart) reads it, and does not re-bootstrap
      MetaStoreManagerFactory restarted = factories.get();
      // Bootstrapping a realm that already exists returns an empty map, and no credentials are
      // given that could replace root's secret.
      assertEquals(Map.of(), restarted.bootstrapRealms(List.of(realmId), RootCredentialsSet.EMPTY));
      PolarisMetaStoreManager ms2 = restarted.getOrCreateMetaStoreManager(realm);
      PolarisCallContext ctx2 =
          new PolarisCallContext(realm, restarted.getOrCreateSession(realm), new PolarisDefaultDiagServiceImpl());
      // Reading by name with a null path and ANY_SUBTYPE finds the top-level principal role
      // created above.
      EntityResult reread = ms2.readEntityByName(
          ctx2, null, PolarisEntityType.PRINCIPAL_ROLE, PolarisEntitySubType.ANY_SUBTYPE, "r");
      assertStatus(SUCCESS, reread);
      // The properties read back are from the successful update, not the refused "stale" one.
      assertEquals(Map.of("k", "v1"), reread.getEntity().getPropertiesAsMap());
      assertTrue(ms2.loadPrincipalSecrets(ctx2, "root").getPrincipalSecrets().matchesSecret("s3cr3t"));
    } finally {
      // The purge goes through the first factory and must itself succeed, so a failed cleanup also
      // fails the check.
      assertStatus(SUCCESS, factory.purgeRealms(List.of(realmId)).get(realmId));
    }
  }

  private static long id(PolarisMetaStoreManager ms, PolarisCallContext ctx) {
    // Every entity needs an id from the store before it can be built, and each call allocates a
    // new one.
    return ms.generateNewEntityId(ctx).getId();
  }

  private static PolarisBaseEntity principalRole(PolarisMetaStoreManager ms, PolarisCallContext ctx, String name) {
    return new PrincipalRoleEntity.Builder().setId(id(ms, ctx)).setName(name).build();
  }

  private static void assertStatus(BaseResult.ReturnStatus expected, BaseResult result) {
    // The full result is the failure message, so a wrong status shows what the store returned.
    assertEquals(expected, result.getReturnStatus(), result.toString());
  }
}
