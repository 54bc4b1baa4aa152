package org.apache.polaris.core.policy.exceptions;

import org.apache.polaris.core.exceptions.PolarisException;

/** The policy cannot be dropped because it is still attached to entities (HTTP 400). */
public class PolicyInUseException extends PolarisException {

  public PolicyInUseException(String message, Object... args) {
    super(String.format(message, args));
  }

  public PolicyInUseException(Throwable cause, String message, Object... args) {
    super(String.format(message, args), cause);
  }
}
