/*
 * Resolves which of a principal's granted principal roles are active for the current request.
 * getActiveRoles finds the principal by name in the realm's metastore, then
 * loadActivePrincipalRoles loads the grants held by that principal, keeps those that confer
 * principal-role usage on a principal role, and filters them by the role entries the principal
 * requested. The kept role names come back as an unmodifiable set. Any lookup failure surfaces as
 * a NotAuthorizedException.
 */
package org.apache.polaris.service.auth;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.apache.iceberg.exceptions.NotAuthorizedException;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.auth.PolarisPrincipal;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrivilege;
import org.apache.polaris.core.entity.PrincipalEntity;
import org.apache.polaris.core.entity.PrincipalRoleEntity;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;
import org.apache.polaris.core.persistence.PolarisMetaStoreManager;
import org.apache.polaris.core.persistence.dao.entity.LoadGrantsResult;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The active principal roles are those granted to the principal (through {@code
 * PRINCIPAL_ROLE_USAGE}) that it requested: all of them for {@value
 * DefaultAuthenticator#PRINCIPAL_ROLE_ALL}, otherwise those named by {@value
 * DefaultAuthenticator#PRINCIPAL_ROLE_PREFIX}{@code <name>} entries.
 */
@RequestScoped
@Identifier("default")
public class DefaultActiveRolesProvider implements ActiveRolesProvider {
  private static final Logger LOGGER = LoggerFactory.getLogger(DefaultActiveRolesProvider.class);

  @Inject CallContext callContext;
  @Inject MetaStoreManagerFactory metaStoreManagerFactory;

  @Override
  public Set<String> getActiveRoles(PolarisPrincipal principal) {
    // The metastore is chosen by the realm of the injected request-scoped call context, so roles
    // never come from another realm.
    PolarisMetaStoreManager metaStoreManager =
        metaStoreManagerFactory.getOrCreateMetaStoreManager(callContext.getRealmContext());
    // A principal that no longer exists under this name fails authentication here, before any
    // grants are read.
    PrincipalEntity principalEntity =
        metaStoreManager
            .findPrincipalByName(callContext.getPolarisCallContext(), principal.getName())
            .orElseThrow(() -> new NotAuthorizedException("Unable to authenticate"));
    // principal.getRoles() holds the requested scope entries, not role names; e.g. requested
    // {"PRINCIPAL_ROLE:analyst"} with grants on analyst and admin yields {"analyst"}, and the set
    // collapses repeated roles.
    return loadActivePrincipalRoles(principal.getRoles(), principalEntity, metaStoreManager).stream()
        .map(PrincipalRoleEntity::getName)
        .collect(Collectors.toUnmodifiableSet());
  }

  /**
   * The principal roles granted to {@code principal} that are among {@code requestedRoles}.
   *
   * @throws NotAuthorizedException if the grants of the principal cannot be loaded
   */
  public List<PrincipalRoleEntity> loadActivePrincipalRoles(
      Set<String> requestedRoles, PolarisEntity principal, PolarisMetaStoreManager metaStoreManager) {
    PolarisCallContext polarisContext = callContext.getPolarisCallContext();
    LoadGrantsResult grants = metaStoreManager.loadGrantsToGrantee(polarisContext, principal);
    // A failed grant load rejects the whole request instead of returning a partial or empty role
    // list.
    if (!grants.isSuccess()) {
      LOGGER.warn(
          "Failed to resolve principal roles for principal name={} id={}",
          principal.getName(),
          principal.getId());
      throw new NotAuthorizedException("Unable to authenticate");
    }
    // The ALL entry activates every granted role, whatever other entries are present.
    boolean allRoles = requestedRoles.contains(DefaultAuthenticator.PRINCIPAL_ROLE_ALL);
    Map<Long, PolarisBaseEntity> grantedEntities = grants.getEntitiesAsMap();
    List<PrincipalRoleEntity> activeRoles = new ArrayList<>();
    for (PolarisGrantRecord grant : grants.getGrantRecords()) {
      // Only usage grants make a role active; other privileges on the same securable are skipped.
      if (grant.getPrivilegeCode() != PolarisPrivilege.PRINCIPAL_ROLE_USAGE.getCode()) {
        continue;
      }
      PolarisBaseEntity role = grantedEntities.get(grant.getSecurableId());
      // Roles missing from the entities returned with the grants are loaded one by one; a failed
      // load counts as absent and the grant is skipped.
      if (role == null) {
        var loaded =
            metaStoreManager.loadEntity(
                polarisContext, PolarisEntityConstants.NULL_ID, grant.getSecurableId(), PolarisEntityType.PRINCIPAL_ROLE);
        role = loaded.isSuccess() ? loaded.getEntity() : null;
      }
      if (role == null || role.getType() != PolarisEntityType.PRINCIPAL_ROLE) {
        continue;
      }
      // A role is kept when ALL was requested or the prefix plus its exact name is a requested
      // entry; an empty request set activates nothing.
      if (allRoles
          || requestedRoles.contains(DefaultAuthenticator.PRINCIPAL_ROLE_PREFIX + role.getName())) {
        activeRoles.add(PrincipalRoleEntity.of(role));
      }
    }
    LOGGER.debug(
        "Active principal roles of {} for requested {}: {}",
        principal.getName(),
        requestedRoles,
        activeRoles.stream().map(PolarisEntity::getName).toList());
    return activeRoles;
  }
}
