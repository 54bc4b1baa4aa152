package org.apache.polaris.core.policy.exceptions;

import org.apache.polaris.core.exceptions.PolarisException;

/** The target already has another policy of the same inheritable type attached (HTTP 409). */
public class PolicyMappingAlreadyExistsException extends PolarisException {

  public PolicyMappingAlreadyExistsException(String message, Object... args) {
    super(String.format(message, args));
  }

  public PolicyMappingAlreadyExistsException(Throwable cause, String message, Object... args) {
    super(String.format(message, args), cause);
  }
}
