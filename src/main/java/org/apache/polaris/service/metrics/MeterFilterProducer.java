/*
 * Supplies two singleton Micrometer meter filters built from the Polaris metrics configuration.
 * One stamps the configured common tags on every meter; the other caps how many distinct realm id
 * tag values the HTTP server request meters may take.
 */
package org.apache.polaris.service.metrics;

import io.micrometer.core.instrument.Meter;
import io.micrometer.core.instrument.Tag;
import io.micrometer.core.instrument.config.MeterFilter;
import io.micrometer.core.instrument.config.MeterFilterReply;
import io.quarkus.micrometer.runtime.binder.HttpBinderConfiguration;
import jakarta.enterprise.inject.Produces;
import jakarta.inject.Inject;
import jakarta.inject.Singleton;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Produces the Micrometer {@link MeterFilter}s configured by {@code polaris.metrics.*}. */
public class MeterFilterProducer {

  private static final Logger LOGGER = LoggerFactory.getLogger(MeterFilterProducer.class);

  /**
   * Supplies the HTTP server request meter name, so the cap applies to whatever name Quarkus is
   * configured to use.
   */
  @Inject HttpBinderConfiguration binderConfiguration;

  @Inject MetricsConfiguration metricsConfiguration;

  /** Adds the tags of {@code polaris.metrics.tags.<name>=<value>} to every meter. */
  @Produces
  @Singleton
  public MeterFilter commonTagsFilter() {
    // An empty tag map yields an empty list and so a filter that adds no tags.
    List<Tag> tags =
        metricsConfiguration.tags().entrySet().stream()
            .map(e -> Tag.of(e.getKey(), e.getValue()))
            .toList();
    return MeterFilter.commonTags(tags);
  }

  /**
   * Limits the number of distinct {@value RealmIdTagContributor#TAG_REALM} values of the HTTP
   * server metrics to {@code polaris.metrics.realm-id-tag.http-metrics-max-cardinality}; meters
   * with further values are not recorded (a warning is logged once).
   */
  @Produces
  @Singleton
  public MeterFilter maxRealmIdTagsInHttpMetricsFilter() {
    String meterName = binderConfiguration.getHttpServerRequestsName();
    int maxCardinality = metricsConfiguration.realmIdTag().httpMetricsMaxCardinality();
    MeterFilter denyAndWarnOnce =
        new MeterFilter() {
          // compareAndSet lets exactly one thread, the first to reach the cap, log the warning for
          // the lifetime of this filter, while every call still denies the meter.
          private final AtomicBoolean warned = new AtomicBoolean();

          @Override
          public MeterFilterReply accept(Meter.Id id) {
            if (warned.compareAndSet(false, true)) {
              LOGGER.warn(
                  "More than {} distinct values of tag '{}' in metric '{}': HTTP requests of"
                      + " further realms are not recorded; consider raising"
                      + " polaris.metrics.realm-id-tag.http-metrics-max-cardinality",
                  maxCardinality,
                  RealmIdTagContributor.TAG_REALM,
                  meterName);
            }
            return MeterFilterReply.DENY;
          }
        };
    // Micrometer applies this to meters whose name starts with meterName: with a cap of 2, realms
    // a and b are recorded, and the first meter carrying a third value c is handed to
    // denyAndWarnOnce and dropped.
    return MeterFilter.maximumAllowableTags(
        meterName, RealmIdTagContributor.TAG_REALM, maxCardinality, denyAndWarnOnce);
  }
}
