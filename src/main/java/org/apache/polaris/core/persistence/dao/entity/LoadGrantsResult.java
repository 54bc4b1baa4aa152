package org.apache.polaris.core.persistence.dao.entity;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisGrantRecord;
/**
 * Grants on a securable (or to a grantee), the grants version of that entity, and the entities on
 * the other side of the grants.
 */
public class LoadGrantsResult extends BaseResult {
  private final int grantsVersion;
  private final List<PolarisGrantRecord> grantRecords;
  private final List<PolarisBaseEntity> entities;

  public LoadGrantsResult(ReturnStatus errorStatus, String extraInformation) {
    super(errorStatus, extraInformation);
    this.grantsVersion = 0;
    this.grantRecords = null;
    this.entities = null;
  }

  public LoadGrantsResult(
      int grantsVersion, List<PolarisGrantRecord> grantRecords, List<PolarisBaseEntity> entities) {
    super(ReturnStatus.SUCCESS);
    this.grantsVersion = grantsVersion;
    this.grantRecords = grantRecords;
    this.entities = entities;
  }

  public int getGrantsVersion() {
    return grantsVersion;
  }

  public List<PolarisGrantRecord> getGrantRecords() {
    return grantRecords;
  }

  public List<PolarisBaseEntity> getEntities() {
    return entities;
  }

  /** The entities on the other side of the grants, by id. */
  public Map<Long, PolarisBaseEntity> getEntitiesAsMap() {
    return entities == null
        ? Map.of()
        : entities.stream().collect(Collectors.toMap(PolarisBaseEntity::getId, Function.identity(), (a, b) -> a));
  }
}
