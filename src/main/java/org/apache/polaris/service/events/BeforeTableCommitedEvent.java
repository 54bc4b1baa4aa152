package org.apache.polaris.service.events;

import org.apache.iceberg.TableMetadata;
import org.apache.iceberg.catalog.TableIdentifier;

/**
 * Emitted before new table metadata is committed. Throwing from the listener aborts the commit.
 *
 * @param identifier the table
 * @param base the current metadata, null when the table is being created
 * @param metadata the metadata about to be committed
 */
public record BeforeTableCommitedEvent(TableIdentifier identifier, TableMetadata base, TableMetadata metadata)
    implements PolarisEvent {}
