package org.apache.polaris.core.config;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A named, typed configuration setting with a default value. The value can be overridden globally
 * or per realm (see {@link PolarisConfigurationStore}) and, for settings that declare a {@link
 * #catalogConfig() catalog property}, per catalog.
 *
 * <p>Instances are created with {@link #builder()} and live as constants in {@link
 * FeatureConfiguration} and {@link BehaviorChangeConfiguration}.
 *
 * @param <T> the value type: {@code Boolean}, {@code Integer}, {@code Long}, {@code Double}, {@code
 *     String}, an enum, or {@code List<String>}
 */
public abstract class PolarisConfiguration<T> {

  /** Prefix of every catalog property that overrides a configuration for one catalog. */
  public static final String CATALOG_CONFIG_PREFIX = "polaris.config.";

  private static final List<PolarisConfiguration<?>> ALL_CONFIGURATIONS = new CopyOnWriteArrayList<>();
  private static final ObjectMapper MAPPER = new ObjectMapper();

  private final String key;
  private final String description;
  private final T defaultValue;
  private final Optional<String> catalogConfig;
  private final Optional<String> catalogConfigUnsafe;
  private final Class<?> type;

  protected PolarisConfiguration(
      String key,
      String description,
      T defaultValue,
      Optional<String> catalogConfig,
      Optional<String> catalogConfigUnsafe) {
    this.key = requireText(key, "key");
    this.description = requireText(description, "description");
    this.defaultValue = Objects.requireNonNull(defaultValue, () -> "default value of " + key);
    this.catalogConfig = catalogConfig;
    this.catalogConfigUnsafe = catalogConfigUnsafe;
    this.type = defaultValue instanceof List<?> ? List.class : defaultValue.getClass();
    catalogConfig.ifPresent(
        name -> {
          if (!name.startsWith(CATALOG_CONFIG_PREFIX)) {
            throw new IllegalArgumentException(
                "Catalog property of " + key + " must start with '" + CATALOG_CONFIG_PREFIX + "': " + name);
          }
        });
    catalogConfigUnsafe.ifPresent(
        name -> {
          if (name.startsWith(CATALOG_CONFIG_PREFIX)) {
            throw new IllegalArgumentException(
                "Legacy catalog property of " + key + " must not start with '" + CATALOG_CONFIG_PREFIX + "': " + name);
          }
        });
    register(this);
  }

  private static String requireText(String value, String what) {
    if (value == null || value.isBlank()) {
      throw new IllegalArgumentException("Configuration " + what + " must not be empty");
    }
    return value;
  }

  private static synchronized void register(PolarisConfiguration<?> configuration) {
    for (PolarisConfiguration<?> existing : ALL_CONFIGURATIONS) {
      if (existing.key.equals(configuration.key)) {
        throw new IllegalArgumentException("Duplicate configuration key " + configuration.key);
      }
      for (String name : configuration.catalogPropertyNames()) {
        if (existing.catalogPropertyNames().contains(name)) {
          throw new IllegalArgumentException(
              "Catalog property " + name + " is used by " + existing.key + " and " + configuration.key);
        }
      }
    }
    ALL_CONFIGURATIONS.add(configuration);
  }

  private List<String> catalogPropertyNames() {
    List<String> names = new ArrayList<>(2);
    catalogConfig.ifPresent(names::add);
    catalogConfigUnsafe.ifPresent(names::add);
    return names;
  }

  /** All configurations declared so far (those of loaded classes). */
  public static List<PolarisConfiguration<?>> getAllConfigurations() {
    return Collections.unmodifiableList(ALL_CONFIGURATIONS);
  }

  public static <T> Builder<T> builder() {
    return new Builder<>();
  }

  /** The name under which the value is configured, e.g. {@code polaris.features."<key>"}. */
  public String key() {
    return key;
  }

  public String description() {
    return description;
  }

  public T defaultValue() {
    return defaultValue;
  }

  /** Whether a catalog property can override the value for one catalog. */
  public boolean hasCatalogConfig() {
    return catalogConfig.isPresent();
  }

  /** The catalog property overriding the value for one catalog. */
  public String catalogConfig() {
    return catalogConfig.orElseThrow(
        () -> new IllegalStateException("Configuration " + key + " has no catalog property"));
  }

  /** Whether a legacy catalog property (without the {@code polaris.config.} prefix) is honoured. */
  public boolean hasCatalogConfigUnsafe() {
    return catalogConfigUnsafe.isPresent();
  }

  /** The legacy catalog property (without the {@code polaris.config.} prefix). */
  public String catalogConfigUnsafe() {
    return catalogConfigUnsafe.orElseThrow(
        () -> new IllegalStateException("Configuration " + key + " has no legacy catalog property"));
  }

  /**
   * Converts a configured value to the type of this configuration. Values come from the
   * configuration store (already parsed JSON: booleans, numbers, strings, lists) or from catalog
   * properties (strings; lists as JSON arrays or comma-separated).
   *
   * @return the converted value, or null if {@code value} is null
   * @throws IllegalArgumentException if the value cannot be converted
   */
  @SuppressWarnings("unchecked")
  public T convert(Object value) {
    if (value == null) {
      return null;
    }
    try {
      return (T) doConvert(value);
    } catch (RuntimeException e) {
      throw new IllegalArgumentException(
          "Invalid value '" + value + "' for configuration " + key + " of type " + type.getSimpleName(), e);
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private Object doConvert(Object value) {
    if (type == List.class) {
      return toList(value);
    }
    if (type.isInstance(value)) {
      return value;
    }
    String text = String.valueOf(value).trim();
    if (type == Boolean.class) {
      if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false")) {
        return Boolean.valueOf(text);
      }
      throw new IllegalArgumentException("not a boolean");
    }
    if (type == Integer.class) {
      return value instanceof Number n ? Math.toIntExact(n.longValue()) : Integer.valueOf(text);
    }
    if (type == Long.class) {
      return value instanceof Number n ? n.longValue() : Long.valueOf(text);
    }
    if (type == Double.class) {
      return value instanceof Number n ? n.doubleValue() : Double.valueOf(text);
    }
    if (type == String.class) {
      return text;
    }
    if (type.isEnum()) {
      return Enum.valueOf((Class) type, text.toUpperCase(Locale.ROOT));
    }
    throw new IllegalArgumentException("unsupported value type " + value.getClass().getName());
  }

  private static List<Object> toList(Object value) {
    if (value instanceof List<?> list) {
      return Collections.unmodifiableList(new ArrayList<>(list));
    }
    String text = String.valueOf(value).trim();
    if (text.startsWith("[")) {
      try {
        JsonNode node = MAPPER.readTree(text);
        List<Object> list = new ArrayList<>(node.size());
        node.forEach(element -> list.add(element.isTextual() ? element.textValue() : element.toString()));
        return Collections.unmodifiableList(list);
      } catch (JsonProcessingException e) {
        throw new IllegalArgumentException("not a JSON array", e);
      }
    }
    return Arrays.stream(text.split(","))
        .map(String::trim)
        .filter(element -> !element.isEmpty())
        .map(element -> (Object) element)
        .toList();
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "{" + key + ", default=" + defaultValue + "}";
  }

  /** Builds {@link FeatureConfiguration}s and {@link BehaviorChangeConfiguration}s. */
  public static final class Builder<T> {
    private String key;
    private String description;
    private T defaultValue;
    private Optional<String> catalogConfig = Optional.empty();
    private Optional<String> catalogConfigUnsafe = Optional.empty();

    private Builder() {}

    public Builder<T> key(String key) {
      this.key = key;
      return this;
    }

    public Builder<T> description(String description) {
      this.description = description;
      return this;
    }

    public Builder<T> defaultValue(T defaultValue) {
      this.defaultValue = defaultValue;
      return this;
    }

    /** Catalog property (starting with {@code polaris.config.}) that overrides the value. */
    public Builder<T> catalogConfig(String catalogConfig) {
      this.catalogConfig = Optional.of(catalogConfig);
      return this;
    }

    /** Legacy catalog property (without the {@code polaris.config.} prefix), still honoured. */
    public Builder<T> catalogConfigUnsafe(String catalogConfigUnsafe) {
      this.catalogConfigUnsafe = Optional.of(catalogConfigUnsafe);
      return this;
    }

    public FeatureConfiguration<T> buildFeatureConfiguration() {
      return new FeatureConfiguration<>(key, description, defaultValue, catalogConfig, catalogConfigUnsafe);
    }

    public BehaviorChangeConfiguration<T> buildBehaviorChangeConfiguration() {
      if (catalogConfig.isPresent() || catalogConfigUnsafe.isPresent()) {
        throw new IllegalArgumentException("Behavior changes cannot be configured per catalog: " + key);
      }
      return new BehaviorChangeConfiguration<>(key, description, defaultValue, Optional.empty(), Optional.empty());
    }
  }
}
