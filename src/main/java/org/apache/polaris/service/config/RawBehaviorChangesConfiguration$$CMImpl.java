/*
 * Binds one configuration subtree to two string-keyed maps. The entries directly under the mapping
 * prefix become the defaults, and the entries under realm-overrides become one override group per
 * realm. The context constructor reads both in order, sharing the context's name builder and
 * restoring its length after each read. PROPERTIES records the two key patterns, neither with a
 * default value.
 */
package org.apache.polaris.service.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/**
 * Generated SmallRye config mapping. Reads the defaults from {@code *} and the per-realm overrides
 * from {@code realm-overrides.*.*}.
 */
public class RawBehaviorChangesConfiguration$$CMImpl
    implements RawBehaviorChangesConfiguration {
  /**
   * Stays null after the no-argument constructor, or when its read fails and is reported.
   */
  private Map defaults;
  private Map realmOverrides;
  private static final Map<String, String> PROPERTIES = new HashMap<>(3);

  static {
    PROPERTIES.put("*", null);
    PROPERTIES.put("realm-overrides.*.*", null);
  }

  public RawBehaviorChangesConfiguration$$CMImpl() {}

  public RawBehaviorChangesConfiguration$$CMImpl(final ConfigMappingContext
      context) {
    final StringBuilder names = context.getNameBuilder();
    final int savedNameLength = names.length();
    // Kebab case turns the member name realmOverrides into the key segment realm-overrides.
    context.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
    context.applyBeanStyleGetters(false);
    final Function<String, String> propertyNames = context.propertyName();
    try {
      // Reads keys directly under the current prefix, so no segment is appended first. A failure
      // is reported to the context instead of thrown, so the override map is still read.
      defaults =
          ((Map)
              ConfigMappingContext.ObjectCreator.values(
                  context,
                  names.toString(),
                  String.class,
                  null,
                  String.class,
                  null,
                  null,
                  null));
    } catch (RuntimeException e) {
      context.reportProblem(e);
    }
    names.setLength(savedNameLength);
    try {
      // The dot is skipped for an empty prefix to avoid a leading dot. With prefix p, the
      // overrides come from p.realm-overrides.<realm>.<key>.
      if (names.length() != 0) {
        names.append('.');
      }
      names.append(propertyNames.apply("realmOverrides"));
      realmOverrides =
          ((Map)
              context.new ObjectCreator(names.toString())
                  .map(String.class, null, null, null, (Class<?>) null)
                  .lazyGroup(
                      RealmOverridable.RealmOverrides.class)
                  .get());
    } catch (RuntimeException e) {
      context.reportProblem(e);
    }
    names.setLength(savedNameLength);
  }

  public Map defaults() {
    return defaults;
  }

  public Map realmOverrides() {
    return realmOverrides;
  }

  public static Map<String, String> getProperties() {
    return RawBehaviorChangesConfiguration$$CMImpl.PROPERTIES;
  }

  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (other == null
        || getClass() != other.getClass()) {
      return false;
    }
    RawBehaviorChangesConfiguration$$CMImpl that =
        (RawBehaviorChangesConfiguration$$CMImpl)
        other;
    return Objects.equals(defaults(), that.defaults())
            && Objects.equals(
                realmOverrides(),
                that.realmOverrides());
  }

  public int hashCode() {
    return Objects.hash(defaults, realmOverrides);
  }

}
