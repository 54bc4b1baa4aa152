package org.apache.polaris.service.auth.external.mapping;

import io.quarkus.security.identity.SecurityIdentity;
import java.util.Set;

/**
 * Derives the Polaris principal roles requested by an identity authenticated by Quarkus OIDC, as
 * {@code PRINCIPAL_ROLE:<name>} (or {@code PRINCIPAL_ROLE:ALL}) entries. Implementations are CDI
 * beans qualified with {@code @Identifier}, selected per OIDC tenant by {@code
 * polaris.oidc.[<tenant>.]principal-roles-mapper.type}.
 */
public interface PrincipalRolesMapper {

  /** The requested principal roles; empty for none. */
  Set<String> mapPrincipalRoles(SecurityIdentity identity);
}
