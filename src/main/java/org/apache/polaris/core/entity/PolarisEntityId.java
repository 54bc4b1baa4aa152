package org.apache.polaris.core.entity;

/** Identity of an entity: the id of its catalog (0 outside catalogs) and its own id. */
public record PolarisEntityId(long catalogId, long id) {
  public long getCatalogId() {
    return catalogId;
  }

  public long getId() {
    return id;
  }
}
