package org.apache.polaris.core.persistence.dao.entity;

import java.util.List;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisGrantRecord;
/**
 * An entity with all grant records it takes part in (as securable and, for grantees, as grantee).
 * From {@code refreshResolvedEntity}, entity and grant records are null when unchanged.
 */
public class ResolvedEntityResult extends BaseResult {
  private final PolarisBaseEntity entity;
  private final int entityGrantRecordsVersion;
  private final List<PolarisGrantRecord> entityGrantRecords;

  public ResolvedEntityResult(ReturnStatus errorStatus, String extraInformation) {
    super(errorStatus, extraInformation);
    this.entity = null;
    this.entityGrantRecordsVersion = 0;
    this.entityGrantRecords = null;
  }

  public ResolvedEntityResult(
      PolarisBaseEntity entity, int entityGrantRecordsVersion, List<PolarisGrantRecord> entityGrantRecords) {
    super(ReturnStatus.SUCCESS);
    this.entity = entity;
    this.entityGrantRecordsVersion = entityGrantRecordsVersion;
    this.entityGrantRecords = entityGrantRecords;
  }

  public PolarisBaseEntity getEntity() {
    return entity;
  }

  public int getEntityGrantRecordsVersion() {
    return entityGrantRecordsVersion;
  }

  public List<PolarisGrantRecord> getEntityGrantRecords() {
    return entityGrantRecords;
  }
}
