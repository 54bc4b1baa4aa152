package org.apache.polaris.service.metrics;

import io.smallrye.config.ConfigMapping;
import io.smallrye.config.WithDefault;
import jakarta.validation.constraints.Min;
import java.util.Map;

/** Metrics settings ({@code polaris.metrics}). */
@ConfigMapping(prefix = "polaris.metrics")
public interface MetricsConfiguration {

  /** Common tags added to all metrics. */
  Map<String, String> tags();

  /** The realm id tag. */
  RealmIdTag realmIdTag();

  /** The user principal tag. */
  UserPrincipalTag userPrincipalTag();

  /** Settings of the realm id metric tag. */
  interface RealmIdTag {

    /** Whether API metrics carry the realm id tag. */
    @WithDefault("false")
    boolean enableInApiMetrics();

    /** Whether HTTP server metrics carry the realm id tag. */
    @WithDefault("false")
    boolean enableInHttpMetrics();

    /** Maximum number of distinct realm id tag values in HTTP server metrics. */
    @WithDefault("100")
    @Min(1)
    int httpMetricsMaxCardinality();
  }

  /** Settings of the user principal metric tag. */
  interface UserPrincipalTag {

    /** Whether API metrics carry the user principal tag. */
    @WithDefault("false")
    boolean enableInApiMetrics();
  }
}
