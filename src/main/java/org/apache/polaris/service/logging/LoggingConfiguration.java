package org.apache.polaris.service.logging;

import io.smallrye.config.ConfigMapping;
import java.util.Map;

/** Request logging settings ({@code polaris.log}). */
@ConfigMapping(prefix = "polaris.log")
public interface LoggingConfiguration {

  /** Static entries added to the logging MDC of every request. */
  Map<String, String> mdc();

  /** Name of the HTTP header carrying the request id. */
  String requestIdHeaderName();
}
