package org.apache.polaris.core.storage;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;

/**
 * Local file system storage. It needs no credentials and is insecure: only usable when {@code
 * FILE} is among the {@code SUPPORTED_CATALOG_STORAGE_TYPES}, which is meant for tests.
 */
public class FileStorageConfigurationInfo extends PolarisStorageConfigurationInfo {

  @JsonCreator
  public FileStorageConfigurationInfo(@JsonProperty("allowedLocations") List<String> allowedLocations) {
    super(allowedLocations);
  }

  @Override
  public StorageType getStorageType() {
    return StorageType.FILE;
  }

  @Override
  public String getFileIoImplClassName() {
    return "org.apache.iceberg.hadoop.HadoopFileIO";
  }
}
