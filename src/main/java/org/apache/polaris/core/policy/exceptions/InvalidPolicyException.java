/*
 * Signals a policy type or content that fails validation, building its message with String.format
 * from a pattern and arguments.
 */
package org.apache.polaris.core.policy.exceptions;

import org.apache.polaris.core.exceptions.PolarisException;

/** The policy type or content is invalid (HTTP 400). */
public class InvalidPolicyException extends PolarisException {

  public InvalidPolicyException(String message, Object... args) {
    super(String.format(message, args));
  }

  public InvalidPolicyException(Throwable cause, String message, Object... args) {
    super(String.format(message, args), cause);
  }
}
