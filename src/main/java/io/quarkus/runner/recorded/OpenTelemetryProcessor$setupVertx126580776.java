/*
 * Installs the OpenTelemetry tracer on Vert.x at startup. deploy_0 loads both the build-time and
 * the runtime config mappings under the shared quarkus.otel prefix. It builds an
 * InstrumentationRecorder from the raw build config and a RuntimeValue that wraps the runtime
 * config. It then calls setupVertxTracer with the BeanContainer stored under proxykey417 and two
 * false flags.
 */
package io.quarkus.runner.recorded;

public class OpenTelemetryProcessor$setupVertx126580776
        implements
        io.quarkus.runtime.StartupTask {

    public OpenTelemetryProcessor$setupVertx126580776() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("OpenTelemetryProcessor.setupVertx");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] proxies) {

        // The build and runtime mappings share the quarkus.otel prefix but are separate interfaces
        // bound from the same properties.
        io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig oTelBuildConfigValue = ((io.smallrye.config.SmallRyeConfig) (Object) org.eclipse.microprofile.config.ConfigProvider
                .getConfig()).getConfigMapping(io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig.class,
                        "quarkus.otel");
        io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig oTelRuntimeConfigValue = ((io.smallrye.config.SmallRyeConfig) ((Object) org.eclipse.microprofile.config.ConfigProvider
                .getConfig())).getConfigMapping(io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig.class,
                        "quarkus.otel");
        io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue(oTelRuntimeConfigValue);
        // The build config is passed as is, while the runtime config goes in wrapped.
        io.quarkus.opentelemetry.runtime.tracing.intrumentation.InstrumentationRecorder recorder = new io.quarkus.opentelemetry.runtime.tracing.intrumentation.InstrumentationRecorder(
                oTelBuildConfigValue, runtimeValue);
        // Both boolean arguments are the literal false. The BeanContainer under proxykey417 is the
        // same one the OIDC handler tasks read.
        recorder.setupVertxTracer(
                (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey417"), false, false);

    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[] {};
    }

}
