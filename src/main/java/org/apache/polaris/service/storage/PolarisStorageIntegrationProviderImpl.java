/*
 * The constructor resolves the service's own credentials once. AWS keys become an optional static
 * provider. GCP credentials become a supplier that either returns one fixed token or calls for
 * application default credentials each time it is used. getStorageIntegrationForConfig builds a
 * new integration on each call, picked by the configuration's storage type, and hands it the
 * matching configuration plus the shared STS provider, credentials or clock. Local file storage
 * gets an integration that vends no credentials.
 */
package org.apache.polaris.service.storage;

import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.util.Date;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;
import org.apache.polaris.core.config.RealmConfig;
import org.apache.polaris.core.storage.AccessConfig;
import org.apache.polaris.core.storage.FileStorageConfigurationInfo;
import org.apache.polaris.core.storage.PolarisStorageConfigurationInfo;
import org.apache.polaris.core.storage.PolarisStorageIntegration;
import org.apache.polaris.core.storage.PolarisStorageIntegrationProvider;
import org.apache.polaris.core.storage.aws.AwsCredentialsStorageIntegration;
import org.apache.polaris.core.storage.aws.AwsStorageConfigurationInfo;
import org.apache.polaris.core.storage.aws.StsClientProvider;
import org.apache.polaris.core.storage.azure.AzureCredentialsStorageIntegration;
import org.apache.polaris.core.storage.azure.AzureStorageConfigurationInfo;
import org.apache.polaris.core.storage.gcp.GcpCredentialsStorageIntegration;
import org.apache.polaris.core.storage.gcp.GcpStorageConfigurationInfo;
import software.amazon.awssdk.auth.credentials.AwsBasicCredentials;
import software.amazon.awssdk.auth.credentials.AwsCredentialsProvider;
import software.amazon.awssdk.auth.credentials.StaticCredentialsProvider;

/**
 * Creates the storage integration for a storage configuration, with the service's own storage
 * credentials from {@code polaris.storage.*}: for S3 the credentials calling STS (static keys, else
 * the AWS SDK's default chain), for GCS the credentials to downscope ({@code polaris.storage.gcp.token},
 * else Google's application default credentials).
 */
@ApplicationScoped
public class PolarisStorageIntegrationProviderImpl implements PolarisStorageIntegrationProvider {
  /** Lifespan assumed for {@code polaris.storage.gcp.token} when none is configured. */
  static final Duration DEFAULT_GCP_TOKEN_LIFESPAN = Duration.ofHours(1);

  private final StsClientProvider stsClientProvider;
  /**
   * Empty when neither AWS key is set; the constructor refuses one key without the other.
   */
  private final Optional<AwsCredentialsProvider> stsCredentials;
  /**
   * A supplier, so application default credentials are requested only when something calls it, not
   * at startup.
   */
  private final Supplier<GoogleCredentials> gcpCredentials;
  private final Clock clock;

  /** For client proxies only. */
  protected PolarisStorageIntegrationProviderImpl() {
    this.stsClientProvider = null;
    this.stsCredentials = Optional.empty();
    this.gcpCredentials = null;
    // Clock and AWS credentials get non-null defaults here; the other fields stay null.
    this.clock = Clock.systemUTC();
  }

  @Inject
  public PolarisStorageIntegrationProviderImpl(
      StorageConfiguration storageConfiguration, StsClientProvider stsClientProvider, Clock clock) {
    this.stsClientProvider = stsClientProvider;
    this.clock = clock;
    this.stsCredentials = awsCredentials(storageConfiguration);
    Optional<String> token = storageConfiguration.gcpAccessToken();
    if (token.isPresent()) {
      // The configured token is taken to be fresh when the service starts.
      Instant expiresAt =
          clock.instant().plus(storageConfiguration.gcpAccessTokenLifespan().orElse(DEFAULT_GCP_TOKEN_LIFESPAN));
      GoogleCredentials credentials = GoogleCredentials.create(new AccessToken(token.get(), Date.from(expiresAt)));
      // The same credentials object is returned on every call, so its expiry is fixed at startup.
      this.gcpCredentials = () -> credentials;
    } else {
      this.gcpCredentials =
          () -> {
            try {
              // Invoked anew on each supplier call rather than once in the constructor.
              return GoogleCredentials.getApplicationDefault();
            } catch (IOException e) {
              // Supplier.get cannot throw checked exceptions, so the IOException is wrapped with
              // its message and cause kept.
              throw new UncheckedIOException(e.getMessage(), e);
            }
          };
    }
  }

  private static Optional<AwsCredentialsProvider> awsCredentials(StorageConfiguration storageConfiguration) {
    Optional<String> accessKey = storageConfiguration.awsAccessKey();
    Optional<String> secretKey = storageConfiguration.awsSecretKey();
    // Example: access key set but secret key missing compares true with false and fails at
    // startup. Both set or both unset pass.
    if (accessKey.isPresent() != secretKey.isPresent()) {
      throw new IllegalArgumentException(
          "polaris.storage.aws.access-key and polaris.storage.aws.secret-key must be set together");
    }
    // Both keys absent gives an empty Optional. secretKey.get() cannot fail here because the check
    // above makes it present whenever accessKey is.
    return accessKey.map(
        key -> StaticCredentialsProvider.create(AwsBasicCredentials.create(key, secretKey.get())));
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends PolarisStorageConfigurationInfo> PolarisStorageIntegration<T> getStorageIntegrationForConfig(
      PolarisStorageConfigurationInfo config) {
    // A null configuration yields null, not an exception.
    if (config == null) {
      return null;
    }
    PolarisStorageIntegration<?> integration =
        switch (config.getStorageType()) {
          case S3 ->
              new AwsCredentialsStorageIntegration(
                  (AwsStorageConfigurationInfo) config, stsClientProvider, stsCredentials);
          case GCS -> new GcpCredentialsStorageIntegration((GcpStorageConfigurationInfo) config, gcpCredentials);
          case AZURE -> new AzureCredentialsStorageIntegration((AzureStorageConfigurationInfo) config, clock);
          case FILE -> new FileStorageIntegration((FileStorageConfigurationInfo) config);
        };
    // Nothing checks that the caller's T matches the storage type; a mismatch appears only where
    // the result is used as T.
    return (PolarisStorageIntegration<T>) integration;
  }

  /** Local files need no credentials. */
  static final class FileStorageIntegration extends PolarisStorageIntegration<FileStorageConfigurationInfo> {
    FileStorageIntegration(FileStorageConfigurationInfo config) {
      // The integration's name is its class name.
      super(config, FileStorageIntegration.class.getName());
    }

    @Override
    public AccessConfig getSubscopedCreds(
        RealmConfig realmConfig,
        boolean allowListOperation,
        Set<String> allowedReadLocations,
        Set<String> allowedWriteLocations,
        Optional<String> refreshCredentialsEndpoint) {
      // Ignores the realm, list flag, locations and refresh endpoint, so file storage gets the
      // same empty access config for any request.
      return AccessConfig.empty();
    }
  }
}
