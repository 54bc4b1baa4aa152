package org.apache.polaris.service.events;

import org.apache.iceberg.TableMetadata;
import org.apache.iceberg.catalog.TableIdentifier;

/**
 * Emitted after new table metadata was committed.
 *
 * @param identifier the table
 * @param base the previous metadata, null when the table was created
 * @param metadata the committed metadata
 */
public record AfterTableCommitedEvent(TableIdentifier identifier, TableMetadata base, TableMetadata metadata)
    implements PolarisEvent {}
