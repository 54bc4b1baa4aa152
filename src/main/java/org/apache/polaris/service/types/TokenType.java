package org.apache.polaris.service.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/** OAuth 2.0 token types (RFC 8693), identified on the wire by their URNs. */
public enum TokenType {
  ACCESS_TOKEN("urn:ietf:params:oauth:token-type:access_token"),
  REFRESH_TOKEN("urn:ietf:params:oauth:token-type:refresh_token"),
  ID_TOKEN("urn:ietf:params:oauth:token-type:id_token"),
  SAML1("urn:ietf:params:oauth:token-type:saml1"),
  SAML2("urn:ietf:params:oauth:token-type:saml2"),
  JWT("urn:ietf:params:oauth:token-type:jwt");

  private final String value;

  TokenType(String value) {
    this.value = value;
  }

  /** The token type URN. */
  @JsonValue
  public String getValue() {
    return value;
  }

  @Override
  public String toString() {
    return value;
  }

  /** The token type with the given URN. */
  @JsonCreator
  public static TokenType fromValue(String value) {
    for (TokenType type : values()) {
      if (type.value.equals(value)) {
        return type;
      }
    }
    throw new IllegalArgumentException("Unexpected token type '" + value + "'");
  }

  /**
   * Conversion used for request parameters: accepts the URN or the constant name; null or blank is
   * null.
   */
  public static TokenType fromString(String value) {
    if (value == null || value.isBlank()) {
      return null;
    }
    for (TokenType type : values()) {
      if (type.value.equals(value) || type.name().equalsIgnoreCase(value)) {
        return type;
      }
    }
    throw new IllegalArgumentException("Unexpected token type '" + value + "'");
  }
}
