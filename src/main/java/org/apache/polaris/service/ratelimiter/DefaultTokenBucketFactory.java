/*
 * Creates a token bucket lazily for each realm id and keeps it for the factory's lifetime, so all
 * requests of one realm draw from the same bucket.
 */
package org.apache.polaris.service.ratelimiter;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.time.Clock;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.apache.polaris.core.context.RealmContext;

/**
 * One token bucket per realm, refilled at {@code polaris.rate-limiter.token-bucket.requests-per-second}
 * and holding at most that rate times {@code polaris.rate-limiter.token-bucket.window} tokens.
 */
@ApplicationScoped
@Identifier("default")
public class DefaultTokenBucketFactory implements TokenBucketFactory {

  private final long requestsPerSecond;
  private final Duration window;
  private final Clock clock;
  /**
   * computeIfAbsent on a ConcurrentHashMap runs the constructor at most once per key, so
   * concurrent first requests of a realm share one bucket.
   */
  private final Map<String, TokenBucket> perRealmBuckets = new ConcurrentHashMap<>();

  /** For client proxies only. */
  protected DefaultTokenBucketFactory() {
    this.requestsPerSecond = 0;
    this.window = Duration.ZERO;
    this.clock = null;
  }

  @Inject
  public DefaultTokenBucketFactory(TokenBucketConfiguration configuration, Clock clock) {
    this(configuration.requestsPerSecond(), configuration.window(), clock);
  }

  public DefaultTokenBucketFactory(long requestsPerSecond, Duration window, Clock clock) {
    this.requestsPerSecond = requestsPerSecond;
    this.window = window;
    this.clock = clock;
  }

  @Override
  public TokenBucket getOrCreateTokenBucket(RealmContext realmContext) {
    // Capacity is the rate times the whole seconds of the window: 100 per second with a 10 s
    // window gives 1000 tokens. A 1.5 s window counts as 1 s, and a product past Long.MAX_VALUE
    // throws ArithmeticException instead of wrapping.
    return perRealmBuckets.computeIfAbsent(
        realmContext.getRealmIdentifier(),
        realm ->
            new TokenBucket(
                requestsPerSecond,
                Math.multiplyExact(requestsPerSecond, window.toSeconds()),
                clock));
  }
}
