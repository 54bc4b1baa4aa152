package org.apache.polaris.service.storage.aws;

import java.time.Duration;
import java.util.Optional;
import java.util.OptionalInt;

/** HTTP client and STS client pool settings used to access AWS. */
public interface S3AccessConfig {

  /** Maximum number of cached STS clients. */
  OptionalInt clientsCacheMaxSize();

  /** Maximum number of HTTP connections. */
  OptionalInt maxHttpConnections();

  /** HTTP read timeout. */
  Optional<Duration> readTimeout();

  /** HTTP connect timeout. */
  Optional<Duration> connectTimeout();

  /** Timeout for acquiring a connection from the pool. */
  Optional<Duration> connectionAcquisitionTimeout();

  /** Maximum idle time of a pooled connection. */
  Optional<Duration> connectionMaxIdleTime();

  /** Maximum lifetime of a pooled connection. */
  Optional<Duration> connectionTimeToLive();

  /** Whether the HTTP {@code Expect: 100-continue} handshake is used. */
  Optional<Boolean> expectContinueEnabled();
}
