package org.apache.polaris.service.metrics;

import io.micrometer.core.instrument.Tags;
import io.quarkus.micrometer.runtime.HttpServerMetricsTagsContributor;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;
import org.apache.polaris.core.context.RealmContext;
import org.apache.polaris.service.context.RealmContextFilter;

/**
 * Adds the {@value #TAG_REALM} tag to the HTTP server metrics ({@code http.server.requests}) when
 * {@code polaris.metrics.realm-id-tag.enable-in-http-metrics} is true.
 *
 * <p>Request-scoped beans are not available when the metrics are recorded, so the realm is read
 * from the local data of the request's Vert.x context, where {@link RealmContextFilter} stores the
 * resolved {@link RealmContext} under {@link RealmContextFilter#REALM_CONTEXT_KEY}. Requests whose
 * realm was not resolved get an empty tag value, so that all meters of the same name keep the same
 * tag keys (as Prometheus requires). The number of distinct values is capped by {@link
 * MeterFilterProducer#maxRealmIdTagsInHttpMetricsFilter()}.
 */
@ApplicationScoped
public class RealmIdTagContributor implements HttpServerMetricsTagsContributor {

  /** Name of the realm id tag. */
  public static final String TAG_REALM = "realm_id";

  /** Tag value used when the realm of the request is unknown. */
  public static final String UNKNOWN_REALM = "";

  @Inject MetricsConfiguration metricsConfiguration;

  @Override
  public Tags contribute(HttpServerMetricsTagsContributor.Context context) {
    if (!metricsConfiguration.realmIdTag().enableInHttpMetrics()) {
      return Tags.empty();
    }
    Object realmContext = null;
    try {
      realmContext = context.requestContextLocalData(RealmContextFilter.REALM_CONTEXT_KEY);
    } catch (RuntimeException e) {
      // no Vert.x context for this request (should not happen for HTTP server requests)
    }
    String realmId =
        realmContext instanceof RealmContext rc && rc.getRealmIdentifier() != null
            ? rc.getRealmIdentifier()
            : UNKNOWN_REALM;
    return Tags.of(TAG_REALM, realmId);
  }
}
