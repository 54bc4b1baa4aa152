package org.apache.polaris.service.secrets;

import io.smallrye.config.ConfigMapping;

/** User secrets manager settings ({@code polaris.secrets-manager}). */
@ConfigMapping(prefix = "polaris.secrets-manager")
public interface SecretsManagerConfiguration {

  /** Identifier of the {@code UserSecretsManagerFactory} to use. */
  String type();
}
