package org.apache.polaris.service.legacy;

import io.quarkus.vertx.http.ManagementInterface;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.event.Observes;
import org.eclipse.microprofile.config.Config;
import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the management endpoints of the former (Dropwizard-based) Polaris server working on the
 * management interface: {@value #LEGACY_HEALTHCHECK_PATH} is served by the Quarkus health endpoint
 * (by default {@code <quarkus.management.root-path>/health}, see {@code
 * quarkus.smallrye-health.root-path}) and {@value #LEGACY_METRICS_PATH} by the Prometheus metrics
 * endpoint (by default {@code <quarkus.management.root-path>/metrics}, see {@code
 * quarkus.micrometer.export.prometheus.path}). The requests are
 * re-routed internally, so clients (e.g. liveness probes) get the response directly, without a
 * redirect.
 */
@ApplicationScoped
public class LegacyManagementEndpoints {

  private static final Logger LOGGER = LoggerFactory.getLogger(LegacyManagementEndpoints.class);

  /** The legacy health check path. */
  public static final String LEGACY_HEALTHCHECK_PATH = "/healthcheck";

  /** The legacy metrics path. */
  public static final String LEGACY_METRICS_PATH = "/metrics";

  public void registerLegacyManagementRoutes(
      @Observes ManagementInterface managementInterface,
      @ConfigProperty(name = "quarkus.management.root-path") String quarkusManagementRootPath) {
    String rootPath = normalizeRootPath(quarkusManagementRootPath);
    Config config = ConfigProvider.getConfig();
    String healthPath =
        config.getOptionalValue("quarkus.smallrye-health.root-path", String.class).orElse("health");
    String metricsPath =
        config
            .getOptionalValue("quarkus.micrometer.export.prometheus.path", String.class)
            .orElse("metrics");
    reroute(managementInterface, LEGACY_HEALTHCHECK_PATH, resolve(rootPath, healthPath));
    reroute(managementInterface, LEGACY_METRICS_PATH, resolve(rootPath, metricsPath));
  }

  /** A relative endpoint path is below the management root path, an absolute one is not. */
  static String resolve(String rootPath, String endpointPath) {
    String path = endpointPath.trim();
    return path.startsWith("/") ? path : rootPath + "/" + path;
  }

  private static void reroute(ManagementInterface managementInterface, String from, String to) {
    if (from.equals(to)) {
      // the Quarkus endpoint is already served at the legacy path
      return;
    }
    managementInterface.router().get(from).handler(ctx -> ctx.reroute(to));
    LOGGER.debug("Legacy management endpoint {} served by {}", from, to);
  }

  /** {@code "/q/"} and {@code "q"} become {@code "/q"}; {@code "/"} becomes {@code ""}. */
  static String normalizeRootPath(String rootPath) {
    String path = rootPath == null ? "" : rootPath.trim();
    if (!path.startsWith("/")) {
      path = "/" + path;
    }
    while (path.endsWith("/")) {
      path = path.substring(0, path.length() - 1);
    }
    return path;
  }
}
