/*
 * Publishes the OpenTelemetry bean and the SDK-enabled flag at startup. An OpenTelemetryRecorder
 * built on the quarkus.otel runtime config returns both, and they are stored under proxykey86 and
 * proxykey97 for later tasks.
 */
package io.quarkus.runner.recorded;

public class OpenTelemetryProcessor$openTelemetryBean641083734
        implements
        io.quarkus.runtime.StartupTask {

    public OpenTelemetryProcessor$openTelemetryBean641083734() {
    }

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("OpenTelemetryProcessor.openTelemetryBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] proxies) {

        io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig oTelRuntimeConfigValue = ((io.smallrye.config.SmallRyeConfig) ((Object) org.eclipse.microprofile.config.ConfigProvider
                .getConfig())).getConfigMapping(io.quarkus.opentelemetry.runtime.config.runtime.OTelRuntimeConfig.class,
                        "quarkus.otel");
        // The runtime config reaches the recorder only through this RuntimeValue wrapper.
        io.quarkus.runtime.RuntimeValue runtimeValue = new io.quarkus.runtime.RuntimeValue(oTelRuntimeConfigValue);
        io.quarkus.opentelemetry.runtime.OpenTelemetryRecorder recorder = new io.quarkus.opentelemetry.runtime.OpenTelemetryRecorder(
                runtimeValue);
        // The object returned by opentelemetryBean is what later tasks read under proxykey86.
        context.putValue("proxykey86", recorder.opentelemetryBean());
        // The result of isOtelSdkEnabled is stored under its own key, proxykey97, apart from the
        // bean.
        context.putValue("proxykey97", recorder.isOtelSdkEnabled());

    }

    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[] {};
    }

}
