package org.apache.polaris.core.storage;

import java.time.Instant;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

/**
 * Storage access handed out for a set of locations: the (secret) credentials, additional client
 * properties (endpoint, region, ...), properties meant only for the service's own FileIO, and the
 * expiry of the credentials.
 */
public final class AccessConfig {
  private static final AccessConfig EMPTY = builder().build();

  private final Map<String, String> credentials;
  private final Map<String, String> extraProperties;
  private final Map<String, String> internalProperties;
  private final Optional<Instant> expiresAt;

  private AccessConfig(Builder builder) {
    this.credentials = Collections.unmodifiableMap(new LinkedHashMap<>(builder.credentials));
    this.extraProperties = Collections.unmodifiableMap(new LinkedHashMap<>(builder.extraProperties));
    this.internalProperties = Collections.unmodifiableMap(new LinkedHashMap<>(builder.internalProperties));
    this.expiresAt = Optional.ofNullable(builder.expiresAt);
  }

  public static Builder builder() {
    return new Builder();
  }

  /** No credentials and no properties. */
  public static AccessConfig empty() {
    return EMPTY;
  }

  /** Secret properties, e.g. {@code s3.access-key-id}. */
  public Map<String, String> credentials() {
    return credentials;
  }

  /** Non-secret properties for clients, e.g. {@code s3.endpoint}. */
  public Map<String, String> extraProperties() {
    return extraProperties;
  }

  /** Properties for the service's own FileIO only; never sent to clients. */
  public Map<String, String> internalProperties() {
    return internalProperties;
  }

  /** When the credentials expire, if they do. */
  public Optional<Instant> expiresAt() {
    return expiresAt;
  }

  /** The value of a property (from the credentials or the extra properties), or null. */
  public String get(StorageAccessProperty property) {
    return property.isCredential()
        ? credentials.get(property.getPropertyName())
        : extraProperties.get(property.getPropertyName());
  }

  /** Credentials and extra properties together: what a client is given. */
  public Map<String, String> clientProperties() {
    Map<String, String> all = new LinkedHashMap<>(extraProperties);
    all.putAll(credentials);
    return Collections.unmodifiableMap(all);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof AccessConfig other
        && credentials.equals(other.credentials)
        && extraProperties.equals(other.extraProperties)
        && internalProperties.equals(other.internalProperties)
        && expiresAt.equals(other.expiresAt);
  }

  @Override
  public int hashCode() {
    return Objects.hash(credentials, extraProperties, internalProperties, expiresAt);
  }

  /** Credential values are not shown. */
  @Override
  public String toString() {
    return "AccessConfig{credentials="
        + credentials.keySet()
        + ", extraProperties="
        + extraProperties
        + ", internalProperties="
        + internalProperties.keySet()
        + ", expiresAt="
        + expiresAt.orElse(null)
        + "}";
  }

  public static final class Builder {
    private final Map<String, String> credentials = new LinkedHashMap<>();
    private final Map<String, String> extraProperties = new LinkedHashMap<>();
    private final Map<String, String> internalProperties = new LinkedHashMap<>();
    private Instant expiresAt;

    private Builder() {}

    /**
     * Sets a property: credentials go to {@link #credentials()}, others to {@link
     * #extraProperties()}; an expiration timestamp also sets {@link #expiresAt()}.
     */
    public Builder put(StorageAccessProperty property, String value) {
      Objects.requireNonNull(value, property.getPropertyName());
      if (property.isCredential()) {
        credentials.put(property.getPropertyName(), value);
      } else {
        extraProperties.put(property.getPropertyName(), value);
      }
      if (property.isExpirationTimestamp()) {
        expiresAt = Instant.ofEpochMilli(Long.parseLong(value));
      }
      return this;
    }

    public Builder putCredential(String name, String value) {
      credentials.put(name, Objects.requireNonNull(value, name));
      return this;
    }

    public Builder putExtraProperty(String name, String value) {
      extraProperties.put(name, Objects.requireNonNull(value, name));
      return this;
    }

    public Builder putInternalProperty(String name, String value) {
      internalProperties.put(name, Objects.requireNonNull(value, name));
      return this;
    }

    public Builder expiresAt(Instant expiresAt) {
      this.expiresAt = expiresAt;
      return this;
    }

    public AccessConfig build() {
      return new AccessConfig(this);
    }
  }
}
