/*
 * Contributes a production-readiness check that flags nothing unless the active metastore factory
 * is the EclipseLink one. It reports use of the bundled persistence.xml, then reads the unit
 * through the same unitProperties parsing the factory uses. An embedded test database in the
 * unit's URL is flagged, and a file the factory could not read is reported as severe.
 */
package org.apache.polaris.extension.persistence.impl.eclipselink;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.inject.Produces;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.apache.polaris.core.config.ProductionReadinessCheck;
import org.apache.polaris.core.config.ProductionReadinessCheck.Error;
import org.apache.polaris.core.persistence.MetaStoreManagerFactory;

/** Production-readiness check of the EclipseLink persistence. */
@ApplicationScoped
public class EclipseLinkProductionReadinessChecks {

  public EclipseLinkProductionReadinessChecks() {}

  /**
   * When the EclipseLink metastore is in use: flags the bundled persistence.xml (default database
   * and credentials), an embedded/test database and an unreadable configuration.
   */
  @Produces
  public ProductionReadinessCheck checkEclipseLink(
      MetaStoreManagerFactory metaStoreManagerFactory, EclipseLinkConfiguration eclipseLinkConfiguration) {
    // Any other metastore yields OK without reading the EclipseLink configuration.
    if (!(metaStoreManagerFactory instanceof EclipseLinkPolarisMetaStoreManagerFactory)) {
      return ProductionReadinessCheck.OK;
    }
    List<Error> errors = new ArrayList<>();
    // This finding and the URL check are independent, so a single result can carry both.
    if (eclipseLinkConfiguration.configurationFile().isEmpty()) {
      errors.add(
          Error.of(
              "The EclipseLink metastore uses the bundled persistence.xml (PostgreSQL at"
                  + " localhost:5432/polaris with default credentials).",
              "polaris.persistence.eclipselink.configuration-file"));
    }
    try {
      Map<String, String> properties =
          EclipseLinkPolarisMetaStoreManagerFactory.unitProperties(
              eclipseLinkConfiguration.configurationFile(), eclipseLinkConfiguration.persistenceUnit());
      // A unit without a JDBC URL reads as an empty string and passes. The prefix test is
      // case-insensitive, so JDBC:H2:mem:x is flagged too.
      String url = properties.getOrDefault(EclipseLinkPolarisMetaStoreManagerFactory.JDBC_URL, "");
      String lower = url.toLowerCase(Locale.ROOT);
      if (lower.startsWith("jdbc:h2") || lower.startsWith("jdbc:derby") || lower.startsWith("jdbc:hsqldb")) {
        errors.add(
            Error.of(
                "The EclipseLink persistence unit uses an embedded database (" + url
                    + "), intended for tests only.",
                "polaris.persistence.eclipselink.configuration-file"));
      }
    } catch (RuntimeException e) {
      // A parsing failure becomes a severe error, while any bundled-file error already added stays
      // in the result.
      errors.add(
          Error.ofSevere(
              "The EclipseLink configuration cannot be used: " + e.getMessage(),
              "polaris.persistence.eclipselink.configuration-file"));
    }
    return ProductionReadinessCheck.of(errors);
  }
}
