package org.apache.polaris.service.context;

/** The realm of a request is missing or not one of the configured realms. */
public class UnresolvableRealmContextException extends RuntimeException {

  public UnresolvableRealmContextException(String message) {
    super(message);
  }
}
