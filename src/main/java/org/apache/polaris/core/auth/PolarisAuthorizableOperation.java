/*
 * Maps each operation Polaris authorizes to two fixed privilege sets, one for the target securable
 * and one for a secondary securable, which an authorizer reads through the two getters. Each
 * constant's arguments select one of four convenience constructors, and all four delegate to the
 * fifth. A single privilege is wrapped in a one-element EnumSet and a missing secondary set
 * becomes an empty one, so every constant ends with two non-null sets. The sets are built once per
 * constant and shared by all callers, which is why both getters hand out copies.
 */
package org.apache.polaris.core.auth;

import static org.apache.polaris.core.entity.PolarisPrivilege.CATALOG_ATTACH_POLICY;
import static org.apache.polaris.core.entity.PolarisPrivilege.CATALOG_CREATE;
import static org.apache.polaris.core.entity.PolarisPrivilege.CATALOG_DETACH_POLICY;
import static org.apache.polaris.core.entity.PolarisPrivilege.CATALOG_DROP;
import static org.apache.polaris.core.entity.PolarisPrivilege.CATALOG_LIST;
import static org.apache.polaris.core.entity.PolarisPrivilege.CATALOG_LIST_GRANTS;
import static org.apache.polaris.core.entity.PolarisPrivilege.CATALOG_MANAGE_GRANTS_ON_SECURABLE;
import static org.apache.polaris.core.entity.PolarisPrivilege.CATALOG_READ_PROPERTIES;
import static org.apache.polaris.core.entity.PolarisPrivilege.CATALOG_ROLE_CREATE;
import static org.apache.polaris.core.entity.PolarisPrivilege.CATALOG_ROLE_DROP;
import static org.apache.polaris.core.entity.PolarisPrivilege.CATALOG_ROLE_LIST;
import static org.apache.polaris.core.entity.PolarisPrivilege.CATALOG_ROLE_LIST_GRANTS;
import static org.apache.polaris.core.entity.PolarisPrivilege.CATALOG_ROLE_MANAGE_GRANTS_FOR_GRANTEE;
import static org.apache.polaris.core.entity.PolarisPrivilege.CATALOG_ROLE_MANAGE_GRANTS_ON_SECURABLE;
import static org.apache.polaris.core.entity.PolarisPrivilege.CATALOG_ROLE_READ_PROPERTIES;
import static org.apache.polaris.core.entity.PolarisPrivilege.CATALOG_ROLE_WRITE_PROPERTIES;
import static org.apache.polaris.core.entity.PolarisPrivilege.CATALOG_WRITE_PROPERTIES;
import static org.apache.polaris.core.entity.PolarisPrivilege.NAMESPACE_ATTACH_POLICY;
import static org.apache.polaris.core.entity.PolarisPrivilege.NAMESPACE_CREATE;
import static org.apache.polaris.core.entity.PolarisPrivilege.NAMESPACE_DETACH_POLICY;
import static org.apache.polaris.core.entity.PolarisPrivilege.NAMESPACE_DROP;
import static org.apache.polaris.core.entity.PolarisPrivilege.NAMESPACE_LIST;
import static org.apache.polaris.core.entity.PolarisPrivilege.NAMESPACE_LIST_GRANTS;
import static org.apache.polaris.core.entity.PolarisPrivilege.NAMESPACE_MANAGE_GRANTS_ON_SECURABLE;
import static org.apache.polaris.core.entity.PolarisPrivilege.NAMESPACE_READ_PROPERTIES;
import static org.apache.polaris.core.entity.PolarisPrivilege.NAMESPACE_WRITE_PROPERTIES;
import static org.apache.polaris.core.entity.PolarisPrivilege.POLICY_ATTACH;
import static org.apache.polaris.core.entity.PolarisPrivilege.POLICY_CREATE;
import static org.apache.polaris.core.entity.PolarisPrivilege.POLICY_DETACH;
import static org.apache.polaris.core.entity.PolarisPrivilege.POLICY_DROP;
import static org.apache.polaris.core.entity.PolarisPrivilege.POLICY_LIST;
import static org.apache.polaris.core.entity.PolarisPrivilege.POLICY_MANAGE_GRANTS_ON_SECURABLE;
import static org.apache.polaris.core.entity.PolarisPrivilege.POLICY_READ;
import static org.apache.polaris.core.entity.PolarisPrivilege.POLICY_WRITE;
import static org.apache.polaris.core.entity.PolarisPrivilege.PRINCIPAL_CREATE;
import static org.apache.polaris.core.entity.PolarisPrivilege.PRINCIPAL_DROP;
import static org.apache.polaris.core.entity.PolarisPrivilege.PRINCIPAL_LIST;
import static org.apache.polaris.core.entity.PolarisPrivilege.PRINCIPAL_LIST_GRANTS;
import static org.apache.polaris.core.entity.PolarisPrivilege.PRINCIPAL_MANAGE_GRANTS_FOR_GRANTEE;
import static org.apache.polaris.core.entity.PolarisPrivilege.PRINCIPAL_MANAGE_GRANTS_ON_SECURABLE;
import static org.apache.polaris.core.entity.PolarisPrivilege.PRINCIPAL_READ_PROPERTIES;
import static org.apache.polaris.core.entity.PolarisPrivilege.PRINCIPAL_RESET_CREDENTIALS;
import static org.apache.polaris.core.entity.PolarisPrivilege.PRINCIPAL_ROLE_CREATE;
import static org.apache.polaris.core.entity.PolarisPrivilege.PRINCIPAL_ROLE_DROP;
import static org.apache.polaris.core.entity.PolarisPrivilege.PRINCIPAL_ROLE_LIST;
import static org.apache.polaris.core.entity.PolarisPrivilege.PRINCIPAL_ROLE_LIST_GRANTS;
import static org.apache.polaris.core.entity.PolarisPrivilege.PRINCIPAL_ROLE_MANAGE_GRANTS_FOR_GRANTEE;
import static org.apache.polaris.core.entity.PolarisPrivilege.PRINCIPAL_ROLE_MANAGE_GRANTS_ON_SECURABLE;
import static org.apache.polaris.core.entity.PolarisPrivilege.PRINCIPAL_ROLE_READ_PROPERTIES;
import static org.apache.polaris.core.entity.PolarisPrivilege.PRINCIPAL_ROLE_WRITE_PROPERTIES;
import static org.apache.polaris.core.entity.PolarisPrivilege.PRINCIPAL_ROTATE_CREDENTIALS;
import static org.apache.polaris.core.entity.PolarisPrivilege.PRINCIPAL_WRITE_PROPERTIES;
import static org.apache.polaris.core.entity.PolarisPrivilege.SERVICE_MANAGE_ACCESS;
import static org.apache.polaris.core.entity.PolarisPrivilege.TABLE_ATTACH_POLICY;
import static org.apache.polaris.core.entity.PolarisPrivilege.TABLE_CREATE;
import static org.apache.polaris.core.entity.PolarisPrivilege.TABLE_DETACH_POLICY;
import static org.apache.polaris.core.entity.PolarisPrivilege.TABLE_DROP;
import static org.apache.polaris.core.entity.PolarisPrivilege.TABLE_LIST;
import static org.apache.polaris.core.entity.PolarisPrivilege.TABLE_LIST_GRANTS;
import static org.apache.polaris.core.entity.PolarisPrivilege.TABLE_MANAGE_GRANTS_ON_SECURABLE;
import static org.apache.polaris.core.entity.PolarisPrivilege.TABLE_READ_DATA;
import static org.apache.polaris.core.entity.PolarisPrivilege.TABLE_READ_PROPERTIES;
import static org.apache.polaris.core.entity.PolarisPrivilege.TABLE_WRITE_DATA;
import static org.apache.polaris.core.entity.PolarisPrivilege.TABLE_WRITE_PROPERTIES;
import static org.apache.polaris.core.entity.PolarisPrivilege.VIEW_CREATE;
import static org.apache.polaris.core.entity.PolarisPrivilege.VIEW_DROP;
import static org.apache.polaris.core.entity.PolarisPrivilege.VIEW_LIST;
import static org.apache.polaris.core.entity.PolarisPrivilege.VIEW_LIST_GRANTS;
import static org.apache.polaris.core.entity.PolarisPrivilege.VIEW_MANAGE_GRANTS_ON_SECURABLE;
import static org.apache.polaris.core.entity.PolarisPrivilege.VIEW_READ_PROPERTIES;
import static org.apache.polaris.core.entity.PolarisPrivilege.VIEW_WRITE_PROPERTIES;

import java.util.EnumSet;
import java.util.Set;
import org.apache.polaris.core.entity.PolarisPrivilege;

/**
 * The operations Polaris authorizes, with the privileges each needs on its target securable and,
 * for operations involving two securables (grants, renames, policy attachments), on the secondary
 * one. An operation needs all of its privileges.
 */
public enum PolarisAuthorizableOperation {
  // Iceberg REST catalog: namespaces
  LIST_NAMESPACES(NAMESPACE_LIST),
  /**
   * A single-privilege constant uses the one-argument constructor, giving target
   * {NAMESPACE_CREATE} and an empty secondary set.
   */
  CREATE_NAMESPACE(NAMESPACE_CREATE),
  LOAD_NAMESPACE_METADATA(NAMESPACE_READ_PROPERTIES),
  /**
   * Checked with the same NAMESPACE_LIST privilege as LIST_NAMESPACES.
   */
  NAMESPACE_EXISTS(NAMESPACE_LIST),
  DROP_NAMESPACE(NAMESPACE_DROP),
  UPDATE_NAMESPACE_PROPERTIES(NAMESPACE_WRITE_PROPERTIES),

  // Iceberg REST catalog: tables
  LIST_TABLES(TABLE_LIST),
  CREATE_TABLE_DIRECT(TABLE_CREATE),
  /**
   * Needs both privileges on the target, i.e. target {TABLE_CREATE, TABLE_WRITE_DATA};
   * TABLE_CREATE alone does not satisfy this operation.
   */
  CREATE_TABLE_DIRECT_WITH_WRITE_DELEGATION(EnumSet.of(TABLE_CREATE, TABLE_WRITE_DATA)),
  CREATE_TABLE_STAGED(TABLE_CREATE),
  CREATE_TABLE_STAGED_WITH_WRITE_DELEGATION(EnumSet.of(TABLE_CREATE, TABLE_WRITE_DATA)),
  REGISTER_TABLE(TABLE_CREATE),
  /**
   * A plain load needs TABLE_READ_PROPERTIES, while the delegation variants below list a data
   * privilege instead.
   */
  LOAD_TABLE(TABLE_READ_PROPERTIES),
  /**
   * Lists TABLE_READ_DATA alone; TABLE_READ_PROPERTIES is not part of this set.
   */
  LOAD_TABLE_WITH_READ_DELEGATION(TABLE_READ_DATA),
  LOAD_TABLE_WITH_WRITE_DELEGATION(TABLE_WRITE_DATA),
  UPDATE_TABLE(TABLE_WRITE_PROPERTIES),
  /**
   * Finishing a staged create is checked against TABLE_CREATE rather than TABLE_WRITE_PROPERTIES.
   */
  UPDATE_TABLE_FOR_STAGED_CREATE(TABLE_CREATE),
  DROP_TABLE_WITHOUT_PURGE(TABLE_DROP),
  /**
   * Purging adds TABLE_WRITE_DATA to TABLE_DROP, and both are required on the target.
   */
  DROP_TABLE_WITH_PURGE(EnumSet.of(TABLE_DROP, TABLE_WRITE_DATA)),
  TABLE_EXISTS(TABLE_LIST),
  /**
   * Uses the (privilege, set) constructor, giving target {TABLE_DROP} and secondary {TABLE_LIST,
   * TABLE_CREATE}.
   */
  RENAME_TABLE(TABLE_DROP, EnumSet.of(TABLE_LIST, TABLE_CREATE)),
  /**
   * One set covers the whole transaction: both TABLE_WRITE_PROPERTIES and TABLE_CREATE on the
   * target.
   */
  COMMIT_TRANSACTION(EnumSet.of(TABLE_WRITE_PROPERTIES, TABLE_CREATE)),
  /**
   * Both target and secondary sets are empty, so no privilege is listed for reporting metrics.
   */
  REPORT_METRICS(EnumSet.noneOf(PolarisPrivilege.class)),
  /**
   * All five privileges are needed on the target together, spanning table and namespace kinds.
   */
  SEND_NOTIFICATIONS(
      EnumSet.of(TABLE_CREATE, TABLE_WRITE_PROPERTIES, TABLE_DROP, NAMESPACE_CREATE, NAMESPACE_DROP)),

  // Iceberg REST catalog: views
  LIST_VIEWS(VIEW_LIST),
  CREATE_VIEW(VIEW_CREATE),
  LOAD_VIEW(VIEW_READ_PROPERTIES),
  REPLACE_VIEW(VIEW_WRITE_PROPERTIES),
  DROP_VIEW(VIEW_DROP),
  VIEW_EXISTS(VIEW_LIST),
  /**
   * Mirrors RENAME_TABLE with view privileges: target {VIEW_DROP}, secondary {VIEW_LIST,
   * VIEW_CREATE}.
   */
  RENAME_VIEW(VIEW_DROP, EnumSet.of(VIEW_LIST, VIEW_CREATE)),

  // Generic tables
  CREATE_GENERIC_TABLE(TABLE_CREATE),
  DROP_GENERIC_TABLE(TABLE_DROP),
  /**
   * Loading a generic table is checked against TABLE_READ_DATA, whereas LOAD_TABLE uses
   * TABLE_READ_PROPERTIES.
   */
  LOAD_GENERIC_TABLE(TABLE_READ_DATA),
  LIST_GENERIC_TABLES(TABLE_LIST),

  // Policies
  CREATE_POLICY(POLICY_CREATE),
  LOAD_POLICY(POLICY_READ),
  DROP_POLICY(POLICY_DROP),
  UPDATE_POLICY(POLICY_WRITE),
  LIST_POLICY(POLICY_LIST),
  /**
   * The two-privilege constructor puts POLICY_ATTACH on the target and the entity-level attach
   * privilege, here CATALOG_ATTACH_POLICY, on the secondary.
   */
  ATTACH_POLICY_TO_CATALOG(POLICY_ATTACH, CATALOG_ATTACH_POLICY),
  ATTACH_POLICY_TO_NAMESPACE(POLICY_ATTACH, NAMESPACE_ATTACH_POLICY),
  ATTACH_POLICY_TO_TABLE(POLICY_ATTACH, TABLE_ATTACH_POLICY),
  /**
   * Detaching pairs POLICY_DETACH on the target with the detach privilege of the catalog,
   * namespace or table on the secondary.
   */
  DETACH_POLICY_FROM_CATALOG(POLICY_DETACH, CATALOG_DETACH_POLICY),
  DETACH_POLICY_FROM_NAMESPACE(POLICY_DETACH, NAMESPACE_DETACH_POLICY),
  DETACH_POLICY_FROM_TABLE(POLICY_DETACH, TABLE_DETACH_POLICY),
  /**
   * Checked against the read-properties privilege of the catalog, namespace or table, with no
   * policy privilege involved.
   */
  GET_APPLICABLE_POLICIES_ON_CATALOG(CATALOG_READ_PROPERTIES),
  GET_APPLICABLE_POLICIES_ON_NAMESPACE(NAMESPACE_READ_PROPERTIES),
  GET_APPLICABLE_POLICIES_ON_TABLE(TABLE_READ_PROPERTIES),

  // Management: catalogs
  LIST_CATALOGS(CATALOG_LIST),
  CREATE_CATALOG(CATALOG_CREATE),
  GET_CATALOG(CATALOG_READ_PROPERTIES),
  UPDATE_CATALOG(CATALOG_WRITE_PROPERTIES),
  DELETE_CATALOG(CATALOG_DROP),

  // Management: principals
  LIST_PRINCIPALS(PRINCIPAL_LIST),
  CREATE_PRINCIPAL(PRINCIPAL_CREATE),
  GET_PRINCIPAL(PRINCIPAL_READ_PROPERTIES),
  UPDATE_PRINCIPAL(PRINCIPAL_WRITE_PROPERTIES),
  DELETE_PRINCIPAL(PRINCIPAL_DROP),
  /**
   * Rotating and resetting credentials map to separate privileges, so each is checked on its own.
   */
  ROTATE_CREDENTIALS(PRINCIPAL_ROTATE_CREDENTIALS),
  RESET_CREDENTIALS(PRINCIPAL_RESET_CREDENTIALS),
  LIST_PRINCIPAL_ROLES_ASSIGNED(PRINCIPAL_LIST_GRANTS),
  /** Target: the principal role (securable); secondary: the principal (grantee). */
  ASSIGN_PRINCIPAL_ROLE(PRINCIPAL_ROLE_MANAGE_GRANTS_ON_SECURABLE, PRINCIPAL_MANAGE_GRANTS_FOR_GRANTEE),
  /** Target: the principal role (securable); secondary: the principal (grantee). */
  REVOKE_PRINCIPAL_ROLE(PRINCIPAL_ROLE_MANAGE_GRANTS_ON_SECURABLE, PRINCIPAL_MANAGE_GRANTS_FOR_GRANTEE),

  // Management: principal roles
  LIST_PRINCIPAL_ROLES(PRINCIPAL_ROLE_LIST),
  CREATE_PRINCIPAL_ROLE(PRINCIPAL_ROLE_CREATE),
  GET_PRINCIPAL_ROLE(PRINCIPAL_ROLE_READ_PROPERTIES),
  UPDATE_PRINCIPAL_ROLE(PRINCIPAL_ROLE_WRITE_PROPERTIES),
  DELETE_PRINCIPAL_ROLE(PRINCIPAL_ROLE_DROP),
  /**
   * Both listing operations on a principal role reuse PRINCIPAL_ROLE_LIST_GRANTS.
   */
  LIST_ASSIGNEE_PRINCIPALS_FOR_PRINCIPAL_ROLE(PRINCIPAL_ROLE_LIST_GRANTS),
  LIST_CATALOG_ROLES_FOR_PRINCIPAL_ROLE(PRINCIPAL_ROLE_LIST_GRANTS),
  /** Target: the catalog role (securable); secondary: the principal role (grantee). */
  ASSIGN_CATALOG_ROLE_TO_PRINCIPAL_ROLE(
      CATALOG_ROLE_MANAGE_GRANTS_ON_SECURABLE, PRINCIPAL_ROLE_MANAGE_GRANTS_FOR_GRANTEE),
  /** Target: the catalog role (securable); secondary: the principal role (grantee). */
  REVOKE_CATALOG_ROLE_FROM_PRINCIPAL_ROLE(
      CATALOG_ROLE_MANAGE_GRANTS_ON_SECURABLE, PRINCIPAL_ROLE_MANAGE_GRANTS_FOR_GRANTEE),

  // Management: catalog roles
  LIST_CATALOG_ROLES(CATALOG_ROLE_LIST),
  CREATE_CATALOG_ROLE(CATALOG_ROLE_CREATE),
  GET_CATALOG_ROLE(CATALOG_ROLE_READ_PROPERTIES),
  UPDATE_CATALOG_ROLE(CATALOG_ROLE_WRITE_PROPERTIES),
  DELETE_CATALOG_ROLE(CATALOG_ROLE_DROP),
  /**
   * Listing assignee principal roles and listing grants of a catalog role both reuse
   * CATALOG_ROLE_LIST_GRANTS.
   */
  LIST_ASSIGNEE_PRINCIPAL_ROLES_FOR_CATALOG_ROLE(CATALOG_ROLE_LIST_GRANTS),
  LIST_GRANTS_FOR_CATALOG_ROLE(CATALOG_ROLE_LIST_GRANTS),

  // Management: grants (target: the securable; secondary: the grantee role)
  ADD_ROOT_GRANT_TO_PRINCIPAL_ROLE(SERVICE_MANAGE_ACCESS),
  /**
   * Root grants list SERVICE_MANAGE_ACCESS on the target only; unlike the other add and revoke
   * grant operations, no grantee privilege is listed on the secondary.
   */
  REVOKE_ROOT_GRANT_FROM_PRINCIPAL_ROLE(SERVICE_MANAGE_ACCESS),
  LIST_GRANTS_ON_ROOT(SERVICE_MANAGE_ACCESS),
  /**
   * Grant changes pair a manage-grants-on-securable privilege for the target with a
   * manage-grants-for-grantee privilege for the receiving role, e.g. target
   * {PRINCIPAL_MANAGE_GRANTS_ON_SECURABLE}, secondary {PRINCIPAL_ROLE_MANAGE_GRANTS_FOR_GRANTEE}.
   */
  ADD_PRINCIPAL_GRANT_TO_PRINCIPAL_ROLE(
      PRINCIPAL_MANAGE_GRANTS_ON_SECURABLE, PRINCIPAL_ROLE_MANAGE_GRANTS_FOR_GRANTEE),
  /**
   * Revoking lists exactly the same two privileges as adding.
   */
  REVOKE_PRINCIPAL_GRANT_FROM_PRINCIPAL_ROLE(
      PRINCIPAL_MANAGE_GRANTS_ON_SECURABLE, PRINCIPAL_ROLE_MANAGE_GRANTS_FOR_GRANTEE),
  LIST_GRANTS_ON_PRINCIPAL(PRINCIPAL_LIST_GRANTS),
  ADD_PRINCIPAL_ROLE_GRANT_TO_PRINCIPAL_ROLE(
      PRINCIPAL_ROLE_MANAGE_GRANTS_ON_SECURABLE, PRINCIPAL_ROLE_MANAGE_GRANTS_FOR_GRANTEE),
  REVOKE_PRINCIPAL_ROLE_GRANT_FROM_PRINCIPAL_ROLE(
      PRINCIPAL_ROLE_MANAGE_GRANTS_ON_SECURABLE, PRINCIPAL_ROLE_MANAGE_GRANTS_FOR_GRANTEE),
  LIST_GRANTS_ON_PRINCIPAL_ROLE(PRINCIPAL_ROLE_LIST_GRANTS),
  /**
   * For grants to a catalog role the grantee side is CATALOG_ROLE_MANAGE_GRANTS_FOR_GRANTEE,
   * whereas grants onto principal roles use the principal-role form.
   */
  ADD_CATALOG_ROLE_GRANT_TO_CATALOG_ROLE(
      CATALOG_ROLE_MANAGE_GRANTS_ON_SECURABLE, CATALOG_ROLE_MANAGE_GRANTS_FOR_GRANTEE),
  REVOKE_CATALOG_ROLE_GRANT_FROM_CATALOG_ROLE(
      CATALOG_ROLE_MANAGE_GRANTS_ON_SECURABLE, CATALOG_ROLE_MANAGE_GRANTS_FOR_GRANTEE),
  LIST_GRANTS_ON_CATALOG_ROLE(CATALOG_ROLE_LIST_GRANTS),
  ADD_CATALOG_GRANT_TO_CATALOG_ROLE(
      CATALOG_MANAGE_GRANTS_ON_SECURABLE, CATALOG_ROLE_MANAGE_GRANTS_FOR_GRANTEE),
  REVOKE_CATALOG_GRANT_FROM_CATALOG_ROLE(
      CATALOG_MANAGE_GRANTS_ON_SECURABLE, CATALOG_ROLE_MANAGE_GRANTS_FOR_GRANTEE),
  /**
   * Listing grants needs only the list-grants privilege on the securable and nothing on a
   * secondary.
   */
  LIST_GRANTS_ON_CATALOG(CATALOG_LIST_GRANTS),
  ADD_NAMESPACE_GRANT_TO_CATALOG_ROLE(
      NAMESPACE_MANAGE_GRANTS_ON_SECURABLE, CATALOG_ROLE_MANAGE_GRANTS_FOR_GRANTEE),
  REVOKE_NAMESPACE_GRANT_FROM_CATALOG_ROLE(
      NAMESPACE_MANAGE_GRANTS_ON_SECURABLE, CATALOG_ROLE_MANAGE_GRANTS_FOR_GRANTEE),
  LIST_GRANTS_ON_NAMESPACE(NAMESPACE_LIST_GRANTS),
  ADD_TABLE_GRANT_TO_CATALOG_ROLE(TABLE_MANAGE_GRANTS_ON_SECURABLE, CATALOG_ROLE_MANAGE_GRANTS_FOR_GRANTEE),
  REVOKE_TABLE_GRANT_FROM_CATALOG_ROLE(
      TABLE_MANAGE_GRANTS_ON_SECURABLE, CATALOG_ROLE_MANAGE_GRANTS_FOR_GRANTEE),
  LIST_GRANTS_ON_TABLE(TABLE_LIST_GRANTS),
  ADD_VIEW_GRANT_TO_CATALOG_ROLE(VIEW_MANAGE_GRANTS_ON_SECURABLE, CATALOG_ROLE_MANAGE_GRANTS_FOR_GRANTEE),
  REVOKE_VIEW_GRANT_FROM_CATALOG_ROLE(VIEW_MANAGE_GRANTS_ON_SECURABLE, CATALOG_ROLE_MANAGE_GRANTS_FOR_GRANTEE),
  LIST_GRANTS_ON_VIEW(VIEW_LIST_GRANTS),
  ADD_POLICY_GRANT_TO_CATALOG_ROLE(
      POLICY_MANAGE_GRANTS_ON_SECURABLE, CATALOG_ROLE_MANAGE_GRANTS_FOR_GRANTEE),
  REVOKE_POLICY_GRANT_FROM_CATALOG_ROLE(
      POLICY_MANAGE_GRANTS_ON_SECURABLE, CATALOG_ROLE_MANAGE_GRANTS_FOR_GRANTEE),
  ;

  /**
   * Mutable EnumSets held by a singleton constant; both getters copy them so callers cannot alter
   * them.
   */
  private final EnumSet<PolarisPrivilege> privilegesOnTarget;
  private final EnumSet<PolarisPrivilege> privilegesOnSecondary;

  /**
   * Lets a constant name one privilege, with the secondary set starting empty.
   */
  PolarisAuthorizableOperation(PolarisPrivilege targetPrivilege) {
    this(EnumSet.of(targetPrivilege), EnumSet.noneOf(PolarisPrivilege.class));
  }

  /**
   * Target-set form for operations needing several privileges on one securable, or none at all, as
   * for REPORT_METRICS.
   */
  PolarisAuthorizableOperation(EnumSet<PolarisPrivilege> privilegesOnTarget) {
    this(privilegesOnTarget, EnumSet.noneOf(PolarisPrivilege.class));
  }

  /**
   * Two-securable form with one privilege on each side, used by grants and policy attachments.
   */
  PolarisAuthorizableOperation(PolarisPrivilege targetPrivilege, PolarisPrivilege secondaryPrivilege) {
    this(EnumSet.of(targetPrivilege), EnumSet.of(secondaryPrivilege));
  }

  /**
   * Form with one target privilege and several secondary privileges, used by the two rename
   * operations.
   */
  PolarisAuthorizableOperation(
      PolarisPrivilege targetPrivilege, EnumSet<PolarisPrivilege> privilegesOnSecondary) {
    this(EnumSet.of(targetPrivilege), privilegesOnSecondary);
  }

  /**
   * All other constructors end here, and the sets are stored by reference as passed.
   */
  PolarisAuthorizableOperation(
      EnumSet<PolarisPrivilege> privilegesOnTarget, EnumSet<PolarisPrivilege> privilegesOnSecondary) {
    this.privilegesOnTarget = privilegesOnTarget;
    this.privilegesOnSecondary = privilegesOnSecondary;
  }

  /** Privileges needed on the target securable. */
  public Set<PolarisPrivilege> getPrivilegesOnTarget() {
    // Returns a fresh copy on each call, so changing the result leaves the operation untouched;
    // for REPORT_METRICS the copy is empty.
    return EnumSet.copyOf(privilegesOnTarget);
  }

  /** Privileges needed on the secondary securable. */
  public Set<PolarisPrivilege> getPrivilegesOnSecondary() {
    // An operation with no secondary securable yields a new empty set, otherwise a copy; for
    // example RENAME_TABLE gives {TABLE_LIST, TABLE_CREATE}.
    return privilegesOnSecondary.isEmpty()
        ? EnumSet.noneOf(PolarisPrivilege.class)
        : EnumSet.copyOf(privilegesOnSecondary);
  }
}
