package org.apache.polaris.service.auth;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

/** The verified content of a Polaris-issued access token. */
public interface DecodedToken extends PolarisCredential {

  /** The client id the token was issued to. */
  String getClientId();

  /** The subject of the token. */
  String getSub();

  /** The space-separated scope of the token. */
  String getScope();

  /** The principal roles are the entries of the {@link #getScope() scope}. */
  @Override
  default Set<String> getPrincipalRoles() {
    String scope = getScope();
    if (scope == null || scope.isBlank()) {
      return Set.of();
    }
    return Arrays.stream(scope.trim().split("\\s+")).collect(Collectors.toUnmodifiableSet());
  }
}
