package org.apache.polaris.service.auth;

/** Where the principals of a realm are authenticated. */
public enum AuthenticationType {
  /** By Polaris itself, with Polaris-issued tokens. */
  INTERNAL,
  /** By an external identity provider (OIDC). */
  EXTERNAL,
  /** Both internally and by an external identity provider. */
  MIXED,
}
