package org.apache.polaris.service.catalog;

import java.util.EnumSet;
import java.util.Locale;

/**
 * The ways a client may ask the catalog to give it access to a table's storage, announced in the
 * {@code X-Iceberg-Access-Delegation} header (comma-separated protocol values).
 */
public enum AccessDelegationMode {
  /** Not a protocol value: no delegation was requested. */
  UNKNOWN("unknown"),
  /** The catalog vends short-lived storage credentials with the table. */
  VENDED_CREDENTIALS("vended-credentials"),
  /** The client has its requests signed by the catalog. */
  REMOTE_SIGNING("remote-signing");

  private final String protocolValue;

  AccessDelegationMode(String protocolValue) {
    this.protocolValue = protocolValue;
  }

  public String protocolValue() {
    return protocolValue;
  }

  /** The mode of a protocol value (case-insensitive); {@link #UNKNOWN} for anything else. */
  public static AccessDelegationMode fromProtocolValue(String value) {
    String normalized = value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
    for (AccessDelegationMode mode : values()) {
      if (mode != UNKNOWN && mode.protocolValue.equals(normalized)) {
        return mode;
      }
    }
    return UNKNOWN;
  }

  /** The modes of a header value; empty for a null or blank header. */
  public static EnumSet<AccessDelegationMode> fromProtocolValuesList(String header) {
    EnumSet<AccessDelegationMode> modes = EnumSet.noneOf(AccessDelegationMode.class);
    if (header == null || header.isBlank()) {
      return modes;
    }
    for (String value : header.split(",")) {
      if (!value.isBlank()) {
        modes.add(fromProtocolValue(value));
      }
    }
    return modes;
  }
}
