package org.apache.polaris.service.ratelimiter;

import static io.quarkus.runner.TestServer.call;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runner.TestServer;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.condition.EnabledIfSystemProperty;

/**
 * The token-bucket rate limiter at 1 request per second with a 3 s window (3 tokens). Runs only in the
 * {@code rate-limiter} surefire execution, whose server JVM has these settings; the other tests run unlimited.
 */
@EnabledIfSystemProperty(named = "polaris.rate-limiter.filter.type", matches = "default")
class RateLimiterFilterTest {

  @Test
  void aBurstIsRefusedWith429AndTheNextWindowPasses() throws Exception {
    String root = TestServer.rootToken();
    List<Integer> statuses = new ArrayList<>();
    // Twenty back-to-back calls overrun the 3-token bucket, so some must get 429 after the first
    // ones pass.
    for (int i = 0; i < 20; i++) {
      statuses.add(call("GET", "/api/management/v1/principals", root, null).statusCode());
    }
    assertTrue(statuses.contains(200) && statuses.contains(429), statuses.toString());
    // At 1 token per second, 1.1 s refills at least one token.
    Thread.sleep(1100);
    assertEquals(200, call("GET", "/api/management/v1/principals", root, null).statusCode());
  }
}
