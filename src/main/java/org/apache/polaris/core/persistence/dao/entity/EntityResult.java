package org.apache.polaris.core.persistence.dao.entity;

import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
/** Result carrying one entity. */
public class EntityResult extends BaseResult {
  private final PolarisBaseEntity entity;

  public EntityResult(ReturnStatus errorStatus, String extraInformation) {
    super(errorStatus, extraInformation);
    this.entity = null;
  }

  public EntityResult(PolarisBaseEntity entity) {
    super(ReturnStatus.SUCCESS);
    this.entity = entity;
  }

  /** Failure {@code ENTITY_ALREADY_EXISTS} recording the sub-type of the existing entity. */
  public EntityResult(ReturnStatus errorStatus, int subTypeCode) {
    super(errorStatus, Integer.toString(subTypeCode));
    this.entity = null;
  }

  public PolarisBaseEntity getEntity() {
    return entity;
  }

  /** For {@code ENTITY_ALREADY_EXISTS}: the sub-type of the entity that exists, else null. */
  public PolarisEntitySubType getAlreadyExistsEntitySubType() {
    if (!alreadyExists() || getExtraInformation() == null) {
      return null;
    }
    try {
      return PolarisEntitySubType.fromCode(Integer.parseInt(getExtraInformation()));
    } catch (NumberFormatException e) {
      return null;
    }
  }
}
