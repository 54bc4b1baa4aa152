package org.apache.polaris.service.events;

import org.apache.iceberg.catalog.TableIdentifier;

/** Emitted before the metadata of a view is (re)loaded. */
public record BeforeViewRefreshedEvent(TableIdentifier viewIdentifier) implements PolarisEvent {}
