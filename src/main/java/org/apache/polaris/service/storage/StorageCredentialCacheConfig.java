/*
 * Lets the core credential cache read its entry limit from SmallRye configuration by mapping the
 * core interface here and overriding maxEntries with a key name, a default and a lower bound.
 */
package org.apache.polaris.service.storage;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithName;
import jakarta.validation.constraints.Min;

/** Storage credential cache settings ({@code polaris.storage-credential-cache}). */
@ConfigMapping(prefix = "polaris.storage-credential-cache")
public interface StorageCredentialCacheConfig
    extends org.apache.polaris.core.storage.cache.StorageCredentialCacheConfig {

  @Override
  @WithName("max-entries")
  @WithDefault("10000")
  @Min(0)
  long maxEntries();
}
