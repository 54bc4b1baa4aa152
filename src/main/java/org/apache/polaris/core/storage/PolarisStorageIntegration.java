package org.apache.polaris.core.storage;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import org.apache.polaris.core.config.PolarisConfiguration;
import org.apache.polaris.core.config.RealmConfig;

/**
 * Access to one kind of storage for one storage configuration: vends credentials scoped down to
 * locations and checks which locations may be accessed.
 *
 * @param <T> the storage configuration type
 */
public abstract class PolarisStorageIntegration<T extends PolarisStorageConfigurationInfo> {
  private final T config;
  private final String integrationIdentifierOrId;

  protected PolarisStorageIntegration(T config, String integrationIdentifierOrId) {
    this.config = Objects.requireNonNull(config, "config");
    this.integrationIdentifierOrId = integrationIdentifierOrId;
  }

  public T getStorageConfig() {
    return config;
  }

  /** Identifies the integration, e.g. in logs. */
  public String getStorageIdentifierOrId() {
    return integrationIdentifierOrId;
  }

  /**
   * Credentials for the storage, valid only for the given locations.
   *
   * @param realmConfig the configuration of the realm asking (credential lifetime, ...); may be
   *     null, then the defaults apply
   * @param allowListOperation whether listing below the locations is allowed
   * @param allowedReadLocations locations that may be read
   * @param allowedWriteLocations locations that may be written (and read)
   * @param refreshCredentialsEndpoint where clients can refresh the credentials, if anywhere
   */
  public abstract AccessConfig getSubscopedCreds(
      RealmConfig realmConfig,
      boolean allowListOperation,
      Set<String> allowedReadLocations,
      Set<String> allowedWriteLocations,
      Optional<String> refreshCredentialsEndpoint);

  /**
   * Checks, per location and action, whether the storage configuration allows it: a location must
   * lie below one of the allowed locations.
   *
   * @return location to (action to result)
   */
  public Map<String, Map<PolarisStorageActions, ValidationResult>> validateAccessToLocations(
      RealmConfig realmConfig, T storageConfig, Set<PolarisStorageActions> actions, Set<String> locations) {
    Map<String, Map<PolarisStorageActions, ValidationResult>> results = new LinkedHashMap<>();
    for (String location : locations) {
      boolean allowed = storageConfig.isLocationAllowed(location);
      ValidationResult result =
          allowed
              ? new ValidationResult(true, "")
              : new ValidationResult(
                  false,
                  String.format(
                      "Location '%s' is not in the allowed locations: %s",
                      location, storageConfig.getAllowedLocations()));
      Map<PolarisStorageActions, ValidationResult> perAction = new EnumMap<>(PolarisStorageActions.class);
      actions.forEach(action -> perAction.put(action, result));
      results.put(location, perAction);
    }
    return results;
  }

  /** The value of {@code config} for the realm, or its default if there is no realm config. */
  protected static <V> V configValue(RealmConfig realmConfig, PolarisConfiguration<V> config) {
    return realmConfig == null ? config.defaultValue() : realmConfig.getConfig(config);
  }

  /** Whether an action on a location is allowed, and why not. */
  public record ValidationResult(boolean success, String message) {}
}
