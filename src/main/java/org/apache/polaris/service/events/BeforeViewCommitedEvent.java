package org.apache.polaris.service.events;

import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.view.ViewMetadata;

/**
 * Emitted before new view metadata is committed. Throwing from the listener aborts the commit.
 *
 * @param identifier the view
 * @param base the current metadata, null when the view is being created
 * @param metadata the metadata about to be committed
 */
public record BeforeViewCommitedEvent(TableIdentifier identifier, ViewMetadata base, ViewMetadata metadata)
    implements PolarisEvent {}
