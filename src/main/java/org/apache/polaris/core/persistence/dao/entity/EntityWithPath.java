/*
 * Pairs an entity with the catalog path leading to it, converting the given base entity to a
 * PolarisEntity once at construction.
 */
package org.apache.polaris.core.persistence.dao.entity;

import java.util.List;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntityCore;
/** An entity together with the catalog path leading to it. */
public class EntityWithPath {
  private final List<PolarisEntityCore> catalogPath;
  private final PolarisEntity entity;

  public EntityWithPath(List<PolarisEntityCore> catalogPath, PolarisBaseEntity entity) {
    this.catalogPath = catalogPath;
    // Converted once here, so every getEntity() call returns the same PolarisEntity instance.
    this.entity = PolarisEntity.of(entity);
  }

  public List<PolarisEntityCore> getCatalogPath() {
    return catalogPath;
  }

  public PolarisEntity getEntity() {
    return entity;
  }
}
