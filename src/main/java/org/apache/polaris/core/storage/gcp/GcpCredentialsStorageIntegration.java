package org.apache.polaris.core.storage.gcp;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.CredentialAccessBoundary;
import com.google.auth.oauth2.CredentialAccessBoundary.AccessBoundaryRule;
import com.google.auth.oauth2.DownscopedCredentials;
import com.google.auth.oauth2.GoogleCredentials;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.storage.AccessConfig;
import org.apache.polaris.core.storage.PolarisStorageIntegration;
import org.apache.polaris.core.storage.StorageAccessProperty;
import org.apache.polaris.core.storage.StorageLocation;

/**
 * Vends GCS access tokens downscoped to the requested locations with a Credential Access Boundary,
 * through Google's {@link DownscopedCredentials} (a token exchange at the Google security token
 * service). The source credentials are the service's own.
 */
public class GcpCredentialsStorageIntegration extends PolarisStorageIntegration<GcpStorageConfigurationInfo> {
  /**
   * Invoked anew in every getSubscopedCreds call, so whether source credentials are cached or
   * refreshed is up to the supplier.
   */
  private final Supplier<GoogleCredentials> sourceCredentials;

  /** @param sourceCredentials the service's credentials to downscope; called for every request */
  public GcpCredentialsStorageIntegration(
      GcpStorageConfigurationInfo config, Supplier<GoogleCredentials> sourceCredentials) {
    super(config, GcpCredentialsStorageIntegration.class.getName());
    this.sourceCredentials = sourceCredentials;
  }

  @Override
  public AccessConfig getSubscopedCreds(
      RealmConfig realmConfig,
      boolean allowListOperation,
      Set<String> allowedReadLocations,
      Set<String> allowedWriteLocations,
      Optional<String> refreshCredentialsEndpoint) {
    // The boundary is built before any network call, so a location with a scheme other than gs
    // fails here with IllegalArgumentException and no token exchange takes place.
    DownscopedCredentials credentials =
        DownscopedCredentials.newBuilder()
            .setSourceCredential(sourceCredentials.get())
            .setCredentialAccessBoundary(accessBoundary(allowListOperation, allowedReadLocations, allowedWriteLocations))
            .build();
    AccessToken token;
    try {
      // Performs the exchange. An IOException from it is rethrown unchecked, so the method keeps
      // the unchecked signature of the interface.
      token = credentials.refreshAccessToken();
    } catch (IOException e) {
      throw new UncheckedIOException("Downscoping the GCS credentials failed: " + e, e);
    }
    AccessConfig.Builder accessConfig =
        AccessConfig.builder().put(StorageAccessProperty.GCS_ACCESS_TOKEN, token.getTokenValue());
    // A token may carry no expiry; then neither expiry property is set. When there is one, the
    // same epoch-millisecond string goes into both the GCS-specific and the generic expiration
    // property.
    if (token.getExpirationTime() != null) {
      String millis = String.valueOf(token.getExpirationTime().getTime());
      accessConfig.put(StorageAccessProperty.GCS_ACCESS_TOKEN_EXPIRES_AT, millis);
      accessConfig.put(StorageAccessProperty.EXPIRATION_TIME, millis);
    }
    refreshCredentialsEndpoint.ifPresent(
        endpoint -> accessConfig.put(StorageAccessProperty.GCS_REFRESH_CREDENTIALS_ENDPOINT, endpoint));
    return accessConfig.build();
  }

  /**
   * The Credential Access Boundary: per bucket, object reads (and listing) below the locations,
   * and object writes below the write locations.
   */
  static CredentialAccessBoundary accessBoundary(boolean allowList, Set<String> readLocations, Set<String> writeLocations) {
    // Each map goes from bucket to its object prefixes. Linked collections keep buckets and
    // prefixes in request order, so the same request always yields the same boundary expression.
    Map<String, Set<String>> readPaths = new LinkedHashMap<>();
    Map<String, Set<String>> writePaths = new LinkedHashMap<>();
    // Every write location is also added to the read set, so it gets the reader roles as well as
    // the writer role. A null read or write set counts as empty.
    Set<String> all = new LinkedHashSet<>(readLocations == null ? Set.of() : readLocations);
    if (writeLocations != null) {
      all.addAll(writeLocations);
      writeLocations.forEach(l -> add(writePaths, l));
    }
    all.forEach(l -> add(readPaths, l));

    CredentialAccessBoundary.Builder rules = CredentialAccessBoundary.newBuilder();
    readPaths.forEach(
        (bucket, paths) -> {
          List<String> conditions = new ArrayList<>();
          paths.forEach(path -> conditions.add(objectCondition(bucket, path)));
          // Kept mutable because the bucket reader role is appended when listing is allowed.
          List<String> permissions = new ArrayList<>(List.of("inRole:roles/storage.legacyObjectReader", "inRole:roles/storage.objectViewer"));
          // A list request names a prefix rather than an object, so each path gets a second
          // condition on the requested objectListPrefix, and the bucket-level reader role is added
          // to the permissions.
          if (allowList) {
            paths.forEach(
                path ->
                    conditions.add(
                        "api.getAttribute('storage.googleapis.com/objectListPrefix', '').startsWith('" + path + "')"));
            permissions.add("inRole:roles/storage.legacyBucketReader");
          }
          addRule(rules, bucket, permissions, conditions);
        });
    writePaths.forEach(
        (bucket, paths) ->
            addRule(
                rules,
                bucket,
                List.of("inRole:roles/storage.legacyBucketWriter"),
                paths.stream().map(path -> objectCondition(bucket, path)).toList()));
    return rules.build();
  }

  /**
   * Rejects any scheme other than gs. The part of the scheme-less path before its first slash is
   * the bucket and the rest is the prefix: bucket/a/b gives bucket and a/b, and a path with no
   * slash gives an empty prefix, whose condition matches every object in the bucket.
   */
  private static void add(Map<String, Set<String>> paths, String location) {
    StorageLocation normalized = StorageLocation.of(location);
    if (!normalized.scheme().equals("gs")) {
      throw new IllegalArgumentException("Not a GCS location: " + location);
    }
    String path = normalized.withoutScheme();
    int slash = path.indexOf('/');
    String bucket = slash < 0 ? path : path.substring(0, slash);
    String prefix = slash < 0 ? "" : path.substring(slash + 1);
    paths.computeIfAbsent(bucket, b -> new LinkedHashSet<>()).add(prefix);
  }

  /**
   * A plain prefix match on the object's full resource name, so a prefix a/b also matches objects
   * under a/bc.
   */
  private static String objectCondition(String bucket, String path) {
    return "resource.name.startsWith('projects/_/buckets/" + bucket + "/objects/" + path + "')";
  }

  /**
   * Builds one rule scoped to the bucket resource. The conditions are ORed, so any single matching
   * prefix grants the listed permissions. The condition list is never empty here, because each map
   * entry holds at least one path.
   */
  private static void addRule(
      CredentialAccessBoundary.Builder rules, String bucket, List<String> permissions, List<String> conditions) {
    rules.addRule(
        AccessBoundaryRule.newBuilder()
            .setAvailableResource("//storage.googleapis.com/projects/_/buckets/" + bucket)
            .setAvailablePermissions(permissions)
            .setAvailabilityCondition(
                AccessBoundaryRule.AvailabilityCondition.newBuilder()
                    .setExpression(String.join(" || ", conditions))
                    .build())
            .build());
  }
}
