/*
 * Vends S3 access by calling STS AssumeRole for the configured role, then returns the temporary
 * credentials in an AccessConfig along with the region, endpoint and path-style settings. The
 * session policy comes from policyString, which runs every read and write location through S3Path
 * to get a bucket and key pattern, groups the patterns per bucket and emits Allow statements in a
 * fixed order. The STS client is chosen per call from the configuration's STS endpoint and region
 * through the injected StsClientProvider.
 */
package org.apache.polaris.core.storage.aws;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import org.apache.polaris.core.config.FeatureConfiguration;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.storage.AccessConfig;
import org.apache.polaris.core.storage.PolarisStorageIntegration;
import org.apache.polaris.core.storage.StorageAccessProperty;
import org.apache.polaris.core.storage.StorageLocation;
import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.services.sts.model.AssumeRoleRequest;
import software.amazon.awssdk.services.sts.model.AssumeRoleResponse;
import software.amazon.awssdk.services.sts.model.Credentials;

/**
 * Vends S3 credentials by assuming the storage configuration's IAM role through STS, with a session
 * policy that allows reading (and listing, and writing) only below the requested locations.
 */
public class AwsCredentialsStorageIntegration extends PolarisStorageIntegration<AwsStorageConfigurationInfo> {
  /**
   * This name is sent as the role session name on every AssumeRole call, so all sessions of this
   * integration share it.
   */
  static final String ROLE_SESSION_NAME = "PolarisAwsCredentialsStorageIntegration";
  /**
   * The shared mapper is only used to build and serialize JSON trees.
   */
  private static final ObjectMapper MAPPER = new ObjectMapper();

  private final StsClientProvider stsClientProvider;
  /**
   * When empty, no per-request override is set, and the STS client's own credentials sign the
   * call.
   */
  private final Optional<AwsCredentialsProvider> credentialsProvider;

  /**
   * @param credentialsProvider the credentials used to call STS; empty for the SDK's default chain
   */
  public AwsCredentialsStorageIntegration(
      AwsStorageConfigurationInfo config,
      StsClientProvider stsClientProvider,
      Optional<AwsCredentialsProvider> credentialsProvider) {
    super(config, AwsCredentialsStorageIntegration.class.getName());
    this.stsClientProvider = stsClientProvider;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public AccessConfig getSubscopedCreds(
      RealmConfig realmConfig,
      boolean allowListOperation,
      Set<String> allowedReadLocations,
      Set<String> allowedWriteLocations,
      Optional<String> refreshCredentialsEndpoint) {
    AwsStorageConfigurationInfo config = getStorageConfig();
    // The same realm setting bounds the STS session, and with it the expiry returned below.
    int durationSeconds = configValue(realmConfig, FeatureConfiguration.STORAGE_CREDENTIAL_DURATION_SECONDS);
    AssumeRoleRequest.Builder request =
        AssumeRoleRequest.builder()
            .roleArn(config.getRoleARN())
            .externalId(config.getExternalId())
            .roleSessionName(ROLE_SESSION_NAME)
            .durationSeconds(durationSeconds)
            .policy(
                policyString(
                    config.getAwsPartition(), allowListOperation, allowedReadLocations, allowedWriteLocations));
    // The override is attached to this request only, so a shared STS client can serve integrations
    // that use different caller credentials.
    credentialsProvider.ifPresent(provider -> request.overrideConfiguration(c -> c.credentialsProvider(provider)));

    // StsDestination.of turns a null endpoint or region into an empty Optional and drops a blank
    // region. The endpoint comes from getStsEndpointUri: the STS endpoint if set, otherwise the S3
    // endpoint, otherwise null.
    AssumeRoleResponse response =
        stsClientProvider
            .stsClient(StsClientProvider.StsDestination.of(config.getStsEndpointUri(), config.getRegion()))
            .assumeRole(request.build());
    Credentials credentials = response.credentials();

    AccessConfig.Builder accessConfig =
        AccessConfig.builder()
            .put(StorageAccessProperty.AWS_KEY_ID, credentials.accessKeyId())
            .put(StorageAccessProperty.AWS_SECRET_KEY, credentials.secretAccessKey())
            .put(StorageAccessProperty.AWS_TOKEN, credentials.sessionToken());
    // The expiry is only added when STS returns one. Both keys get the same millisecond string;
    // for example, an expiration 90 seconds after the epoch becomes "90000".
    if (credentials.expiration() != null) {
      String expiresAtMillis = String.valueOf(credentials.expiration().toEpochMilli());
      accessConfig.put(StorageAccessProperty.EXPIRATION_TIME, expiresAtMillis);
      accessConfig.put(StorageAccessProperty.AWS_SESSION_TOKEN_EXPIRES_AT_MS, expiresAtMillis);
    }
    // Region, endpoint and path-style access are only added when configured, so no null values
    // reach the AccessConfig. Path-style access is rendered as "true" or "false".
    if (config.getRegion() != null) {
      accessConfig.put(StorageAccessProperty.CLIENT_REGION, config.getRegion());
    }
    if (config.getEndpoint() != null) {
      accessConfig.put(StorageAccessProperty.AWS_ENDPOINT, config.getEndpoint());
    }
    if (config.getPathStyleAccess() != null) {
      accessConfig.put(StorageAccessProperty.AWS_PATH_STYLE_ACCESS, config.getPathStyleAccess().toString());
    }
    refreshCredentialsEndpoint.ifPresent(
        endpoint -> accessConfig.put(StorageAccessProperty.AWS_REFRESH_CREDENTIALS_ENDPOINT, endpoint));
    return accessConfig.build();
  }

  /**
   * The IAM session policy: object reads below all locations, object writes and deletes below the
   * write locations, and (if allowed) listing of the buckets restricted to the locations' prefixes.
   */
  static String policyString(
      String partition, boolean allowList, Set<String> readLocations, Set<String> writeLocations) {
    // The partition comes from the role ARN, so for example "aws-cn" yields "arn:aws-cn:s3:::" and
    // object ARNs stay in the role's partition.
    String s3Arn = "arn:" + partition + ":s3:::";
    Set<String> readObjects = new LinkedHashSet<>();
    Set<String> writeObjects = new LinkedHashSet<>();
    Map<String, Set<String>> bucketPrefixes = new LinkedHashMap<>();

    // Write locations are folded into the read set, so every writable location is also readable.
    // The insertion-ordered sets drop duplicates and keep the policy text stable for the same
    // input order.
    Set<String> allLocations = new LinkedHashSet<>(nullToEmpty(readLocations));
    allLocations.addAll(nullToEmpty(writeLocations));
    for (String location : allLocations) {
      S3Path path = S3Path.of(location);
      readObjects.add(s3Arn + path.bucket() + "/" + path.keyPattern());
      bucketPrefixes.computeIfAbsent(path.bucket(), b -> new LinkedHashSet<>()).add(path.keyPattern());
    }
    // Write resources come only from the write locations, so read-only locations never get
    // PutObject or DeleteObject.
    for (String location : nullToEmpty(writeLocations)) {
      S3Path path = S3Path.of(location);
      writeObjects.add(s3Arn + path.bucket() + "/" + path.keyPattern());
    }

    ObjectNode policy = MAPPER.createObjectNode().put("Version", "2012-10-17");
    ArrayNode statements = policy.putArray("Statement");
    if (!readObjects.isEmpty()) {
      addStatement(statements, Set.of("s3:GetObject", "s3:GetObjectVersion"), readObjects);
    }
    if (!writeObjects.isEmpty()) {
      addStatement(statements, Set.of("s3:PutObject", "s3:DeleteObject"), writeObjects);
    }
    // GetBucketLocation is granted for each bucket whether or not listing is allowed. ListBucket,
    // when allowed, is limited by a StringLike condition on s3:prefix to that bucket's key
    // patterns.
    bucketPrefixes.forEach(
        (bucket, prefixes) -> {
          if (allowList) {
            ObjectNode list = addStatement(statements, Set.of("s3:ListBucket"), Set.of(s3Arn + bucket));
            ArrayNode prefixValues = list.putObject("Condition").putObject("StringLike").putArray("s3:prefix");
            prefixes.forEach(prefixValues::add);
          }
          addStatement(statements, Set.of("s3:GetBucketLocation"), Set.of(s3Arn + bucket));
        });
    // This branch is only reachable when both sets are null or empty, because each location adds a
    // read object.
    if (statements.isEmpty()) {
      // No location requested: a session without any S3 access.
      statements.addObject().put("Effect", "Deny").put("Action", "s3:*").put("Resource", "*");
    }
    return policy.toString();
  }

  /**
   * Actions are sorted because Set.of has no defined iteration order, so the JSON stays
   * deterministic. Resources keep the caller's order. The statement is returned so the caller can
   * attach a Condition.
   */
  private static ObjectNode addStatement(ArrayNode statements, Set<String> actions, Set<String> resources) {
    ObjectNode statement = statements.addObject().put("Effect", "Allow");
    ArrayNode actionArray = statement.putArray("Action");
    actions.stream().sorted().forEach(actionArray::add);
    ArrayNode resourceArray = statement.putArray("Resource");
    resources.forEach(resourceArray::add);
    return statement;
  }

  private static Set<String> nullToEmpty(Set<String> set) {
    return set == null ? Set.of() : set;
  }

  /** Bucket and key prefix of an {@code s3://bucket/prefix} location. */
  record S3Path(String bucket, String prefix) {
    /**
     * Only the "s3" scheme is accepted. The path is split at the first slash after the bucket:
     * with no slash, the whole path is the bucket and the prefix is empty. An empty bucket is
     * rejected.
     */
    static S3Path of(String location) {
      StorageLocation normalized = StorageLocation.of(location);
      if (!normalized.scheme().equals("s3")) {
        throw new IllegalArgumentException("Not an S3 location: " + location);
      }
      String path = normalized.withoutScheme();
      int slash = path.indexOf('/');
      String bucket = slash < 0 ? path : path.substring(0, slash);
      String prefix = slash < 0 ? "" : path.substring(slash + 1);
      if (bucket.isEmpty()) {
        throw new IllegalArgumentException("S3 location without bucket: " + location);
      }
      return new S3Path(bucket, prefix);
    }

    /** The object key pattern covering everything below the location. */
    String keyPattern() {
      return prefix.isEmpty() ? "*" : prefix + "/*";
    }
  }
}
