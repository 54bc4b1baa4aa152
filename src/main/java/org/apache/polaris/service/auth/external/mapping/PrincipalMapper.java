package org.apache.polaris.service.auth.external.mapping;

import io.quarkus.security.identity.SecurityIdentity;
import java.util.Optional;
import java.util.OptionalLong;

/**
 * Derives the Polaris principal of an identity authenticated by Quarkus OIDC (its principal is a
 * {@link org.eclipse.microprofile.jwt.JsonWebToken}). Implementations are CDI beans qualified with
 * {@code @Identifier}, selected per OIDC tenant by {@code polaris.oidc.[<tenant>.]principal-mapper.type}.
 * The identity carries the Polaris configuration of its OIDC tenant (see {@link
 * org.apache.polaris.service.auth.external.tenant.OidcTenantResolvingAugmentor#tenantConfig}).
 */
public interface PrincipalMapper {

  /** The id of the Polaris principal entity, empty if the principal is identified by name. */
  OptionalLong mapPrincipalId(SecurityIdentity identity);

  /** The name of the Polaris principal entity, empty if unknown. */
  Optional<String> mapPrincipalName(SecurityIdentity identity);
}
