package org.apache.polaris.core.config;

import org.apache.polaris.core.entity.CatalogEntity;

/** The configuration as seen from one realm. */
public interface RealmConfig {

  /** The raw value configured for {@code configName} in this realm, or null. */
  <T> T getConfig(String configName);

  /** The raw value configured for {@code configName} in this realm, or {@code defaultValue}. */
  <T> T getConfig(String configName, T defaultValue);

  /** The value of {@code config} in this realm, or its default. */
  <T> T getConfig(PolarisConfiguration<T> config);

  /** The value of {@code config} for a catalog of this realm (catalog property, else realm value). */
  <T> T getConfig(PolarisConfiguration<T> config, CatalogEntity catalogEntity);
}
