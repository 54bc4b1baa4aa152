/*
 * Checks that starting the server bootstraps realm POLARIS with a root principal whose client id
 * is root, whose configured secret can be verified but is stored only as a hash, and who holds the
 * service-admin principal role. That role must in turn have SERVICE_MANAGE_ACCESS on the root
 * entity. The test reads the metastore directly, through the MetaStoreManagerFactory bean in the
 * running container, rather than over HTTP.
 */
package org.apache.polaris.service.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.runner.TestServer;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.PolarisDefaultDiagServiceImpl;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrincipalSecrets;
import org.apache.polaris.core.entity.PolarisPrivilege;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.entity.PrincipalRoleEntity;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.dao.entity.LoadGrantsResult;
import org.apache.polaris.core.persistence.dao.entity.PrincipalSecretsResult;
import org.junit.jupiter.api.Test;

/** The server bootstraps realm POLARIS at startup with the root credentials set for the test JVM (see pom). */
class BootstrapTest {

  @Test
  void startupBootstrapsRootWithServiceAdminAndConfiguredCredentials() {
    // The server must be running before the lookups below, because every assertion reads state
    // that startup wrote.
    TestServer.start();
    RealmContext realm = () -> "POLARIS";
    MetaStoreManagerFactory factory = Arc.container().select(MetaStoreManagerFactory.class).get();
    PolarisMetaStoreManager manager = factory.getOrCreateMetaStoreManager(realm);
    // The call context pairs the realm with a session from the same factory that produced the
    // manager, so both address realm POLARIS.
    PolarisCallContext ctx =
        new PolarisCallContext(realm, factory.getOrCreateSession(realm), new PolarisDefaultDiagServiceImpl());

    PrincipalEntity root = manager.findRootPrincipal(ctx).orElseThrow();
    assertEquals("root", root.getClientId());
    // Secrets are looked up by client id, not by entity id; the result's toString becomes the
    // failure message.
    PrincipalSecretsResult secrets = manager.loadPrincipalSecrets(ctx, "root");
    assertTrue(secrets.isSuccess(), secrets.toString());
    PolarisPrincipalSecrets stored = secrets.getPrincipalSecrets();
    assertEquals(root.getId(), stored.getPrincipalId());
    assertTrue(stored.matchesSecret("s3cr3t"));
    // The secret still matches while no main secret is stored, so matching works from the hash
    // alone.
    assertEquals(null, stored.getMainSecret(), "only hashes are stored");

    PrincipalRoleEntity serviceAdmin =
        manager.findPrincipalRoleByName(ctx, PolarisEntityConstants.SERVICE_ADMIN_PRINCIPAL_ROLE_NAME).orElseThrow();
    LoadGrantsResult rootGrants = manager.loadGrantsToGrantee(ctx, root);
    // Equality needs every field: the role's catalog id and id as securable, root's catalog id and
    // id as grantee, and the usage privilege code.
    assertTrue(
        rootGrants.getGrantRecords()
            .contains(new PolarisGrantRecord(serviceAdmin.getCatalogId(), serviceAdmin.getId(), root.getCatalogId(),
                root.getId(), PolarisPrivilege.PRINCIPAL_ROLE_USAGE.getCode())),
        rootGrants.getGrantRecords().toString());
    // Only the securable id and the privilege are compared here, so the record's catalog ids don't
    // affect the match.
    assertTrue(
        manager.loadGrantsToGrantee(ctx, serviceAdmin).getGrantRecords().stream()
            .anyMatch(g -> g.securableId() == PolarisEntityConstants.ROOT_ENTITY_ID
                && g.privilegeCode() == PolarisPrivilege.SERVICE_MANAGE_ACCESS.getCode()));
  }
}
