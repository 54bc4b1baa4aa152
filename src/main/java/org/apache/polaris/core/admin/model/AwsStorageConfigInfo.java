/*
 * Describes S3 or S3-compatible storage. The superclass holds the storage type, set to S3 here,
 * and the allowed locations, while this class adds role, identity, region and endpoint settings.
 * Instances come from Jackson through the annotated constructor, from the no-argument constructor
 * followed by setters, or from the Builder, which can start empty or copy every field of an
 * existing instance. Null fields are left out of JSON output.
 */
package org.apache.polaris.core.admin.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Objects;

/** Amazon S3 (or S3-compatible) storage configuration. */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AwsStorageConfigInfo extends StorageConfigInfo {

  private String roleArn;
  private String externalId;
  private String userArn;
  private String region;
  private String endpoint;
  private String stsEndpoint;
  /**
   * Boxed Boolean, so the flag can be left unset as null and then omitted from JSON, unlike a
   * primitive, which would always serialize.
   */
  private Boolean pathStyleAccess;

  /**
   * No property is marked required, so keys missing from the JSON arrive as null.
   */
  @JsonCreator
  public AwsStorageConfigInfo(
      @JsonProperty("allowedLocations") List<String> allowedLocations,
      @JsonProperty("roleArn") String roleArn,
      @JsonProperty("externalId") String externalId,
      @JsonProperty("userArn") String userArn,
      @JsonProperty("region") String region,
      @JsonProperty("endpoint") String endpoint,
      @JsonProperty("stsEndpoint") String stsEndpoint,
      @JsonProperty("pathStyleAccess") Boolean pathStyleAccess) {
    // The storage type is not a parameter; every instance of this class is built with S3.
    super(StorageTypeEnum.S3, allowedLocations);
    this.roleArn = roleArn;
    this.externalId = externalId;
    this.userArn = userArn;
    this.region = region;
    this.endpoint = endpoint;
    this.stsEndpoint = stsEndpoint;
    this.pathStyleAccess = pathStyleAccess;
  }

  /**
   * Gives an S3 instance with every field null, to be filled through the setters.
   */
  public AwsStorageConfigInfo() {
    this(null, null, null, null, null, null, null, null);
  }

  /** A builder for {@link AwsStorageConfigInfo}. */
  public static Builder builder() {
    return new Builder();
  }

  /** A builder initialised with the values of {@code original}. */
  public static Builder builder(AwsStorageConfigInfo original) {
    Builder builder = new Builder();
    builder.allowedLocations = original.getAllowedLocations();
    builder.roleArn = original.getRoleArn();
    builder.externalId = original.getExternalId();
    builder.userArn = original.getUserArn();
    builder.region = original.getRegion();
    builder.endpoint = original.getEndpoint();
    builder.stsEndpoint = original.getStsEndpoint();
    builder.pathStyleAccess = original.getPathStyleAccess();
    return builder;
  }

  /** The IAM role Polaris assumes to vend credentials. */
  @JsonProperty("roleArn")
  public String getRoleArn() {
    return roleArn;
  }

  public void setRoleArn(String roleArn) {
    this.roleArn = roleArn;
  }

  /** External id used when assuming the role. */
  @JsonProperty("externalId")
  public String getExternalId() {
    return externalId;
  }

  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }

  /** The IAM user Polaris acts as (read only). */
  @JsonProperty("userArn")
  public String getUserArn() {
    return userArn;
  }

  public void setUserArn(String userArn) {
    this.userArn = userArn;
  }

  /** The AWS region of the storage. */
  @JsonProperty("region")
  public String getRegion() {
    return region;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  /** S3 endpoint, for S3-compatible storage. */
  @JsonProperty("endpoint")
  public String getEndpoint() {
    return endpoint;
  }

  public void setEndpoint(String endpoint) {
    this.endpoint = endpoint;
  }

  /** STS endpoint. */
  @JsonProperty("stsEndpoint")
  public String getStsEndpoint() {
    return stsEndpoint;
  }

  public void setStsEndpoint(String stsEndpoint) {
    this.stsEndpoint = stsEndpoint;
  }

  /** Whether to use path-style bucket access. */
  @JsonProperty("pathStyleAccess")
  public Boolean getPathStyleAccess() {
    return pathStyleAccess;
  }

  public void setPathStyleAccess(Boolean pathStyleAccess) {
    this.pathStyleAccess = pathStyleAccess;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AwsStorageConfigInfo other = (AwsStorageConfigInfo) o;
    // Objects.equals treats two nulls as equal, so unset fields match unset fields.
    return Objects.equals(roleArn, other.roleArn)
        && Objects.equals(externalId, other.externalId)
        && Objects.equals(userArn, other.userArn)
        && Objects.equals(region, other.region)
        && Objects.equals(endpoint, other.endpoint)
        && Objects.equals(stsEndpoint, other.stsEndpoint)
        && Objects.equals(pathStyleAccess, other.pathStyleAccess);
  }

  @Override
  public int hashCode() {
    // Mixes in super.hashCode() so the hash agrees with equals, which also defers to the
    // superclass.
    return Objects.hash(
        super.hashCode(),
        roleArn,
        externalId,
        userArn,
        region,
        endpoint,
        stsEndpoint,
        pathStyleAccess);
  }

  @Override
  public String toString() {
    // All fields appear in the text, externalId included, so logging this object prints it.
    return "AwsStorageConfigInfo{"
        + "storageType=" + getStorageType()
        + ", allowedLocations=" + getAllowedLocations()
        + ", roleArn=" + getRoleArn()
        + ", externalId=" + getExternalId()
        + ", userArn=" + getUserArn()
        + ", region=" + getRegion()
        + ", endpoint=" + getEndpoint()
        + ", stsEndpoint=" + getStsEndpoint()
        + ", pathStyleAccess=" + getPathStyleAccess()
        + "}";
  }

  /** Builder for {@link AwsStorageConfigInfo}. */
  public static final class Builder {
    /**
     * Mirrors the constructor's fields; any field left unset is passed as null.
     */
    private List<String> allowedLocations;
    private String roleArn;
    private String externalId;
    private String userArn;
    private String region;
    private String endpoint;
    private String stsEndpoint;
    private Boolean pathStyleAccess;

    private Builder() {}

    /**
     * Each setter returns this so calls can chain, e.g.
     * builder().setRegion(r).setEndpoint(e).build().
     */
    public Builder setAllowedLocations(List<String> allowedLocations) {
      this.allowedLocations = allowedLocations;
      return this;
    }

    public Builder setRoleArn(String roleArn) {
      this.roleArn = roleArn;
      return this;
    }

    public Builder setExternalId(String externalId) {
      this.externalId = externalId;
      return this;
    }

    public Builder setUserArn(String userArn) {
      this.userArn = userArn;
      return this;
    }

    public Builder setRegion(String region) {
      this.region = region;
      return this;
    }

    public Builder setEndpoint(String endpoint) {
      this.endpoint = endpoint;
      return this;
    }

    public Builder setStsEndpoint(String stsEndpoint) {
      this.stsEndpoint = stsEndpoint;
      return this;
    }

    public Builder setPathStyleAccess(Boolean pathStyleAccess) {
      this.pathStyleAccess = pathStyleAccess;
      return this;
    }

    /**
     * Six String parameters sit side by side in the constructor, so these arguments must stay in
     * the constructor's order; a swap would still compile.
     */
    public AwsStorageConfigInfo build() {
      return new AwsStorageConfigInfo(
          allowedLocations,
          roleArn,
          externalId,
          userArn,
          region,
          endpoint,
          stsEndpoint,
          pathStyleAccess);
    }
  }
}
