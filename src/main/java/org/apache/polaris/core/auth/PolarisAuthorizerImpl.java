/*
 * Decides whether a principal may perform an operation and throws ForbiddenException when it may
 * not. A static table maps each privilege to the privileges whose grant also grants it, and
 * matchesOrIsSubsumedBy reads that table. hasTransitivePrivilege walks a resolved path looking for
 * a grant that matches and goes to an activated grantee. isAuthorized requires such a grant for
 * each privilege the operation needs on each target and each secondary. Before that grant search,
 * authorizeOrThrow applies two checks: a credential-rotation block driven by realm configuration,
 * and a root-only rule for resetting credentials.
 */
package org.apache.polaris.core.auth;

import static org.apache.polaris.core.entity.PolarisPrivilege.*;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.apache.iceberg.exceptions.ForbiddenException;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntityConstants;
import org.apache.polaris.core.entity.PolarisEntityCore;
import org.apache.polaris.core.entity.PolarisGrantRecord;
import org.apache.polaris.core.entity.PolarisPrivilege;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.persistence.ResolvedPolarisEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Role-based authorizer: an operation is allowed if, for every privilege it needs, some entity on
 * the resolved path of the securable (from the root of the path down to the securable itself)
 * carries a grant of that privilege, or of a privilege subsuming it, to one of the activated
 * grantees (principal roles and catalog roles).
 */
public class PolarisAuthorizerImpl implements PolarisAuthorizer {
  /**
   * Used only at debug level, to record which grant satisfied a privilege or that none did.
   */
  private static final Logger LOGGER = LoggerFactory.getLogger(PolarisAuthorizerImpl.class);

  /** For each privilege, the privileges whose grant also grants it (itself included). */
  private static final Map<PolarisPrivilege, EnumSet<PolarisPrivilege>> SUPER_PRIVILEGES =
      new EnumMap<>(PolarisPrivilege.class);

  /**
   * Registers the full set of privileges granting the given one: the privilege itself plus those
   * listed. put replaces any earlier entry, so each privilege needs a single call that lists every
   * granter. Lookups are one level, not transitive. For example, NAMESPACE_LIST names
   * NAMESPACE_FULL_METADATA itself, even though NAMESPACE_CREATE (which it also names) is in turn
   * granted by NAMESPACE_FULL_METADATA.
   */
  private static void superPrivileges(PolarisPrivilege privilege, PolarisPrivilege... granting) {
    EnumSet<PolarisPrivilege> set = EnumSet.of(privilege);
    set.addAll(List.of(granting));
    SUPER_PRIVILEGES.put(privilege, set);
  }

  static {
    // These four are granted only by themselves. A privilege with no entry at all behaves the
    // same, since matchesOrIsSubsumedBy tests equality first.
    superPrivileges(SERVICE_MANAGE_ACCESS);
    superPrivileges(CATALOG_MANAGE_ACCESS);
    superPrivileges(CATALOG_ROLE_USAGE);
    superPrivileges(PRINCIPAL_ROLE_USAGE);

    // Namespace, table and view privileges
    superPrivileges(NAMESPACE_CREATE, NAMESPACE_FULL_METADATA, CATALOG_MANAGE_CONTENT, CATALOG_MANAGE_METADATA);
    superPrivileges(
        TABLE_CREATE, TABLE_FULL_METADATA, NAMESPACE_FULL_METADATA, CATALOG_MANAGE_CONTENT, CATALOG_MANAGE_METADATA);
    superPrivileges(
        VIEW_CREATE, VIEW_FULL_METADATA, NAMESPACE_FULL_METADATA, CATALOG_MANAGE_CONTENT, CATALOG_MANAGE_METADATA);
    superPrivileges(NAMESPACE_DROP, NAMESPACE_FULL_METADATA, CATALOG_MANAGE_CONTENT, CATALOG_MANAGE_METADATA);
    superPrivileges(
        TABLE_DROP, TABLE_FULL_METADATA, NAMESPACE_FULL_METADATA, CATALOG_MANAGE_CONTENT, CATALOG_MANAGE_METADATA);
    superPrivileges(
        VIEW_DROP, VIEW_FULL_METADATA, NAMESPACE_FULL_METADATA, CATALOG_MANAGE_CONTENT, CATALOG_MANAGE_METADATA);
    // A grant of NAMESPACE_READ_PROPERTIES therefore also allows NAMESPACE_LIST, but
    // NAMESPACE_DROP does not, because it is not in this list.
    superPrivileges(
        NAMESPACE_LIST,
        NAMESPACE_CREATE,
        NAMESPACE_READ_PROPERTIES,
        NAMESPACE_WRITE_PROPERTIES,
        NAMESPACE_FULL_METADATA,
        CATALOG_MANAGE_CONTENT,
        CATALOG_MANAGE_METADATA);
    // Listing tables is also granted by either data privilege, so a role that can only read table
    // data can still see table names.
    superPrivileges(
        TABLE_LIST,
        TABLE_CREATE,
        TABLE_READ_PROPERTIES,
        TABLE_WRITE_PROPERTIES,
        TABLE_READ_DATA,
        TABLE_WRITE_DATA,
        TABLE_FULL_METADATA,
        NAMESPACE_FULL_METADATA,
        CATALOG_MANAGE_CONTENT,
        CATALOG_MANAGE_METADATA);
    superPrivileges(
        VIEW_LIST,
        VIEW_CREATE,
        VIEW_READ_PROPERTIES,
        VIEW_WRITE_PROPERTIES,
        VIEW_FULL_METADATA,
        NAMESPACE_FULL_METADATA,
        CATALOG_MANAGE_CONTENT,
        CATALOG_MANAGE_METADATA);
    // Each read-properties privilege is granted by the matching write-properties privilege, so
    // writing implies reading.
    superPrivileges(
        NAMESPACE_READ_PROPERTIES,
        NAMESPACE_WRITE_PROPERTIES,
        NAMESPACE_FULL_METADATA,
        CATALOG_MANAGE_CONTENT,
        CATALOG_MANAGE_METADATA);
    superPrivileges(
        TABLE_READ_PROPERTIES,
        TABLE_WRITE_PROPERTIES,
        TABLE_READ_DATA,
        TABLE_WRITE_DATA,
        TABLE_FULL_METADATA,
        NAMESPACE_FULL_METADATA,
        CATALOG_MANAGE_CONTENT,
        CATALOG_MANAGE_METADATA);
    superPrivileges(
        VIEW_READ_PROPERTIES,
        VIEW_WRITE_PROPERTIES,
        VIEW_FULL_METADATA,
        NAMESPACE_FULL_METADATA,
        CATALOG_MANAGE_CONTENT,
        CATALOG_MANAGE_METADATA);
    superPrivileges(
        NAMESPACE_WRITE_PROPERTIES, NAMESPACE_FULL_METADATA, CATALOG_MANAGE_CONTENT, CATALOG_MANAGE_METADATA);
    // TABLE_WRITE_PROPERTIES is also granted by TABLE_WRITE_DATA. The view counterpart below has
    // no data privilege in its list.
    superPrivileges(
        TABLE_WRITE_PROPERTIES,
        TABLE_WRITE_DATA,
        TABLE_FULL_METADATA,
        NAMESPACE_FULL_METADATA,
        CATALOG_MANAGE_CONTENT,
        CATALOG_MANAGE_METADATA);
    superPrivileges(
        VIEW_WRITE_PROPERTIES,
        VIEW_FULL_METADATA,
        NAMESPACE_FULL_METADATA,
        CATALOG_MANAGE_CONTENT,
        CATALOG_MANAGE_METADATA);
    // Unlike the metadata privileges above, TABLE_READ_DATA is granted only by TABLE_WRITE_DATA or
    // CATALOG_MANAGE_CONTENT. A grant of TABLE_FULL_METADATA or CATALOG_MANAGE_METADATA does not
    // satisfy it.
    superPrivileges(TABLE_READ_DATA, TABLE_WRITE_DATA, CATALOG_MANAGE_CONTENT);
    superPrivileges(TABLE_WRITE_DATA, CATALOG_MANAGE_CONTENT);
    // CATALOG_MANAGE_METADATA grants every namespace, table and view metadata privilege listed
    // above, but neither data privilege.
    superPrivileges(NAMESPACE_FULL_METADATA, CATALOG_MANAGE_CONTENT, CATALOG_MANAGE_METADATA);
    superPrivileges(
        TABLE_FULL_METADATA, NAMESPACE_FULL_METADATA, CATALOG_MANAGE_CONTENT, CATALOG_MANAGE_METADATA);
    superPrivileges(
        VIEW_FULL_METADATA, NAMESPACE_FULL_METADATA, CATALOG_MANAGE_CONTENT, CATALOG_MANAGE_METADATA);

    // Catalog privileges
    superPrivileges(CATALOG_MANAGE_METADATA);
    // Neither catalog-wide privilege grants the other. Each is granted only by itself.
    superPrivileges(CATALOG_MANAGE_CONTENT);
    // Catalog CRUD is service-level management: SERVICE_MANAGE_ACCESS (held by service_admin on
    // the root container) subsumes it.
    superPrivileges(CATALOG_CREATE, SERVICE_MANAGE_ACCESS);
    superPrivileges(CATALOG_DROP, SERVICE_MANAGE_ACCESS);
    superPrivileges(CATALOG_LIST, SERVICE_MANAGE_ACCESS);
    // Catalog properties can be read through the write, full-metadata or manage-metadata
    // privileges, and through SERVICE_MANAGE_ACCESS at service level.
    superPrivileges(
        CATALOG_READ_PROPERTIES,
        CATALOG_WRITE_PROPERTIES,
        CATALOG_FULL_METADATA,
        CATALOG_MANAGE_METADATA,
        SERVICE_MANAGE_ACCESS);
    superPrivileges(
        CATALOG_WRITE_PROPERTIES, CATALOG_FULL_METADATA, CATALOG_MANAGE_METADATA, SERVICE_MANAGE_ACCESS);
    // CATALOG_FULL_METADATA is granted only by CATALOG_MANAGE_METADATA. SERVICE_MANAGE_ACCESS
    // therefore reaches a catalog's properties but not this privilege.
    superPrivileges(CATALOG_FULL_METADATA, CATALOG_MANAGE_METADATA);

    // Listing grants
    superPrivileges(PRINCIPAL_LIST_GRANTS, SERVICE_MANAGE_ACCESS);
    superPrivileges(PRINCIPAL_ROLE_LIST_GRANTS, SERVICE_MANAGE_ACCESS);
    superPrivileges(CATALOG_ROLE_LIST_GRANTS, CATALOG_MANAGE_ACCESS);
    superPrivileges(CATALOG_LIST_GRANTS, CATALOG_MANAGE_ACCESS);
    superPrivileges(NAMESPACE_LIST_GRANTS, CATALOG_MANAGE_ACCESS);
    superPrivileges(TABLE_LIST_GRANTS, CATALOG_MANAGE_ACCESS);
    superPrivileges(VIEW_LIST_GRANTS, CATALOG_MANAGE_ACCESS);

    // Managing grants on catalog securables
    superPrivileges(CATALOG_MANAGE_GRANTS_ON_SECURABLE, CATALOG_MANAGE_ACCESS);
    superPrivileges(NAMESPACE_MANAGE_GRANTS_ON_SECURABLE, CATALOG_MANAGE_ACCESS);
    superPrivileges(TABLE_MANAGE_GRANTS_ON_SECURABLE, CATALOG_MANAGE_ACCESS);
    superPrivileges(VIEW_MANAGE_GRANTS_ON_SECURABLE, CATALOG_MANAGE_ACCESS);
    superPrivileges(POLICY_MANAGE_GRANTS_ON_SECURABLE, CATALOG_MANAGE_ACCESS);

    // Principals
    superPrivileges(PRINCIPAL_CREATE, SERVICE_MANAGE_ACCESS);
    superPrivileges(PRINCIPAL_DROP, SERVICE_MANAGE_ACCESS);
    superPrivileges(PRINCIPAL_LIST, SERVICE_MANAGE_ACCESS);
    // Reading a principal's properties is also granted by PRINCIPAL_WRITE_PROPERTIES. The same
    // read-by-write pattern holds for principal roles and catalog roles below.
    superPrivileges(PRINCIPAL_READ_PROPERTIES, PRINCIPAL_WRITE_PROPERTIES, SERVICE_MANAGE_ACCESS);
    superPrivileges(PRINCIPAL_WRITE_PROPERTIES, SERVICE_MANAGE_ACCESS);
    superPrivileges(PRINCIPAL_ROTATE_CREDENTIALS, SERVICE_MANAGE_ACCESS);
    superPrivileges(PRINCIPAL_RESET_CREDENTIALS, SERVICE_MANAGE_ACCESS);
    superPrivileges(PRINCIPAL_MANAGE_GRANTS_ON_SECURABLE, SERVICE_MANAGE_ACCESS);
    superPrivileges(PRINCIPAL_MANAGE_GRANTS_FOR_GRANTEE, SERVICE_MANAGE_ACCESS);

    // Principal roles
    superPrivileges(PRINCIPAL_ROLE_CREATE, SERVICE_MANAGE_ACCESS);
    superPrivileges(PRINCIPAL_ROLE_DROP, SERVICE_MANAGE_ACCESS);
    superPrivileges(PRINCIPAL_ROLE_LIST, SERVICE_MANAGE_ACCESS);
    superPrivileges(PRINCIPAL_ROLE_READ_PROPERTIES, PRINCIPAL_ROLE_WRITE_PROPERTIES, SERVICE_MANAGE_ACCESS);
    superPrivileges(PRINCIPAL_ROLE_WRITE_PROPERTIES, SERVICE_MANAGE_ACCESS);
    superPrivileges(PRINCIPAL_ROLE_MANAGE_GRANTS_ON_SECURABLE, SERVICE_MANAGE_ACCESS);
    superPrivileges(PRINCIPAL_ROLE_MANAGE_GRANTS_FOR_GRANTEE, SERVICE_MANAGE_ACCESS);

    // Catalog roles
    superPrivileges(CATALOG_ROLE_CREATE, CATALOG_MANAGE_ACCESS);
    superPrivileges(CATALOG_ROLE_DROP, CATALOG_MANAGE_ACCESS);
    superPrivileges(CATALOG_ROLE_LIST, CATALOG_MANAGE_ACCESS);
    superPrivileges(CATALOG_ROLE_READ_PROPERTIES, CATALOG_ROLE_WRITE_PROPERTIES, CATALOG_MANAGE_ACCESS);
    superPrivileges(CATALOG_ROLE_WRITE_PROPERTIES, CATALOG_MANAGE_ACCESS);
    superPrivileges(CATALOG_ROLE_MANAGE_GRANTS_ON_SECURABLE, CATALOG_MANAGE_ACCESS);
    superPrivileges(CATALOG_ROLE_MANAGE_GRANTS_FOR_GRANTEE, CATALOG_MANAGE_ACCESS);

    // Policies
    superPrivileges(POLICY_CREATE, CATALOG_MANAGE_CONTENT);
    // Policy privileges are granted by CATALOG_MANAGE_CONTENT, not by CATALOG_MANAGE_METADATA.
    // POLICY_FULL_METADATA grants read, drop, write, attach and detach, but not POLICY_CREATE or
    // POLICY_LIST.
    superPrivileges(POLICY_READ, POLICY_FULL_METADATA, CATALOG_MANAGE_CONTENT);
    superPrivileges(POLICY_DROP, POLICY_FULL_METADATA, CATALOG_MANAGE_CONTENT);
    superPrivileges(POLICY_WRITE, POLICY_FULL_METADATA, CATALOG_MANAGE_CONTENT);
    superPrivileges(POLICY_LIST, CATALOG_MANAGE_CONTENT);
    superPrivileges(POLICY_FULL_METADATA, CATALOG_MANAGE_CONTENT);
    superPrivileges(POLICY_ATTACH, POLICY_FULL_METADATA, CATALOG_MANAGE_CONTENT);
    superPrivileges(POLICY_DETACH, POLICY_FULL_METADATA, CATALOG_MANAGE_CONTENT);
    // The securable-side attach and detach privileges are granted only by CATALOG_MANAGE_CONTENT.
    // POLICY_FULL_METADATA, which covers POLICY_ATTACH and POLICY_DETACH, does not reach them.
    superPrivileges(CATALOG_ATTACH_POLICY, CATALOG_MANAGE_CONTENT);
    superPrivileges(NAMESPACE_ATTACH_POLICY, CATALOG_MANAGE_CONTENT);
    superPrivileges(TABLE_ATTACH_POLICY, CATALOG_MANAGE_CONTENT);
    superPrivileges(CATALOG_DETACH_POLICY, CATALOG_MANAGE_CONTENT);
    superPrivileges(NAMESPACE_DETACH_POLICY, CATALOG_MANAGE_CONTENT);
    superPrivileges(TABLE_DETACH_POLICY, CATALOG_MANAGE_CONTENT);
  }

  /**
   * Read on every authorizeOrThrow call, only for the rotation-enforcement flag. isAuthorized and
   * hasTransitivePrivilege do not use it.
   */
  private final RealmConfig realmConfig;

  public PolarisAuthorizerImpl(RealmConfig realmConfig) {
    this.realmConfig = realmConfig;
  }

  /** Whether a grant of {@code grantedPrivilege} grants {@code desiredPrivilege}. */
  public static boolean matchesOrIsSubsumedBy(
      PolarisPrivilege desiredPrivilege, PolarisPrivilege grantedPrivilege) {
    // Equality is checked first, so a privilege missing from SUPER_PRIVILEGES still matches
    // itself; a null lookup then means nothing else grants it. Example: desired TABLE_READ_DATA
    // with granted TABLE_WRITE_DATA gives true. The reverse gives false, because
    // TABLE_WRITE_DATA's set holds only itself and CATALOG_MANAGE_CONTENT.
    if (desiredPrivilege == grantedPrivilege) {
      return true;
    }
    EnumSet<PolarisPrivilege> granting = SUPER_PRIVILEGES.get(desiredPrivilege);
    return granting != null && granting.contains(grantedPrivilege);
  }

  @Override
  public void authorizeOrThrow(
      PolarisPrincipal polarisPrincipal,
      Set<PolarisBaseEntity> activatedEntities,
      PolarisAuthorizableOperation authzOp,
      PolarisResolvedPathWrapper target,
      PolarisResolvedPathWrapper secondary) {
    // A null target or secondary becomes a null list, not an empty one. isAuthorized then throws
    // IllegalStateException only if the operation needs privileges on that side.
    authorizeOrThrow(
        polarisPrincipal,
        activatedEntities,
        authzOp,
        target == null ? null : List.of(target),
        secondary == null ? null : List.of(secondary));
  }

  @Override
  public void authorizeOrThrow(
      PolarisPrincipal polarisPrincipal,
      Set<PolarisBaseEntity> activatedEntities,
      PolarisAuthorizableOperation authzOp,
      List<PolarisResolvedPathWrapper> targets,
      List<PolarisResolvedPathWrapper> secondaries) {
    // Boolean.TRUE.equals turns a null configuration value into false, so enforcement stays off
    // unless the realm yields true.
    boolean enforceCredentialRotationRequiredState =
        Boolean.TRUE.equals(
            realmConfig.getConfig(FeatureConfiguration.ENFORCE_PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_CHECKING));
    // Root is recognised by principal name alone; its activated roles and grants play no part in
    // this test.
    boolean isRoot = PolarisEntityConstants.ROOT_PRINCIPAL_NAME.equals(polarisPrincipal.getName());
    // This check comes first, so a flagged principal, root included, is refused every operation
    // except ROTATE_CREDENTIALS, even RESET_CREDENTIALS. The flag is the mere presence of the
    // property key; its value is not read. ROTATE_CREDENTIALS itself still goes through the grant
    // check below.
    if (enforceCredentialRotationRequiredState
        && polarisPrincipal
            .getProperties()
            .containsKey(PolarisEntityConstants.PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_STATE)
        && authzOp != PolarisAuthorizableOperation.ROTATE_CREDENTIALS) {
      throw new ForbiddenException(
          "Principal '%s' is not authorized for op %s due to PRINCIPAL_CREDENTIAL_ROTATION_REQUIRED_STATE",
          polarisPrincipal.getName(), authzOp);
    } else if (authzOp == PolarisAuthorizableOperation.RESET_CREDENTIALS) {
      // Resetting credentials bypasses grants entirely. Root is allowed whatever its grants, and
      // any other principal is refused even if it holds SERVICE_MANAGE_ACCESS, which the table
      // lists for PRINCIPAL_RESET_CREDENTIALS.
      if (!isRoot) {
        throw new ForbiddenException("Only the root principal can perform %s", authzOp);
      }
    } else if (!isAuthorized(activatedEntities, authzOp, targets, secondaries)) {
      // The message names the principal, its activated principal roles and the names of the
      // activated grantee entities. Equal names collapse into one entry of the set.
      throw new ForbiddenException(
          "Principal '%s' with activated PrincipalRoles '%s' and activated grants via '%s' is not authorized for op %s",
          polarisPrincipal.getName(),
          polarisPrincipal.getRoles(),
          activatedEntities.stream().map(PolarisEntityCore::getName).collect(Collectors.toSet()),
          authzOp);
    }
  }

  /** Whether the activated grantees hold every privilege {@code authzOp} needs. */
  public boolean isAuthorized(
      Set<PolarisBaseEntity> activatedEntities,
      PolarisAuthorizableOperation authzOp,
      List<PolarisResolvedPathWrapper> targets,
      List<PolarisResolvedPathWrapper> secondaries) {
    // Only ids are compared against grant records. An empty activated set matches no grant, so the
    // result is false as soon as the operation needs any privilege.
    Set<Long> granteeIds =
        activatedEntities.stream().map(PolarisEntityCore::getId).collect(Collectors.toSet());
    // Every privilege must hold on every target, and one failing pair returns false at once. An
    // operation that needs no target privileges never reaches the null check, so null targets are
    // accepted for it.
    for (PolarisPrivilege privilegeOnTarget : authzOp.getPrivilegesOnTarget()) {
      if (targets == null || targets.isEmpty()) {
        // A missing target is reported as IllegalStateException rather than ForbiddenException,
        // and only for an operation that needs a privilege on the target.
        throw new IllegalStateException("No target given for " + authzOp + " needing " + privilegeOnTarget);
      }
      for (PolarisResolvedPathWrapper target : targets) {
        if (!hasTransitivePrivilege(granteeIds, privilegeOnTarget, target)) {
          return false;
        }
      }
    }
    // Secondaries follow the same rules and are checked only after all target privileges have
    // held.
    for (PolarisPrivilege privilegeOnSecondary : authzOp.getPrivilegesOnSecondary()) {
      if (secondaries == null || secondaries.isEmpty()) {
        throw new IllegalStateException(
            "No secondary given for " + authzOp + " needing " + privilegeOnSecondary);
      }
      for (PolarisResolvedPathWrapper secondary : secondaries) {
        if (!hasTransitivePrivilege(granteeIds, privilegeOnSecondary, secondary)) {
          return false;
        }
      }
    }
    // Reached when every required privilege was found, including when the operation needs none.
    return true;
  }

  /**
   * Whether an entity of {@code resolvedPath} carries a grant of {@code desiredPrivilege} (or a
   * privilege subsuming it) to one of {@code activatedGranteeIds}. Grants high up in the hierarchy
   * are the common case, so the path is searched from its root.
   */
  public boolean hasTransitivePrivilege(
      Set<Long> activatedGranteeIds,
      PolarisPrivilege desiredPrivilege,
      PolarisResolvedPathWrapper resolvedPath) {
    // The full path runs from its root down to the securable, so a grant on an earlier entity of
    // the path satisfies the check for every entity after it.
    for (ResolvedPolarisEntity securable : resolvedPath.getResolvedFullPath()) {
      for (PolarisGrantRecord grantRecord : securable.getGrantRecordsAsSecurable()) {
        // A grant counts only when its grantee is activated and its privilege equals or subsumes
        // the desired one. A grant to a role that is not activated is ignored, even if its
        // privilege is stronger.
        if (activatedGranteeIds.contains(grantRecord.getGranteeId())
            && matchesOrIsSubsumedBy(desiredPrivilege, grantRecord.getPrivilege())) {
          LOGGER.debug(
              "Satisfied {} on {} by grant {}", desiredPrivilege, resolvedPath, grantRecord);
          // The first match ends the search, so at most one satisfying grant is logged even when
          // several exist.
          return true;
        }
      }
    }
    LOGGER.debug("No grant of {} on {} to {}", desiredPrivilege, resolvedPath, activatedGranteeIds);
    return false;
  }
}
