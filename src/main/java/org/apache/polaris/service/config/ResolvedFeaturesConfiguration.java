package org.apache.polaris.service.config;

import jakarta.annotation.Priority;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Alternative;
import jakarta.inject.Inject;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The {@code polaris.features} section in its effective form; this is the {@link
 * FeaturesConfiguration} injected into the service (it takes precedence over the raw mapping).
 *
 * <p>The raw mapping's parent-named {@code defaults()} map sees every property under the prefix:
 * here the {@code realm-overrides.*} entries are removed from it, keys are unquoted, and entries of
 * the legacy form {@code polaris.features.defaults."<key>"} are honoured (a direct {@code
 * polaris.features."<key>"} wins).
 */
@ApplicationScoped
@Alternative
@Priority(1)
public class ResolvedFeaturesConfiguration implements FeaturesConfiguration {
  private static final String REALM_OVERRIDES_PREFIX = "realm-overrides.";
  private static final String LEGACY_DEFAULTS_PREFIX = "defaults.";

  private final Map<String, String> defaults;
  private final Map<String, RealmOverrides> realmOverrides;

  /** For client proxies only. */
  protected ResolvedFeaturesConfiguration() {
    this.defaults = Map.of();
    this.realmOverrides = Map.of();
  }

  @Inject
  public ResolvedFeaturesConfiguration(RawFeaturesConfiguration rawConfiguration) {
    Map<String, String> legacy = new LinkedHashMap<>();
    Map<String, String> direct = new LinkedHashMap<>();
    rawConfiguration
        .defaults()
        .forEach(
            (rawKey, value) -> {
              String key = unquote(rawKey);
              if (key.startsWith(REALM_OVERRIDES_PREFIX)) {
                return;
              }
              if (key.startsWith(LEGACY_DEFAULTS_PREFIX)) {
                legacy.put(unquote(key.substring(LEGACY_DEFAULTS_PREFIX.length())), value);
              } else {
                direct.put(key, value);
              }
            });
    legacy.putAll(direct);
    this.defaults = Collections.unmodifiableMap(legacy);
    this.realmOverrides = Collections.unmodifiableMap(new LinkedHashMap<>(rawConfiguration.realmOverrides()));
  }

  private static String unquote(String key) {
    return key.length() >= 2 && key.startsWith("\"") && key.endsWith("\"")
        ? key.substring(1, key.length() - 1)
        : key;
  }

  @Override
  public Map<String, String> defaults() {
    return defaults;
  }

  @Override
  public Map<String, RealmOverrides> realmOverrides() {
    return realmOverrides;
  }
}
