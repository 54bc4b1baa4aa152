package org.apache.polaris.service.auth.external.tenant;

import io.quarkus.oidc.runtime.OidcUtils;
import io.quarkus.security.AuthenticationFailedException;
import io.quarkus.security.identity.SecurityIdentity;
import io.smallrye.common.annotation.Identifier;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.Map;
import org.apache.polaris.service.auth.external.OidcConfiguration;

/**
 * Resolves the tenant from the {@code tenant-id} attribute Quarkus OIDC puts on the identity.
 * Tenants without a configuration of their own under {@code polaris.oidc.<tenant>.*} (including
 * the Quarkus default tenant) use the default one ({@code polaris.oidc.*}, key {@value
 * OidcConfiguration#DEFAULT_TENANT_KEY}).
 */
@ApplicationScoped
@Identifier("default")
public class DefaultOidcTenantResolver implements OidcTenantResolver {

  private final OidcConfiguration config;

  /** For client proxies only. */
  protected DefaultOidcTenantResolver() {
    this.config = null;
  }

  @Inject
  public DefaultOidcTenantResolver(OidcConfiguration config) {
    this.config = config;
  }

  @Override
  public OidcTenantConfiguration resolveConfig(SecurityIdentity identity) {
    String tenantId = identity.getAttribute(OidcUtils.TENANT_ID_ATTRIBUTE);
    Map<String, OidcTenantConfiguration> tenants = config.tenants();
    // containsKey: a defaults-backed config map answers get() for any key
    if (tenantId == null || !tenants.containsKey(tenantId)) {
      tenantId = OidcConfiguration.DEFAULT_TENANT_KEY;
    }
    OidcTenantConfiguration tenantConfig = tenants.get(tenantId);
    if (tenantConfig == null) {
      throw new AuthenticationFailedException("No Polaris configuration for OIDC tenant: " + tenantId);
    }
    return tenantConfig;
  }
}
