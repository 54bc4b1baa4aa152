package org.apache.polaris.core.entity;

/** An entity that owns a storage location (catalog, namespace, table, view). */
public interface LocationBasedEntity {
  String getBaseLocation();
}
