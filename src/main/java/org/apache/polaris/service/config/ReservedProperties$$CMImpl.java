/*
 * Defines an empty mapping that reads no keys and holds no state; its PROPERTIES map stays empty.
 */
package org.apache.polaris.service.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.ConfigMappingContext;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/** Generated SmallRye config mapping without properties. */
public class ReservedProperties$$CMImpl implements ReservedProperties {
  private static final Map<String, String> PROPERTIES = new HashMap<>(1);

  public ReservedProperties$$CMImpl() {}

  /**
   * The context calls match those in the other mappings, but their results go unused because there
   * is no member to bind.
   */
  public ReservedProperties$$CMImpl(final ConfigMappingContext context) {
    context.getNameBuilder();
    context.applyNamingStrategy(ConfigMapping.NamingStrategy.KEBAB_CASE);
    context.applyBeanStyleGetters(false);
    context.propertyName();

  }


  public static Map<String, String> getProperties() {
    return ReservedProperties$$CMImpl.PROPERTIES;
  }

  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (other == null
        || getClass() != other.getClass()) {
      return false;
    }
    ReservedProperties$$CMImpl that =
        (ReservedProperties$$CMImpl)
        other;
    // Any two instances of this class are equal, consistent with hashCode, where the hash of an
    // empty argument list is always 1.
    return true;
  }

  public int hashCode() {
    return Objects.hash();
  }

}
