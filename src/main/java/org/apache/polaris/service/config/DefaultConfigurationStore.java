/*
 * Builds one read-only lookup of configuration values from global defaults and per-realm
 * overrides, merged from one or more sections or taken from plain maps. The injected constructor
 * reads the behavior-changes section straight from the property names, puts it before the features
 * section, and merges both. getConfiguration checks the caller's realm overrides first and then
 * the global map, returning null when neither has the key. Both maps are copied and wrapped
 * unmodifiable at construction, so nothing changes after that.
 */
package org.apache.polaris.service.config;

import com.fasterxml.jackson.databind.ObjectMapper;
import io.smallrye.config.NameIterator;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.apache.polaris.core.config.PolarisConfigurationStore;
import org.apache.polaris.core.context.RealmContext;
import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;

/**
 * The configuration store of the service: global values and per-realm overrides of the feature
 * flags ({@code polaris.features}) and behavior changes ({@code polaris.behavior-changes}). Values
 * are JSON literals; a realm override wins over the global value, which wins over the default of
 * the {@code PolarisConfiguration}.
 */
@ApplicationScoped
public class DefaultConfigurationStore implements PolarisConfigurationStore {
  static final String BEHAVIOR_CHANGES_PREFIX = "polaris.behavior-changes";
  private static final String REALM_OVERRIDES = "realm-overrides";

  private final Map<String, Object> defaults;
  private final Map<String, Map<String, Object>> realmOverrides;

  /** For client proxies only. */
  protected DefaultConfigurationStore() {
    this(Map.of(), Map.of());
  }

  @Inject
  public DefaultConfigurationStore(ObjectMapper objectMapper, FeaturesConfiguration featuresConfiguration) {
    // The behavior-changes section is listed first, so a features key with the same name replaces
    // it, both globally and per realm.
    this(objectMapper, List.of(behaviorChanges(ConfigProvider.getConfig()), featuresConfiguration));
  }

  /** A store over the given sections; for keys present in several, the later section wins. */
  public DefaultConfigurationStore(ObjectMapper objectMapper, List<? extends RealmOverridable> sections) {
    Map<String, Object> mergedDefaults = new LinkedHashMap<>();
    Map<String, Map<String, Object>> mergedOverrides = new LinkedHashMap<>();
    for (RealmOverridable section : sections) {
      // putAll lets a later section overwrite a key already set by an earlier one.
      mergedDefaults.putAll(section.parseDefaults(objectMapper));
      // Realm maps are merged key by key: a realm present in two sections keeps the keys of both,
      // and on a clash the later section's value wins.
      section
          .parseRealmOverrides(objectMapper)
          .forEach((realm, values) -> mergedOverrides.computeIfAbsent(realm, r -> new LinkedHashMap<>()).putAll(values));
    }
    this.defaults = Collections.unmodifiableMap(mergedDefaults);
    // freeze copies every inner map as well, so later changes to the merged maps cannot reach the
    // store.
    this.realmOverrides = freeze(mergedOverrides);
  }

  public DefaultConfigurationStore(Map<String, Object> defaults) {
    this(defaults, Map.of());
  }

  public DefaultConfigurationStore(Map<String, Object> defaults, Map<String, Map<String, Object>> realmOverrides) {
    // The given maps are copied, so a caller mutating them afterwards does not change the store.
    this.defaults = Collections.unmodifiableMap(new LinkedHashMap<>(defaults));
    this.realmOverrides = freeze(realmOverrides);
  }

  private static Map<String, Map<String, Object>> freeze(Map<String, Map<String, Object>> overrides) {
    Map<String, Map<String, Object>> copy = new LinkedHashMap<>();
    overrides.forEach((realm, values) -> copy.put(realm, Collections.unmodifiableMap(new LinkedHashMap<>(values))));
    return Collections.unmodifiableMap(copy);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getConfiguration(RealmContext realmContext, String configName) {
    // A null realm context skips the overrides and reads only the global values.
    if (realmContext != null) {
      Map<String, Object> overrides = realmOverrides.get(realmContext.getRealmIdentifier());
      // containsKey rather than a null check, so an override mapped to null still wins and returns
      // null instead of the global value.
      if (overrides != null && overrides.containsKey(configName)) {
        // The cast is unchecked; a value of the wrong type only fails where the caller assigns the
        // result.
        return (T) overrides.get(configName);
      }
    }
    return (T) defaults.get(configName);
  }

  /**
   * The {@code polaris.behavior-changes} section, read from the property names because it has no
   * config-mapping bean: {@code polaris.behavior-changes."<key>"} and {@code
   * polaris.behavior-changes.realm-overrides."<realm>"."<key>"}.
   */
  static RealmOverridable behaviorChanges(Config config) {
    Map<String, String> globalValues = new LinkedHashMap<>();
    Map<String, Map<String, String>> realmValues = new LinkedHashMap<>();
    for (String name : config.getPropertyNames()) {
      // The trailing dot keeps names that merely start with the prefix text, such as
      // polaris.behavior-changesX, out of this section.
      if (!name.startsWith(BEHAVIOR_CHANGES_PREFIX + ".")) {
        continue;
      }
      // For polaris.behavior-changes.realm-overrides."r1"."a.b" the stripped name yields the
      // segments realm-overrides, r1 and a.b.
      List<String> segments = segments(name.substring(BEHAVIOR_CHANGES_PREFIX.length() + 1));
      String value = config.getOptionalValue(name, String.class).orElse(null);
      // Properties without a value are skipped, as is a bare polaris.behavior-changes. that leaves
      // no segments.
      if (value == null || segments.isEmpty()) {
        continue;
      }
      if (segments.get(0).equals(REALM_OVERRIDES)) {
        // Names with fewer than three segments, such as realm-overrides.r1, carry no key and are
        // dropped.
        if (segments.size() >= 3) {
          // The remaining segments are joined with dots, so realm-overrides.r1.a.b and
          // realm-overrides."r1"."a.b" both set key a.b for realm r1.
          String key = String.join(".", segments.subList(2, segments.size()));
          realmValues.computeIfAbsent(segments.get(1), realm -> new LinkedHashMap<>()).put(key, value);
        }
      } else {
        // Any name not starting with the realm-overrides segment is a global key, again joined
        // with dots.
        globalValues.put(String.join(".", segments), value);
      }
    }
    Map<String, RealmOverridable.RealmOverrides> overrides = new LinkedHashMap<>();
    // Each realm's string map is wrapped in a lambda that serves as its RealmOverrides.
    realmValues.forEach((realm, values) -> overrides.put(realm, () -> values));
    // Values stay raw strings; the constructor passes them through parseDefaults and
    // parseRealmOverrides like those of any other section.
    return new RealmOverridable() {
      @Override
      public Map<String, String> defaults() {
        return globalValues;
      }

      @Override
      public Map<String, RealmOverrides> realmOverrides() {
        return overrides;
      }
    };
  }

  /** The segments of a property name, unquoted. */
  private static List<String> segments(String name) {
    List<String> segments = new ArrayList<>();
    NameIterator iterator = new NameIterator(name);
    // getNextSegment reads the segment at the current position and next moves past it, so the two
    // calls must stay in this order.
    while (iterator.hasNext()) {
      segments.add(iterator.getNextSegment());
      iterator.next();
    }
    return segments;
  }

  @Override
  public String toString() {
    // Only key and realm names are printed, not the values.
    return "DefaultConfigurationStore{defaults=" + defaults.keySet() + ", realms=" + realmOverrides.keySet() + "}";
  }
}
