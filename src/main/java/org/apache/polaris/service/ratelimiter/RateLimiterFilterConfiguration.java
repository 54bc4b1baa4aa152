package org.apache.polaris.service.ratelimiter;

import io.smallrye.config.ConfigMapping;

/** Rate limiter filter settings ({@code polaris.rate-limiter.filter}). */
@ConfigMapping(prefix = "polaris.rate-limiter.filter")
public interface RateLimiterFilterConfiguration {

  /** Identifier of the {@code RateLimiter} to use. */
  String type();
}
