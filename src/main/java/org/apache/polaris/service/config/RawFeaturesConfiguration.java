package org.apache.polaris.service.config;

import io.smallrye.config.ConfigMapping;

/** The {@code polaris.features} configuration section, as written by the user. */
@ConfigMapping(prefix = "polaris.features")
public interface RawFeaturesConfiguration extends FeaturesConfiguration {}
