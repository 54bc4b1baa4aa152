package org.apache.polaris.service.storage;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithName;
import java.time.Duration;
import java.util.Optional;
import org.apache.polaris.service.storage.aws.S3AccessConfig;

/** Storage access settings ({@code polaris.storage}). */
@ConfigMapping(prefix = "polaris.storage")
public interface StorageConfiguration extends S3AccessConfig {

  /** Static AWS access key id; the default AWS credentials chain is used when absent. */
  @WithName("aws.access-key")
  Optional<String> awsAccessKey();

  /** Static AWS secret access key; the default AWS credentials chain is used when absent. */
  @WithName("aws.secret-key")
  Optional<String> awsSecretKey();

  /** Static GCP access token; application default credentials are used when absent. */
  @WithName("gcp.token")
  Optional<String> gcpAccessToken();

  /** Lifespan of the static GCP access token. */
  @WithName("gcp.lifespan")
  Optional<Duration> gcpAccessTokenLifespan();
}
