package org.apache.polaris.persistence.relational.jdbc;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Supplier;
import javax.sql.DataSource;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Plain JDBC access to the relational persistence's database: schema scripts, parameterised
 * statements and the retry of transactions that failed on a serialization conflict or deadlock
 * (settings of {@link RelationalJdbcConfiguration}).
 */
public class DatasourceOperations {
  private static final Logger LOGGER = LoggerFactory.getLogger(DatasourceOperations.class);

  /** Resource holding the schema (PostgreSQL dialect). */
  public static final String SCHEMA_RESOURCE = "postgres/schema-v1.sql";

  static final int DEFAULT_MAX_RETRIES = 5;
  static final long DEFAULT_MAX_DURATION_MS = 5_000;
  static final long DEFAULT_INITIAL_DELAY_MS = 100;

  /** SQL states worth retrying the whole transaction for. */
  private static final List<String> RETRYABLE_SQL_STATES =
      List.of(
          "40001", // serialization_failure
          "40P01"); // deadlock_detected (PostgreSQL)

  private final DataSource dataSource;
  private final int maxRetries;
  private final long maxDurationMs;
  private final long initialDelayMs;

  public DatasourceOperations(DataSource dataSource, RelationalJdbcConfiguration configuration) {
    this.dataSource = dataSource;
    this.maxRetries =
        configuration == null ? DEFAULT_MAX_RETRIES : configuration.maxRetries().orElse(DEFAULT_MAX_RETRIES);
    this.maxDurationMs =
        configuration == null
            ? DEFAULT_MAX_DURATION_MS
            : configuration.maxDurationInMs().orElse(DEFAULT_MAX_DURATION_MS);
    this.initialDelayMs =
        configuration == null
            ? DEFAULT_INITIAL_DELAY_MS
            : configuration.initialDelayInMs().orElse(DEFAULT_INITIAL_DELAY_MS);
  }

  public DataSource getDataSource() {
    return dataSource;
  }

  /** A JDBC step that may throw {@link SQLException}. */
  @FunctionalInterface
  public interface SqlFunction<T> {
    T apply(Connection connection) throws SQLException;
  }

  /** Maps the current row of a result set. */
  @FunctionalInterface
  public interface RowMapper<T> {
    T map(ResultSet resultSet) throws SQLException;
  }

  /** A {@link SQLException} passed through code that cannot throw checked exceptions. */
  public static class JdbcException extends RuntimeException {
    public JdbcException(String message, SQLException cause) {
      super(message + ": " + cause.getMessage(), cause);
    }

    public SQLException getSqlException() {
      return (SQLException) getCause();
    }
  }

  /** Runs {@code body} on a fresh connection in auto-commit mode. */
  public <T> T withConnection(SqlFunction<T> body) {
    try (Connection connection = dataSource.getConnection()) {
      return body.apply(connection);
    } catch (SQLException e) {
      throw new JdbcException("Database operation failed", e);
    }
  }

  /** Name of the database product, e.g. {@code PostgreSQL}. */
  public String getDatabaseProductName() {
    return withConnection(c -> c.getMetaData().getDatabaseProductName());
  }

  /** Executes the statements of a classpath SQL script in one transaction. */
  public void executeScript(String resource) {
    List<String> statements = splitStatements(readResource(resource));
    withConnection(
        connection -> {
          boolean autoCommit = connection.getAutoCommit();
          connection.setAutoCommit(false);
          try (Statement statement = connection.createStatement()) {
            for (String sql : statements) {
              statement.execute(sql);
            }
            connection.commit();
          } catch (SQLException | RuntimeException e) {
            connection.rollback();
            throw e;
          } finally {
            connection.setAutoCommit(autoCommit);
          }
          return null;
        });
    LOGGER.debug("Executed {} statements of {}", statements.size(), resource);
  }

  private static String readResource(String resource) {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    if (loader == null) {
      loader = DatasourceOperations.class.getClassLoader();
    }
    try (InputStream in = loader.getResourceAsStream(resource)) {
      if (in == null) {
        throw new IllegalStateException("SQL script not found on the classpath: " + resource);
      }
      return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException e) {
      throw new IllegalStateException("Cannot read SQL script " + resource, e);
    }
  }

  /** Splits a script on {@code ;} after removing {@code --} comments (no quoted semicolons). */
  static List<String> splitStatements(String script) {
    StringBuilder withoutComments = new StringBuilder();
    for (String line : script.split("\n")) {
      int comment = line.indexOf("--");
      withoutComments.append(comment >= 0 ? line.substring(0, comment) : line).append('\n');
    }
    List<String> statements = new ArrayList<>();
    for (String part : withoutComments.toString().split(";")) {
      if (!part.isBlank()) {
        statements.add(part.strip());
      }
    }
    return statements;
  }

  /** Executes an INSERT, UPDATE or DELETE; returns the update count. */
  public static int update(Connection connection, String sql, Object... params) throws SQLException {
    try (PreparedStatement statement = connection.prepareStatement(sql)) {
      bind(statement, params);
      return statement.executeUpdate();
    }
  }

  /** Executes a query and maps every row. */
  public static <T> List<T> query(Connection connection, String sql, RowMapper<T> mapper, Object... params)
      throws SQLException {
    try (PreparedStatement statement = connection.prepareStatement(sql)) {
      bind(statement, params);
      try (ResultSet rs = statement.executeQuery()) {
        List<T> result = new ArrayList<>();
        while (rs.next()) {
          result.add(mapper.map(rs));
        }
        return result;
      }
    }
  }

  private static void bind(PreparedStatement statement, Object... params) throws SQLException {
    for (int i = 0; i < params.length; i++) {
      statement.setObject(i + 1, params[i]);
    }
  }

  /** True if the failure is a serialization conflict or deadlock, i.e. worth a retry. */
  public static boolean isRetryable(Throwable failure) {
    for (Throwable t = failure; t != null; t = t.getCause()) {
      if (t instanceof SQLException sql) {
        for (SQLException e = sql; e != null; e = e.getNextException()) {
          if (e.getSQLState() != null && RETRYABLE_SQL_STATES.contains(e.getSQLState())) {
            return true;
          }
        }
      }
      if (t.getCause() == t) {
        break;
      }
    }
    return false;
  }

  /**
   * Runs {@code operation} (a whole transaction) and runs it again when it fails with a retryable
   * error: at most {@code max-retries} more times, within {@code max-duration-in-ms}, waiting
   * {@code initial-delay-in-ms} doubled at each retry (with jitter).
   */
  public <T> T withRetries(Supplier<T> operation) {
    long start = System.currentTimeMillis();
    long delay = Math.max(1, initialDelayMs);
    for (int attempt = 0; ; attempt++) {
      try {
        return operation.get();
      } catch (RuntimeException e) {
        long elapsed = System.currentTimeMillis() - start;
        if (!isRetryable(e) || attempt >= maxRetries || elapsed + delay > maxDurationMs) {
          throw e;
        }
        LOGGER.debug("Retrying transaction after retryable failure (attempt {}): {}", attempt + 1, e.getMessage());
        try {
          Thread.sleep(delay / 2 + ThreadLocalRandom.current().nextLong(delay / 2 + 1));
        } catch (InterruptedException ie) {
          Thread.currentThread().interrupt();
          throw e;
        }
        delay *= 2;
      }
    }
  }
}
