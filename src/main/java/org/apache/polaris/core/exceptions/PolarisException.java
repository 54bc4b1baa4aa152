package org.apache.polaris.core.exceptions;

/** Base class of the exceptions Polaris raises for its own error conditions. */
public class PolarisException extends RuntimeException {
  public PolarisException(String message) {
    super(message);
  }

  public PolarisException(String message, Throwable cause) {
    super(message, cause);
  }
}
