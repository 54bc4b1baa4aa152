package org.apache.polaris.service.auth.external.tenant;

import io.quarkus.security.identity.SecurityIdentity;

/**
 * Finds the Polaris-side configuration of the OIDC tenant that authenticated an identity.
 * Implementations are CDI beans qualified with {@code @Identifier}, selected by {@code
 * polaris.oidc.tenant-resolver.type}.
 */
public interface OidcTenantResolver {

  /**
   * @throws io.quarkus.security.AuthenticationFailedException if no configuration exists for the
   *     identity's tenant
   */
  OidcTenantConfiguration resolveConfig(SecurityIdentity identity);
}
