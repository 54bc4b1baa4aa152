package org.apache.polaris.service.auth;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefaults;
import io.smallrye.config.WithParentName;
import io.smallrye.config.WithUnnamedKey;
import java.util.Map;

/**
 * Authentication settings ({@code polaris.authentication}). Settings given directly under the
 * prefix apply to the default realm; {@code polaris.authentication.<realm>.*} configures one realm.
 */
@ConfigMapping(prefix = "polaris.authentication")
public interface AuthenticationConfiguration {

  /** Map key of the settings that are given directly under the prefix. */
  String DEFAULT_REALM_KEY = "<default>";

  /** Authentication settings per realm; {@link #DEFAULT_REALM_KEY} holds the defaults. */
  @WithParentName
  @WithUnnamedKey(DEFAULT_REALM_KEY)
  @WithDefaults
  Map<String, AuthenticationRealmConfiguration> realms();
}
