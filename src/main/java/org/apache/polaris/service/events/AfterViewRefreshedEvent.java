package org.apache.polaris.service.events;

import org.apache.iceberg.catalog.TableIdentifier;

/** Emitted after the metadata of a view was (re)loaded. */
public record AfterViewRefreshedEvent(TableIdentifier viewIdentifier) implements PolarisEvent {}
