package org.apache.polaris.service.ratelimiter;

/**
 * Decides whether a request may proceed. Implementations are CDI beans qualified with {@code
 * @Identifier}, selected by {@code polaris.rate-limiter.filter.type}.
 */
public interface RateLimiter {

  /** Whether the current request may proceed; false if it is to be rejected. */
  boolean canProceed();
}
