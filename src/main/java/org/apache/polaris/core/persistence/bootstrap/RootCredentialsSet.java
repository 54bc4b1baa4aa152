package org.apache.polaris.core.persistence.bootstrap;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Root credentials per realm, written as {@code realm,clientId,clientSecret} entries separated by
 * {@code ;}. Realms without an entry get generated credentials at bootstrap.
 */
public final class RootCredentialsSet {
  public static final String SYSTEM_PROPERTY = "polaris.bootstrap.credentials";
  public static final String ENVIRONMENT_VARIABLE = "POLARIS_BOOTSTRAP_CREDENTIALS";
  public static final RootCredentialsSet EMPTY = new RootCredentialsSet(Map.of());

  private final Map<String, RootCredentials> credentials;

  private RootCredentialsSet(Map<String, RootCredentials> credentials) {
    this.credentials = Map.copyOf(credentials);
  }

  /** From the system property {@value #SYSTEM_PROPERTY}, else the environment variable {@value #ENVIRONMENT_VARIABLE}. */
  public static RootCredentialsSet fromEnvironment() {
    String value = System.getProperty(SYSTEM_PROPERTY);
    if (value == null || value.isBlank()) {
      value = System.getenv(ENVIRONMENT_VARIABLE);
    }
    return fromString(value);
  }

  /** Parses {@code realm,clientId,clientSecret[;realm,clientId,clientSecret...]}; null or blank is empty. */
  public static RootCredentialsSet fromString(String value) {
    return value == null || value.isBlank() ? EMPTY : fromList(List.of(value.split(";")));
  }

  /** Parses entries of the form {@code realm,clientId,clientSecret}; blank entries are skipped. */
  public static RootCredentialsSet fromList(List<String> entries) {
    Map<String, RootCredentials> credentials = new LinkedHashMap<>();
    for (String entry : entries) {
      if (entry == null || entry.isBlank()) {
        continue;
      }
      String[] parts = entry.trim().split(",", -1);
      if (parts.length != 3 || parts[0].isBlank() || parts[1].isBlank() || parts[2].isBlank()) {
        throw new IllegalArgumentException("Invalid root credentials entry, expected realm,clientId,clientSecret");
      }
      String realm = parts[0].trim();
      if (credentials.put(realm, new RootCredentials(parts[1].trim(), parts[2].trim())) != null) {
        throw new IllegalArgumentException("Duplicate root credentials for realm " + realm);
      }
    }
    return new RootCredentialsSet(credentials);
  }

  /** Credentials by realm identifier. */
  public Map<String, RootCredentials> credentials() {
    return credentials;
  }

  @Override
  public String toString() {
    return "RootCredentialsSet" + credentials.keySet();
  }
}
