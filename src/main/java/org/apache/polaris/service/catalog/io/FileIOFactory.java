package org.apache.polaris.service.catalog.io;

import java.util.Map;
import java.util.Set;
import org.apache.iceberg.catalog.TableIdentifier;
import org.apache.iceberg.io.FileIO;
import org.apache.polaris.core.context.CallContext;
import org.apache.polaris.core.persistence.PolarisResolvedPathWrapper;
import org.apache.polaris.core.storage.PolarisStorageActions;

/**
 * Creates the {@link FileIO} through which a table's files are accessed, equipped with storage
 * credentials for the requested actions. Implementations are CDI beans qualified with {@code
 * @Identifier}, selected by {@code polaris.file-io.type}.
 */
public interface FileIOFactory {

  /**
   * @param callContext the call the FileIO is created for
   * @param ioImplClassName the {@link FileIO} implementation class
   * @param properties the catalog and table properties the FileIO is initialized with
   * @param identifier the table
   * @param tableLocations the locations the FileIO must reach
   * @param storageActions the actions the FileIO must be able to perform
   * @param resolvedEntityPath the resolved path of the table (or of its namespace), searched
   *     leaf-first for the storage configuration
   */
  FileIO loadFileIO(
      CallContext callContext,
      String ioImplClassName,
      Map<String, String> properties,
      TableIdentifier identifier,
      Set<String> tableLocations,
      Set<PolarisStorageActions> storageActions,
      PolarisResolvedPathWrapper resolvedEntityPath);
}
