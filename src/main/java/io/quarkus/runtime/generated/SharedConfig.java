/*
 * Builds a registry of configuration-mapping descriptors while the class is statically
 * initialised. Each mappingN field pairs a fully qualified type name with the property prefix it
 * is bound to, and the static block right after it passes that type's name and further type names
 * to ensureLoaded. Java runs static initialisers top to bottom in source order, so all twelve
 * converters exist before mapping$0 is assigned, and each mapping field is set before its own
 * block runs. configClass and ensureLoaded are inherited from AbstractConfigBuilder, and
 * configBuilder makes no calls on the builder it receives. Several fields share a prefix, so a
 * prefix alone does not identify one mapping.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.quarkus.vertx.http.runtime.TrustedProxyCheckPartConverter;
import io.smallrye.config.ConfigMappings;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Every configuration type here is named by a string literal, and the compiler checks none of
 * them. Renaming, moving or un-nesting a type means editing each matching string by hand. Nested
 * types are written in binary form with $ before the inner name, as in
 * OidcTenantConfiguration$PrincipalMapper, not with a dot. Because the class is final, the
 * sequence of static initialisers below cannot be extended by subclassing; adding a mapping means
 * adding a field and its block here.
 */
public final class SharedConfig extends AbstractConfigBuilder {

    /**
     * conv$0 is the first static initialiser to run. Each convN field holds one converter
     * instance, created once when SharedConfig initialises and shared by every reader of the
     * field. The fields use the raw Converter type, so nothing at compile time ties a field to the
     * value type its converter produces.
     */
    static Converter conv$0 = new CidrAddressConverter();

    /**
     * Like every convN and mappingN field here, this one is neither final nor private. Any class
     * in io.quarkus.runtime.generated can assign a different instance, and code that reads the
     * field afterwards sees the replacement rather than the one created here.
     */
    static Converter conv$1 = new MemorySizeConverter();

    static Converter conv$2 = new LocaleConverter();

    /**
     * LevelConverter is imported from io.quarkus.runtime.logging, unlike most converters here,
     * which come from io.quarkus.runtime.configuration. Moving either package means updating its
     * import as well as this line.
     */
    static Converter conv$3 = new LevelConverter();

    static Converter conv$4 = new InetSocketAddressConverter();

    static Converter conv$5 = new CharsetConverter();

    static Converter conv$6 = new InetAddressConverter();

    static Converter conv$7 = new RegexConverter();

    static Converter conv$8 = new ZoneIdConverter();

    /**
     * TrustedProxyCheckPartConverter is imported from the Vert.x HTTP runtime package. Compiling
     * and initialising this class therefore needs that module on the classpath, even before any
     * HTTP mapping field is reached.
     */
    static Converter conv$9 = new TrustedProxyCheckPartConverter();

    static Converter conv$10 = new DurationConverter();

    /**
     * conv$11 is the last converter field. If any converter constructor above throws, class
     * initialisation fails with ExceptionInInitializerError, and later uses of SharedConfig in the
     * same class loader fail with NoClassDefFoundError rather than retrying.
     */
    static Converter conv$11 = new PathConverter();

    /**
     * mapping$0 binds the OidcConfiguration type name to the prefix polaris.oidc. That prefix
     * differs in its first segment from quarkus.oidc, which mapping$41 uses, so the two strings do
     * not overlap.
     */
    static ConfigMappings.ConfigClass mapping$0 =
            configClass("org.apache.polaris.service.auth.external.OidcConfiguration", "polaris.oidc");

    static {
        // Runs right after mapping$0 is assigned. It lists the mapping type first and then four
        // names from the tenant subpackage. RegexMapping is nested two levels deep, so its string
        // carries two $ separators that must match the real nesting exactly.
        ensureLoaded("org.apache.polaris.service.auth.external.OidcConfiguration");
        ensureLoaded("org.apache.polaris.service.auth.external.tenant.OidcTenantConfiguration");
        ensureLoaded("org.apache.polaris.service.auth.external.tenant.OidcTenantConfiguration$PrincipalMapper");
        ensureLoaded("org.apache.polaris.service.auth.external.tenant.OidcTenantConfiguration$PrincipalRolesMapper");
        ensureLoaded(
                "org.apache.polaris.service.auth.external.tenant.OidcTenantConfiguration$PrincipalRolesMapper$RegexMapping");
    }

    /**
     * mapping$1 is one of three fields bound to quarkus.log; the others are mapping$35 and
     * mapping$43. Changing this prefix string leaves those two fields as they are.
     */
    static ConfigMappings.ConfigClass mapping$1 =
            configClass("io.quarkus.runtime.logging.LogBuildTimeConfig", "quarkus.log");

    static {
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig$CategoryBuildTimeConfig");
    }

    /**
     * mapping$2 uses quarkus.management, the same prefix as mapping$14. The two fields name
     * different types, so each needs its own field and block.
     */
    static ConfigMappings.ConfigClass mapping$2 =
            configClass("io.quarkus.vertx.http.runtime.management.ManagementConfig", "quarkus.management");

    static {
        // Ten of these twelve names, from PolicyMappingConfig through CertificateConfig, also
        // appear in the mapping$30 block. Each block keeps its own list, so adding or removing a
        // shared type in one block does not update the other.
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementRuntimeAuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.BodyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.MultiPartConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FilterConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.HeaderConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerLimitsConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ProxyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerSslConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.CertificateConfig");
    }

    /**
     * mapping$3 binds MicrometerConfig to quarkus.micrometer. mapping$9, mapping$13, mapping$16
     * and mapping$44 use longer prefixes that start with quarkus.micrometer. followed by further
     * segments.
     */
    static ConfigMappings.ConfigClass mapping$3 =
            configClass("io.quarkus.micrometer.runtime.config.MicrometerConfig", "quarkus.micrometer");

    static {
        // The longest Micrometer list, with eighteen names. Only MicrometerConfig and its three
        // $-nested names sit inside one enclosing type; the rest are separate top-level names in
        // the same package, so each must be kept in step with its own class.
        ensureLoaded("io.quarkus.micrometer.runtime.config.MicrometerConfig");
        ensureLoaded("io.quarkus.micrometer.runtime.config.MicrometerConfig$BinderConfig");
        ensureLoaded("io.quarkus.micrometer.runtime.config.GrpcClientConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.MicrometerConfig$CapabilityEnabled");
        ensureLoaded("io.quarkus.micrometer.runtime.config.GrpcServerConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.HttpClientConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.HttpServerConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.KafkaConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.ReactiveMessagingConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.MPMetricsConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.NettyConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.RedisConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.StorkConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.VertxConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.VirtualThreadsConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.MicrometerConfig$ExportConfig");
        ensureLoaded("io.quarkus.micrometer.runtime.config.JsonConfigGroup");
        ensureLoaded("io.quarkus.micrometer.runtime.config.PrometheusConfigGroup");
    }

    /**
     * mapping$4 uses quarkus.otel.exporter.otlp, exactly the prefix of mapping$12. Both also begin
     * with quarkus.otel, which mapping$11 and mapping$26 use.
     */
    static ConfigMappings.ConfigClass mapping$4 =
            configClass("io.quarkus.opentelemetry.runtime.config.build.exporter.OtlpExporterBuildConfig",
                    "quarkus.otel.exporter.otlp");

    static {
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.exporter.OtlpExporterBuildConfig");
    }

    /**
     * mapping$5 binds the RawFeaturesConfiguration name to polaris.features. Its block also names
     * FeaturesConfiguration, which differs only by the Raw prefix, so the two strings are easy to
     * swap by mistake.
     */
    static ConfigMappings.ConfigClass mapping$5 =
            configClass("org.apache.polaris.service.config.RawFeaturesConfiguration", "polaris.features");

    static {
        ensureLoaded("org.apache.polaris.service.config.RawFeaturesConfiguration");
        ensureLoaded("org.apache.polaris.service.config.FeaturesConfiguration");
    }

    /**
     * mapping$6 is the first of four fields bound to quarkus.datasource; the others are
     * mapping$47, mapping$54 and mapping$56.
     */
    static ConfigMappings.ConfigClass mapping$6 =
            configClass("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig", "quarkus.datasource");

    static {
        // The first name is DataSources, plural, and the second is DataSource, singular. They are
        // distinct types that differ by one letter.
        ensureLoaded("io.quarkus.datasource.runtime.DataSourcesRuntimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourceRuntimeConfig");
    }

    /**
     * mapping$7 is bound to quarkus.launch and lists only its own type in the block below.
     */
    static ConfigMappings.ConfigClass mapping$7 = configClass("io.quarkus.runtime.LaunchConfig", "quarkus.launch");

    static {
        ensureLoaded("io.quarkus.runtime.LaunchConfig");
    }

    /**
     * mapping$8 binds MetricsConfiguration to polaris.metrics. Its block adds two nested names,
     * RealmIdTag and UserPrincipalTag, in binary $ form.
     */
    static ConfigMappings.ConfigClass mapping$8 =
            configClass("org.apache.polaris.service.metrics.MetricsConfiguration", "polaris.metrics");

    static {
        ensureLoaded("org.apache.polaris.service.metrics.MetricsConfiguration");
        ensureLoaded("org.apache.polaris.service.metrics.MetricsConfiguration$RealmIdTag");
        ensureLoaded("org.apache.polaris.service.metrics.MetricsConfiguration$UserPrincipalTag");
    }

    /**
     * mapping$9 is bound to quarkus.micrometer.binder.vertx. That prefix is longer than, and
     * starts with, the quarkus.micrometer prefix of mapping$3.
     */
    static ConfigMappings.ConfigClass mapping$9 =
            configClass("io.quarkus.micrometer.runtime.config.runtime.VertxConfig", "quarkus.micrometer.binder.vertx");

    static {
        ensureLoaded("io.quarkus.micrometer.runtime.config.runtime.VertxConfig");
    }

    /**
     * mapping$10 is bound to quarkus.transaction-manager. The hyphen is part of the literal prefix
     * string, so it is not interchangeable with a dot or camel case when editing.
     */
    static ConfigMappings.ConfigClass mapping$10 =
            configClass("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration", "quarkus.transaction-manager");

    static {
        ensureLoaded("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration");
        ensureLoaded("io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration$ObjectStoreConfig");
    }

    /**
     * mapping$11 binds OTelRuntimeConfig to quarkus.otel. mapping$26 binds OTelBuildConfig to the
     * same prefix, so the prefix is shared between two distinct types.
     */
    static ConfigMappings.ConfigClass mapping$11 =
            configClass("io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig", "quarkus.otel");

    static {
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.AttributeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.BatchLogRecordProcessorConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.BatchSpanProcessorConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.InstrumentRuntimeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.LogsRuntimeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.MetricsRuntimeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.SpanConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.TracesRuntimeConfig");
    }

    /**
     * mapping$12 shares quarkus.otel.exporter.otlp with mapping$4 but names a different type,
     * OtlpExporterRuntimeConfig rather than OtlpExporterBuildConfig.
     */
    static ConfigMappings.ConfigClass mapping$12 =
            configClass("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterRuntimeConfig",
                    "quarkus.otel.exporter.otlp");

    static {
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterRuntimeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterLogsConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$KeyCert");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$ProxyConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$TrustCert");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterMetricsConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterTracesConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$KeyCert");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$ProxyConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfig$TrustCert");
    }

    /**
     * mapping$13 is bound to quarkus.micrometer.binder.http-client, a sibling of the http-server
     * prefix that mapping$44 uses.
     */
    static ConfigMappings.ConfigClass mapping$13 =
            configClass("io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig", "quarkus.micrometer.binder.http-client");

    static {
        ensureLoaded("io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig");
    }

    /**
     * mapping$14 repeats the quarkus.management prefix of mapping$2 with a different type name.
     * Its block names two types, neither of which appears in the mapping$2 block.
     */
    static ConfigMappings.ConfigClass mapping$14 =
            configClass("io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig", "quarkus.management");

    static {
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementAuthConfig");
    }

    /**
     * mapping$15 uses a three-segment prefix, polaris.persistence.eclipselink. It starts with
     * polaris.persistence, which is the whole prefix of mapping$27, and is a sibling of the
     * polaris.persistence.relational.jdbc prefix in mapping$60.
     */
    static ConfigMappings.ConfigClass mapping$15 =
            configClass("org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration",
                    "polaris.persistence.eclipselink");

    static {
        ensureLoaded("org.apache.polaris.extension.persistence.impl.eclipselink.EclipseLinkConfiguration");
    }

    /**
     * mapping$16 is bound to quarkus.micrometer.export.prometheus. The name PrometheusConfigGroup,
     * listed in the mapping$3 block, is a separate string from PrometheusRuntimeConfig here.
     */
    static ConfigMappings.ConfigClass mapping$16 =
            configClass("io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig",
                    "quarkus.micrometer.export.prometheus");

    static {
        ensureLoaded("io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig");
    }

    /**
     * mapping$17 binds BannerRuntimeConfig to quarkus.banner and lists only that one type name.
     */
    static ConfigMappings.ConfigClass mapping$17 =
            configClass("io.quarkus.runtime.BannerRuntimeConfig", "quarkus.banner");

    static {
        ensureLoaded("io.quarkus.runtime.BannerRuntimeConfig");
    }

    /**
     * mapping$18 binds VertxConfiguration to quarkus.vertx. That prefix is distinct from
     * quarkus.micrometer.binder.vertx in mapping$9, even though both end in vertx.
     */
    static ConfigMappings.ConfigClass mapping$18 =
            configClass("io.quarkus.vertx.core.runtime.config.VertxConfiguration", "quarkus.vertx");

    static {
        // Eight names, all top-level types in the core config package with no $ nesting. A type
        // moved into another type would need its string rewritten in binary form.
        ensureLoaded("io.quarkus.vertx.core.runtime.config.VertxConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.ClusterConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.EventBusConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.JksConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PemKeyCertConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PfxConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PemTrustCertConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.AddressResolverConfiguration");
    }

    /**
     * mapping$19 is bound to quarkus.hibernate-validator. Its block lists two nested names whose
     * inner parts also begin with HibernateValidator, so each string repeats that word twice.
     */
    static ConfigMappings.ConfigClass mapping$19 =
            configClass("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig", "quarkus.hibernate-validator");

    static {
        ensureLoaded("io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig");
        ensureLoaded(
                "io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig$HibernateValidatorExpressionLanguageBuildTimeConfig");
        ensureLoaded(
                "io.quarkus.hibernate.validator.runtime.HibernateValidatorBuildTimeConfig$HibernateValidatorMethodBuildTimeConfig");
    }

    /**
     * mapping$20 binds JacksonBuildTimeConfig to quarkus.jackson and lists only that type.
     */
    static ConfigMappings.ConfigClass mapping$20 =
            configClass("io.quarkus.jackson.runtime.JacksonBuildTimeConfig", "quarkus.jackson");

    static {
        ensureLoaded("io.quarkus.jackson.runtime.JacksonBuildTimeConfig");
    }

    /**
     * mapping$21 shares quarkus.rest with mapping$51. The two name types in different packages,
     * common.runtime and server.runtime.
     */
    static ConfigMappings.ConfigClass mapping$21 =
            configClass("io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig", "quarkus.rest");

    static {
        ensureLoaded("io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig");
    }

    /**
     * mapping$22 and mapping$55 both use quarkus.fault-tolerance. Their blocks each contain
     * StrategiesConfig$BeforeRetryConfig and StrategiesConfig$FallbackConfig, but under different
     * enclosing types, so the full strings differ.
     */
    static ConfigMappings.ConfigClass mapping$22 =
            configClass("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig",
                    "quarkus.fault-tolerance");

    static {
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$BeforeRetryConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceBuildTimeConfig$StrategiesConfig$FallbackConfig");
    }

    /**
     * mapping$23 binds VertxHttpBuildTimeConfig to quarkus.http. mapping$30 binds VertxHttpConfig
     * to the same prefix.
     */
    static ConfigMappings.ConfigClass mapping$23 =
            configClass("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig", "quarkus.http");

    static {
        ensureLoaded("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AuthConfig");
    }

    /**
     * mapping$24 is bound to polaris.reserved-properties, and its block lists only
     * ReservedProperties.
     */
    static ConfigMappings.ConfigClass mapping$24 =
            configClass("org.apache.polaris.service.config.ReservedProperties", "polaris.reserved-properties");

    static {
        ensureLoaded("org.apache.polaris.service.config.ReservedProperties");
    }

    /**
     * mapping$25 binds a StorageCredentialCacheConfig type to polaris.storage-credential-cache.
     */
    static ConfigMappings.ConfigClass mapping$25 =
            configClass("org.apache.polaris.service.storage.StorageCredentialCacheConfig", "polaris.storage-credential-cache");

    static {
        // Both names end in StorageCredentialCacheConfig and differ only in package,
        // service.storage versus core.storage.cache. A wrong package segment here would quietly
        // name the other type instead of failing as a misspelling might.
        ensureLoaded("org.apache.polaris.service.storage.StorageCredentialCacheConfig");
        ensureLoaded("org.apache.polaris.core.storage.cache.StorageCredentialCacheConfig");
    }

    /**
     * mapping$26 shares quarkus.otel with mapping$11. Its block includes one nested name,
     * OTelBuildConfig$SecurityEvents, alongside top-level build config types.
     */
    static ConfigMappings.ConfigClass mapping$26 =
            configClass("io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig", "quarkus.otel");

    static {
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.InstrumentBuildTimeConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.LogsBuildConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.MetricsBuildConfig");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig$SecurityEvents");
        ensureLoaded("io.quarkus.opentelemetry.runtime.config.build.TracesBuildConfig");
    }

    /**
     * mapping$27 is bound to polaris.persistence. That string is the start of the prefixes used by
     * mapping$15 and mapping$60.
     */
    static ConfigMappings.ConfigClass mapping$27 =
            configClass("org.apache.polaris.service.persistence.PersistenceConfiguration", "polaris.persistence");

    static {
        ensureLoaded("org.apache.polaris.service.persistence.PersistenceConfiguration");
    }

    /**
     * mapping$28 binds ConsoleRuntimeConfig to quarkus.console and lists only that type.
     */
    static ConfigMappings.ConfigClass mapping$28 =
            configClass("io.quarkus.runtime.console.ConsoleRuntimeConfig", "quarkus.console");

    static {
        ensureLoaded("io.quarkus.runtime.console.ConsoleRuntimeConfig");
    }

    /**
     * mapping$29 binds SecurityConfig to quarkus.security. Its block adds the nested
     * SecurityEventsConfig in binary $ form.
     */
    static ConfigMappings.ConfigClass mapping$29 =
            configClass("io.quarkus.security.runtime.SecurityConfig", "quarkus.security");

    static {
        ensureLoaded("io.quarkus.security.runtime.SecurityConfig");
        ensureLoaded("io.quarkus.security.runtime.SecurityConfig$SecurityEventsConfig");
    }

    /**
     * mapping$30 is the second quarkus.http field after mapping$23. Its block is the largest HTTP
     * list, with nineteen names.
     */
    static ConfigMappings.ConfigClass mapping$30 =
            configClass("io.quarkus.vertx.http.runtime.VertxHttpConfig", "quarkus.http");

    static {
        // Ten of these names also appear in the mapping$2 block, and CORSConfig comes from the
        // cors subpackage rather than the runtime package shared by the others. Each block owns
        // its list, so edits are not shared between them.
        ensureLoaded("io.quarkus.vertx.http.runtime.VertxHttpConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AccessLogConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AuthRuntimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FormAuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.BodyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.MultiPartConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.cors.CORSConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FilterConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.HeaderConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerLimitsConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ProxyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.SameSiteCookieConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerSslConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.CertificateConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.StaticResourcesConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.TrafficShapingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.WebsocketServerConfig");
    }

    /**
     * mapping$31 binds AuthenticationConfiguration to polaris.authentication. Most of its block is
     * nested types of AuthenticationRealmConfiguration.
     */
    static ConfigMappings.ConfigClass mapping$31 =
            configClass("org.apache.polaris.service.auth.AuthenticationConfiguration", "polaris.authentication");

    static {
        ensureLoaded("org.apache.polaris.service.auth.AuthenticationConfiguration");
        ensureLoaded("org.apache.polaris.service.auth.AuthenticationRealmConfiguration");
        ensureLoaded(
                "org.apache.polaris.service.auth.AuthenticationRealmConfiguration$ActiveRolesProviderConfiguration");
        ensureLoaded("org.apache.polaris.service.auth.AuthenticationRealmConfiguration$AuthenticatorConfiguration");
        ensureLoaded("org.apache.polaris.service.auth.AuthenticationRealmConfiguration$TokenBrokerConfiguration");
        // RSAKeyPairConfiguration and SymmetricKeyConfiguration sit two levels inside
        // AuthenticationRealmConfiguration, under TokenBrokerConfiguration. Each string therefore
        // has two $ separators, and both outer names must match the real nesting.
        ensureLoaded(
                "org.apache.polaris.service.auth.AuthenticationRealmConfiguration$TokenBrokerConfiguration$RSAKeyPairConfiguration");
        ensureLoaded(
                "org.apache.polaris.service.auth.AuthenticationRealmConfiguration$TokenBrokerConfiguration$SymmetricKeyConfiguration");
        ensureLoaded("org.apache.polaris.service.auth.AuthenticationRealmConfiguration$TokenServiceConfiguration");
    }

    /**
     * mapping$32 binds ThreadPoolConfig to quarkus.thread-pool and lists only that type.
     */
    static ConfigMappings.ConfigClass mapping$32 =
            configClass("io.quarkus.runtime.ThreadPoolConfig", "quarkus.thread-pool");

    static {
        ensureLoaded("io.quarkus.runtime.ThreadPoolConfig");
    }

    /**
     * mapping$33 is bound to polaris.secrets-manager, with SecretsManagerConfiguration as its only
     * listed name.
     */
    static ConfigMappings.ConfigClass mapping$33 =
            configClass("org.apache.polaris.service.secrets.SecretsManagerConfiguration", "polaris.secrets-manager");

    static {
        ensureLoaded("org.apache.polaris.service.secrets.SecretsManagerConfiguration");
    }

    /**
     * mapping$34 is bound to the one-segment prefix quarkus. mapping$39 and mapping$61 use that
     * same prefix, and every other quarkus.* prefix in this class starts with it.
     */
    static ConfigMappings.ConfigClass mapping$34 = configClass("io.quarkus.runtime.ConfigConfig", "quarkus");

    static {
        ensureLoaded("io.quarkus.runtime.ConfigConfig");
    }

    /**
     * mapping$35 is the second quarkus.log field. Its type comes from
     * io.quarkus.logging.json.runtime, not from io.quarkus.runtime.logging as mapping$1 and
     * mapping$43 do.
     */
    static ConfigMappings.ConfigClass mapping$35 =
            configClass("io.quarkus.logging.json.runtime.JsonLogConfig", "quarkus.log");

    static {
        ensureLoaded("io.quarkus.logging.json.runtime.JsonLogConfig");
        ensureLoaded("io.quarkus.logging.json.runtime.JsonLogConfig$JsonConfig");
        ensureLoaded("io.quarkus.logging.json.runtime.JsonLogConfig$AdditionalFieldConfig");
    }

    /**
     * mapping$36 binds ShutdownConfig to quarkus.shutdown and lists only that type.
     */
    static ConfigMappings.ConfigClass mapping$36 =
            configClass("io.quarkus.runtime.shutdown.ShutdownConfig", "quarkus.shutdown");

    static {
        ensureLoaded("io.quarkus.runtime.shutdown.ShutdownConfig");
    }

    /**
     * mapping$37 is bound to polaris.rate-limiter.token-bucket, a sibling of
     * polaris.rate-limiter.filter in mapping$52 under the same two-segment start.
     */
    static ConfigMappings.ConfigClass mapping$37 =
            configClass("org.apache.polaris.service.ratelimiter.TokenBucketConfiguration",
                    "polaris.rate-limiter.token-bucket");

    static {
        ensureLoaded("org.apache.polaris.service.ratelimiter.TokenBucketConfiguration");
    }

    /**
     * mapping$38 is bound to polaris.event-listener, with PolarisEventListenerConfiguration as its
     * only listed name.
     */
    static ConfigMappings.ConfigClass mapping$38 =
            configClass("org.apache.polaris.service.events.PolarisEventListenerConfiguration", "polaris.event-listener");

    static {
        ensureLoaded("org.apache.polaris.service.events.PolarisEventListenerConfiguration");
    }

    /**
     * mapping$39 is the second field bound to the bare quarkus prefix, after mapping$34.
     */
    static ConfigMappings.ConfigClass mapping$39 =
            configClass("io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");

    static {
        ensureLoaded("io.quarkus.runtime.LocalesBuildTimeConfig");
    }

    /**
     * mapping$40 binds ReadinessConfiguration to polaris.readiness and lists only that type.
     */
    static ConfigMappings.ConfigClass mapping$40 =
            configClass("org.apache.polaris.service.config.ReadinessConfiguration", "polaris.readiness");

    static {
        ensureLoaded("org.apache.polaris.service.config.ReadinessConfiguration");
    }

    /**
     * mapping$41 binds OidcConfig to quarkus.oidc. It has the largest block in the class, with
     * twenty-three names.
     */
    static ConfigMappings.ConfigClass mapping$41 = configClass("io.quarkus.oidc.runtime.OidcConfig", "quarkus.oidc");

    static {
        // Names come from two packages, io.quarkus.oidc.runtime and
        // io.quarkus.oidc.common.runtime.config. The Credentials entries nest Secret, Provider and
        // Jwt one level further, and OidcCommonConfig differs from OidcClientCommonConfig only by
        // the word Client.
        ensureLoaded("io.quarkus.oidc.runtime.OidcConfig");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Authentication");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$CertificateChain");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$CodeGrant");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials$Secret");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials$Provider");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcClientCommonConfig$Credentials$Jwt");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$IntrospectionCredentials");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Jwks");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Logout");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Backchannel");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Frontchannel");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcCommonConfig$Proxy");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$ResourceMetadata");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Roles");
        ensureLoaded("io.quarkus.oidc.common.runtime.config.OidcCommonConfig$Tls");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Token");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$Binding");
        ensureLoaded("io.quarkus.oidc.runtime.OidcTenantConfig$TokenStateManager");
        ensureLoaded("io.quarkus.oidc.runtime.OidcConfig$TokenCache");
    }

    /**
     * mapping$42 is bound to polaris.log. That prefix is separate from quarkus.log, which
     * mapping$1, mapping$35 and mapping$43 share.
     */
    static ConfigMappings.ConfigClass mapping$42 =
            configClass("org.apache.polaris.service.logging.LoggingConfiguration", "polaris.log");

    static {
        ensureLoaded("org.apache.polaris.service.logging.LoggingConfiguration");
    }

    /**
     * mapping$43 is the third quarkus.log field. RotationConfig in its block is nested inside
     * FileConfig, which is itself inside LogRuntimeConfig, so its string has two $ separators.
     */
    static ConfigMappings.ConfigClass mapping$43 =
            configClass("io.quarkus.runtime.logging.LogRuntimeConfig", "quarkus.log");

    static {
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CategoryConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$ConsoleConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$AsyncConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig$RotationConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CleanupFilterConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SocketConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SyslogConfig");
    }

    /**
     * mapping$44 is bound to quarkus.micrometer.binder.http-server. Its block lists only
     * HttpServerConfig, which is a different string from HttpServerConfigGroup in the mapping$3
     * block.
     */
    static ConfigMappings.ConfigClass mapping$44 =
            configClass("io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig",
                    "quarkus.micrometer.binder.http-server");

    static {
        ensureLoaded("io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig");
    }

    /**
     * mapping$45 shares quarkus.smallrye-health with mapping$58. This runtime type lists one
     * nested name, $Enabled.
     */
    static ConfigMappings.ConfigClass mapping$45 =
            configClass("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig", "quarkus.smallrye-health");

    static {
        ensureLoaded("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig");
        ensureLoaded("io.quarkus.smallrye.health.runtime.SmallRyeHealthRuntimeConfig$Enabled");
    }

    /**
     * mapping$46 binds TlsConfig to quarkus.tls. Its block lists thirteen names, with only
     * PemKeyCertConfig$KeyCertConfig nested.
     */
    static ConfigMappings.ConfigClass mapping$46 = configClass("io.quarkus.tls.runtime.config.TlsConfig", "quarkus.tls");

    static {
        ensureLoaded("io.quarkus.tls.runtime.config.TlsConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TlsBucketConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.KeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.KeyStoreCredentialProviderConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.JKSKeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.P12KeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemKeyCertConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemKeyCertConfig$KeyCertConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TrustStoreCredentialProviderConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.JKSTrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.P12TrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemCertsConfig");
    }

    /**
     * mapping$47 is the second quarkus.datasource field. DataSourcesJdbcBuildTimeConfig, plural,
     * and DataSourceJdbcBuildTimeConfig, singular, both appear in its block as distinct types.
     */
    static ConfigMappings.ConfigClass mapping$47 =
            configClass("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig", "quarkus.datasource");

    static {
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DataSourceJdbcOuterNamedBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcBuildTimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig$DevUIBuildTimeConfig");
    }

    /**
     * mapping$48 binds FileIOConfiguration to polaris.file-io and lists only that type.
     */
    static ConfigMappings.ConfigClass mapping$48 =
            configClass("org.apache.polaris.service.catalog.io.FileIOConfiguration", "polaris.file-io");

    static {
        ensureLoaded("org.apache.polaris.service.catalog.io.FileIOConfiguration");
    }

    /**
     * mapping$49 binds StorageConfiguration to polaris.storage. Its block adds S3AccessConfig from
     * the aws subpackage, a package path that must match the type's real location.
     */
    static ConfigMappings.ConfigClass mapping$49 =
            configClass("org.apache.polaris.service.storage.StorageConfiguration", "polaris.storage");

    static {
        ensureLoaded("org.apache.polaris.service.storage.StorageConfiguration");
        ensureLoaded("org.apache.polaris.service.storage.aws.S3AccessConfig");
    }

    /**
     * mapping$50 is bound to polaris.realm-context, with RealmContextConfiguration as its only
     * listed name.
     */
    static ConfigMappings.ConfigClass mapping$50 =
            configClass("org.apache.polaris.service.context.RealmContextConfiguration", "polaris.realm-context");

    static {
        ensureLoaded("org.apache.polaris.service.context.RealmContextConfiguration");
    }

    /**
     * mapping$51 is the second quarkus.rest field, naming the server runtime type. Its two nested
     * group names must stay in the same order as written only if ensureLoaded depends on order, so
     * keep them as listed unless that is known.
     */
    static ConfigMappings.ConfigClass mapping$51 =
            configClass("io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig", "quarkus.rest");

    static {
        ensureLoaded("io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig");
        ensureLoaded(
                "io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig$MultipartConfigGroup");
        ensureLoaded(
                "io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig$InputPartConfigGroup");
    }

    /**
     * mapping$52 is bound to polaris.rate-limiter.filter, alongside the token-bucket prefix of
     * mapping$37.
     */
    static ConfigMappings.ConfigClass mapping$52 =
            configClass("org.apache.polaris.service.ratelimiter.RateLimiterFilterConfiguration",
                    "polaris.rate-limiter.filter");

    static {
        ensureLoaded("org.apache.polaris.service.ratelimiter.RateLimiterFilterConfiguration");
    }

    /**
     * mapping$53 binds VirtualThreadsConfig to quarkus.virtual-threads. That is separate from
     * VirtualThreadsConfigGroup, listed in the mapping$3 block.
     */
    static ConfigMappings.ConfigClass mapping$53 =
            configClass("io.quarkus.virtual.threads.VirtualThreadsConfig", "quarkus.virtual-threads");

    static {
        ensureLoaded("io.quarkus.virtual.threads.VirtualThreadsConfig");
    }

    /**
     * mapping$54 is the third quarkus.datasource field. Its block names the plural and singular
     * build-time types together with DevServicesBuildTimeConfig.
     */
    static ConfigMappings.ConfigClass mapping$54 =
            configClass("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig", "quarkus.datasource");

    static {
        ensureLoaded("io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DataSourceBuildTimeConfig");
        ensureLoaded("io.quarkus.datasource.runtime.DevServicesBuildTimeConfig");
    }

    /**
     * mapping$55 is the runtime counterpart in name to mapping$22 and shares its prefix. Its block
     * lists sixteen names, most of them nested two levels under StrategiesConfig.
     */
    static ConfigMappings.ConfigClass mapping$55 =
            configClass("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig",
                    "quarkus.fault-tolerance");

    static {
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig");
        ensureLoaded("io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$ApplyGuardConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$AsynchronousNonBlockingConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$BeforeRetryConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$BulkheadConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$CircuitBreakerConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$CustomBackoffConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$ExponentialBackoffConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$FallbackConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$FibonacciBackoffConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$RateLimitConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$RetryConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$RetryWhenConfig");
        ensureLoaded(
                "io.quarkus.smallrye.faulttolerance.runtime.config.SmallRyeFaultToleranceConfig$StrategiesConfig$TimeoutConfig");
    }

    /**
     * mapping$56 is the fourth and last quarkus.datasource field. Its block pairs the plural and
     * singular JDBC runtime names with one nested outer-named type.
     */
    static ConfigMappings.ConfigClass mapping$56 =
            configClass("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig", "quarkus.datasource");

    static {
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig$DataSourceJdbcOuterNamedRuntimeConfig");
        ensureLoaded("io.quarkus.agroal.runtime.DataSourceJdbcRuntimeConfig");
    }

    /**
     * mapping$57 binds ApplicationConfig to quarkus.application and lists only that type.
     */
    static ConfigMappings.ConfigClass mapping$57 =
            configClass("io.quarkus.runtime.ApplicationConfig", "quarkus.application");

    static {
        ensureLoaded("io.quarkus.runtime.ApplicationConfig");
    }

    /**
     * mapping$58 shares quarkus.smallrye-health with mapping$45 but names the build-fixed type,
     * with no nested names in its block.
     */
    static ConfigMappings.ConfigClass mapping$58 =
            configClass("io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig", "quarkus.smallrye-health");

    static {
        ensureLoaded("io.quarkus.smallrye.health.runtime.SmallRyeHealthBuildFixedConfig");
    }

    /**
     * mapping$59 binds LiveReloadConfig to quarkus.live-reload and lists only that type.
     */
    static ConfigMappings.ConfigClass mapping$59 =
            configClass("io.quarkus.runtime.LiveReloadConfig", "quarkus.live-reload");

    static {
        ensureLoaded("io.quarkus.runtime.LiveReloadConfig");
    }

    /**
     * mapping$60 binds a Quarkus-specific JDBC type to polaris.persistence.relational.jdbc. Its
     * block also lists RelationalJdbcConfiguration from the persistence.relational.jdbc package, a
     * different package from the common.config.jdbc package of the mapped type.
     */
    static ConfigMappings.ConfigClass mapping$60 =
            configClass("org.apache.polaris.quarkus.common.config.jdbc.QuarkusRelationalJdbcConfiguration",
                    "polaris.persistence.relational.jdbc");

    static {
        ensureLoaded("org.apache.polaris.quarkus.common.config.jdbc.QuarkusRelationalJdbcConfiguration");
        ensureLoaded("org.apache.polaris.persistence.relational.jdbc.RelationalJdbcConfiguration");
    }

    /**
     * mapping$61 is the third field bound to the bare quarkus prefix, after mapping$34 and
     * mapping$39.
     */
    static ConfigMappings.ConfigClass mapping$61 =
            configClass("io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");

    static {
        ensureLoaded("io.quarkus.runtime.init.InitRuntimeConfig");
    }

    /**
     * mapping$62 is the last mapping field, and its block is the last static initialiser to run.
     * After it completes, all sixty-three mappingN fields and twelve convN fields have been
     * assigned.
     */
    static ConfigMappings.ConfigClass mapping$62 =
            configClass("org.apache.polaris.service.task.TaskHandlerConfiguration", "polaris.tasks");

    static {
        ensureLoaded("org.apache.polaris.service.task.TaskHandlerConfiguration");
    }

    /**
     * The body is empty, so a call leaves builder unchanged and touches no field. A null builder
     * is simply ignored, with no exception. An instance method can only run once class
     * initialisation has completed, so by the time this is called every static field above has
     * already been assigned.
     */
    public void configBuilder(io.smallrye.config.SmallRyeConfigBuilder builder) {
    }
}
