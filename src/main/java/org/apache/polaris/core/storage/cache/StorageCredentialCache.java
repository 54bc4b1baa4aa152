package org.apache.polaris.core.storage.cache;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;
import com.github.benmanes.caffeine.cache.Expiry;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import org.apache.iceberg.exceptions.UnprocessableEntityException;
import org.apache.polaris.core.PolarisCallContext;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.config.PolarisConfiguration;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.entity.PolarisEntity;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.persistence.dao.entity.ScopedCredentialsResult;
import org.apache.polaris.core.storage.AccessConfig;
import org.apache.polaris.core.storage.PolarisCredentialVendor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Caches vended storage credentials. An entry lives for half of the credentials' remaining
 * lifetime, at most {@code STORAGE_CREDENTIAL_CACHE_DURATION_SECONDS}, so that clients always get
 * credentials that stay valid for a while. Failures are not cached.
 */
public class StorageCredentialCache {
  private static final Logger LOGGER = LoggerFactory.getLogger(StorageCredentialCache.class);

  /** Entry limit used when no configuration is given. */
  static final long DEFAULT_MAX_ENTRIES = 10_000;

  private final Cache<StorageCredentialCacheKey, Entry> cache;
  private final Clock clock;

  /** A cache entry: the credentials and how long they may be cached. */
  private record Entry(AccessConfig accessConfig, Instant cacheUntil) {}

  /** A cache with the default size; also what client proxies are built with. */
  public StorageCredentialCache() {
    this(() -> DEFAULT_MAX_ENTRIES);
  }

  public StorageCredentialCache(StorageCredentialCacheConfig config) {
    this(config, Clock.systemUTC());
  }

  public StorageCredentialCache(StorageCredentialCacheConfig config, Clock clock) {
    this.clock = clock;
    this.cache =
        Caffeine.newBuilder()
            .maximumSize(config.maxEntries())
            .expireAfter(
                Expiry.creating(
                    (StorageCredentialCacheKey key, Entry entry) -> {
                      Duration remaining = Duration.between(clock.instant(), entry.cacheUntil());
                      return remaining.isNegative() ? Duration.ZERO : remaining;
                    }))
            .build();
  }

  /**
   * The credentials for {@code entity} (the entity carrying the storage configuration) and the
   * given locations, from the cache or freshly vended by {@code credentialVendor}.
   *
   * @throws UnprocessableEntityException if the credentials cannot be vended
   */
  public AccessConfig getOrGenerateSubScopeCreds(
      PolarisCredentialVendor credentialVendor,
      PolarisCallContext callContext,
      PolarisEntity entity,
      boolean allowListOperation,
      Set<String> allowedReadLocations,
      Set<String> allowedWriteLocations,
      Optional<String> refreshCredentialsEndpoint) {
    if (!isTypeSupported(entity.getType())) {
      throw callContext
          .getDiagServices()
          .fail("entity_type_not_suppported_to_scope_creds", "type={}", entity.getType());
    }
    StorageCredentialCacheKey key =
        StorageCredentialCacheKey.of(
            callContext.getRealmContext().getRealmIdentifier(),
            entity,
            allowListOperation,
            allowedReadLocations,
            allowedWriteLocations,
            refreshCredentialsEndpoint);
    RealmConfig realmConfig = callContext.getRealmConfig();
    return cache
        .get(
            key,
            k -> {
              ScopedCredentialsResult result =
                  credentialVendor.getSubscopedCredsForEntity(
                      callContext,
                      k.catalogId(),
                      entity.getId(),
                      entity.getType(),
                      k.allowedListAction(),
                      k.allowedReadLocations(),
                      k.allowedWriteLocations(),
                      k.refreshCredentialsEndpoint());
              if (!result.isSuccess()) {
                LOGGER.debug(
                    "Vending credentials for entity {} failed: {} {}",
                    entity.getName(),
                    result.getReturnStatus(),
                    result.getExtraInformation());
                throw new UnprocessableEntityException(
                    "Failed to get subscoped credentials: %s", result.getExtraInformation());
              }
              return new Entry(result.getAccessConfig(), cacheUntil(result.getAccessConfig(), realmConfig));
            })
        .accessConfig();
  }

  /**
   * Until when vended credentials may be cached: half of their remaining lifetime, at most {@code
   * STORAGE_CREDENTIAL_CACHE_DURATION_SECONDS}.
   */
  private Instant cacheUntil(AccessConfig accessConfig, RealmConfig realmConfig) {
    int cacheSeconds = value(realmConfig, FeatureConfiguration.STORAGE_CREDENTIAL_CACHE_DURATION_SECONDS);
    Instant now = clock.instant();
    Instant maxCacheUntil = now.plusSeconds(Math.max(0, cacheSeconds));
    return accessConfig
        .expiresAt()
        .map(expiresAt -> now.plus(Duration.between(now, expiresAt).dividedBy(2)))
        .filter(halfLife -> halfLife.isBefore(maxCacheUntil))
        .orElse(maxCacheUntil);
  }

  private static <T> T value(RealmConfig realmConfig, PolarisConfiguration<T> config) {
    return realmConfig == null ? config.defaultValue() : realmConfig.getConfig(config);
  }

  private static boolean isTypeSupported(PolarisEntityType type) {
    return type == PolarisEntityType.CATALOG
        || type == PolarisEntityType.NAMESPACE
        || type == PolarisEntityType.TABLE_LIKE
        || type == PolarisEntityType.TASK;
  }

  /** The cached credential properties (credentials only) for the key, or null. */
  public Map<String, String> getIfPresent(StorageCredentialCacheKey key) {
    return getAccessConfig(key).map(AccessConfig::credentials).orElse(null);
  }

  /** The cached credentials for the key, if present and not expired. */
  public Optional<AccessConfig> getAccessConfig(StorageCredentialCacheKey key) {
    return Optional.ofNullable(cache.getIfPresent(key)).map(Entry::accessConfig);
  }

  /** The approximate number of cached entries. */
  public long getEstimatedSize() {
    return cache.estimatedSize();
  }

  public void invalidateAll() {
    cache.invalidateAll();
  }
}
