package org.apache.polaris.service.config;

import io.smallrye.config.ConfigMapping;

/** The {@code polaris.behavior-changes} configuration section, as written by the user. */
@ConfigMapping(prefix = "polaris.behavior-changes")
public interface RawBehaviorChangesConfiguration extends BehaviorChangesConfiguration {}
