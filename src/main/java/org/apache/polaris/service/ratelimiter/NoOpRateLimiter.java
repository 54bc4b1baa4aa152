/*
 * Rate limiter chosen by the "no-op" identifier; canProceed returns true on every call, so no
 * request is ever rejected.
 */
package org.apache.polaris.service.ratelimiter;

import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;

/** Lets every request proceed. */
@ApplicationScoped
@Identifier("no-op")
public class NoOpRateLimiter implements RateLimiter {

  @Override
  public boolean canProceed() {
    return true;
  }
}
