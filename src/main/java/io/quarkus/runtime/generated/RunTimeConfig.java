/*
 * Sets up a SmallRyeConfigBuilder for runtime configuration by applying two customizers and then a
 * series of config builders in source order. The fixed build-time source is among them, along with
 * builders for dev services, Vert.x, OTLP export, OIDC tenant ids and bean validation.
 */
package io.quarkus.runtime.generated;

import io.quarkus.devservice.runtime.config.DevServicesConfigBuilder;
import io.quarkus.hibernate.validator.runtime.HibernateBeanValidationConfigValidatorBuilder;
import io.quarkus.oidc.runtime.OidcTenantDefaultIdConfigBuilder;
import io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterConfigBuilder;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.RuntimeConfigBuilder;
import io.quarkus.vertx.http.runtime.VertxConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

public final class RunTimeConfig extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer{
    public void configBuilder(final SmallRyeConfigBuilder builder){

        // The customizers go on before the builders, in this order.
        withCustomizer(builder, new RuntimeConfigBuilder() );

        withCustomizer(builder, new RunTimeConfigCustomizer() );

        // Adds the single source of fixed defaults; its maximum ordinal decides precedence, so its
        // position in this list does not.
        withBuilder(builder, new BuildTimeRunTimeFixedConfigSourceBuilder() );

        withBuilder(builder, new DevServicesConfigBuilder() );

        withBuilder(builder, new VertxConfigBuilder() );

        withBuilder(builder, new OtlpExporterConfigBuilder() );

        withBuilder(builder, new OidcTenantDefaultIdConfigBuilder() );

        withBuilder(builder, new HibernateBeanValidationConfigValidatorBuilder() );

    }
}
