package org.apache.polaris.service.events;

import io.smallrye.config.ConfigMapping;

/** Event listener settings ({@code polaris.event-listener}). */
@ConfigMapping(prefix = "polaris.event-listener")
public interface PolarisEventListenerConfiguration {

  /** Identifier of the {@code PolarisEventListener} to use. */
  String type();
}
