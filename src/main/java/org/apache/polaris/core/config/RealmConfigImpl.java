/*
 * Binds a configuration store to one realm so callers can read settings without passing the realm
 * each time. Each getter forwards to the store method of the same shape, and that method applies
 * defaults, type conversion and catalog overrides.
 */
package org.apache.polaris.core.config;

import java.util.Objects;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.core.entity.CatalogEntity;

/** {@link RealmConfig} reading from a {@link PolarisConfigurationStore} for a fixed realm. */
public class RealmConfigImpl implements RealmConfig {
  private final PolarisConfigurationStore configurationStore;
  private final RealmContext realmContext;

  public RealmConfigImpl(PolarisConfigurationStore configurationStore, RealmContext realmContext) {
    // Both collaborators are required up front, so a missing store or realm fails at construction
    // rather than on the first lookup.
    this.configurationStore = Objects.requireNonNull(configurationStore, "configurationStore");
    this.realmContext = Objects.requireNonNull(realmContext, "realmContext");
  }

  @Override
  public <T> T getConfig(String configName) {
    return configurationStore.getConfiguration(realmContext, configName);
  }

  @Override
  public <T> T getConfig(String configName, T defaultValue) {
    return configurationStore.getConfiguration(realmContext, configName, defaultValue);
  }

  @Override
  public <T> T getConfig(PolarisConfiguration<T> config) {
    return configurationStore.getConfiguration(realmContext, config);
  }

  @Override
  public <T> T getConfig(PolarisConfiguration<T> config, CatalogEntity catalogEntity) {
    // The store takes the catalog before the configuration, the reverse of this method's parameter
    // order.
    return configurationStore.getConfiguration(realmContext, catalogEntity, config);
  }

  @Override
  public String toString() {
    return "RealmConfig{" + realmContext.getRealmIdentifier() + "}";
  }
}
