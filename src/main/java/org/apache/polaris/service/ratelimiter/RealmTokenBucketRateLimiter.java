/*
 * Default rate limiter. On each call it gets the current realm's token bucket from the factory and
 * lets the request proceed only if a token could be taken from that bucket. Each realm therefore
 * draws on its own allowance.
 */
package org.apache.polaris.service.ratelimiter;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.RequestScoped;
import jakarta.inject.Inject;
import org.apache.polaris.core.context.RealmContext;

/** Limits the requests of each realm with the realm's token bucket. */
@RequestScoped
@Identifier("default")
public class RealmTokenBucketRateLimiter implements RateLimiter {

  private final TokenBucketFactory tokenBucketFactory;
  private final RealmContext realmContext;

  /** For client proxies only. */
  protected RealmTokenBucketRateLimiter() {
    this.tokenBucketFactory = null;
    this.realmContext = null;
  }

  @Inject
  public RealmTokenBucketRateLimiter(TokenBucketFactory tokenBucketFactory, RealmContext realmContext) {
    this.tokenBucketFactory = tokenBucketFactory;
    this.realmContext = realmContext;
  }

  @Override
  public boolean canProceed() {
    // false means the realm's bucket had less than one token left, which makes the filter answer
    // 429.
    return tokenBucketFactory.getOrCreateTokenBucket(realmContext).tryAcquire();
  }
}
