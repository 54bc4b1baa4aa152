/*
 * Carries a newly generated entity id or a failure status; on failure the id is 0, so check
 * isSuccess() before using it.
 */
package org.apache.polaris.core.persistence.dao.entity;

/** Result carrying a newly generated entity id. */
public class GenerateEntityIdResult extends BaseResult {
  private final long id;

  public GenerateEntityIdResult(ReturnStatus errorStatus, String extraInformation) {
    super(errorStatus, extraInformation);
    this.id = 0;
  }

  public GenerateEntityIdResult(long id) {
    super(ReturnStatus.SUCCESS);
    this.id = id;
  }

  public long getId() {
    return id;
  }
}
