package org.apache.polaris.service.events;

import org.apache.iceberg.catalog.TableIdentifier;

/** Emitted after the metadata of a table was (re)loaded. */
public record AfterTableRefreshedEvent(TableIdentifier tableIdentifier) implements PolarisEvent {}
