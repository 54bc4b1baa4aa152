/*
 * Builds, in a static initializer, one configuration source of fixed string defaults for Quarkus
 * runtime properties. The map is wrapped in a DefaultValuesConfigSource named "BuildTime RunTime
 * Fixed" with the highest possible ordinal, then in a DisableableConfigSource. configBuilder adds
 * that one shared instance to whatever SmallRyeConfigBuilder it is given, so every configuration
 * built this way sees the same values.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.smallrye.config.DefaultValuesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigSource;

public final class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder{

    /**
     * Set once when the class initializes, per class loader, and shared by every builder that
     * receives it; it is never replaced afterwards.
     */
    static final ConfigSource source;

    static {
        // A HashMap keeps one value per key, so a second put for the same property name would
        // silently replace the first. Every value is stored as a raw string and is converted to a
        // boolean, number, duration or size only when a property is read.
        Map runTimeDefaults = new HashMap();
        // The value is a bare number with no unit suffix, unlike the "30s"-style durations further
        // down, so its meaning depends on the consumer's type.
        runTimeDefaults.put("quarkus.analytics.timeout", "3000");
        runTimeDefaults.put("quarkus.application.name", "Apache Polaris Server (incubating)");
        runTimeDefaults.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        runTimeDefaults.put("quarkus.application.version", "1.1.0-incubating");
        runTimeDefaults.put("quarkus.datasource.dev-ui.allow-sql", "false");
        runTimeDefaults.put("quarkus.datasource.dev-ui.enabled", "true");
        runTimeDefaults.put("quarkus.datasource.devservices.reuse", "true");
        runTimeDefaults.put("quarkus.datasource.devservices.show-logs", "false");
        runTimeDefaults.put("quarkus.datasource.health-exclude", "false");
        runTimeDefaults.put("quarkus.datasource.health.enabled", "true");
        runTimeDefaults.put("quarkus.datasource.jdbc", "true");
        runTimeDefaults.put("quarkus.datasource.jdbc.telemetry", "false");
        runTimeDefaults.put("quarkus.datasource.jdbc.transactions", "enabled");
        runTimeDefaults.put("quarkus.datasource.metrics.enabled", "false");
        runTimeDefaults.put("quarkus.default-locale", "en_US");
        runTimeDefaults.put("quarkus.hibernate-validator.fail-fast", "false");
        runTimeDefaults.put("quarkus.hibernate-validator.method-validation.allow-multiple-cascaded-validation-on-return-values", "false");
        runTimeDefaults.put("quarkus.hibernate-validator.method-validation.allow-overriding-parameter-constraints", "false");
        runTimeDefaults.put("quarkus.hibernate-validator.method-validation.allow-parameter-constraints-on-parallel-methods", "false");
        runTimeDefaults.put("quarkus.http.auth.basic", "false");
        runTimeDefaults.put("quarkus.http.auth.form.enabled", "false");
        runTimeDefaults.put("quarkus.http.auth.proactive", "false");
        runTimeDefaults.put("quarkus.http.auth.propagate-security-identity", "false");
        runTimeDefaults.put("quarkus.http.compress-media-types", "application/json,text/html,text/plain");
        runTimeDefaults.put("quarkus.http.compressors", "gzip,deflate");
        runTimeDefaults.put("quarkus.http.enable-compression", "true");
        runTimeDefaults.put("quarkus.http.enable-decompression", "true");
        // The application root "/" and the non-application root "q" are stored separately; the
        // management root below is the absolute "/q".
        runTimeDefaults.put("quarkus.http.non-application-root-path", "q");
        runTimeDefaults.put("quarkus.http.root-path", "/");
        runTimeDefaults.put("quarkus.http.ssl.client-auth", "NONE");
        runTimeDefaults.put("quarkus.http.test-timeout", "30s");
        runTimeDefaults.put("quarkus.http.virtual", "false");
        runTimeDefaults.put("quarkus.jackson.accept-case-insensitive-enums", "false");
        runTimeDefaults.put("quarkus.jackson.fail-on-empty-beans", "true");
        runTimeDefaults.put("quarkus.jackson.fail-on-unknown-properties", "false");
        runTimeDefaults.put("quarkus.jackson.timezone", "UTC");
        runTimeDefaults.put("quarkus.jackson.write-dates-as-timestamps", "false");
        runTimeDefaults.put("quarkus.jackson.write-durations-as-timestamps", "true");
        runTimeDefaults.put("quarkus.live-reload.connect-timeout", "30s");
        runTimeDefaults.put("quarkus.live-reload.enabled", "true");
        runTimeDefaults.put("quarkus.live-reload.instrumentation", "false");
        runTimeDefaults.put("quarkus.live-reload.retry-interval", "2s");
        runTimeDefaults.put("quarkus.live-reload.retry-max-attempts", "10");
        // quarkus.locales and quarkus.default-locale hold different defaults and use different
        // separators ("fr-FR" and "en_US"); each string is stored verbatim.
        runTimeDefaults.put("quarkus.locales", "fr-FR");
        runTimeDefaults.put("quarkus.log.decorate-stacktraces", "true");
        runTimeDefaults.put("quarkus.log.metrics.enabled", "false");
        runTimeDefaults.put("quarkus.log.min-level", "DEBUG");
        runTimeDefaults.put("quarkus.management.auth.enabled", "false");
        runTimeDefaults.put("quarkus.management.auth.proactive", "true");
        runTimeDefaults.put("quarkus.management.enable-compression", "false");
        runTimeDefaults.put("quarkus.management.enable-decompression", "false");
        runTimeDefaults.put("quarkus.management.enabled", "true");
        runTimeDefaults.put("quarkus.management.root-path", "/q");
        runTimeDefaults.put("quarkus.management.ssl.client-auth", "NONE");
        runTimeDefaults.put("quarkus.micrometer.binder-enabled-default", "true");
        runTimeDefaults.put("quarkus.micrometer.enabled", "true");
        runTimeDefaults.put("quarkus.micrometer.export.json.buffer-length", "3");
        runTimeDefaults.put("quarkus.micrometer.export.json.enabled", "false");
        // "P3D" uses ISO-8601 duration notation, while other durations here use the short form
        // such as "2s" or "30s".
        runTimeDefaults.put("quarkus.micrometer.export.json.expiry", "P3D");
        runTimeDefaults.put("quarkus.micrometer.export.json.path", "metrics");
        runTimeDefaults.put("quarkus.micrometer.export.prometheus.default-registry", "true");
        runTimeDefaults.put("quarkus.micrometer.export.prometheus.enabled", "true");
        runTimeDefaults.put("quarkus.micrometer.export.prometheus.path", "metrics");
        runTimeDefaults.put("quarkus.micrometer.registry-enabled-default", "true");
        runTimeDefaults.put("quarkus.otel.enabled", "true");
        runTimeDefaults.put("quarkus.otel.exporter.otlp.enabled", "true");
        runTimeDefaults.put("quarkus.otel.instrument.grpc", "true");
        runTimeDefaults.put("quarkus.otel.instrument.messaging", "true");
        runTimeDefaults.put("quarkus.otel.instrument.rest", "true");
        runTimeDefaults.put("quarkus.otel.instrument.resteasy", "true");
        runTimeDefaults.put("quarkus.otel.instrument.resteasy-client", "true");
        runTimeDefaults.put("quarkus.otel.logs.enabled", "false");
        runTimeDefaults.put("quarkus.otel.logs.exporter", "cdi");
        runTimeDefaults.put("quarkus.otel.metrics.enabled", "false");
        runTimeDefaults.put("quarkus.otel.metrics.exporter", "cdi");
        runTimeDefaults.put("quarkus.otel.propagators", "tracecontext,baggage");
        runTimeDefaults.put("quarkus.otel.security-events.enabled", "false");
        runTimeDefaults.put("quarkus.otel.security-events.event-types", "ALL");
        runTimeDefaults.put("quarkus.otel.simple", "false");
        runTimeDefaults.put("quarkus.otel.traces.enabled", "true");
        runTimeDefaults.put("quarkus.otel.traces.eusp.enabled", "false");
        runTimeDefaults.put("quarkus.otel.traces.exporter", "cdi");
        runTimeDefaults.put("quarkus.otel.traces.sampler", "parentbased_always_on");
        runTimeDefaults.put("quarkus.rest.build-time-condition-aware", "true");
        runTimeDefaults.put("quarkus.rest.default-produces", "true");
        runTimeDefaults.put("quarkus.rest.fail-on-duplicate", "true");
        // Sizes mix a suffixed form ("10k") with plain numbers ("128", "8191"); all are kept as
        // plain strings at this point.
        runTimeDefaults.put("quarkus.rest.input-buffer-size", "10k");
        runTimeDefaults.put("quarkus.rest.min-chunk-size", "128");
        runTimeDefaults.put("quarkus.rest.output-buffer-size", "8191");
        runTimeDefaults.put("quarkus.rest.removes-trailing-slash", "true");
        runTimeDefaults.put("quarkus.rest.resume-on404", "false");
        runTimeDefaults.put("quarkus.rest.single-default-produces", "true");
        runTimeDefaults.put("quarkus.smallrye-health.include-problem-details", "false");
        runTimeDefaults.put("quarkus.virtual-threads.enabled", "true");
        runTimeDefaults.put("quarkus.virtual-threads.name-prefix", "quarkus-virtual-thread-");
        runTimeDefaults.put("quarkus.virtual-threads.shutdown-check-interval", "5s");
        runTimeDefaults.put("quarkus.virtual-threads.shutdown-timeout", "1M");
        // In MicroProfile Config a higher ordinal wins, so with Integer.MAX_VALUE these values
        // outrank a source with any lower ordinal, for example application.properties at 250. This
        // is what keeps these properties fixed at runtime.
        ConfigSource result = new DefaultValuesConfigSource(runTimeDefaults, "BuildTime RunTime Fixed", Integer.MAX_VALUE);
        // The wrapper lets the source be switched off as a whole; the cast through Object lets the
        // assignment compile whatever static type the wrapper declares.
        source = (ConfigSource) (Object) new DisableableConfigSource(result);
    }

    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder){
        // withSources returns the same builder, so callers can chain calls; each call registers
        // the one static source rather than a copy.
        return builder.withSources(source);

    }
}
