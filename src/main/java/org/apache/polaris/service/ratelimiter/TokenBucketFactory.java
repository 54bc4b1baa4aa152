package org.apache.polaris.service.ratelimiter;

import org.apache.polaris.core.context.RealmContext;

/** Provides the token bucket of a realm. */
public interface TokenBucketFactory {

  /** The token bucket of the realm, created on first use. */
  TokenBucket getOrCreateTokenBucket(RealmContext realmContext);
}
