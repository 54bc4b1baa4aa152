package org.apache.polaris.service.task;

import org.apache.iceberg.CatalogUtil;
import org.apache.iceberg.TableMetadata;
import org.apache.iceberg.TableMetadataParser;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.io.FileIO;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.AsyncTaskType;
import org.apache.polaris.core.entity.PolarisBaseEntity;
import org.apache.polaris.core.entity.PolarisEntitySubType;
import org.apache.polaris.core.entity.PolarisEntityType;
import org.apache.polaris.core.entity.TaskEntity;
import org.apache.polaris.core.entity.table.IcebergTableLikeEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the {@link AsyncTaskType#ENTITY_CLEANUP_SCHEDULER} tasks the metastore creates when an
 * entity is dropped with cleanup. For a dropped Iceberg table it reads the table's last metadata
 * file and deletes the data and delete files of its manifests, the manifests, manifest lists,
 * statistics files and metadata files, through a FileIO from {@link TaskFileIOSupplier}. Other
 * entities leave nothing to delete.
 */
public class TableCleanupTaskHandler implements TaskHandler {

  private static final Logger LOGGER = LoggerFactory.getLogger(TableCleanupTaskHandler.class);

  private final TaskFileIOSupplier fileIOSupplier;

  public TableCleanupTaskHandler(TaskFileIOSupplier fileIOSupplier) {
    this.fileIOSupplier = fileIOSupplier;
  }

  @Override
  public boolean canHandleTask(TaskEntity task) {
    return task.getTaskType() == AsyncTaskType.ENTITY_CLEANUP_SCHEDULER;
  }

  @Override
  public boolean handleTask(TaskEntity task, CallContext callContext) {
    PolarisBaseEntity dropped = task.readData(PolarisBaseEntity.class);
    if (dropped == null
        || dropped.getType() != PolarisEntityType.TABLE_LIKE
        || dropped.getSubType() != PolarisEntitySubType.ICEBERG_TABLE) {
      LOGGER.debug("Task entity id {}: nothing to delete for the dropped entity", task.getId());
      return true;
    }
    IcebergTableLikeEntity table = IcebergTableLikeEntity.of(dropped);
    TableIdentifier identifier = table.getTableIdentifier();
    try (FileIO io = fileIOSupplier.apply(task, identifier, callContext)) {
      TableMetadata metadata = TableMetadataParser.read(io, table.getMetadataLocation());
      CatalogUtil.dropTableData(io, metadata);
    }
    LOGGER.info("Task entity id {}: deleted the files of dropped table {}", task.getId(), identifier);
    return true;
  }
}
