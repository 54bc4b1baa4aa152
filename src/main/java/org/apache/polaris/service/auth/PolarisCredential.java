package org.apache.polaris.service.auth;

import io.quarkus.security.credential.Credential;
import java.util.Set;

/**
 * What an authentication mechanism learnt about the caller: the principal (by id or by name) and
 * the principal roles it asks for. The {@link Authenticator} turns it into a {@code
 * PolarisPrincipal}.
 */
public interface PolarisCredential extends Credential {

  /** A credential with the given values; {@code principalRoles} may be null for none. */
  static PolarisCredential of(Long principalId, String principalName, Set<String> principalRoles) {
    Set<String> roles = principalRoles == null ? Set.of() : Set.copyOf(principalRoles);
    return new PolarisCredential() {
      @Override
      public Long getPrincipalId() {
        return principalId;
      }

      @Override
      public String getPrincipalName() {
        return principalName;
      }

      @Override
      public Set<String> getPrincipalRoles() {
        return roles;
      }

      @Override
      public String toString() {
        return "PolarisCredential{principalId=" + principalId + ", principalName=" + principalName
            + ", principalRoles=" + roles + "}";
      }
    };
  }

  /** The id of the principal entity, null if the principal is identified by name. */
  Long getPrincipalId();

  /** The name of the principal entity, null if the principal is identified by id. */
  String getPrincipalName();

  /**
   * The principal roles requested, e.g. {@code PRINCIPAL_ROLE:ALL} or {@code
   * PRINCIPAL_ROLE:<name>}.
   */
  Set<String> getPrincipalRoles();
}
