/*
 * Reports the outcome of dropping an entity: success with or without the id of a scheduled cleanup
 * task, or a failure status that the two helper predicates classify.
 */
package org.apache.polaris.core.persistence.dao.entity;

/** Result of dropping an entity; carries the id of the cleanup task when one was scheduled. */
public class DropEntityResult extends BaseResult {
  /**
   * Boxed so that null can mean no cleanup task; only the long constructor sets it.
   */
  private final Long cleanupTaskId;

  public DropEntityResult(ReturnStatus errorStatus, String extraInformation) {
    super(errorStatus, extraInformation);
    this.cleanupTaskId = null;
  }

  public DropEntityResult() {
    super(ReturnStatus.SUCCESS);
    this.cleanupTaskId = null;
  }

  public DropEntityResult(long cleanupTaskId) {
    super(ReturnStatus.SUCCESS);
    this.cleanupTaskId = cleanupTaskId;
  }

  public Long getCleanupTaskId() {
    return cleanupTaskId;
  }

  public boolean isEntityUnDroppable() {
    return getReturnStatus() == ReturnStatus.ENTITY_UNDROPPABLE;
  }

  public boolean failedBecauseNotEmpty() {
    return getReturnStatus() == ReturnStatus.NAMESPACE_NOT_EMPTY
        || getReturnStatus() == ReturnStatus.CATALOG_NOT_EMPTY;
  }
}
