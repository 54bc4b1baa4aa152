package org.apache.polaris.service.events;

import org.apache.iceberg.catalog.TableIdentifier;

/** Emitted before the metadata of a table is (re)loaded. */
public record BeforeTableRefreshedEvent(TableIdentifier tableIdentifier) implements PolarisEvent {}
