package org.apache.polaris.core.storage.cache;

/** Settings of the storage credential cache. */
public interface StorageCredentialCacheConfig {

  /** Maximum number of cached credential entries. */
  long maxEntries();
}
