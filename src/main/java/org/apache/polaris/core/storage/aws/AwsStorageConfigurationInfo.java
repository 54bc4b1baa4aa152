package org.apache.polaris.core.storage.aws;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.net.URI;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo;

/**
 * S3 storage. Credentials are vended by assuming {@link #getRoleARN() the catalog's IAM role} with
 * a session policy limited to the requested locations.
 */
public class AwsStorageConfigurationInfo extends PolarisStorageConfigurationInfo {
  private static final Pattern ROLE_ARN_PATTERN =
      Pattern.compile("^arn:(aws|aws-cn|aws-us-gov):iam::(\\d{12}):role/.+$");

  private final String roleARN;
  private final String externalId;
  private final String userARN;
  private final String region;
  private final String endpoint;
  private final String stsEndpoint;
  private final Boolean pathStyleAccess;

  @JsonCreator
  public AwsStorageConfigurationInfo(
      @JsonProperty("allowedLocations") List<String> allowedLocations,
      @JsonProperty("roleARN") String roleARN,
      @JsonProperty("externalId") String externalId,
      @JsonProperty("userARN") String userARN,
      @JsonProperty("region") String region,
      @JsonProperty("endpoint") String endpoint,
      @JsonProperty("stsEndpoint") String stsEndpoint,
      @JsonProperty("pathStyleAccess") Boolean pathStyleAccess) {
    super(allowedLocations);
    if (roleARN == null || roleARN.isBlank()) {
      throw new IllegalArgumentException("An S3 storage configuration needs a role ARN");
    }
    if (!ROLE_ARN_PATTERN.matcher(roleARN).matches()) {
      throw new IllegalArgumentException("Invalid role ARN format: " + roleARN);
    }
    validateUri("endpoint", endpoint);
    validateUri("stsEndpoint", stsEndpoint);
    this.roleARN = roleARN;
    this.externalId = externalId;
    this.userARN = userARN;
    this.region = region;
    this.endpoint = endpoint;
    this.stsEndpoint = stsEndpoint;
    this.pathStyleAccess = pathStyleAccess;
  }

  public AwsStorageConfigurationInfo(List<String> allowedLocations, String roleARN, String externalId, String region) {
    this(allowedLocations, roleARN, externalId, null, region, null, null, null);
  }

  private static void validateUri(String name, String value) {
    if (value == null) {
      return;
    }
    URI uri;
    try {
      uri = URI.create(value);
    } catch (IllegalArgumentException e) {
      throw new IllegalArgumentException("Invalid " + name + ": " + value, e);
    }
    if (uri.getScheme() == null || uri.getHost() == null) {
      throw new IllegalArgumentException("Invalid " + name + ": " + value);
    }
  }

  @Override
  public StorageType getStorageType() {
    return StorageType.S3;
  }

  @Override
  public String getFileIoImplClassName() {
    return "org.apache.iceberg.aws.s3.S3FileIO";
  }

  @JsonProperty("roleARN")
  public String getRoleARN() {
    return roleARN;
  }

  @JsonProperty("externalId")
  public String getExternalId() {
    return externalId;
  }

  /** The IAM user of the service, for the trust policy of the role (informational). */
  @JsonProperty("userARN")
  public String getUserARN() {
    return userARN;
  }

  @JsonProperty("region")
  public String getRegion() {
    return region;
  }

  /** Custom S3 endpoint (S3-compatible storage), or null. */
  @JsonProperty("endpoint")
  public String getEndpoint() {
    return endpoint;
  }

  /** Custom STS endpoint, or null for the default one (or {@link #getEndpoint()} if set). */
  @JsonProperty("stsEndpoint")
  public String getStsEndpoint() {
    return stsEndpoint;
  }

  @JsonProperty("pathStyleAccess")
  public Boolean getPathStyleAccess() {
    return pathStyleAccess;
  }

  @JsonIgnore
  public URI getEndpointUri() {
    return endpoint == null ? null : URI.create(endpoint);
  }

  /** The STS endpoint: the configured one, else the S3 endpoint, else null (AWS default). */
  @JsonIgnore
  public URI getStsEndpointUri() {
    return stsEndpoint != null ? URI.create(stsEndpoint) : getEndpointUri();
  }

  /** The AWS partition of the role, e.g. {@code aws} or {@code aws-cn}. */
  @JsonIgnore
  public String getAwsPartition() {
    return roleArnGroup(1);
  }

  /** The AWS account of the role. */
  @JsonIgnore
  public String getAwsAccountId() {
    return roleArnGroup(2);
  }

  private String roleArnGroup(int group) {
    Matcher matcher = ROLE_ARN_PATTERN.matcher(roleARN);
    if (!matcher.matches()) {
      throw new IllegalStateException("Invalid role ARN " + roleARN);
    }
    return matcher.group(group);
  }
}
