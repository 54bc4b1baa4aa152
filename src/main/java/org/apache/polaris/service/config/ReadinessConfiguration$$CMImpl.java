/*
 * Maps a single boolean flag, ignore-severe-issues, whose default of false is recorded in
 * PROPERTIES. The context constructor appends the kebab-case key to the shared name builder, reads
 * the value as a Boolean, and then restores the builder length. Equality and hashing follow that
 * one flag.
 */
package org.apache.polaris.service.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

/** Generated SmallRye config mapping. Reads {@code ignore-severe-issues}, defaulting to {@code false}. */
public class ReadinessConfiguration$$CMImpl implements ReadinessConfiguration {
  /**
   * Stays false after the no-argument constructor, or when the read fails and is reported.
   */
  private boolean ignoreSevereIssues;
  private static final Map<String, String> PROPERTIES = new HashMap<>(2);

  static {
    PROPERTIES.put("ignore-severe-issues", "false");
  }

  public ReadinessConfiguration$$CMImpl() {}

  public ReadinessConfiguration$$CMImpl(final ConfigMappingContext context) {
    final StringBuilder names = context.getNameBuilder();
    final int savedNameLength = names.length();
    context.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
    context.applyBeanStyleGetters(false);
    final Function<String, String> propertyNames = context.propertyName();
    try {
      // With prefix polaris.readiness, the key read is polaris.readiness.ignore-severe-issues. An
      // empty prefix gives ignore-severe-issues with no leading dot.
      if (names.length() != 0) {
        names.append('.');
      }
      names.append(propertyNames.apply("ignoreSevereIssues"));
      // Unboxing happens inside the try, so a null value would surface as a NullPointerException
      // reported to the context instead of propagating.
      ignoreSevereIssues =
          ((Boolean)
              ConfigMappingContext.ObjectCreator.value(
                  context,
                  names.toString(),
                  Boolean.class,
                  null));
    } catch (RuntimeException e) {
      context.reportProblem(e);
    }
    names.setLength(savedNameLength);
  }

  public boolean ignoreSevereIssues() {
    return ignoreSevereIssues;
  }

  public static Map<String, String> getProperties() {
    return ReadinessConfiguration$$CMImpl.PROPERTIES;
  }

  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (other == null
        || getClass() != other.getClass()) {
      return false;
    }
    ReadinessConfiguration$$CMImpl that =
        (ReadinessConfiguration$$CMImpl)
        other;
    return ignoreSevereIssues()
           == that.ignoreSevereIssues();
  }

  public int hashCode() {
    return Objects.hash(ignoreSevereIssues);
  }

}
