package org.apache.polaris.core.persistence.bootstrap;

/** Client id and secret to give the root principal of a realm at bootstrap. */
public record RootCredentials(String clientId, String clientSecret) {
  @Override
  public String toString() {
    return "RootCredentials{clientId='" + clientId + "'}";
  }
}
