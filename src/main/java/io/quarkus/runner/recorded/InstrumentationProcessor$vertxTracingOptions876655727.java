/*
 * Builds the Vert.x tracing options from OpenTelemetry configuration and stores them in the
 * StartupContext under proxykey61. deploy_0 reads both the build-time and runtime mappings under
 * the prefix quarkus.otel. It passes the build-time mapping to InstrumentationRecorder directly
 * and the runtime mapping wrapped in a RuntimeValue, then calls getVertxTracingOptions.
 */
package io.quarkus.runner.recorded;

import io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig;
import io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig;
import io.quarkus.opentelemetry.runtime.tracing.intrumentation.InstrumentationRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class InstrumentationProcessor$vertxTracingOptions876655727 implements StartupTask {

    @Override
    public void deploy(final StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("InstrumentationProcessor.vertxTracingOptions");
        deploy_0(startupContext, $quarkus$createArray());
    }


    public void deploy_0(final StartupContext context, final Object[] parameters) {
        // getConfig is cast to SmallRyeConfig to reach getConfigMapping. Under any other Config
        // implementation the cast throws ClassCastException.
        final OTelBuildConfig buildConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(OTelBuildConfig.class, "quarkus.otel");
        final OTelRuntimeConfig runtimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(OTelRuntimeConfig.class, "quarkus.otel");
        final RuntimeValue runtimeConfigValue = new RuntimeValue(runtimeConfig);
        final InstrumentationRecorder recorder = new InstrumentationRecorder(buildConfig, runtimeConfigValue);
        final Object tracingOptions = recorder.getVertxTracingOptions();
        // Anything that reads the tracing options must use this exact key.
        context.putValue("proxykey61", tracingOptions);
    }


    public Object[] $quarkus$createArray() {
        Object[] parameters = new Object[0];
        return parameters;
    }
}
