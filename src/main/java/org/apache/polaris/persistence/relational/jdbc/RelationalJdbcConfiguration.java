package org.apache.polaris.persistence.relational.jdbc;

import java.util.Optional;

/** Retry settings of the relational JDBC persistence. */
public interface RelationalJdbcConfiguration {

  /** Maximum number of retries of a failed operation. */
  Optional<Integer> maxRetries();

  /** Maximum total time, in milliseconds, spent retrying an operation. */
  Optional<Long> maxDurationInMs();

  /** Delay, in milliseconds, before the first retry. */
  Optional<Long> initialDelayInMs();
}
