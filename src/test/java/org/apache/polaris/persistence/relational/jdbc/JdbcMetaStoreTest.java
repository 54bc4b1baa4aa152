/*
 * Runs the shared backend check against the relational-jdbc factory, building each factory by
 * hand. Each one gets its own PostgreSQL data source for the test database, wrapped in a JDK proxy
 * that acts as a CDI Instance. The check calls the supplier twice, so two independent factories
 * and data sources reach the same database.
 */
package org.apache.polaris.persistence.relational.jdbc;

import jakarta.enterprise.inject.Instance;
import java.lang.reflect.Proxy;
import java.time.Clock;
import java.util.List;
import javax.sql.DataSource;
import org.apache.polaris.core.PolarisDefaultDiagServiceImpl;
import org.apache.polaris.core.persistence.PostgresBackendCheck;
import org.junit.jupiter.api.Test;
import org.postgresql.ds.PGSimpleDataSource;

/** The relational-jdbc metastore on the PostgreSQL database polaris_test_jdbc (see .ci/run). */
class JdbcMetaStoreTest {

  @Test
  void realmLifecycleOnPostgres() {
    PostgresBackendCheck.check(JdbcMetaStoreTest::factory);
  }

  /** Wired as the bean does: fields assigned directly, the datasource through an Instance. */
  @SuppressWarnings("unchecked")
  private static JdbcMetaStoreManagerFactory factory() {
    // A new data source is made for each factory, so the second factory shares nothing in memory
    // with the first.
    PGSimpleDataSource ds = new PGSimpleDataSource();
    ds.setUrl("jdbc:postgresql://localhost:5432/polaris_test_jdbc");
    ds.setUser("polaris");
    ds.setPassword("polaris");
    JdbcMetaStoreManagerFactory factory = new JdbcMetaStoreManagerFactory();
    factory.clock = Clock.systemUTC();
    factory.diagnostics = new PolarisDefaultDiagServiceImpl();
    // The proxy implements only Instance and answers by method name alone, whatever the arguments.
    factory.dataSource = (Instance<DataSource>) Proxy.newProxyInstance(
        Instance.class.getClassLoader(), new Class<?>[] {Instance.class},
        (proxy, method, args) -> switch (method.getName()) {
          // get and iterator both hand out the one data source, and resolution checks report
          // exactly one satisfied bean.
          case "get" -> ds;
          case "isResolvable" -> true;
          case "isUnsatisfied", "isAmbiguous" -> false;
          case "iterator" -> List.of(ds).iterator();
          // Any other Instance method throws with its name, so a factory that starts calling a new
          // method fails visibly.
          default -> throw new UnsupportedOperationException(method.getName());
        });
    return factory;
  }
}
