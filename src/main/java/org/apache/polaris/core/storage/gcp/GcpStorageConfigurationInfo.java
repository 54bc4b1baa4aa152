package org.apache.polaris.core.storage.gcp;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo;

/** Google Cloud Storage. Credentials are vended as access tokens downscoped to the locations. */
public class GcpStorageConfigurationInfo extends PolarisStorageConfigurationInfo {
  private final String gcpServiceAccount;

  @JsonCreator
  public GcpStorageConfigurationInfo(
      @JsonProperty("allowedLocations") List<String> allowedLocations,
      @JsonProperty("gcpServiceAccount") String gcpServiceAccount) {
    super(allowedLocations);
    this.gcpServiceAccount = gcpServiceAccount;
  }

  public GcpStorageConfigurationInfo(List<String> allowedLocations) {
    this(allowedLocations, null);
  }

  @Override
  public StorageType getStorageType() {
    return StorageType.GCS;
  }

  @Override
  public String getFileIoImplClassName() {
    return "org.apache.iceberg.gcp.gcs.GCSFileIO";
  }

  /** The service account the service uses to access the storage (informational), or null. */
  @JsonProperty("gcpServiceAccount")
  public String getGcpServiceAccount() {
    return gcpServiceAccount;
  }
}
