/*
 * Drives PolarisAuthorizerImpl directly with hand-built entities to check the credential-rotation
 * rules. With enforcement on, a principal flagged as needing rotation is refused other operations
 * but may still rotate. With enforcement off, the flag does not block. Reset is refused to a
 * non-root principal that holds the grant, and allowed for root with no activated roles. The
 * configuration store answers only the enforcement key.
 */
package org.apache.polaris.core.auth;

import static org.apache.polaris.core.auth.PolarisAuthorizableOperation.LIST_PRINCIPALS;
import static org.apache.polaris.core.auth.PolarisAuthorizableOperation.RESET_CREDENTIALS;
import static org.apache.polaris.core.auth.PolarisAuthorizableOperation.ROTATE_CREDENTIALS;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.config.PolarisConfigurationStore;
import org.apache.polaris.core.config.RealmConfigImpl;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrivilege;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.entity.PrincipalRoleEntity;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.persistence.ResolvedPolarisEntity;
import org.junit.jupiter.api.Test;

/** Authorizer rules the management API cannot reach with the server's default configuration. */
class PolarisAuthorizerImplTest {
  /**
   * Principal role with id 2. The grant record in target names id 2 as its grantee, which ties the
   * SERVICE_MANAGE_ACCESS privilege to this role.
   */
  private final PolarisBaseEntity admin = new PrincipalRoleEntity.Builder().setId(2).setName("admin").build();
  /**
   * Roles passed to the authorizer as activated for the caller.
   */
  private final Set<PolarisBaseEntity> activated = Set.of(admin);
  // a principal on which role "admin" holds SERVICE_MANAGE_ACCESS
  private final PolarisResolvedPathWrapper target = new PolarisResolvedPathWrapper(List.of(new ResolvedPolarisEntity(
      new PrincipalEntity.Builder().setId(3).setName("target").build(), List.of(),
      List.of(new PolarisGrantRecord(0, 3, 0, 2, PolarisPrivilege.SERVICE_MANAGE_ACCESS.getCode())))));

  @Test
  void principalThatMustRotateMayOnlyRotateWhenEnforcedAndOnlyRootMayReset() {
    // The principal carries the rotation-required flag and role "admin", so it holds the privilege
    // needed for every operation tested.
    PolarisPrincipal mustRotate = PolarisPrincipal.of(
        new PrincipalEntity.Builder().setId(10).setName("p").setCredentialRotationRequiredState().build(), Set.of("admin"));
    PolarisAuthorizer enforcing = authorizer(true);
    ForbiddenException refused = assertThrows(ForbiddenException.class,
        () -> enforcing.authorizeOrThrow(mustRotate, activated, LIST_PRINCIPALS, target, null));
    // The message names the flag, showing the refusal comes from the rotation check and not from a
    // missing privilege.
    assertTrue(refused.getMessage().contains("PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_STATE"), refused.getMessage());
    // No exception means allowed: rotating is the one way out of the flagged state.
    enforcing.authorizeOrThrow(mustRotate, activated, ROTATE_CREDENTIALS, target, null);
    // With enforcement off, the same flagged principal may list principals.
    authorizer(false).authorizeOrThrow(mustRotate, activated, LIST_PRINCIPALS, target, null);

    // Reset is refused here even with enforcement off and the privilege granted through "admin".
    assertThrows(ForbiddenException.class,
        () -> authorizer(false).authorizeOrThrow(mustRotate, activated, RESET_CREDENTIALS, target, null));
    PolarisPrincipal root = PolarisPrincipal.of(new PrincipalEntity.Builder().setId(1).setName("root").build(), Set.of());
    // Root passes with an empty activated set, so this allowance does not come from grants.
    authorizer(false).authorizeOrThrow(root, Set.of(), RESET_CREDENTIALS, target, null);
  }

  @SuppressWarnings("unchecked")
  private static PolarisAuthorizer authorizer(boolean enforceRotation) {
    String key = FeatureConfiguration.ENFORCE_PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_CHECKING.key();
    PolarisConfigurationStore store = new PolarisConfigurationStore() {
      @Override
      public <T> T getConfiguration(RealmContext realm, String name) {
        // Every other configuration name gets null from this store. The unchecked cast to T is why
        // the warning is suppressed.
        return name.equals(key) ? (T) Boolean.valueOf(enforceRotation) : null;
      }
    };
    // The realm's configuration is read through the stub store, with realm id "test".
    return new PolarisAuthorizerImpl(new RealmConfigImpl(store, () -> "test"));
  }
}
