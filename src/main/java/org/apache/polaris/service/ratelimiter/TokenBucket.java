package org.apache.polaris.service.ratelimiter;

import java.time.InstantSource;

/**
 * A token bucket: holds at most {@code maxTokens} tokens, refilled continuously at {@code
 * tokensPerSecond}; each acquisition takes one token. Starts full.
 */
public class TokenBucket {
  private final double tokensPerMilli;
  private final long maxTokens;
  private final InstantSource instantSource;

  private double tokens;
  private long lastTokenGenerationMillis;

  public TokenBucket(long tokensPerSecond, long maxTokens, InstantSource instantSource) {
    if (tokensPerSecond < 0 || maxTokens < 0) {
      throw new IllegalArgumentException("tokensPerSecond and maxTokens must not be negative");
    }
    this.tokensPerMilli = tokensPerSecond / 1000D;
    this.maxTokens = maxTokens;
    this.instantSource = instantSource;
    this.tokens = maxTokens;
    this.lastTokenGenerationMillis = instantSource.millis();
  }

  /** Takes a token if one is available. */
  public synchronized boolean tryAcquire() {
    long now = instantSource.millis();
    long millisPassed = Math.max(0, now - lastTokenGenerationMillis);
    lastTokenGenerationMillis = now;
    tokens = Math.min(maxTokens, tokens + millisPassed * tokensPerMilli);
    if (tokens >= 1) {
      tokens--;
      return true;
    }
    return false;
  }
}
