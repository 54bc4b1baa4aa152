package org.apache.polaris.core.persistence.dao.entity;

import java.util.List;
import org.apache.polaris.core.entity.PolarisChangeTrackingVersions;
/** Current versions of a list of entities; an element is null where the entity no longer exists. */
public class ChangeTrackingResult extends BaseResult {
  private final List<PolarisChangeTrackingVersions> changeTrackingVersions;

  public ChangeTrackingResult(ReturnStatus errorStatus, String extraInformation) {
    super(errorStatus, extraInformation);
    this.changeTrackingVersions = null;
  }

  public ChangeTrackingResult(List<PolarisChangeTrackingVersions> changeTrackingVersions) {
    super(ReturnStatus.SUCCESS);
    this.changeTrackingVersions = changeTrackingVersions;
  }

  public List<PolarisChangeTrackingVersions> getChangeTrackingVersions() {
    return changeTrackingVersions;
  }
}
