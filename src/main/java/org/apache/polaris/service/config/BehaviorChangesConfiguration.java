package org.apache.polaris.service.config;

/** Behavior-change flags: global defaults plus per-realm overrides. */
public interface BehaviorChangesConfiguration extends RealmOverridable {}
