package org.apache.polaris.service.config;

/** Feature flags: global defaults plus per-realm overrides. */
public interface FeaturesConfiguration extends RealmOverridable {}
