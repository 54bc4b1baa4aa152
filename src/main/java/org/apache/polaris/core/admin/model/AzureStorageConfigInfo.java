/*
 * Models an Azure storage configuration as a JSON-mapped subtype of StorageConfigInfo whose
 * storage type is fixed to AZURE, adding a required tenant id and two optional strings. Jackson
 * creates instances through the annotated four-argument constructor. Code creates them through the
 * tenant-only constructor or the Builder, and both end in that same constructor. equals and
 * hashCode consult the superclass first and then the three Azure fields, and null fields are left
 * out of JSON output by the class-level inclusion rule.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import jakarta.validation.constraints.NotNull;

import java.util.List;
import java.util.Objects;

/** Azure storage configuration. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AzureStorageConfigInfo extends StorageConfigInfo {

  /**
   * Required twice: Jackson fails to read input that lacks "tenantId" (required = true), and Bean
   * Validation rejects null. The setters and the builder accept null, so a missing tenant only
   * surfaces when validation runs.
   */
  @NotNull
  private String tenantId;

  private String multiTenantAppName;
  private String consentUrl;

  @JsonCreator
  public AzureStorageConfigInfo(
      @JsonProperty("allowedLocations") List<String> allowedLocations,
      @JsonProperty(value = "tenantId", required = true) String tenantId,
      @JsonProperty("multiTenantAppName") String multiTenantAppName,
      @JsonProperty("consentUrl") String consentUrl) {
    // The storage type is passed as AZURE rather than read from input, so every instance of this
    // class carries it.
    super(StorageTypeEnum.AZURE, allowedLocations);
    this.tenantId = tenantId;
    this.multiTenantAppName = multiTenantAppName;
    this.consentUrl = consentUrl;
  }

  public AzureStorageConfigInfo(String tenantId) {
    // Leaves locations, app name and consent URL null, so those properties are omitted when the
    // object is serialised.
    this(null, tenantId, null, null);
  }

  /** A builder for {@link AzureStorageConfigInfo}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(AzureStorageConfigInfo original) {
    Builder builder = new Builder();
    // Copies the original's current values field by field; later setter calls on the builder do
    // not change original.
    builder.allowedLocations = original.getAllowedLocations();
    builder.tenantId = original.getTenantId();
    builder.multiTenantAppName = original.getMultiTenantAppName();
    builder.consentUrl = original.getConsentUrl();
    return builder;
  }

  /** The Azure tenant id. */
  @JsonProperty("tenantId")
  public String getTenantId() {
    return tenantId;
  }

  public void setTenantId(String tenantId) {
    this.tenantId = tenantId;
  }

  /** The multi-tenant app name (read only). */
  @JsonProperty("multiTenantAppName")
  public String getMultiTenantAppName() {
    return multiTenantAppName;
  }

  public void setMultiTenantAppName(String multiTenantAppName) {
    this.multiTenantAppName = multiTenantAppName;
  }

  /** The consent URL (read only). */
  @JsonProperty("consentUrl")
  public String getConsentUrl() {
    return consentUrl;
  }

  public void setConsentUrl(String consentUrl) {
    this.consentUrl = consentUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Comparing exact classes rather than using instanceof means a subclass instance never equals
    // this class, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The superclass fields must match before the Azure-specific fields are compared.
    if (!super.equals(o)) {
      return false;
    }
    AzureStorageConfigInfo other = (AzureStorageConfigInfo) o;
    return Objects.equals(tenantId, other.tenantId)
        && Objects.equals(multiTenantAppName, other.multiTenantAppName)
        && Objects.equals(consentUrl, other.consentUrl);
  }

  @Override
  public int hashCode() {
    // Folds in super.hashCode so that hashing agrees with equals, which also consults the
    // superclass.
    return Objects.hash(super.hashCode(), tenantId, multiTenantAppName, consentUrl);
  }

  @Override
  public String toString() {
    return "AzureStorageConfigInfo{"
        + "storageType=" + getStorageType()
        + ", allowedLocations=" + getAllowedLocations()
        + ", tenantId=" + getTenantId()
        + ", multiTenantAppName=" + getMultiTenantAppName()
        + ", consentUrl=" + getConsentUrl()
        + "}";
  }

  /** Builder for {@link AzureStorageConfigInfo}. */
  public static final class Builder {
    private List<String> allowedLocations;
    private String tenantId;
    private String multiTenantAppName;
    private String consentUrl;

    private Builder() {}

    public Builder setAllowedLocations(List<String> allowedLocations) {
      this.allowedLocations = allowedLocations;
      return this;
    }

    public Builder setTenantId(String tenantId) {
      this.tenantId = tenantId;
      return this;
    }

    public Builder setMultiTenantAppName(String multiTenantAppName) {
      this.multiTenantAppName = multiTenantAppName;
      return this;
    }

    public Builder setConsentUrl(String consentUrl) {
      this.consentUrl = consentUrl;
      return this;
    }

    /**
     * Nothing checks the collected values here, so a builder without a tenant id still builds an
     * instance.
     */
    public AzureStorageConfigInfo build() {
      return new AzureStorageConfigInfo(allowedLocations, tenantId, multiTenantAppName, consentUrl);
    }
  }
}
