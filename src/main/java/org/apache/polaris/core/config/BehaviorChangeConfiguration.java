/*
 * Declares behaviour-change settings as typed constants. Each is built through
 * PolarisConfiguration.builder() with a key, description and default value, and finished with
 * buildBehaviorChangeConfiguration.
 */
package org.apache.polaris.core.config;

import java.util.Optional;

/**
 * Settings that switch between an old and a new behaviour of the service while the old one is
 * phased out. Configured with {@code polaris.behavior-changes."<key>"=<json value>} and per realm
 * with {@code polaris.behavior-changes.realm-overrides."<realm>"."<key>"=<json value>}; they cannot
 * be set per catalog.
 */
public class BehaviorChangeConfiguration<T> extends PolarisConfiguration<T> {

  /**
   * Passes both optional catalog property names to the base class. None of the constants below
   * calls catalogConfig or catalogConfigUnsafe on its builder.
   */
  protected BehaviorChangeConfiguration(
      String key,
      String description,
      T defaultValue,
      Optional<String> catalogConfig,
      Optional<String> catalogConfigUnsafe) {
    super(key, description, defaultValue, catalogConfig, catalogConfigUnsafe);
  }

  /**
   * Defaults to true, so view locations get the overlap check unless a realm sets false.
   */
  public static final BehaviorChangeConfiguration<Boolean> VALIDATE_VIEW_LOCATION_OVERLAP =
      PolarisConfiguration.<Boolean>builder()
          .key("STORAGE_CONFIGURATION_VALIDATE_VIEW_LOCATION_OVERLAP")
          .description("If true, view locations are checked for overlaps like table locations.")
          .defaultValue(true)
          .buildBehaviorChangeConfiguration();

  /**
   * The default of -1 is negative, so per the description there is no limit until a non-negative
   * count is configured.
   */
  public static final BehaviorChangeConfiguration<Integer> STORAGE_CONFIGURATION_MAX_LOCATIONS =
      PolarisConfiguration.<Integer>builder()
          .key("STORAGE_CONFIGURATION_MAX_LOCATIONS")
          .description(
              "Maximum number of allowed locations of a storage configuration; a negative value"
                  + " means no limit.")
          .defaultValue(-1)
          .buildBehaviorChangeConfiguration();

  /**
   * Defaults to false, so entity cache values are held strongly unless enabled.
   */
  public static final BehaviorChangeConfiguration<Boolean> ENTITY_CACHE_SOFT_VALUES =
      PolarisConfiguration.<Boolean>builder()
          .key("ENTITY_CACHE_SOFT_VALUES")
          .description("If true, the entity cache holds its values through soft references.")
          .defaultValue(false)
          .buildBehaviorChangeConfiguration();

  /**
   * Defaults to true; setting false keeps the behaviour of reloading metadata after a commit.
   */
  public static final BehaviorChangeConfiguration<Boolean> TABLE_OPERATIONS_MAKE_METADATA_CURRENT_ON_COMMIT =
      PolarisConfiguration.<Boolean>builder()
          .key("TABLE_OPERATIONS_MAKE_METADATA_CURRENT_ON_COMMIT")
          .description(
              "If true, a committed table metadata becomes the current metadata of the table"
                  + " operations right away, saving a reload.")
          .defaultValue(true)
          .buildBehaviorChangeConfiguration();
}
