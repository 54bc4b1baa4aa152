package org.apache.polaris.core.policy.exceptions;

import org.apache.polaris.core.exceptions.PolarisException;

/** The policy cannot be attached to (or detached from) the given target (HTTP 400). */
public class PolicyAttachException extends PolarisException {

  public PolicyAttachException(String message, Object... args) {
    super(String.format(message, args));
  }

  public PolicyAttachException(Throwable cause, String message, Object... args) {
    super(String.format(message, args), cause);
  }
}
