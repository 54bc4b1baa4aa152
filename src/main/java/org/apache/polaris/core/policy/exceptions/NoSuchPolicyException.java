package org.apache.polaris.core.policy.exceptions;

import org.apache.polaris.core.exceptions.PolarisException;

/** The policy named by a request does not exist (HTTP 404). */
public class NoSuchPolicyException extends PolarisException {

  public NoSuchPolicyException(String message, Object... args) {
    super(String.format(message, args));
  }

  public NoSuchPolicyException(Throwable cause, String message, Object... args) {
    super(String.format(message, args), cause);
  }
}
