package org.apache.polaris.service.config;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import io.smallrye.config.WithParentName;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Common shape of configuration sections that hold global defaults plus per-realm overrides, e.g.
 *
 * <pre>
 * polaris.features."SOME_FEATURE"=true
 * polaris.features.realm-overrides.my-realm."SOME_FEATURE"=false
 * </pre>
 *
 * <p>Values are JSON literals (booleans, numbers, strings, arrays); {@link #parseDefaults} and
 * {@link #parseRealmOverrides} turn them into plain Java values.
 */
public interface RealmOverridable {

  /** Global values, keyed by configuration name; values are JSON literals. */
  @WithParentName
  Map<String, String> defaults();

  /** Per-realm values, keyed by realm identifier. */
  Map<String, RealmOverrides> realmOverrides();

  /**
   * Parsed form of {@link #defaults()}. Entries of the {@code realm-overrides} section, which the
   * parent-named {@link #defaults()} map also picks up, are left out.
   */
  default Map<String, Object> parseDefaults(ObjectMapper objectMapper) {
    Map<String, String> globalValues = new LinkedHashMap<>(defaults());
    globalValues.keySet().removeIf(name -> name.startsWith("realm-overrides."));
    return parseValues(objectMapper, globalValues);
  }

  /** Parsed form of {@link #realmOverrides()}: realm identifier to parsed overrides. */
  default Map<String, Map<String, Object>> parseRealmOverrides(ObjectMapper objectMapper) {
    Map<String, Map<String, Object>> parsed = new LinkedHashMap<>();
    realmOverrides()
        .forEach(
            (realm, overrides) ->
                parsed.put(realm, parseValues(objectMapper, overrides.overrides())));
    return Collections.unmodifiableMap(parsed);
  }

  private static Map<String, Object> parseValues(
      ObjectMapper objectMapper, Map<String, String> values) {
    Map<String, Object> parsed = new LinkedHashMap<>();
    values.forEach(
        (name, json) -> {
          try {
            parsed.put(name, toJavaValue(name, objectMapper.readTree(json)));
          } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(
                "Invalid JSON value for configuration '" + name + "': " + json, e);
          }
        });
    return Collections.unmodifiableMap(parsed);
  }

  private static Object toJavaValue(String name, JsonNode node) {
    if (node == null || node.isMissingNode() || node.isNull()) {
      throw new IllegalArgumentException("Missing value for configuration '" + name + "'");
    }
    if (node.isBoolean()) {
      return node.booleanValue();
    }
    if (node.isTextual()) {
      return node.textValue();
    }
    if (node.isIntegralNumber()) {
      if (node.canConvertToInt()) {
        return node.intValue();
      }
      if (node.canConvertToLong()) {
        return node.longValue();
      }
      return node.bigIntegerValue();
    }
    if (node.isNumber()) {
      return node.doubleValue();
    }
    if (node.isArray()) {
      List<Object> list = new ArrayList<>(node.size());
      node.forEach(element -> list.add(toJavaValue(name, element)));
      return Collections.unmodifiableList(list);
    }
    throw new IllegalArgumentException(
        "Unsupported value type " + node.getNodeType() + " for configuration '" + name + "'");
  }

  /** The overrides of one realm. */
  interface RealmOverrides {

    /** Values for this realm, keyed by configuration name; values are JSON literals. */
    @WithParentName
    Map<String, String> overrides();
  }
}
