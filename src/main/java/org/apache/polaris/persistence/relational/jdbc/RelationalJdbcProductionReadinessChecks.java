/*
 * Produces the production-readiness verdict for the JDBC metastore. Any other metastore factory
 * passes at once. Otherwise the check opens one connection to read the database product name. An
 * embedded engine, or a failure to connect, each yields a single error that names the
 * configuration key to change.
 */
package org.apache.polaris.persistence.relational.jdbc;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Instance;
import jakarta.enterprise.inject.Produces;
import java.sql.Connection;
import java.util.Locale;
import javax.sql.DataSource;
import org.apache.polaris.core.config.ProductionReadinessCheck;
import org.apache.polaris.core.config.ProductionReadinessCheck.Error;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;

/** Production-readiness check of the relational JDBC persistence. */
@ApplicationScoped
public class RelationalJdbcProductionReadinessChecks {

  public RelationalJdbcProductionReadinessChecks() {}

  /**
   * When the relational-jdbc metastore is in use: flags an embedded/test database (H2, Derby,
   * HSQLDB) and a datasource that cannot be reached.
   */
  @Produces
  public ProductionReadinessCheck checkRelationalJdbc(
      MetaStoreManagerFactory metaStoreManagerFactory,
      Instance<DataSource> dataSource,
      RelationalJdbcConfiguration relationalJdbcConfiguration) {
    // If the factory is not the JDBC one, this datasource does not back the metastore, so nothing
    // is probed and the check passes.
    if (!(metaStoreManagerFactory instanceof JdbcMetaStoreManagerFactory)) {
      return ProductionReadinessCheck.OK;
    }
    // Try-with-resources closes the probe connection on every return path, including the early
    // error return for an embedded engine.
    try (Connection connection = dataSource.get().getConnection()) {
      String product = connection.getMetaData().getDatabaseProductName();
      // Matching works on the lower-cased name, so a product name of "H2" or "Apache Derby" both
      // trip the check. A null name matches no marker and passes.
      String lower = product == null ? "" : product.toLowerCase(Locale.ROOT);
      if (lower.contains("h2") || lower.contains("derby") || lower.contains("hsql")) {
        return ProductionReadinessCheck.of(
            Error.of(
                "The current persistence (" + product + ") is intended for tests only.",
                "quarkus.datasource.db-kind"));
      }
      return ProductionReadinessCheck.OK;
    } catch (Exception e) {
      // This branch is reached when the datasource bean cannot be resolved and also when
      // connecting or reading metadata throws. The exception message is appended to the error
      // text.
      return ProductionReadinessCheck.of(
          Error.of(
              "The relational-jdbc metastore's datasource cannot be used: " + e.getMessage(),
              "quarkus.datasource.jdbc.url"));
    }
  }
}
