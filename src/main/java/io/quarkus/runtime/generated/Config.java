/*
 * Builds a SmallRye configuration from an empty builder plus a customizer named by a class-name
 * string, then passes it to QuarkusConfigFactory.setConfig. The static block does this for static
 * init, and createRunTimeConfig repeats it for runtime.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.smallrye.config.SmallRyeConfigBuilder;

/**
 * Installs the static-init config on class initialisation and the runtime config when the
 * RuntimeConfigSetup step runs.
 */
public final class Config {

    static {
        SmallRyeConfigBuilder builder = ConfigUtils.emptyConfigBuilder();
        AbstractConfigBuilder.withCustomizer(builder, "io.quarkus.runtime.generated.StaticInitConfig");
        QuarkusConfigFactory.setConfig(builder.build());
    }

    /**
     * With an empty body, calling this only triggers class initialisation, which runs the static
     * block at most once.
     */
    public static void ensureInitialized() {
    }

    public static void createRunTimeConfig() {
        SmallRyeConfigBuilder builder = ConfigUtils.emptyConfigBuilder();
        AbstractConfigBuilder.withCustomizer(builder, "io.quarkus.runtime.generated.RunTimeConfig");
        QuarkusConfigFactory.setConfig(builder.build());
    }
}
