package org.apache.polaris.service.task;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.iceberg.CatalogProperties;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.io.FileIO;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.entity.TaskEntity;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.persistence.ResolvedPolarisEntity;
import org.apache.polaris.core.storage.PolarisStorageActions;
import org.apache.polaris.service.catalog.io.FileIOFactory;

/**
 * Creates the FileIO a task works with, from the task's internal properties: the FileIO
 * implementation ({@value CatalogProperties#FILE_IO_IMPL}, default {@value #DEFAULT_FILE_IO_IMPL}),
 * its properties and the storage location ({@value #STORAGE_LOCATION}) for which credentials
 * allowing every action are vended, using the storage configuration the task carries.
 */
@ApplicationScoped
public class TaskFileIOSupplier {

  /** Internal property of a task entity holding the storage location the task works on. */
  public static final String STORAGE_LOCATION = "storage_location";

  static final String DEFAULT_FILE_IO_IMPL = "org.apache.iceberg.io.ResolvingFileIO";

  private final FileIOFactory fileIOFactory;

  /** For client proxies only. */
  protected TaskFileIOSupplier() {
    this.fileIOFactory = null;
  }

  @Inject
  public TaskFileIOSupplier(FileIOFactory fileIOFactory) {
    this.fileIOFactory = fileIOFactory;
  }

  public FileIO apply(TaskEntity task, TableIdentifier identifier, CallContext callContext) {
    Map<String, String> properties = new HashMap<>(task.getInternalPropertiesAsMap());
    String location = properties.get(STORAGE_LOCATION);
    if (location == null) {
      throw new IllegalArgumentException("Task " + task.getId() + " has no " + STORAGE_LOCATION);
    }
    PolarisResolvedPathWrapper resolvedTaskEntity =
        new PolarisResolvedPathWrapper(List.of(new ResolvedPolarisEntity(task, List.of(), List.of())));
    String ioImpl = properties.getOrDefault(CatalogProperties.FILE_IO_IMPL, DEFAULT_FILE_IO_IMPL);
    return fileIOFactory.loadFileIO(
        callContext,
        ioImpl,
        properties,
        identifier,
        Set.of(location),
        Set.of(PolarisStorageActions.ALL),
        resolvedTaskEntity);
  }
}
