/*
 * Customizes a SmallRye config builder for static initialization by handing it two customizers and
 * two config builders, in a fixed order, through helpers inherited from AbstractConfigBuilder.
 */
package io.quarkus.runtime.generated;

import io.quarkus.hibernate.validator.runtime.HibernateBeanValidationConfigValidatorBuilder;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.StaticInitConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilder;
import io.smallrye.config.SmallRyeConfigBuilderCustomizer;

public final class StaticInitConfig extends AbstractConfigBuilder implements SmallRyeConfigBuilderCustomizer {

    /**
     * Each call below passes a newly created instance, so no customizer or builder object is
     * shared between invocations of this method.
     */
    public void configBuilder(final SmallRyeConfigBuilder builder) {
        withCustomizer(builder,(SmallRyeConfigBuilderCustomizer) new StaticInitConfigCustomizer());
        withCustomizer(builder,(SmallRyeConfigBuilderCustomizer) new StaticInitConfigBuilder());
        withBuilder(builder,(ConfigBuilder) new BuildTimeRunTimeFixedConfigSourceBuilder());
        withBuilder(builder,(ConfigBuilder) new HibernateBeanValidationConfigValidatorBuilder());
    }
}
