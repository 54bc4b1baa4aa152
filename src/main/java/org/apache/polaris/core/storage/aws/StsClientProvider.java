package org.apache.polaris.core.storage.aws;

import java.net.URI;
import java.util.Optional;
import software.amazon.awssdk.services.sts.StsClient;

/** Provides STS clients per endpoint and region. */
public interface StsClientProvider {

  /** An STS client for the destination; clients may be shared and must not be closed. */
  StsClient stsClient(StsDestination destination);

  /**
   * Where STS requests go.
   *
   * @param endpoint a custom STS endpoint, empty for the AWS default
   * @param region the signing region, empty for the SDK default
   */
  record StsDestination(Optional<URI> endpoint, Optional<String> region) {
    public StsDestination {
      endpoint = endpoint == null ? Optional.empty() : endpoint;
      region = region == null ? Optional.empty() : region.filter(r -> !r.isBlank());
    }

    public static StsDestination of(URI endpoint, String region) {
      return new StsDestination(Optional.ofNullable(endpoint), Optional.ofNullable(region));
    }
  }
}
