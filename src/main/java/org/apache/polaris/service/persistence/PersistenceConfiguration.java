package org.apache.polaris.service.persistence;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import java.util.Set;

/** Persistence settings ({@code polaris.persistence}). */
@ConfigMapping(prefix = "polaris.persistence")
public interface PersistenceConfiguration {

  /** Identifier of the {@code MetaStoreManagerFactory} to use. */
  String type();

  /** Persistence types whose realms are bootstrapped automatically at startup. */
  @WithDefault("in-memory")
  Set<String> autoBootstrapTypes();
}
