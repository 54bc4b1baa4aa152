/*
 * Defines the failure hook fail, which implementations turn into an exception, and builds
 * checkNotNull and check on it as defaults that throw whatever fail returns.
 */
package org.apache.polaris.core;

/** Diagnostic checks for conditions that indicate a bug; failures raise {@link IllegalStateException}s. */
public interface PolarisDiagnostics {

  RuntimeException fail(String signature, String extraInfoFormat, Object... extraInfoArgs);

  RuntimeException fail(String signature, Throwable cause, String extraInfoFormat, Object... extraInfoArgs);

  default RuntimeException fail(String signature) {
    // Passes an empty extra-info format, so only the signature describes the failure.
    return fail(signature, "");
  }

  default <T> T checkNotNull(T reference, String signature) {
    return checkNotNull(reference, signature, "");
  }

  /**
   * Returns the reference when it is non-null, so the check can wrap an assignment inline.
   */
  default <T> T checkNotNull(T reference, String signature, String extraInfoFormat, Object... extraInfoArgs) {
    if (reference == null) {
      throw fail(signature, extraInfoFormat, extraInfoArgs);
    }
    return reference;
  }

  default void check(boolean expression, String signature) {
    check(expression, signature, "");
  }

  default void check(boolean expression, String signature, String extraInfoFormat, Object... extraInfoArgs) {
    if (!expression) {
      throw fail(signature, extraInfoFormat, extraInfoArgs);
    }
  }
}
