/*
 * Describes Google Cloud Storage configuration: the parent StorageConfigInfo's allowed locations
 * with the type fixed to GCS, plus a service account name. Jackson builds it through the
 * two-argument constructor, where both values are optional, and the Builder and the copying
 * builder feed the same constructor. equals defers to the parent before comparing the service
 * account. hashCode mixes in the parent's hash the same way, which keeps the two consistent.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

/** Google Cloud Storage configuration. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GcpStorageConfigInfo extends StorageConfigInfo {

  /**
   * Optional; when null, NON_NULL leaves the key out of the JSON, and equals treats null as a
   * value of its own.
   */
  private String gcsServiceAccount;

  @JsonCreator
  public GcpStorageConfigInfo(
      @JsonProperty("allowedLocations") List<String> allowedLocations,
      @JsonProperty("gcsServiceAccount") String gcsServiceAccount) {
    super(StorageTypeEnum.GCS, allowedLocations);
    this.gcsServiceAccount = gcsServiceAccount;
  }

  public GcpStorageConfigInfo() {
    // Both arguments are null, giving a GCS config with no locations and no service account.
    this(null, null);
  }

  /** A builder for {@link GcpStorageConfigInfo}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(GcpStorageConfigInfo original) {
    Builder builder = new Builder();
    // Takes the locations through the inherited getter, so build() on this builder recreates a GCS
    // config with the same locations and account.
    builder.allowedLocations = original.getAllowedLocations();
    builder.gcsServiceAccount = original.getGcsServiceAccount();
    return builder;
  }

  /** The GCS service account (read only). */
  @JsonProperty("gcsServiceAccount")
  public String getGcsServiceAccount() {
    return gcsServiceAccount;
  }

  public void setGcsServiceAccount(String gcsServiceAccount) {
    this.gcsServiceAccount = gcsServiceAccount;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The account is compared only when the parent's state matches; a mismatch there ends the
    // check early.
    if (!super.equals(o)) {
      return false;
    }
    GcpStorageConfigInfo other = (GcpStorageConfigInfo) o;
    return Objects.equals(gcsServiceAccount, other.gcsServiceAccount);
  }

  @Override
  public int hashCode() {
    return Objects.hash(super.hashCode(), gcsServiceAccount);
  }

  @Override
  public String toString() {
    return "GcpStorageConfigInfo{"
        + "storageType=" + getStorageType()
        + ", allowedLocations=" + getAllowedLocations()
        + ", gcsServiceAccount=" + getGcsServiceAccount()
        + "}";
  }

  /** Builder for {@link GcpStorageConfigInfo}. */
  public static final class Builder {
    private List<String> allowedLocations;
    private String gcsServiceAccount;

    private Builder() {}

    public Builder setAllowedLocations(List<String> allowedLocations) {
      this.allowedLocations = allowedLocations;
      return this;
    }

    public Builder setGcsServiceAccount(String gcsServiceAccount) {
      this.gcsServiceAccount = gcsServiceAccount;
      return this;
    }

    public GcpStorageConfigInfo build() {
      return new GcpStorageConfigInfo(allowedLocations, gcsServiceAccount);
    }
  }
}
