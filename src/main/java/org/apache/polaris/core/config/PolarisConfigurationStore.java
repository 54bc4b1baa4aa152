package org.apache.polaris.core.config;

import java.util.Map;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.CatalogEntity;
import org.slf4j.LoggerFactory;

/**
 * Source of configuration values. Implementations provide {@link #getConfiguration(RealmContext,
 * String)}; the typed accessors apply defaults, catalog-level overrides and type conversion.
 */
public interface PolarisConfigurationStore {

  /**
   * The value configured for {@code configName} in the given realm (a realm override, else the
   * global value), or null if none is configured.
   */
  default <T> T getConfiguration(RealmContext realmContext, String configName) {
    return null;
  }

  /** Like {@link #getConfiguration(RealmContext, String)}, with a fallback value. */
  default <T> T getConfiguration(RealmContext realmContext, String configName, T defaultValue) {
    T value = getConfiguration(realmContext, configName);
    return value != null ? value : defaultValue;
  }

  /** The value of {@code config} in the given realm, converted to its type, or its default. */
  default <T> T getConfiguration(RealmContext realmContext, PolarisConfiguration<T> config) {
    Object value = getConfiguration(realmContext, config.key());
    return value != null ? config.convert(value) : config.defaultValue();
  }

  /**
   * The value of {@code config} for a catalog: the catalog property named by {@link
   * PolarisConfiguration#catalogConfig()} (or its legacy name) if the catalog sets it, else the
   * realm's value.
   */
  default <T> T getConfiguration(
      RealmContext realmContext, CatalogEntity catalogEntity, PolarisConfiguration<T> config) {
    if (catalogEntity != null && (config.hasCatalogConfig() || config.hasCatalogConfigUnsafe())) {
      Map<String, String> properties = catalogEntity.getPropertiesAsMap();
      String value = config.hasCatalogConfig() ? properties.get(config.catalogConfig()) : null;
      if (value == null && config.hasCatalogConfigUnsafe()) {
        value = properties.get(config.catalogConfigUnsafe());
        if (value != null) {
          LoggerFactory.getLogger(PolarisConfigurationStore.class)
              .warn(
                  "Catalog '{}' uses the deprecated property '{}'; use '{}' instead",
                  catalogEntity.getName(),
                  config.catalogConfigUnsafe(),
                  config.hasCatalogConfig() ? config.catalogConfig() : config.key());
        }
      }
      if (value != null) {
        return config.convert(value);
      }
    }
    return getConfiguration(realmContext, config);
  }
}
