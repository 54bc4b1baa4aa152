/*
 * Turns a diagnostic failure into a logged error plus an IllegalStateException, which the checks
 * in PolarisDiagnostics then throw.
 */
package org.apache.polaris.core;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.helpers.MessageFormatter;

/** Default {@link PolarisDiagnostics}: logs the failure and returns an {@link IllegalStateException}. */
public class PolarisDefaultDiagServiceImpl implements PolarisDiagnostics {
  private static final Logger LOGGER = LoggerFactory.getLogger(PolarisDefaultDiagServiceImpl.class);

  @Override
  public RuntimeException fail(String signature, String extraInfoFormat, Object... extraInfoArgs) {
    return fail(signature, null, extraInfoFormat, extraInfoArgs);
  }

  @Override
  public RuntimeException fail(
      String signature, Throwable cause, String extraInfoFormat, Object... extraInfoArgs) {
    String extraInfo = MessageFormatter.arrayFormat(extraInfoFormat, extraInfoArgs).getMessage();
    // Example: signature "load", format "id={}", args [7] gives "load: id=7"; an empty format
    // leaves just "load".
    String message = extraInfo == null || extraInfo.isEmpty() ? signature : signature + ": " + extraInfo;
    // Passing cause last lets SLF4J log its stack trace.
    LOGGER.error("Diagnostic failure: {}", message, cause);
    return new IllegalStateException(message, cause);
  }
}
