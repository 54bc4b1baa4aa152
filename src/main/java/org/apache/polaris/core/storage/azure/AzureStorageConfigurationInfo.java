package org.apache.polaris.core.storage.azure;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.List;
import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo;

/** Azure Data Lake Storage Gen2 / Blob Storage of one Entra ID tenant. */
public class AzureStorageConfigurationInfo extends PolarisStorageConfigurationInfo {
  private final String tenantId;
  private final String multiTenantAppName;
  private final String consentUrl;

  @JsonCreator
  public AzureStorageConfigurationInfo(
      @JsonProperty("allowedLocations") List<String> allowedLocations,
      @JsonProperty("tenantId") String tenantId,
      @JsonProperty("multiTenantAppName") String multiTenantAppName,
      @JsonProperty("consentUrl") String consentUrl) {
    super(allowedLocations);
    if (tenantId == null || tenantId.isBlank()) {
      throw new IllegalArgumentException("An Azure storage configuration needs a tenant id");
    }
    this.tenantId = tenantId;
    this.multiTenantAppName = multiTenantAppName;
    this.consentUrl = consentUrl;
  }

  public AzureStorageConfigurationInfo(List<String> allowedLocations, String tenantId) {
    this(allowedLocations, tenantId, null, null);
  }

  @Override
  public StorageType getStorageType() {
    return StorageType.AZURE;
  }

  @Override
  public String getFileIoImplClassName() {
    return "org.apache.iceberg.azure.adlsv2.ADLSFileIO";
  }

  @JsonProperty("tenantId")
  public String getTenantId() {
    return tenantId;
  }

  /** The name of the service's multi-tenant application (informational), or null. */
  @JsonProperty("multiTenantAppName")
  public String getMultiTenantAppName() {
    return multiTenantAppName;
  }

  /** The URL where a tenant admin grants the application access (informational), or null. */
  @JsonProperty("consentUrl")
  public String getConsentUrl() {
    return consentUrl;
  }
}
