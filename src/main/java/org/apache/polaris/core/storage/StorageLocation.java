package org.apache.polaris.core.storage;

import java.util.Locale;
import java.util.Objects;

/**
 * A storage location in a normal form that makes equivalent spellings compare equal: the scheme
 * is lower-case, {@code s3a://}/{@code s3n://} are {@code s3://}, the Azure schemes {@code
 * wasb[s]://} and {@code abfs[s]://} (with {@code .blob.} or {@code .dfs.} hosts) are {@code
 * abfss://...dfs...}, local paths are {@code file:///...}, and there is no trailing slash.
 */
public final class StorageLocation {
  private final String location;

  private StorageLocation(String location) {
    this.location = location;
  }

  public static StorageLocation of(String location) {
    Objects.requireNonNull(location, "location");
    return new StorageLocation(normalize(location.trim()));
  }

  private static String normalize(String location) {
    String normalized = location;
    int schemeEnd = normalized.indexOf(':');
    if (normalized.startsWith("/")) {
      normalized = "file://" + normalized;
    } else if (schemeEnd > 0) {
      String scheme = normalized.substring(0, schemeEnd).toLowerCase(Locale.ROOT);
      String rest = normalized.substring(schemeEnd + 1);
      switch (scheme) {
        case "s3a", "s3n" -> scheme = "s3";
        case "wasb", "wasbs", "abfs" -> scheme = "abfss";
        default -> {}
      }
      if (scheme.equals("abfss")) {
        rest = rest.replace(".blob.core.", ".dfs.core.");
      }
      if (scheme.equals("file")) {
        rest = "//" + rest.replaceFirst("^/+", "/");
      }
      normalized = scheme + ":" + rest;
    }
    while (normalized.endsWith("/") && !normalized.endsWith(":///") && !normalized.endsWith("://")) {
      normalized = normalized.substring(0, normalized.length() - 1);
    }
    return normalized;
  }

  /** The scheme, e.g. {@code s3}, or an empty string if there is none. */
  public String scheme() {
    int schemeEnd = location.indexOf("://");
    return schemeEnd > 0 ? location.substring(0, schemeEnd) : "";
  }

  /** The part after {@code <scheme>://}. */
  public String withoutScheme() {
    int schemeEnd = location.indexOf("://");
    return schemeEnd > 0 ? location.substring(schemeEnd + 3) : location;
  }

  /** Whether this location is {@code parent} or lies below it. */
  public boolean isChildOf(StorageLocation parent) {
    if (location.equals(parent.location)) {
      return true;
    }
    String prefix = parent.location.endsWith("/") ? parent.location : parent.location + "/";
    return location.startsWith(prefix);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof StorageLocation other && location.equals(other.location);
  }

  @Override
  public int hashCode() {
    return location.hashCode();
  }

  @Override
  public String toString() {
    return location;
  }
}
