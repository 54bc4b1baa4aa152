package org.apache.polaris.core.persistence.dao.entity;

/** Outcome of a metastore operation: a status and optional extra information. */
public class BaseResult {

  public enum ReturnStatus {
    SUCCESS(1),
    UNEXPECTED_ERROR_SIGNALED(2),
    /** An element of the catalog path could not be resolved (dropped or renamed). */
    CATALOG_PATH_CANNOT_BE_RESOLVED(3),
    /** An entity the operation refers to could not be resolved. */
    ENTITY_CANNOT_BE_RESOLVED(4),
    ENTITY_NOT_FOUND(5),
    GRANT_NOT_FOUND(6),
    /** An entity of that type and name exists already; extra information holds its sub-type code. */
    ENTITY_ALREADY_EXISTS(7),
    NAMESPACE_NOT_EMPTY(8),
    /** The catalog still has namespaces or catalog roles other than catalog_admin. */
    CATALOG_NOT_EMPTY(9),
    /** The entity version given by the caller is not the current one. */
    TARGET_ENTITY_CONCURRENTLY_MODIFIED(10),
    /** Root container, root principal, service_admin and catalog_admin cannot be dropped. */
    ENTITY_UNDROPPABLE(11),
    ENTITY_CANNOT_BE_RENAMED(12),
    SUBSCOPE_CREDS_ERROR(13),
    POLICY_MAPPING_NOT_FOUND(14),
    /** The target already has another policy of the same (inheritable) type attached. */
    POLICY_MAPPING_OF_SAME_TYPE_ALREADY_EXISTS(15),
    /** The policy is still attached to entities. */
    POLICY_HAS_MAPPINGS(16);

    private final int code;

    ReturnStatus(int code) {
      this.code = code;
    }

    public int getCode() {
      return code;
    }
  }

  private final ReturnStatus returnStatus;
  private final String extraInformation;

  public BaseResult(ReturnStatus returnStatus) {
    this(returnStatus, null);
  }

  public BaseResult(ReturnStatus returnStatus, String extraInformation) {
    this.returnStatus = returnStatus;
    this.extraInformation = extraInformation;
  }

  public ReturnStatus getReturnStatus() {
    return returnStatus;
  }

  public String getExtraInformation() {
    return extraInformation;
  }

  public boolean isSuccess() {
    return returnStatus == ReturnStatus.SUCCESS;
  }

  public boolean alreadyExists() {
    return returnStatus == ReturnStatus.ENTITY_ALREADY_EXISTS;
  }

  @Override
  public String toString() {
    return getClass().getSimpleName()
        + "{" + returnStatus + (extraInformation == null ? "" : ", " + extraInformation) + "}";
  }
}
