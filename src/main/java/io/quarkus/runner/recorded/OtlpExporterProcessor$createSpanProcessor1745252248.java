/*
 * Creates the OTLP span processor at startup. deploy_0 reads three config mappings: the
 * OpenTelemetry build and runtime configs under quarkus.otel, and the OTLP exporter runtime config
 * under quarkus.otel.exporter.otlp. It passes them to an OTelExporterRecorder, with the two
 * runtime configs wrapped in RuntimeValues. The recorder's spanProcessorForOtlp gets the Supplier
 * stored under proxykey85, and its result is stored under proxykey345.
 */
package io.quarkus.runner.recorded;

public class OtlpExporterProcessor$createSpanProcessor1745252248
        implements
        io.quarkus.runtime.StartupTask {

    public OtlpExporterProcessor$createSpanProcessor1745252248() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("OtlpExporterProcessor.createSpanProcessor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] proxies) {

        io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig oTelBuildConfigValue = ((io.smallrye.config.SmallRyeConfig) (Object) org.eclipse.microprofile.config.ConfigProvider
                .getConfig()).getConfigMapping(io.quarkus.opentelemetry.runtime.config.build.OTelBuildConfig.class,
                        "quarkus.otel");
        io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig oTelRuntimeConfigValue = ((io.smallrye.config.SmallRyeConfig) ((Object) org.eclipse.microprofile.config.ConfigProvider
                .getConfig())).getConfigMapping(io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig.class,
                        "quarkus.otel");
        // The narrower quarkus.otel.exporter.otlp prefix means only properties under it bind to
        // this mapping.
        io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterRuntimeConfig otlpExporterRuntimeConfigValue = ((io.smallrye.config.SmallRyeConfig) ((Object) org.eclipse.microprofile.config.ConfigProvider
                .getConfig())).getConfigMapping(
                        io.quarkus.opentelemetry.runtime.config.runtime.exporter.OtlpExporterRuntimeConfig.class,
                        "quarkus.otel.exporter.otlp");
        // Each runtime mapping gets its own RuntimeValue, and the build mapping is left unwrapped.
        io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue(oTelRuntimeConfigValue);
        io.quarkus.runtime.RuntimeValue runtimeValue0 = new io.quarkus.runtime.RuntimeValue(otlpExporterRuntimeConfigValue);
        // The constructor takes the build config, then the runtime config, then the exporter
        // config. RuntimeValue is used raw here, so swapping runtimeValue and runtimeValue0 would
        // still compile but would hand each config to the wrong parameter.
        io.quarkus.opentelemetry.runtime.exporter.otlp.OTelExporterRecorder recorder = new io.quarkus.opentelemetry.runtime.exporter.otlp.OTelExporterRecorder(
                oTelBuildConfigValue, runtimeValue, runtimeValue0);
        // The Supplier from proxykey85 is the same one read by the OIDC token cache and the
        // OpenTelemetry context storage tasks, so it must be stored before any of them run.
        context.putValue("proxykey345", recorder.spanProcessorForOtlp(
                (java.util.function.Supplier) context.getValue("proxykey85")));

    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[] {};
    }

}
