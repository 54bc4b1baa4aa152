package org.apache.polaris.service.config;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;

/** Production-readiness checks ({@code polaris.readiness}). */
@ConfigMapping(prefix = "polaris.readiness")
public interface ReadinessConfiguration {

  /** Whether to start even though severe readiness issues were found. */
  @WithDefault("false")
  boolean ignoreSevereIssues();
}
