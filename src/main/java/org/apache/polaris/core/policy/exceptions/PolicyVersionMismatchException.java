package org.apache.polaris.core.policy.exceptions;

import org.apache.polaris.core.exceptions.PolarisException;

/** The policy version given with an update is not the current one (HTTP 409). */
public class PolicyVersionMismatchException extends PolarisException {

  public PolicyVersionMismatchException(String message, Object... args) {
    super(String.format(message, args));
  }

  public PolicyVersionMismatchException(Throwable cause, String message, Object... args) {
    super(String.format(message, args), cause);
  }
}
