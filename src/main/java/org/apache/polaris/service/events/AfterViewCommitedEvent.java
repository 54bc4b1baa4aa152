package org.apache.polaris.service.events;

import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.view.ViewMetadata;

/**
 * Emitted after new view metadata was committed.
 *
 * @param identifier the view
 * @param base the previous metadata, null when the view was created
 * @param metadata the committed metadata
 */
public record AfterViewCommitedEvent(TableIdentifier identifier, ViewMetadata base, ViewMetadata metadata)
    implements PolarisEvent {}
