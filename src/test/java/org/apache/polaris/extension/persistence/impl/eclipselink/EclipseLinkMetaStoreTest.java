/*
 * Copies the persistence.xml bundled on the classpath into a fresh temporary file, with the
 * database URL pointed at the test database. It then runs the shared backend check with
 * EclipseLink factories that read that file. Every factory from the supplier shares one
 * configuration object, so the "restarted" factory opens the same file and database.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Clock;
import java.util.Optional;
import org.apache.polaris.core.PolarisDefaultDiagServiceImpl;
import org.apache.polaris.core.persistence.PostgresBackendCheck;
import org.junit.jupiter.api.Test;

/** The EclipseLink metastore on the PostgreSQL database polaris_test_el (see .ci/run). */
class EclipseLinkMetaStoreTest {

  @Test
  void realmLifecycleOnPostgres() throws IOException {
    // a configuration file, as polaris.persistence.eclipselink.configuration-file names it: the bundled unit on the test DB
    Path file = Files.createTempDirectory("el-test").resolve("conf/persistence.xml");
    // The temporary directory is new, so the conf subdirectory has to be created before the file
    // is written.
    Files.createDirectories(file.getParent());
    try (InputStream in = EclipseLinkMetaStoreTest.class.getResourceAsStream("/META-INF/persistence.xml")) {
      // The closing quote is part of the match, so only a URL ending exactly in "/polaris" is
      // rewritten.
      Files.writeString(file, new String(in.readAllBytes(), StandardCharsets.UTF_8)
          .replace("localhost:5432/polaris\"", "localhost:5432/polaris_test_el\""));
    }
    // Only the file and unit name are overridden; every other setting keeps its default from the
    // interface.
    EclipseLinkConfiguration configuration = new EclipseLinkConfiguration() {
      @Override
      public Optional<Path> configurationFile() {
        return Optional.of(file);
      }

      @Override
      public String persistenceUnit() {
        return "polaris";
      }
    };
    PostgresBackendCheck.check(() -> {
      // Each supplier call builds a new factory, as a restart would, but with the same clock type
      // and configuration.
      EclipseLinkPolarisMetaStoreManagerFactory factory =
          new EclipseLinkPolarisMetaStoreManagerFactory(Clock.systemUTC(), new PolarisDefaultDiagServiceImpl());
      // The configuration is assigned straight to the field, as injection would set it, rather
      // than passed to the constructor.
      factory.eclipseLinkConfiguration = configuration;
      return factory;
    });
  }
}
