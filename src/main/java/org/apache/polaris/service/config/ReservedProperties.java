package org.apache.polaris.service.config;

import io.smallrye.config.ConfigMapping;

/**
 * The {@code polaris.reserved-properties} configuration section. It currently has no configurable
 * properties.
 */
@ConfigMapping(prefix = "polaris.reserved-properties")
public interface ReservedProperties {}
