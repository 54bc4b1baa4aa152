/*
 * Converts entity property maps and arbitrary values to and from JSON through one shared Jackson
 * mapper that ignores unknown fields. Every parse or write failure is rethrown as
 * IllegalArgumentException carrying the input, so callers never handle Jackson's checked
 * exceptions.
 */
package org.apache.polaris.core.persistence;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.HashMap;
import java.util.Map;

/** JSON (de)serialization of entity property maps and task payloads. */
public final class PolarisObjectMapperUtil {
  /**
   * findAndRegisterModules adds any Jackson modules found on the classpath; turning off
   * FAIL_ON_UNKNOWN_PROPERTIES lets deserialize read JSON that has fields the target class lacks.
   */
  private static final ObjectMapper MAPPER =
      new ObjectMapper()
          .findAndRegisterModules()
          .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
  /**
   * Captures the generic type Map<String, String> so readValue yields string values rather than
   * raw Objects.
   */
  private static final TypeReference<Map<String, String>> STRING_MAP = new TypeReference<>() {};

  private PolarisObjectMapperUtil() {}

  public static ObjectMapper mapper() {
    return MAPPER;
  }

  /** A JSON object string for the given map ({@code "{}"} for null). */
  public static String serializeProperties(Map<String, String> properties) {
    return serialize(properties == null ? Map.of() : properties);
  }

  /** A new mutable map parsed from a JSON object string (empty for null or blank). */
  public static Map<String, String> deserializeProperties(String properties) {
    if (properties == null || properties.isBlank()) {
      return new HashMap<>();
    }
    try {
      Map<String, String> map = MAPPER.readValue(properties, STRING_MAP);
      // The JSON literal null parses to a null map; both branches return a fresh HashMap so
      // callers can always modify the result.
      return map == null ? new HashMap<>() : new HashMap<>(map);
    } catch (JsonProcessingException e) {
      throw new IllegalArgumentException("Invalid properties JSON: " + properties, e);
    }
  }

  public static String serialize(Object value) {
    try {
      return MAPPER.writeValueAsString(value);
    } catch (JsonProcessingException e) {
      throw new IllegalArgumentException("Cannot serialize " + value, e);
    }
  }

  public static <T> T deserialize(String json, Class<T> type) {
    // A null input gives null here, whereas deserializeProperties turns null into an empty map.
    if (json == null) {
      return null;
    }
    try {
      return MAPPER.readValue(json, type);
    } catch (JsonProcessingException e) {
      throw new IllegalArgumentException("Cannot deserialize " + type.getName() + " from " + json, e);
    }
  }
}
