package org.apache.polaris.extension.persistence.impl.eclipselink;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import java.nio.file.Path;
import java.util.Optional;

/** EclipseLink persistence settings ({@code polaris.persistence.eclipselink}). */
@ConfigMapping(prefix = "polaris.persistence.eclipselink")
public interface EclipseLinkConfiguration {

  /** Path of the {@code persistence.xml} file; the bundled one is used when absent. */
  Optional<Path> configurationFile();

  /** Name of the persistence unit to use. */
  @WithDefault("polaris")
  String persistenceUnit();
}
