/*
 * Request filter that asks the injected rate limiter once per incoming request whether it may
 * proceed. When the limiter says no, the filter first hands the listener an event with the HTTP
 * method and absolute URI. It then aborts the request with status 429 and logs the method and
 * relative path at debug level. Requests that may proceed pass through untouched. The filter keeps
 * no state of its own between requests.
 */
package org.apache.polaris.service.ratelimiter;

import jakarta.annotation.Priority;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import jakarta.ws.rs.Priorities;
import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerRequestFilter;
import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.Provider;
import java.io.IOException;
import org.apache.polaris.service.events.BeforeRequestRateLimitedEvent;
import org.apache.polaris.service.events.PolarisEventListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rejects requests the {@link RateLimiter} does not let proceed with 429 Too Many Requests,
 * after notifying the event listener.
 */
@Provider
@ApplicationScoped
@Priority(Priorities.USER)
public class RateLimiterFilter implements ContainerRequestFilter {
  private static final Logger LOGGER = LoggerFactory.getLogger(RateLimiterFilter.class);

  private final RateLimiter rateLimiter;
  private final PolarisEventListener polarisEventListener;

  /** For client proxies only. */
  protected RateLimiterFilter() {
    this.rateLimiter = null;
    this.polarisEventListener = null;
  }

  @Inject
  public RateLimiterFilter(RateLimiter rateLimiter, PolarisEventListener polarisEventListener) {
    this.rateLimiter = rateLimiter;
    this.polarisEventListener = polarisEventListener;
  }

  @Override
  public void filter(ContainerRequestContext ctx) throws IOException {
    // canProceed runs exactly once per request, so a token-consuming limiter is charged one token
    // per request.
    if (!rateLimiter.canProceed()) {
      polarisEventListener.onBeforeRequestRateLimited(
          new BeforeRequestRateLimitedEvent(ctx.getMethod(), ctx.getUriInfo().getAbsolutePath().toString()));
      // abortWith ends the filter chain, so the resource method never runs for this request; the
      // listener has already been called by now.
      ctx.abortWith(Response.status(Response.Status.TOO_MANY_REQUESTS).build());
      LOGGER.debug("Rate limiting request {} {}", ctx.getMethod(), ctx.getUriInfo().getPath());
    }
  }
}
