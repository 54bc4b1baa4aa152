package org.apache.polaris.core.storage.gcp;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.storage.AccessConfig;
import org.apache.polaris.core.storage.PolarisStorageIntegration;
import org.apache.polaris.core.storage.StorageAccessProperty;
import org.apache.polaris.core.storage.StorageLocation;

/**
 * Vends GCS access tokens downscoped to the requested locations with a Credential Access Boundary,
 * exchanged at the Google security token service. The source token is the service's own token.
 */
public class GcpCredentialsStorageIntegration extends PolarisStorageIntegration<GcpStorageConfigurationInfo> {
  static final URI DEFAULT_STS_ENDPOINT = URI.create("https://sts.googleapis.com/v1/token");
  private static final ObjectMapper MAPPER = new ObjectMapper();
  private static final String TOKEN_TYPE_ACCESS_TOKEN = "urn:ietf:params:oauth:token-type:access_token";

  private final Supplier<SourceToken> sourceToken;
  private final HttpClient httpClient;
  private final URI stsEndpoint;
  private final Clock clock;

  /** The service's own GCP access token and its expiry. */
  public record SourceToken(String token, Instant expiresAt) {}

  /**
   * @param sourceToken the token to downscope; called for every request
   * @param stsEndpoint the token exchange endpoint of the Google security token service
   */
  public GcpCredentialsStorageIntegration(
      GcpStorageConfigurationInfo config,
      Supplier<SourceToken> sourceToken,
      HttpClient httpClient,
      URI stsEndpoint,
      Clock clock) {
    super(config, GcpCredentialsStorageIntegration.class.getName());
    this.sourceToken = sourceToken;
    this.httpClient = httpClient;
    this.stsEndpoint = stsEndpoint;
    this.clock = clock;
  }

  public GcpCredentialsStorageIntegration(
      GcpStorageConfigurationInfo config, Supplier<SourceToken> sourceToken, Clock clock) {
    this(config, sourceToken, HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(10)).build(), DEFAULT_STS_ENDPOINT, clock);
  }

  @Override
  public AccessConfig getSubscopedCreds(
      RealmConfig realmConfig,
      boolean allowListOperation,
      Set<String> allowedReadLocations,
      Set<String> allowedWriteLocations,
      Optional<String> refreshCredentialsEndpoint) {
    SourceToken source = sourceToken.get();
    String boundary = accessBoundary(allowListOperation, allowedReadLocations, allowedWriteLocations);
    JsonNode response = exchange(source.token(), boundary);
    String token = response.path("access_token").asText(null);
    if (token == null) {
      throw new IllegalStateException("The Google security token service returned no access token");
    }
    Instant expiresAt =
        response.has("expires_in")
            ? clock.instant().plusSeconds(response.get("expires_in").asLong())
            : source.expiresAt();
    AccessConfig.Builder accessConfig = AccessConfig.builder().put(StorageAccessProperty.GCS_ACCESS_TOKEN, token);
    if (expiresAt != null) {
      String millis = String.valueOf(expiresAt.toEpochMilli());
      accessConfig.put(StorageAccessProperty.GCS_ACCESS_TOKEN_EXPIRES_AT, millis);
      accessConfig.put(StorageAccessProperty.EXPIRATION_TIME, millis);
    }
    refreshCredentialsEndpoint.ifPresent(
        endpoint -> accessConfig.put(StorageAccessProperty.GCS_REFRESH_CREDENTIALS_ENDPOINT, endpoint));
    return accessConfig.build();
  }

  private JsonNode exchange(String subjectToken, String accessBoundary) {
    Map<String, String> form = new LinkedHashMap<>();
    form.put("grant_type", "urn:ietf:params:oauth:grant-type:token-exchange");
    form.put("subject_token_type", TOKEN_TYPE_ACCESS_TOKEN);
    form.put("requested_token_type", TOKEN_TYPE_ACCESS_TOKEN);
    form.put("subject_token", subjectToken);
    form.put("options", accessBoundary);
    String body =
        form.entrySet().stream()
            .map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
            .collect(Collectors.joining("&"));
    HttpRequest request =
        HttpRequest.newBuilder(stsEndpoint)
            .timeout(Duration.ofSeconds(30))
            .header("Content-Type", "application/x-www-form-urlencoded")
            .POST(HttpRequest.BodyPublishers.ofString(body))
            .build();
    try {
      HttpResponse<String> response = httpClient.send(request, HttpResponse.BodyHandlers.ofString());
      if (response.statusCode() != 200) {
        throw new IllegalStateException(
            "Downscoping the GCS token failed with HTTP " + response.statusCode() + ": " + response.body());
      }
      return MAPPER.readTree(response.body());
    } catch (IOException e) {
      throw new UncheckedIOException("Cannot reach the Google security token service", e);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      throw new IllegalStateException("Interrupted while downscoping the GCS token", e);
    }
  }

  /**
   * The Credential Access Boundary: per bucket, object reads (and listing) below the locations,
   * and object writes below the write locations.
   */
  static String accessBoundary(boolean allowList, Set<String> readLocations, Set<String> writeLocations) {
    Map<String, Set<String>> readPaths = new LinkedHashMap<>();
    Map<String, Set<String>> writePaths = new LinkedHashMap<>();
    Set<String> all = new LinkedHashSet<>(readLocations == null ? Set.of() : readLocations);
    if (writeLocations != null) {
      all.addAll(writeLocations);
      writeLocations.forEach(l -> add(writePaths, l));
    }
    all.forEach(l -> add(readPaths, l));

    ObjectNode root = MAPPER.createObjectNode();
    ArrayNode rules = root.putObject("accessBoundary").putArray("accessBoundaryRules");
    readPaths.forEach(
        (bucket, paths) -> {
          List<String> conditions = new ArrayList<>();
          paths.forEach(path -> conditions.add(objectCondition(bucket, path)));
          List<String> permissions = new ArrayList<>(List.of("inRole:roles/storage.legacyObjectReader", "inRole:roles/storage.objectViewer"));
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
    return root.toString();
  }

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

  private static String objectCondition(String bucket, String path) {
    return "resource.name.startsWith('projects/_/buckets/" + bucket + "/objects/" + path + "')";
  }

  private static void addRule(ArrayNode rules, String bucket, List<String> permissions, List<String> conditions) {
    ObjectNode rule = rules.addObject();
    rule.put("availableResource", "//storage.googleapis.com/projects/_/buckets/" + bucket);
    ArrayNode permissionArray = rule.putArray("availablePermissions");
    permissions.forEach(permissionArray::add);
    rule.putObject("availabilityCondition").put("expression", String.join(" || ", conditions));
  }
}
