package org.apache.polaris.service.auth.external;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import io.smallrye.config.WithDefaults;
import io.smallrye.config.WithName;
import io.smallrye.config.WithParentName;
import io.smallrye.config.WithUnnamedKey;
import java.util.Map;
import org.apache.polaris.service.auth.external.tenant.OidcTenantConfiguration;

/**
 * Polaris-specific OIDC settings ({@code polaris.oidc}). Settings given directly under the prefix
 * apply to the default tenant; {@code polaris.oidc.<tenant>.*} configures one OIDC tenant.
 */
@ConfigMapping(prefix = "polaris.oidc")
public interface OidcConfiguration {

  /** Map key of the settings that are given directly under the prefix. */
  String DEFAULT_TENANT_KEY = "<default>";

  /** Identifier of the {@code OidcTenantResolver} to use. */
  @WithName("tenant-resolver.type")
  @WithDefault("default")
  String tenantResolver();

  /** Settings per OIDC tenant; {@link #DEFAULT_TENANT_KEY} holds the defaults. */
  @WithParentName
  @WithUnnamedKey(DEFAULT_TENANT_KEY)
  @WithDefaults
  Map<String, OidcTenantConfiguration> tenants();
}
