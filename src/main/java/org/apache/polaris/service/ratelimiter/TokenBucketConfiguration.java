package org.apache.polaris.service.ratelimiter;

import io.smallrye.config.ConfigMapping;
import java.time.Duration;

/** Token bucket rate limiter settings ({@code polaris.rate-limiter.token-bucket}). */
@ConfigMapping(prefix = "polaris.rate-limiter.token-bucket")
public interface TokenBucketConfiguration {

  /** Identifier of the {@code TokenBucketFactory} to use. */
  String type();

  /** Number of requests allowed per second. */
  long requestsPerSecond();

  /** Time window over which requests are counted. */
  Duration window();
}
